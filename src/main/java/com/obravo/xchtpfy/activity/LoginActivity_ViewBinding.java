/*
 * Connects LoginActivity's views to its click handlers. The constructor looks up five views by id,
 * stores select_iv in the activity's field, and gives each view a debouncing listener that calls
 * the matching handler. unbind undoes all of this in one call. A second call to unbind throws
 * IllegalStateException, because target is already null by then.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; it is set to null there, and that null is also the mark
     * that bindings are already cleared.
     */
    private LoginActivity target;

    private View selectIvView;
    private View backIvView;
    private View loginIvView;
    private View yszcTvView;
    private View yhxyTvView;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no source view given, views are searched from the window's decor view, so this must
        // run after the activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws if the id is not found, and puts this description in the error so the
        // broken binding can be named.
        view = Utils.findRequiredView(source, R.id.select_iv, "field 'select_iv' and method 'selectClick'");
        // castView checks that the found view really is an ImageView before it is stored in the
        // activity field.
        target.select_iv = Utils.castView(view, R.id.select_iv, "field 'select_iv'", ImageView.class);
        // Each view is kept in its own field so that unbind can later remove its listener.
        selectIvView = view;
        // The debouncing listener drops a click that comes too soon after the last one, so a fast
        // double tap runs selectClick once instead of flipping the checkbox twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.login_iv, "method 'loginClick'");
        loginIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.yszc_tv, "method 'yszcClick'");
        yszcTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yszcClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.yhxy_tv, "method 'yhxyClick'");
        yhxyTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.yhxyClick();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's reference so it no longer points at a view from the torn-down
        // layout.
        target.select_iv = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // activity and would keep it reachable through the view.
        selectIvView.setOnClickListener(null);
        selectIvView = null;
        backIvView.setOnClickListener(null);
        backIvView = null;
        loginIvView.setOnClickListener(null);
        loginIvView = null;
        yszcTvView.setOnClickListener(null);
        yszcTvView = null;
        yhxyTvView.setOnClickListener(null);
        yhxyTvView = null;
    }
}
