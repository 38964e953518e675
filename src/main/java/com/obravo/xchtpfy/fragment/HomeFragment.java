/*
 * Home screen that lists translation records and opens photo translation, text translation and the
 * full record list. initViews sets up the vertical list and starts the native ad when the stored
 * flag allows it. onResume reloads the records from TranslateDBUtils and may hide the ad slot, so
 * the list shows changes made on other screens each time the fragment returns.
 */
package com.obravo.xchtpfy.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.ad.AdXinXiLiuUtils;
import com.leon.base.base.BaseFragment;
import com.leon.base.utils.SPUtils;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.activity.PhotoTranslateActivity;
import com.obravo.xchtpfy.activity.RecordActivity;
import com.obravo.xchtpfy.activity.TextTranslateActivity;
import com.obravo.xchtpfy.adapter.RecordAdapter;
import com.obravo.xchtpfy.model.Record;
import com.obravo.xchtpfy.utils.TranslateDBUtils;

import java.util.List;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    @BindView(R.id.ad_layout)FrameLayout ad_layout;

    private RecordAdapter adapter;

    @Override
    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(manager);
        adapter = new RecordAdapter();
        recycler_view.setAdapter(adapter);

        // Only the show flag is checked here, so an ad is still requested for a VIP user; onResume
        // then hides its container.
        if (SPUtils.getInstance(getContext()).getXinXiLiuAdShow()){
            AdXinXiLiuUtils.getInstance().showAd(getActivity(),SPUtils.getInstance(getContext()).getXinXiLiuAdId(),ad_layout);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hidden when ads are off or the user is VIP. Nothing in this class makes the slot visible
        // again, so once hidden it stays GONE for this view.
        if (!SPUtils.getInstance(getContext()).getXinXiLiuAdShow() || SPUtils.getInstance(getContext()).getVip()){
            ad_layout.setVisibility(View.GONE);
        }

        // Uses the adapter created in initViews, and fetches the full list again on every resume.
        list = TranslateDBUtils.getInstance().recordList();
        adapter.setList(list);
    }

    @Override
    protected int getViewId() {
        return R.layout.fragment_home;
    }

    @OnClick(R.id.photo_translate_iv)
    public void photoTranslateClick(){
        startActivity(PhotoTranslateActivity.class);
    }

    @OnClick(R.id.text_translate_iv)
    public void textTranslateClick(){
        startActivity(TextTranslateActivity.class);
    }

    @OnClick(R.id.more_record_tv)
    public void moreRecordClick(){
        startActivity(RecordActivity.class);
    }

    private List<Record> list;
}
