/*
 * Connects TextTranslateActivity's view fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor finds each required view under source and assigns the
 * four annotated fields. It then gives each of the seven clickable views a
 * DebouncingOnClickListener that calls the matching activity method. unbind may run only once
 * after construction; it clears the fields, removes the listeners and drops the reference to the
 * activity.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;

public class TextTranslateActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private TextTranslateActivity target;

  /**
   * Each of these fields keeps a clickable view only so that unbind can remove its listener later.
   */
  private View view2131232052;

  private View view2131232110;

  private View view2131230846;

  private View view2131230960;

  private View view2131230946;

  private View view2131231833;

  private View view2131232163;

  public TextTranslateActivity_ViewBinding(TextTranslateActivity target) {
    // With only an activity given, the search starts at the window's decor view, which contains
    // the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  public TextTranslateActivity_ViewBinding(final TextTranslateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.language_tab_menuv_view = Utils.findRequiredViewAsType(source, R.id.language_tab_menuv_view, "field 'language_tab_menuv_view'", LanguageTabMenuView.class);
    target.from_et = Utils.findRequiredViewAsType(source, R.id.from_et, "field 'from_et'", EditText.class);
    target.to_tv = Utils.findRequiredViewAsType(source, R.id.to_tv, "field 'to_tv'", TextView.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.source_language_layout, "method 'sourceLanguageClick'");
    view2131232052 = view;
    // DebouncingOnClickListener drops repeat clicks that come in quick succession, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sourceLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.target_language_layout, "method 'targetLanguageClick'");
    view2131232110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.targetLanguageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_iv, "method 'deleteClick'");
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_iv, "method 'copyClick'");
    view2131230946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_record_tv, "method 'moreRecordClick'");
    view2131231833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.translate_cv, "method 'translateClick'");
    view2131232163 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.translateClick();
      }
    });
  }

  @Override
  public void unbind() {
    TextTranslateActivity target = this.target;
    // A second unbind throws here instead of failing later on the view fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields and removing each listener leaves no references between the
    // views and the released activity.
    target.language_tab_menuv_view = null;
    target.from_et = null;
    target.to_tv = null;
    target.recycler_view = null;

    view2131232052.setOnClickListener(null);
    view2131232052 = null;
    view2131232110.setOnClickListener(null);
    view2131232110 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230946.setOnClickListener(null);
    view2131230946 = null;
    view2131231833.setOnClickListener(null);
    view2131231833 = null;
    view2131232163.setOnClickListener(null);
    view2131232163 = null;
  }
}
