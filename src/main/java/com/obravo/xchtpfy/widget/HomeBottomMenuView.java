/*
 * Shows a bottom bar with home and mine tabs and a camera button. Tab taps do not change the
 * highlight themselves. They post a HomeBottomMenuViewEvent carrying 0 or 1 on the default
 * EventBus, and the highlight changes only when tabChangeStatus is called. The camera button opens
 * PhotoTranslateActivity directly.
 */
package com.obravo.xchtpfy.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.activity.PhotoTranslateActivity;
import com.obravo.xchtpfy.event.HomeBottomMenuViewEvent;

import org.greenrobot.eventbus.EventBus;

public class HomeBottomMenuView extends FrameLayout {

    @BindView(R.id.home_iv)
    ImageView home_iv;

    @BindView(R.id.home_tv)
    TextView home_tv;

    @BindView(R.id.mine_iv)
    ImageView mine_iv;

    @BindView(R.id.mine_tv)
    TextView mine_tv;

    public HomeBottomMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates into this view and then binds, so the annotated fields are set only after the
        // children exist.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_home_bottoom_menu_view, this);
        ButterKnife.bind(this, view);
    }

    @OnClick(R.id.home_layout)
    public void homeClick() {
        EventBus.getDefault().post(new HomeBottomMenuViewEvent(0));
    }

    @OnClick(R.id.mine_layout)
    public void mineClick() {
        EventBus.getDefault().post(new HomeBottomMenuViewEvent(1));
    }

    @OnClick(R.id.camera_iv)
    public void cameraClick(){
        Intent intent = new Intent(getContext(), PhotoTranslateActivity.class);
        // Starting an activity from a context that is not an Activity needs this flag, so the
        // button works whatever context the view was created with.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }

    /**
     * Resets both tabs to the normal icon and grey text, then highlights only the one at position.
     * For example, 1 gives a normal home tab and a selected mine tab, and any value other than 0
     * or 1 leaves both unselected.
     */
    public void tabChangeStatus(int position) {

        home_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_home_normal));
        home_tv.setTextColor(getContext().getResources().getColor(R.color.color_919191));

        mine_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_mine_normal));
        mine_tv.setTextColor(getContext().getResources().getColor(R.color.color_919191));

        switch (position) {

            case 0:
                home_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_home_selected));
                home_tv.setTextColor(getContext().getResources().getColor(R.color.color_0f6eff));

                break;
            case 1:
                mine_iv.setImageDrawable(getContext().getResources().getDrawable(R.mipmap.ic_mine_selected));
                mine_tv.setTextColor(getContext().getResources().getColor(R.color.color_0f6eff));
                break;
        }

    }
}
