/*
 * Drives text translation from HomeActivity's button into TextTranslateActivity and checks the
 * server's answers where they land: the result view, the clipboard, both record lists and the
 * preferences. openTextScreen seeds the languages, builds home and keeps its controller in a
 * field, so a test can pause and resume home later to see its records. translate and pick only
 * type and tap. Results are awaited because replies arrive asynchronously, and toast and dialog
 * checks read the latest one Robolectric recorded.
 */
package com.obravo.xchtpfy;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.leon.base.utils.HttpUtils;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.activity.HomeActivity;
import com.obravo.xchtpfy.activity.LanguageActivity;
import com.obravo.xchtpfy.activity.RecordActivity;
import com.obravo.xchtpfy.activity.TextTranslateActivity;
import com.obravo.xchtpfy.dialog.UnLockDialog;
import com.obravo.xchtpfy.utils.TranslateUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/**
 * Text translation through the backend stand-in: result and records, the free-use limit, and the
 * language pair picked in LanguageActivity.
 */
public class TextTranslateTest extends AppTest {

    /**
     * Set by openTextScreen and null until it runs, so any test that touches home must open the
     * screen first.
     */
    private ActivityController<HomeActivity> home;

    @Test
    public void translationShowsResultAndAddsRecord() {
        TextTranslateActivity screen = openTextScreen();
        // Empty text brings no dialog: the screen stops it before any request, unlike the blank
        // text that follows.
        translate(screen, "");
        assertNull(ShadowDialog.getLatestDialog());
        // Blank text passes the screen's check, and the backend refuses it with its message.
        translate(screen, " ");
        await(() -> "翻译内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
        translate(screen, "你好世界");
        TextView result = screen.findViewById(R.id.to_tv);
        await(() -> "hello world".contentEquals(result.getText()));
        click(screen, R.id.copy_iv);
        // Copy puts the translated result, not the source, as the first clip item.
        assertEquals("hello world", app().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        click(screen, R.id.delete_iv);
        // The delete button clears only the source field.
        assertEquals("", ((EditText) screen.findViewById(R.id.from_et)).getText().toString());

        click(screen, R.id.more_record_tv);
        RecordActivity records = next(RecordActivity.class);
        // The record list shows the source text before its result.
        assertEquals("[你好世界, hello world]", texts(records.findViewById(R.id.recycler_view)).toString());
        // Home is paused and resumed so it loads its records again. The same pair must then appear
        // there.
        home.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals("[你好世界, hello world]", texts(home.get().findViewById(R.id.recycler_view)).toString());
    }

    @Test
    public void pastFreeCountUnlockDialogAndAdDoesNotUnlock() {
        // The free count is lowered to one and the ad config is fetched again by hand. The wait on
        // the store makes sure the lowered count is stored before the screen opens.
        server.settings.setProperty("freeTranslateLimitAdCount", "1");
        HttpUtils.getInstance().adConfig(app());
        await(() -> SPUtils.getInstance(app()).getFreeTranslateLimitAdCount() == 1);
        TextTranslateActivity screen = openTextScreen();
        translate(screen, "你好");
        TextView result = screen.findViewById(R.id.to_tv);
        await(() -> "hello".contentEquals(result.getText()));

        // This second translation is past the free count of one, so the unlock dialog appears.
        translate(screen, "世界");
        Dialog unlock = ShadowDialog.getLatestDialog();
        assertTrue(unlock instanceof UnLockDialog && unlock.isShowing());
        // The ad tap ends in a toast and does not unlock.
        unlock.findViewById(R.id.ad_iv).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("成功领取奖励才可解锁", ShadowToast.getTextOfLatestToast());
        // No request went out: the loading dialog never showed and the result stays.
        assertSame(unlock, ShadowDialog.getLatestDialog());
        assertEquals("hello", result.getText().toString());
    }

    @Test
    public void pickedLanguagesAreShownSavedAndSent() {
        TextTranslateActivity screen = openTextScreen();
        // pick takes the side to open, the language tab, the index of that tab's fragment and the
        // row text. The source is picked from the zh tab's page 0 and the target from the en tab's
        // page 1.
        pick(screen, R.id.source_language_layout, R.id.zh_tv, 0, "英语");
        pick(screen, R.id.target_language_layout, R.id.en_tv, 1, "Chinese");
        assertEquals("[英语, Chinese]", texts(screen.findViewById(R.id.language_tab_menuv_view)).toString());
        translate(screen, "hello world");
        TextView result = screen.findViewById(R.id.to_tv);
        await(() -> "你好世界".contentEquals(result.getText()));

        // A new screen opened straight from an intent shows the same pair, so the choice was saved
        // and not only held by the first screen.
        TextTranslateActivity again = open(TextTranslateActivity.class, new Intent(app(), TextTranslateActivity.class));
        assertEquals("[英语, Chinese]", texts(again.findViewById(R.id.language_tab_menuv_view)).toString());
    }

    /**
     * Opens home, then the text screen from its button, with the languages seeded as the splash
     * does.
     */
    private TextTranslateActivity openTextScreen() {
        TranslateUtils.getInstance().initLanguage();
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        click(home.get(), R.id.text_translate_iv);
        return next(TextTranslateActivity.class);
    }

    private static void translate(TextTranslateActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.from_et)).setText(text);
        click(screen, R.id.translate_cv);
    }

    /**
     * Opens LanguageActivity from one side of the pair, turns to the tab's page and taps the row.
     */
    private static void pick(TextTranslateActivity screen, int side, int tab, int page, String name) {
        click(screen, side);
        LanguageActivity languages = next(LanguageActivity.class);
        click(languages, tab);
        // Relies on the fragment manager listing the language pages in tab order.
        View list = languages.getSupportFragmentManager().getFragments().get(page).getView();
        ArrayList<View> rows = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches any view whose text contains the name, ignoring case. The
        // first match is the one tapped.
        list.findViewsWithText(rows, name, View.FIND_VIEWS_WITH_TEXT);
        rows.get(0).performClick();
        shadowOf(getMainLooper()).idle();
        // Choosing a row must close LanguageActivity.
        assertTrue(languages.isFinishing());
    }
}
