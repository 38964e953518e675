/*
 * Binds a VipActivity's views to its fields and click handlers with Butter Knife's Utils helpers,
 * and later undoes that binding. The two-argument constructor looks up each required view under
 * the source view and casts it where the field type needs it. It also keeps the six clickable
 * views in private fields, so unbind can detach their listeners. Each listener is a
 * DebouncingOnClickListener that calls one no-argument method on the target. unbind must run at
 * most once after construction, because a second call throws.
 */
package com.obravo.xchtpfy.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;
import com.youth.banner.Banner;

public class VipActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind clears it. A null value marks the binding as already released.
     */
    private VipActivity target;

    /**
     * Each of these six fields keeps one view that received a click listener, so unbind can remove
     * that listener again.
     */
    private View view7f080060;
    private View view7f08007e;
    private View view7f08060d;
    private View view7f080618;
    private View view7f0800a4;
    private View view7f0805fa;

    public VipActivity_ViewBinding(VipActivity target) {
        // Searches from the window's decor view, so every bound id must already be in the
        // activity's view tree when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public VipActivity_ViewBinding(final VipActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing under source, and the quoted text names the
        // field or method in the error. castView throws if the view is not of the given class.
        view = Utils.findRequiredView(source, R.id.vip_bottom_bg_iv, "field 'vip_bottom_bg_iv'");
        target.vip_bottom_bg_iv = Utils.castView(view, R.id.vip_bottom_bg_iv, "field 'vip_bottom_bg_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.banner, "field 'banner'");
        target.banner = Utils.castView(view, R.id.banner, "field 'banner'", Banner.class);
        // agree_iv is both a field and a click target, so it is the only view stored on the target
        // and also tracked here.
        view = Utils.findRequiredView(source, R.id.agree_iv, "field 'agree_iv' and method 'agreeClick'");
        target.agree_iv = Utils.castView(view, R.id.agree_iv, "field 'agree_iv'", ImageView.class);
        view7f080060 = view;
        // The debouncing listener ignores further clicks until its posted re-enable runs, so a
        // rapid double tap reaches agreeClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.agreeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = Utils.castView(view, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.indicator_1_view, "field 'indicator_1_view'");
        // The indicator fields are plain View, so no cast is needed.
        target.indicator_1_view = view;
        view = Utils.findRequiredView(source, R.id.indicator_2_view, "field 'indicator_2_view'");
        target.indicator_2_view = view;
        view = Utils.findRequiredView(source, R.id.indicator_3_view, "field 'indicator_3_view'");
        target.indicator_3_view = view;
        view = Utils.findRequiredView(source, R.id.wx_select_iv, "field 'wx_select_iv'");
        target.wx_select_iv = Utils.castView(view, R.id.wx_select_iv, "field 'wx_select_iv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.zfb_select_iv, "field 'zfb_select_iv'");
        target.zfb_select_iv = Utils.castView(view, R.id.zfb_select_iv, "field 'zfb_select_iv'", ImageView.class);
        // From here on, views are bound only for clicks and the activity has no field for them.
        // These private fields are the only references kept.
        view = Utils.findRequiredView(source, R.id.back_iv, "method 'backClick'");
        view7f08007e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.wx_layout, "method 'wxClick'");
        view7f08060d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.wxClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.zfb_layout, "method 'zfbClick'");
        view7f080618 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.zfbClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.buy_iv, "method 'buyClick'");
        view7f0800a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.vip_proxy_tv, "method 'vipProxyClick'");
        view7f0805fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.vipProxyClick();
            }
        });
    }

    @Override
    public void unbind() {
        VipActivity target = this.target;
        // Reading and then clearing target first makes a repeated unbind fail fast instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the activity's view fields so it no longer points at views after teardown.
        target.vip_bottom_bg_iv = null;
        target.banner = null;
        target.agree_iv = null;
        target.recycler_view = null;
        target.indicator_1_view = null;
        target.indicator_2_view = null;
        target.indicator_3_view = null;
        target.wx_select_iv = null;
        target.zfb_select_iv = null;

        // Each anonymous listener captures target, so listeners are removed before the view
        // reference is dropped to stop the view keeping the activity reachable.
        view7f080060.setOnClickListener(null);
        view7f080060 = null;
        view7f08007e.setOnClickListener(null);
        view7f08007e = null;
        view7f08060d.setOnClickListener(null);
        view7f08060d = null;
        view7f080618.setOnClickListener(null);
        view7f080618 = null;
        view7f0800a4.setOnClickListener(null);
        view7f0800a4 = null;
        view7f0805fa.setOnClickListener(null);
        view7f0805fa = null;
    }
}
