/*
 * Connects HomeFragment to its inflated view. It fills the recycler_view and ad_layout fields and
 * sends taps on the photo, text and more-records views to the fragment's three click methods.
 * unbind clears the two fields and detaches the three listeners, and it can run once.
 */
package com.obravo.xchtpfy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obravo.xchtpfy.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View photoTranslateIv;
    private View textTranslateIv;
    private View moreRecordTv;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Both field lookups throw if the id is missing or the view has another type, so
        // fragment_home must contain a RecyclerView and a FrameLayout with these ids.
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.ad_layout = Utils.findRequiredViewAsType(source, R.id.ad_layout, "field 'ad_layout'", FrameLayout.class);
        photoTranslateIv = Utils.findRequiredView(source, R.id.photo_translate_iv, "method 'photoTranslateClick'");
        // Debounced: after one tap, further taps are ignored until a reset posted to the main
        // thread runs.
        photoTranslateIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.photoTranslateClick();
            }
        });
        textTranslateIv = Utils.findRequiredView(source, R.id.text_translate_iv, "method 'textTranslateClick'");
        textTranslateIv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.textTranslateClick();
            }
        });
        moreRecordTv = Utils.findRequiredView(source, R.id.more_record_tv, "method 'moreRecordClick'");
        moreRecordTv.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.moreRecordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Clearing target right after this check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These fields are null after unbind, so fragment code that touches recycler_view or
        // ad_layout after this point gets null.
        target.recycler_view = null;
        target.ad_layout = null;

        photoTranslateIv.setOnClickListener(null);
        photoTranslateIv = null;
        textTranslateIv.setOnClickListener(null);
        textTranslateIv = null;
        moreRecordTv.setOnClickListener(null);
        moreRecordTv = null;
    }
}
