/*
 * Drives the app's launch path under Robolectric, starting from SplashActivity opened with the
 * launcher intent. Each test first sets server.settings or the SPUtils preferences. It then opens
 * the splash, answers the agreement dialog and follows the screens started after it with next and
 * nextStarted. The assertions read the same preferences store back. Clicks and key presses are
 * followed by idling the main looper so that posted work runs before any check. The last test
 * steps a HomeActivity controller through background and foreground while an EventBus subscriber
 * counts ad events.
 */
package com.obravo.xchtpfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.leon.base.event.MediationForegroundAdUnShowEvent;
import com.leon.base.utils.SPUtils;
import com.leon.base.widget.SplashProgressBarView;
import com.obravo.xchtpfy.activity.GuideActivity;
import com.obravo.xchtpfy.activity.HomeActivity;
import com.obravo.xchtpfy.activity.SplashActivity;
import com.obravo.xchtpfy.activity.VipActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start chain's other cases: refusal, the guide to the VIP screen, guide pages and back, the
 * splash progress, a later start, the backend down, every ad on, and the background splash ad on
 * coming back.
 */
public class StartChainTest extends AppTest {

    /**
     * The intent the package manager resolves as the app's launch entry, so the splash receives
     * what a launcher tap would send. The package manager gives null when no launcher activity is
     * declared.
     */
    private static Intent launcher() {
        return app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
    }

    private static SPUtils sp() {
        return SPUtils.getInstance(app());
    }

    /**
     * A start after the agreement was given and the guide was shown.
     */
    private static void startedBefore() {
        // Both flags are written before the splash opens. With them set, a start skips the
        // agreement dialog and goes to home, as laterStartGoesStraightHome checks.
        sp().setUserAgree(true);
        sp().setGuideIsShow(true);
    }

    @Test
    public void refusedAgreementClosesTheApp() {
        SplashActivity splash = open(SplashActivity.class, launcher());
        // A fresh start has no agreement stored, so the latest dialog is the agreement dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.refuse_tv).performClick();
        // Idling runs the work the refusal posts, so the finishing state and the dismissal are
        // visible to the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(dialog.isShowing());
        assertFalse(sp().getUserAgree());
        // A null here shows the refusal started no further screen, neither the guide nor home.
        assertNull(nextStarted());
    }

