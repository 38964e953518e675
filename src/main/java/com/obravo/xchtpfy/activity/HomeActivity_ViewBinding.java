/*
 * Binds HomeActivity's pager, bottom menu and ad container fields to views found by id under the
 * given root, by default the window's decor view, and sets them back to null on unbind. No click
 * listeners are attached here. unbind clears target before the fields, so calling it twice throws
 * IllegalStateException.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.widget.HomeBottomMenuView;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from source or the view has a different type.
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.home_bottom_menu_view = Utils.findRequiredViewAsType(source, R.id.home_bottom_menu_view, "field 'home_bottom_menu_view'", HomeBottomMenuView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_pager = null;
    target.home_bottom_menu_view = null;
    target.ad_layout = null;
  }
}
