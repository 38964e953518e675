/*
 * Finds the splash screen's ad container and progress bar inside a root view and assigns them to
 * the activity's fields; there are no click handlers here. unbind may run only once and sets both
 * fields to null.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leon.base.widget.SplashProgressBarView;
import com.obravo.xchtpfy.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    // Every lookup is required, so a missing id or wrong view type fails as soon as the binding is
    // made.
    this.target = target;

    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    target.splash_pb = Utils.findRequiredViewAsType(source, R.id.splash_pb, "field 'splash_pb'", SplashProgressBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A null target means unbind already ran, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_layout = null;
    target.splash_pb = null;
  }
}
