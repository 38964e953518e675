/*
 * Drives HomeActivity through a controller kept in a field, so a test can pause and resume it to
 * mimic leaving and returning to the screen. Settings that come from the backend are fetched with
 * HttpUtils and awaited in SPUtils before home opens. Started screens are read from Robolectric's
 * started-activity queue, and EventBus events are counted by registering the test itself as a
 * subscriber; AppTest clears the default bus after each test, so that registration doesn't carry
 * over.
 */
package com.obravo.xchtpfy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.leon.base.activity.WebActivity;
import com.leon.base.event.MarketCommentRemoveAdEvent;
import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.activity.HomeActivity;
import com.obravo.xchtpfy.activity.LoginActivity;
import com.obravo.xchtpfy.dialog.RecommendDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

/**
 * The home screen: pager and menu, Back, and the Mine tab's policy pages, recommend switch and
 * rating.
 */
public class HomeTest extends AppTest {

    /**
     * Set by openHome, so any test that pauses or resumes home must open it that way first.
     */
    private ActivityController<HomeActivity> controller;

    /**
     * Counts the events adRemoved receives while the test is registered.
     */
    private int adRemovals;

    @Test
    public void menuAndPagerKeepInStep() {
        HomeActivity home = openHome();
        ViewPager pager = home.findViewById(R.id.view_pager);
        TextView homeTab = home.findViewById(R.id.home_tv);
        TextView mineTab = home.findViewById(R.id.mine_tv);
        int selected = home.getColor(R.color.color_0f6eff);
        // Tapping Mine selects page 1 and recolours both tabs: the selected colour on Mine, the
        // grey one on Home.
        click(home, R.id.mine_layout);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, mineTab.getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_919191), homeTab.getCurrentTextColor());

        // A swipe to the right, back to the first page.
        long t = SystemClock.uptimeMillis();
        int width = pager.getWidth();
        // Dragging from 10% to 90% of the pager's width, with rising event times, moves the
        // content right, which pages back from 1 to 0.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.1f, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, width * 0.5f, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, width * 0.9f, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, width * 0.9f, 100, 0));
        // The pager settles its scroll through main-thread work, so the looper is idled before the
        // page is read.
        shadowOf(getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
        assertEquals(selected, homeTab.getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_919191), mineTab.getCurrentTextColor());

        // MainActivity shows its layout.
        MainActivity main = open(MainActivity.class, new Intent(app(), MainActivity.class));
        ArrayList<View> shown = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(shown, main.getString(R.string.app_name), View.FIND_VIEWS_WITH_TEXT);
        assertFalse(shown.isEmpty());
    }

    @Test
    public void backAfterExitAdStartsLauncher() {
        // The ad config call stores the flag asynchronously, so the test waits for the stored
        // value before opening home.
        server.settings.setProperty("exitAppAdShow", "true");
        HttpUtils.getInstance().adConfig(app());
        await(() -> SPUtils.getInstance(app()).getExitAppAdShow());
        HomeActivity home = openHome();
        // With the flag on, Back starts the HOME launcher intent while home keeps running.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent launcher = nextStarted();
        assertEquals(Intent.ACTION_MAIN, launcher.getAction());
        assertTrue(launcher.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(home.isFinishing());
    }

    @Test
    public void policyRowsOpenWebPages() {
        // The policy page URLs come from the app interface call; the wait on the shared-list URL
        // holds home back until it is stored.
        HttpUtils.getInstance().appInterface(app());
        await(() -> !SPUtils.getInstance(app()).getSharedListUrl().isEmpty());
        HomeActivity home = openHome();
        click(home, R.id.mine_layout);
        int[] rows = {R.id.yszc_layout, R.id.yhxy_layout, R.id.sdk_layout, R.id.qd_layout};
        String[] titles = {"隐私政策", "用户协议", "第三方SDK列表", "个人信息共享清单"};
        String[] pages = {"privacy", "agreement", "sdk", "shared"};
        for (int i = 0; i < rows.length; i++) {
            click(home, rows[i]);
            // next waits for the started intent and checks its target; the assertNull then shows
            // each row starts exactly one screen.
            WebActivity web = next(WebActivity.class);
            assertNull(nextStarted());
            assertEquals(titles[i], ((TextView) web.findViewById(R.id.header_title_tv)).getText().toString());
            WebView page = web.findViewById(R.id.web_view);
            // Each page loads from the test server under /pages/, so the expected URL is built
            // from server.url().
            assertEquals(server.url() + "/pages/" + pages[i] + ".html", shadowOf(page).getLastLoadedUrl());
        }
        // Over home, the login screen opens its own page, and home none.
        click(home, R.id.name_tv);
        // Home is paused, as Android would do once the login screen covers it.
        controller.pause();
        click(next(LoginActivity.class), R.id.yszc_tv);
        assertEquals("隐私政策", ((TextView) next(WebActivity.class).findViewById(R.id.header_title_tv)).getText().toString());
        assertNull(nextStarted());
    }

    @Test
    public void recommendSwitchOffThroughDialogOnByTap() {
        HomeActivity home = openHome();
        ImageView icon = home.findViewById(R.id.switch_iv);
        // Turning the switch off asks first through RecommendDialog; confirming stores false and
        // shows the closed icon.
        click(home, R.id.switch_iv);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RecommendDialog && dialog.isShowing());
        dialog.findViewById(R.id.confirm_tv).performClick();
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(SPUtils.getInstance(app()).getRecommendSwitch());
        assertEquals(R.mipmap.ic_switch_close, shadowOf(icon.getDrawable()).getCreatedFromResId());

        // Turning it back on takes effect on the tap, with no dialog, and the earlier dialog stays
        // dismissed.
        click(home, R.id.switch_iv);
        assertFalse(dialog.isShowing());
        assertTrue(SPUtils.getInstance(app()).getRecommendSwitch());
        assertEquals(R.mipmap.ic_switch_open, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void rateOpensStoreAndReturnRemovesAds() {
        // Registers an activity that resolves VIEW intents with the market scheme, so the rating
        // link has an app to open.
        ComponentName store = new ComponentName("com.example.store", "com.example.store.DetailsActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("market");
        shadowOf(app().getPackageManager()).addActivityIfNotPresent(store);
        shadowOf(app().getPackageManager()).addIntentFilterForActivity(store, filter);
        HomeActivity home = openHome();
        // Registered after home opens and before the rating tap, so only events from the return
        // are counted.
        EventBus.getDefault().register(this);
        click(home, R.id.pjyx_layout);
        // The rating link is a market details URI built from the package name.
        assertEquals("market://details?id=" + app().getPackageName(), nextStarted().getDataString());
        // Opening the store alone posts nothing.
        assertEquals(0, adRemovals);
        // The store page was opened once, so a second return removes nothing more.
        controller.pause().resume().pause().resume();
        // Exactly one event across two pause and resume cycles.
        assertEquals(1, adRemovals);
    }

    @Subscribe
    public void adRemoved(MarketCommentRemoveAdEvent event) {
        // EventBus calls this for each posted removal event while the test is registered.
        adRemovals++;
    }

    private HomeActivity openHome() {
        // setup creates, starts, resumes and shows the activity; the controller is kept for later
        // pause and resume.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        printScreen(controller.get());
        return controller.get();
    }
}
