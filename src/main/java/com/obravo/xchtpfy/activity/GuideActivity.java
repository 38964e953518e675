/*
 * Shows an onboarding pager built from a JSON list of guide pages passed in the launching intent,
 * one GuideFragment per page in ascending sort order. A GuideClickEvent moves to the next page. On
 * the last page, or when Back is released, pageJump leaves the guide for the VIP screen or the
 * home screen, depending on a stored flag. The guide is marked as shown as soon as the views are
 * built.
 */
package com.obravo.xchtpfy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.event.GuideClickEvent;
import com.leon.base.fragment.GuideFragment;
import com.leon.base.model.Guide;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initViews() {
        // This is set before parsing, so the flag is saved even when the list turns out empty.
        SPUtils.getInstance(this).setGuideIsShow(true);

        List<Guide> list = GsonUtil.stringToListObject(getIntent().getStringExtra("guide_list"), Guide.class);
        Log.d("guide_new", "list size "+(list == null ? 0 : list.size()));
        if(list != null && list.size() > 0) {
            // Sorts ascending by getSort(), so pages with sort values 3, 1, 2 appear in the order
            // 1, 2, 3.
            Collections.sort(list, new Comparator<Guide>() {

                @Override
                public int compare(Guide guide, Guide guideOther) {
                    return guide.getSort() - guideOther.getSort();
                }
            });
            for (int i = 0; i < list.size(); i++) {
                GuideFragment fragment = new GuideFragment();
                Bundle data = new Bundle();
                // Each fragment receives only its page link under the key url. No other Guide
                // field is passed on.
                data.putString("url", list.get(i).getBootPageLink());
                fragment.setArguments(data);
                fragmentList.add(fragment);
            }
        }
        // With a null or empty list the adapter gets no pages.
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void guideClickEvent(GuideClickEvent event) {
        // With three pages, clicks on items 0 and 1 advance to items 1 and 2, and a click on item
        // 2 leaves the guide.
        if (view_pager.getCurrentItem() == fragmentList.size() - 1) {
            pageJump();
        } else {
            view_pager.setCurrentItem(view_pager.getCurrentItem() + 1);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back does not step to the previous page. It leaves the guide the same way as finishing
        // it, once, on the key's release.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            pageJump();
            // super.dispatchKeyEvent is skipped for this release, so the default Back handling
            // does not also run.
            return false;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 页面跳转
     */
    private void pageJump() {
        Intent intent;
        if (SPUtils.getInstance(this).getGuideVipShow()) {
            intent = new Intent(this, VipActivity.class);
            intent.putExtra("from_guide", 1);
        } else {
            intent = new Intent(this, HomeActivity.class);
        }
        startActivity(intent);
        // finish() after startActivity removes the guide from the back stack, so Back from the
        // next screen does not return here.
        finish();
    }
}
