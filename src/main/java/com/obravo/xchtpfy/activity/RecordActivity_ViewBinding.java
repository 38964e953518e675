/*
 * Finds the record screen's list and ad container inside a root view for the activity's fields,
 * and routes taps on back_iv to backClick. unbind may run only once; it clears those fields and
 * detaches the back listener.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class RecordActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind sees the null and throws.
   */
  private RecordActivity target;

  private View backView;

  @UiThread
  public RecordActivity_ViewBinding(RecordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecordActivity_ViewBinding(final RecordActivity target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
    // back_iv has no field on the activity, so only this object keeps it, for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the activity's view references before releasing the listener.
    target.recycler_view = null;
    target.ad_layout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
