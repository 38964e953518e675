/*
 * Compound header that inflates its own layout and forwards taps on the back icon to a listener
 * set later.
 */
package com.leon.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.leon.base.R;
import com.leon.base.listener.OnHeaderViewListener;

/**
 * Header bar: a back button and a title.
 */
public class HeaderView extends LinearLayout {

    private final TextView header_title_tv;
    private OnHeaderViewListener onHeaderViewListener;

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root adds the layout's views as children, so the findViewById
        // calls below find them.
        LayoutInflater.from(context).inflate(R.layout.widget_header_view, this);
        header_title_tv = findViewById(R.id.header_title_tv);
        // The listener is read at tap time, so it can be set after construction; until then taps
        // do nothing.
        findViewById(R.id.header_back_iv).setOnClickListener(v -> {
            if (onHeaderViewListener != null) {
                onHeaderViewListener.onBack();
            }
        });
    }

    public void setTitle(String title) {
        header_title_tv.setText(title);
    }

    public void setOnHeaderViewListener(OnHeaderViewListener onHeaderViewListener) {
        this.onHeaderViewListener = onHeaderViewListener;
    }
}