    @Test
    public void guideEndsOnVipScreenWhenBackendSaysSo() {
        // Set before the splash opens, like every setting in these tests. The final asserts check
        // that this flag was stored.
        server.settings.setProperty("guideVipShow", "true");
        SplashActivity splash = open(SplashActivity.class, launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // the stand-in lists the pages by sort 2, 3, 1; the pages come as guide1, guide2, guide3
        for (int page = 1; !guide.isFinishing(); page++) {
            // The loop has no fixed count. It taps whichever page is current until the guide
            // finishes, and page counts the taps, so the expected url names guide1, guide2 and
            // guide3 in turn.
            Fragment fragment = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(fragment.getArguments().getString("url").endsWith("/guide/guide" + page + ".png"));
            ImageView image = fragment.getView().findViewById(R.id.guide_iv);
            // The image is tapped only once it has a drawable, that is, once its page image has
            // loaded.
            await(() -> image.getDrawable() != null);
            image.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        VipActivity vip = next(VipActivity.class);
        // 0 is the default returned when the extra is missing, so the assert fails if the guide
        // did not pass from_guide.
        assertEquals(1, vip.getIntent().getIntExtra("from_guide", 0));
        // one press of back leaves the VIP screen for home once
        back(vip);
        next(HomeActivity.class);
        // No second start follows home, so a back press handled twice would fail here.
        assertNull(nextStarted());
        assertTrue(sp().getGuideIsShow());
        // each step went through the client: the app and ad config are stored as the backend says
        assertEquals(server.settings.getProperty("email"), sp().getEmail());
        assertEquals(server.settings.getProperty("beiAnHao"), sp().getBeiAnHao());
        assertEquals(server.settings.getProperty("beiAnSite"), sp().getBeiAnSite());
        assertEquals(server.settings.getProperty("wechatAppId"), sp().getWechatAppId());
        // The two page URLs are stored joined to the server's base URL, while the other values are
        // stored exactly as the settings give them.
        assertEquals(server.url() + server.settings.getProperty("privacyUrl"), sp().getPrivacyUrl());
        assertEquals(server.url() + server.settings.getProperty("memberAgreementUrl"), sp().getMemberAgreementUrl());
        assertTrue(sp().getAdSDKInit() && sp().getGuideVipShow() && sp().getFreeTranslateLimitAdShow());
        assertEquals(server.settings.getProperty("splashAdId"), sp().getSplashAdId());
        assertEquals(server.settings.getProperty("freeTranslateLimitAdId"), sp().getFreeTranslateLimitAdId());
        // Compared with the literal 3, because this test does not set freeTranslateLimitAdCount.
        assertEquals(3, sp().getFreeTranslateLimitAdCount());
    }

    /**
     * A page that the pager let go of comes back, and one press of back leaves the guide once.
     */
    @Test
    public void guidePageComesBackAndBackLeavesOnce() {
        open(SplashActivity.class, launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        GuideActivity guide = next(GuideActivity.class);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        Fragment first = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // Jumping to the third page without smoothing leaves the first page outside the pager's
        // default range of one page on each side. Its view is therefore destroyed, and getView
        // gives null.
        pager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.getView());
        pager.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        // On return, the same fragment instance is attached again and must have a shown view.
        assertTrue(first.getView().isShown());
        back(guide);
        next(HomeActivity.class);
        assertTrue(guide.isFinishing());
        assertNull(nextStarted());
    }

    /**
     * Sends a full back press, down then up. Activity acts on back at the up event that follows a
     * tracked down, so the down alone would not leave the screen.
     */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The splash progress stops at its end even when the main thread handles its ticks late.
     */
    @Test
    public void splashProgressStopsWhenItsTicksComeLate() throws InterruptedException {
        SplashActivity splash = open(SplashActivity.class, launcher());
        ((SplashProgressBarView) splash.findViewById(R.id.splash_pb)).start();
        Thread.sleep(9600);
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(300);
        // An idle looper after the last sleep means no tick is still queued, so the progress did
        // not keep rescheduling itself past its end.
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void laterStartGoesStraightHome() {
        startedBefore();
        SplashActivity splash = open(SplashActivity.class, launcher());
        // A null latest dialog shows that no dialog was created at all on this start.
        assertNull(ShadowDialog.getLatestDialog());
        next(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void backendDownStillReachesHomeOnDefaults() throws Exception {
        // Stopping the server before the splash opens makes every request of the chain fail. The
        // app must still reach home on the stored defaults.
        server.stop();
        open(SplashActivity.class, launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        next(HomeActivity.class);
        assertEquals("", sp().getEmail());
        assertFalse(sp().getAdSDKInit());
        // The guide flag stays false because the chain went from the agreement straight to home.
        assertFalse(sp().getGuideIsShow());
    }

    @Test
    public void everyAdOnStillShowsTheGuideOnFirstStart() {
        // Seven ad flags are turned on, both splash ads among them, and the first start must still
        // lead to the guide.
        for (String flag : new String[]{"adSDKInit", "splashAdShow", "splashSecondAdShow", "homeFlashAdShow",
                "backgroundFlashShow", "exitAppAdShow", "xinXiLiuAdShow"}) {
            server.settings.setProperty(flag, "true");
        }
        open(SplashActivity.class, launcher());
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        next(GuideActivity.class);
        // Each flag must also have reached the store, so the guide was not reached merely because
        // the settings went unread.
        assertTrue(sp().getSplashAdShow() && sp().getSplashSecondAdShow() && sp().getHomeFlashAdShow()
                && sp().getBackgroundFlashShow() && sp().getExitAppAdShow() && sp().getXinXiLiuAdShow());
    }

    /**
     * Counts the background splash ads that the ad stand-in reports as not shown.
     */
    public static class BackAds {
        int count;

        @Subscribe
        public void onUnShow(MediationForegroundAdUnShowEvent event) {
            count++;
        }
    }

    /**
     * Sends the app to the background and back; answers how many background ads were asked for.
     */
    private static int comeBack(ActivityController<HomeActivity> home, BackAds ads) {
        ads.count = 0;
        // Pause, stop, restart, resume is the lifecycle of leaving to the background and coming
        // back without recreating the activity.
        home.pause().stop().restart().resume();
        // Idling lets any work posted on the return run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ads.count;
    }

    @Test
    public void comingBackAsksForBackgroundAdUnlessAFlagForbids() {
        startedBefore();
        // The splash is built through a controller rather than open so that it can be destroyed
        // later. Home is then built from the intent the splash started.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher()).setup();
        Intent[] intent = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, because a lambda can
        // only capture effectively final locals.
        await(() -> (intent[0] = nextStarted()) != null);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, intent[0]).setup();
        splash.pause().stop().destroy();
        BackAds ads = new BackAds();
        // Registered only after both activities are set up, so events from the start itself are
        // not counted.
        EventBus.getDefault().register(ads);

        // Each round sets one blocking flag, expects no ad event, then clears the flag. The order
        // matters because a flag left set would also block the later rounds.
        sp().setPayBackground(true);
        assertEquals(0, comeBack(home, ads));
        sp().setPayBackground(false);
        sp().setPermissionToBack(true);
        assertEquals(0, comeBack(home, ads));
        sp().setPermissionToBack(false);
        app().setUnShowBackAd(true);
        assertEquals(0, comeBack(home, ads));
        app().setUnShowBackAd(false);
        sp().setSplashFinish(false);
        assertEquals(0, comeBack(home, ads));
        sp().setSplashFinish(true);
        // Only with every flag cleared and the splash marked finished does one return bring
        // exactly one event.
        assertEquals(1, comeBack(home, ads));
    }
}
