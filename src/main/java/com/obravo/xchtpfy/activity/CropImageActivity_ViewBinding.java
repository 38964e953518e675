/*
 * Connects a CropImageActivity to its view tree. It stores the language tab menu view in the
 * activity's field and routes taps on five views to chongPaiClick, baoCunClick, xuanZhuanClick,
 * fanYiClick and closeClick. The views with listeners are held in this object's fields so unbind
 * can detach them. unbind clears target first, so a second call throws IllegalStateException.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;

public class CropImageActivity_ViewBinding implements Unbinder {
  private CropImageActivity target;

  private View chongPaiTvView;

  private View baoCunTvView;

  private View xuanZhuanTvView;

  private View fanYiIvView;

  private View closeIvView;

  @UiThread
  public CropImageActivity_ViewBinding(CropImageActivity target) {
    // With no root given, lookups search the window's decor view, so the activity's content must
    // be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public CropImageActivity_ViewBinding(final CropImageActivity target, View source) {
    this.target = target;

    View view;
    // Only this view is written into the activity. The clickable views are kept here instead,
    // since the activity needs them only as click sources.
    target.language_tab_menuv_view = Utils.findRequiredViewAsType(source, R.id.language_tab_menuv_view, "field 'language_tab_menuv_view'", LanguageTabMenuView.class);
    view = Utils.findRequiredView(source, R.id.chong_pai_tv, "method 'chongPaiClick'");
    chongPaiTvView = view;
    // Each listener calls the activity method through the captured target, debounced so a tap
    // right after another handled click is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chongPaiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.bao_cun_tv, "method 'baoCunClick'");
    baoCunTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.baoCunClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.xuan_zhuan_tv, "method 'xuanZhuanClick'");
    xuanZhuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xuanZhuanClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fan_yi_iv, "method 'fanYiClick'");
    fanYiIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fanYiClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CropImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the views means a repeated unbind throws at the check instead of
    // calling setOnClickListener on views already set to null.
    this.target = null;

    target.language_tab_menuv_view = null;

    // Every view given a listener in the constructor is detached here in the same order, which
    // releases the captured activity.
    chongPaiTvView.setOnClickListener(null);
    chongPaiTvView = null;
    baoCunTvView.setOnClickListener(null);
    baoCunTvView = null;
    xuanZhuanTvView.setOnClickListener(null);
    xuanZhuanTvView = null;
    fanYiIvView.setOnClickListener(null);
    fanYiIvView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
