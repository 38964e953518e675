/*
 * Connects NotifyDialog to its layout. It stores the message text view in the dialog's content_tv
 * field and routes taps on the confirm view to confirmClick through a debouncing listener. unbind
 * undoes both steps and may run only once per binding.
 */
package com.obravo.xchtpfy.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class NotifyDialog_ViewBinding implements Unbinder {
    private NotifyDialog target;

    private View confirmTv;

    @UiThread
    public NotifyDialog_ViewBinding(NotifyDialog target) {
        // Looks views up under the dialog window's decor view, so the window must already hold the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NotifyDialog_ViewBinding(final NotifyDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not a TextView; the
        // quoted text names the field in that error.
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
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
        NotifyDialog target = this.target;
        // A second unbind fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content_tv = null;

        // The anonymous listener holds the dialog, so removing it stops the view from keeping the
        // dialog reachable.
        confirmTv.setOnClickListener(null);
        confirmTv = null;
    }
}
