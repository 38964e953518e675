/*
 * Connects a LanguageTabMenuView to its child views. The constructor looks up each required view
 * by id, assigns it to the matching field, and attaches click listeners to the two label rows that
 * call sourceLanguageClick and targetLanguageClick. unbind reverses all of this and may run only
 * once.
 */
package com.obravo.xchtpfy.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class LanguageTabMenuView_ViewBinding implements Unbinder {
  private LanguageTabMenuView target;

  /**
   * Holds the source label row so unbind can remove its listener.
   */
  private View view7f080534;

  /**
   * Holds the target label row, for the same reason.
   */
  private View view7f08056e;

  public LanguageTabMenuView_ViewBinding(LanguageTabMenuView target) {
    // Uses the view itself as the root for every id lookup.
    this(target, target);
  }

  public LanguageTabMenuView_ViewBinding(final LanguageTabMenuView target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent or the view has the wrong type, naming the field in the message.
    target.close_iv = Utils.findRequiredViewAsType(source, R.id.close_iv, "field 'close_iv'", ImageView.class);
    target.source_language_tv = Utils.findRequiredViewAsType(source, R.id.source_language_tv, "field 'source_language_tv'", TextView.class);
    target.target_language_tv = Utils.findRequiredViewAsType(source, R.id.target_language_tv, "field 'target_language_tv'", TextView.class);
    target.source_sanjiao_iv = Utils.findRequiredViewAsType(source, R.id.source_sanjiao_iv, "field 'source_sanjiao_iv'", ImageView.class);
    target.exchange_iv = Utils.findRequiredViewAsType(source, R.id.exchange_iv, "field 'exchange_iv'", ImageView.class);
    target.target_sanjiao_iv = Utils.findRequiredViewAsType(source, R.id.target_sanjiao_iv, "field 'target_sanjiao_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.source_language_layout, "method 'sourceLanguageClick'");
    view7f080534 = view;
    // The debouncing listener drops a click that arrives while a previous click is still being
    // handled, so a quick double tap starts LanguageActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sourceLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.target_language_layout, "method 'targetLanguageClick'");
    view7f08056e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.targetLanguageClick();
      }
    });
  }

  @Override
  public void unbind() {
    LanguageTabMenuView target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.close_iv = null;
    target.source_language_tv = null;
    target.target_language_tv = null;
    target.source_sanjiao_iv = null;
    target.exchange_iv = null;
    target.target_sanjiao_iv = null;

    // Clearing the listeners drops the anonymous listeners' references to the view.
    view7f080534.setOnClickListener(null);
    view7f080534 = null;
    view7f08056e.setOnClickListener(null);
    view7f08056e = null;
  }
}
