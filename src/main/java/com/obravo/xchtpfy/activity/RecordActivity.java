/*
 * Lists the saved translation records from TranslateDBUtils in a vertical RecyclerView and may
 * show an ad in ad_layout. The list is read once in initViews, so records added later are not
 * shown until the screen is recreated. onResume hides the ad container whenever ads are switched
 * off or the user is VIP, so a change to either setting takes effect on the next resume.
 */
package com.obravo.xchtpfy.activity;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.adapter.RecordAdapter;
import com.obravo.xchtpfy.model.Record;
import com.obravo.xchtpfy.utils.TranslateDBUtils;

import java.util.List;

@SuppressLint("NonConstantResourceId")
public class RecordActivity extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ad_layout)
    FrameLayout ad_layout;

    private List<Record> list;
    private RecordAdapter adapter;

    @Override
    protected int getViewId() {
        return R.layout.activity_record;
    }

    @Override
    protected void initViews() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new RecordAdapter();
        recycler_view.setAdapter(adapter);

        list = TranslateDBUtils.getInstance().recordList();
        adapter.setList(list);

        // Only the ad switch is checked here; onResume hides the container for VIP users.
        if (SPUtils.getInstance(this).getXinXiLiuAdShow()) {
            AdXinXiLiuUtils.getInstance().showAd(this, SPUtils.getInstance(this).getXinXiLiuAdId(), ad_layout);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Either condition alone is enough to hide the ad container.
        if (!SPUtils.getInstance(this).getXinXiLiuAdShow() || SPUtils.getInstance(this).getVip()) {
            ad_layout.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }
}
