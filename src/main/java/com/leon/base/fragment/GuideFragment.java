/*
 * A BaseFragment page whose initViews finds the guide image in the inflated layout, fills it
 * through Glide and sends taps to EventBus.
 */
package com.leon.base.fragment;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.leon.base.R;
import com.leon.base.base.BaseFragment;
import com.leon.base.event.GuideClickEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * One guide page: the image of its "url" argument. A tap posts GuideClickEvent.
 */
public class GuideFragment extends BaseFragment {

    @Override
    protected int getViewId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews() {
        ImageView guide_iv = getFragmentView().findViewById(R.id.guide_iv);
        // getArguments() must return a Bundle here, or this line throws. Glide.with(this) ties the
        // request to this fragment's lifecycle.
        Glide.with(this).load(getArguments().getString("url")).into(guide_iv);
        guide_iv.setOnClickListener(v -> EventBus.getDefault().post(new GuideClickEvent()));
    }
}
