/*
 * Drives a first launch from the launcher intent: the agreement dialog on the splash screen is
 * accepted, the guide is tapped through, then home must be started while splash is finishing.
 */
package com.obravo.xchtpfy;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obravo.xchtpfy.activity.GuideActivity;
import com.obravo.xchtpfy.activity.HomeActivity;
import com.obravo.xchtpfy.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app from its launcher screen, as a first start: agreement, start chain, guide, home.
 */
public class AppStartTest extends AppTest {

    @Test
    public void startReachesHome() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        SplashActivity splash = open(SplashActivity.class, launcher);
        ShadowDialog.getLatestDialog().findViewById(R.id.agree_tv).performClick();
        GuideActivity guide = next(GuideActivity.class);
        // Each tap moves the guide on, and the loop stops only once the guide finishes itself, so
        // no page count is assumed.
        while (!guide.isFinishing()) {
            guide.findViewById(R.id.guide_iv).performClick();
            printScreen(guide);
        }
        HomeActivity home = next(HomeActivity.class);
        assertTrue(splash.isFinishing());
    }
}
