/*
 * Binds a HomeBottomMenuView to its inflated layout. It stores the two tab icons and labels in the
 * view's fields and attaches debounced click listeners. Those listeners forward the home, mine and
 * camera taps to homeClick, mineClick and cameraClick. The clicked views are kept in fields so
 * unbind can detach their listeners later.
 */
package com.obravo.xchtpfy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class HomeBottomMenuView_ViewBinding implements Unbinder {
  private HomeBottomMenuView target;

  private View homeLayoutView;

  private View mineLayoutView;

  private View cameraIvView;

  public HomeBottomMenuView_ViewBinding(HomeBottomMenuView target) {
    // Uses the view itself as the search root, so its layout must already be inflated into it.
    this(target, target);
  }

  public HomeBottomMenuView_ViewBinding(final HomeBottomMenuView target, View source) {
    this.target = target;

    target.home_iv = Utils.findRequiredViewAsType(source, R.id.home_iv, "field 'home_iv'", ImageView.class);
    target.home_tv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'home_tv'", TextView.class);
    target.mine_iv = Utils.findRequiredViewAsType(source, R.id.mine_iv, "field 'mine_iv'", ImageView.class);
    target.mine_tv = Utils.findRequiredViewAsType(source, R.id.mine_tv, "field 'mine_tv'", TextView.class);
    View view;
    // findRequiredView throws when the id is missing from the layout, so a renamed id fails at
    // bind time rather than on a click.
    view = Utils.findRequiredView(source, R.id.home_layout, "method 'homeClick'");
    homeLayoutView = view;
    // The debouncing listener ignores a second click that comes right after the first, so a quick
    // double tap cannot post the event or open the camera twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.homeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_layout, "method 'mineClick'");
    mineLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.camera_iv, "method 'cameraClick'");
    cameraIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cameraClick();
      }
    });
  }

  @Override
  public void unbind() {
    HomeBottomMenuView target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_iv = null;
    target.home_tv = null;
    target.mine_iv = null;
    target.mine_tv = null;

    // Detaching the listeners drops their hold on target, so the views no longer keep it alive.
    homeLayoutView.setOnClickListener(null);
    homeLayoutView = null;
    mineLayoutView.setOnClickListener(null);
    mineLayoutView = null;
    cameraIvView.setOnClickListener(null);
    cameraIvView = null;
  }
}
