/*
 * Binds the three image views of UnLockDialog to vipClick, adClick and closeClick. The constructor
 * looks each view up under the given root and attaches a debouncing click listener. unbind
 * detaches all three listeners and clears the references, and it can run only once per binding.
 */
package com.obravo.xchtpfy.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class UnLockDialog_ViewBinding implements Unbinder {
    private UnLockDialog target;

    private View vipIv;
    private View adIv;
    private View closeIv;

    @UiThread
    public UnLockDialog_ViewBinding(UnLockDialog target) {
        // The single-argument form takes the dialog's window decor view as the root, so the layout
        // must already be set on the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnLockDialog_ViewBinding(final UnLockDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout and names the handler method in
        // the message. A layout without any of the three views therefore fails when binding, not
        // on a click.
        vipIv = Utils.findRequiredView(source, R.id.vip_iv, "method 'vipClick'");
        vipIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vipClick();
            }
        });
        adIv = Utils.findRequiredView(source, R.id.ad_iv, "method 'adClick'");
        adIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.adClick();
            }
        });
        closeIv = Utils.findRequiredView(source, R.id.close_iv, "method 'closeClick'");
        closeIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.closeClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UnLockDialog target = this.target;
        // target is cleared next, so a repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        vipIv.setOnClickListener(null);
        vipIv = null;
        adIv.setOnClickListener(null);
        adIv = null;
        closeIv.setOnClickListener(null);
        closeIv = null;
    }
}
