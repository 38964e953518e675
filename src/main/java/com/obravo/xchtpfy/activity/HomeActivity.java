/*
 * Hosts the main screen: a two-page pager with a home page and a mine page, kept in step with a
 * bottom menu, plus an ad container handed to the base class. Swiping calls tabChangeStatus on the
 * menu with the new index. A HomeBottomMenuViewEvent moves the pager to the event's position, so
 * pager and menu agree whichever side starts the change.
 */
package com.obravo.xchtpfy.activity;

import android.util.Log;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseHomeActivity;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.event.HomeBottomMenuViewEvent;
import com.obravo.xchtpfy.fragment.HomeFragment;
import com.obravo.xchtpfy.fragment.MineFragment;
import com.obravo.xchtpfy.widget.HomeBottomMenuView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeActivity extends BaseHomeActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    @BindView(R.id.home_bottom_menu_view)
    HomeBottomMenuView home_bottom_menu_view;

    //广告布局
    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    protected void initViews() {
        // The order fixes the page indices: HomeFragment is 0 and MineFragment is 1. The positions
        // in menu events must match these.
        fragmentList.add(new HomeFragment());
        fragmentList.add(new MineFragment());

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                // This runs only when the selected page changes, not for the initial page 0 set by
                // the adapter.
                home_bottom_menu_view.tabChangeStatus(pos);
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });

        //广告布局
        setAdLayout(ad_layout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void homeBottomMenuViewEvent(HomeBottomMenuViewEvent event) {
        Log.d("home_aty", "homeBottomMenuViewEvent " + event.getPosition());
        // ViewPager clamps the position to the page range, so a value such as 5 selects page 1.
        view_pager.setCurrentItem(event.getPosition());
    }
}
