/*
 * Connects a LanguageActivity to its view tree. zh_tv and en_tv are stored in the activity's
 * fields and also given click listeners, view_pager is only stored, and top_view only gets a
 * listener. The three clickable views are kept here so unbind can remove their listeners after it
 * sets the activity's fields to null.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class LanguageActivity_ViewBinding implements Unbinder {
  private LanguageActivity target;

  private View zhTvView;

  private View enTvView;

  private View topViewView;

  @UiThread
  public LanguageActivity_ViewBinding(LanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LanguageActivity_ViewBinding(final LanguageActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener. castView then checks that the view is a
    // TextView before it is assigned.
    view = Utils.findRequiredView(source, R.id.zh_tv, "field 'zh_tv' and method 'zhClick'");
    target.zh_tv = Utils.castView(view, R.id.zh_tv, "field 'zh_tv'", TextView.class);
    zhTvView = view;
    // Debounced: a tap that comes right after another handled click is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.en_tv, "field 'en_tv' and method 'enClick'");
    target.en_tv = Utils.castView(view, R.id.en_tv, "field 'en_tv'", TextView.class);
    enTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enClick();
      }
    });
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.top_view, "method 'topViewClick'");
    topViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topViewClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguageActivity target = this.target;
    // target is cleared before anything else, so a repeated unbind throws here instead of touching
    // fields already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zh_tv = null;
    target.en_tv = null;
    target.view_pager = null;

    zhTvView.setOnClickListener(null);
    zhTvView = null;
    enTvView.setOnClickListener(null);
    enTvView = null;
    topViewView.setOnClickListener(null);
    topViewView = null;
  }
}
