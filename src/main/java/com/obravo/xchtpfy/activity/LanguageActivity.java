/*
 * Shows two LanguageFragment pages in a pager, with language_type 1 and 2. Both pages get the
 * language_choice from the launching intent, which defaults to 1. The zh and en tabs jump to pages
 * 0 and 1, and each page change restyles the tabs so only the selected one has the filled
 * background and white text. Tapping top_view closes the screen.
 */
package com.obravo.xchtpfy.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.adapter.ViewPagerAdapter;
import com.leon.base.base.BaseActivity;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.fragment.LanguageFragment;

import java.util.ArrayList;
import java.util.List;

public class LanguageActivity extends BaseActivity {

    @BindView(R.id.zh_tv)
    TextView zh_tv;

    @BindView(R.id.en_tv)
    TextView en_tv;

    @BindView(R.id.view_pager)
    ViewPager view_pager;

    private List<Fragment> fragmentList = new ArrayList<>();
    private ViewPagerAdapter adapter;

    private int language_choice;

    @Override
    protected int getViewId() {
        return R.layout.activity_language;
    }

    @Override
    protected void initViews() {
        // A missing extra gives 1, and the same value goes to both pages, so they start from one
        // shared choice.
        language_choice = getIntent().getIntExtra("language_choice", 1);

        LanguageFragment fragment1 = new LanguageFragment();
        Bundle data1 = new Bundle();
        data1.putInt("language_choice", language_choice);
        // language_type 1 sits at index 0 and type 2 at index 1, which matches the zh and en tabs.
        data1.putInt("language_type", 1);
        fragment1.setArguments(data1);
        fragmentList.add(fragment1);

        LanguageFragment fragment2 = new LanguageFragment();
        Bundle data2 = new Bundle();
        data2.putInt("language_choice", language_choice);
        data2.putInt("language_type", 2);
        fragment2.setArguments(data2);
        fragmentList.add(fragment2);

        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        view_pager.setAdapter(adapter);
        // tabChange is called only from here. Until a page change occurs, the first page shows
        // with the tab styles from the layout.
        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int pos) {
                tabChange(pos);
            }

            @Override
            public void onPageScrollStateChanged(int pos) {
            }
        });
    }

    @OnClick(R.id.zh_tv)
    public void zhClick() {
        view_pager.setCurrentItem(0);
    }

    @OnClick(R.id.en_tv)
    public void enClick() {
        view_pager.setCurrentItem(1);
    }

    /**
     * Resets both tabs to the transparent, dark-text style, then highlights the one for pos. For
     * pos 1, only en_tv ends up with white text on the filled shape. Any pos other than 0 or 1
     * leaves both tabs plain.
     */
    private void tabChange(int pos) {
        zh_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_7_solid_transparent));
        zh_tv.setTextColor(getResources().getColor(R.color.color_101010));
        en_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_7_solid_transparent));
        en_tv.setTextColor(getResources().getColor(R.color.color_101010));

        switch (pos) {
            case 0:
                zh_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_7_solid_0f6eff));
                zh_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                en_tv.setBackground(getResources().getDrawable(R.drawable.shape_corner_7_solid_0f6eff));
                en_tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @OnClick(R.id.top_view)
    public void topViewClick() {
        finish();
    }
}
