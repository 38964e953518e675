/*
 * Wires the cancel and confirm views of RecommendDialog to cancelClick and confirmClick. It sets
 * no fields on the dialog; the two views are kept here only so unbind can detach their listeners,
 * and unbind works once.
 */
package com.obravo.xchtpfy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class RecommendDialog_ViewBinding implements Unbinder {
    private RecommendDialog target;

    private View cancelTv;
    private View confirmTv;

    @UiThread
    public RecommendDialog_ViewBinding(RecommendDialog target) {
        // Uses the dialog window's decor view as the root for both lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecommendDialog_ViewBinding(final RecommendDialog target, View source) {
        this.target = target;

        cancelTv = Utils.findRequiredView(source, R.id.cancel_tv, "method 'cancelClick'");
        // The debouncing listener ignores further clicks until a reset it posts to the main thread
        // has run, so a fast double tap fires the handler once.
        cancelTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancelClick();
            }
        });
        confirmTv = Utils.findRequiredView(source, R.id.confirm_tv, "method 'confirmClick'");
        confirmTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirmClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendDialog target = this.target;
        // Calling unbind twice throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        cancelTv.setOnClickListener(null);
        cancelTv = null;
        confirmTv.setOnClickListener(null);
        confirmTv = null;
    }
}
