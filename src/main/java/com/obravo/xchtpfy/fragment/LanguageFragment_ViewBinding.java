/*
 * Binds LanguageFragment's recycler_view field to the RecyclerView with that id under the given
 * root, and clears it on unbind, which throws if called a second time.
 */
package com.obravo.xchtpfy.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class LanguageFragment_ViewBinding implements Unbinder {
    private LanguageFragment target;

    @UiThread
    public LanguageFragment_ViewBinding(LanguageFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks the id or the view is not a RecyclerView.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler_view = null;
    }
}
