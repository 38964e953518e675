/*
 * Lets the user type text, translate it between the language codes held in TranslateSPUtils, copy
 * the result and browse saved translations. A translate tap stores the input in content. If the
 * free-limit setting is on and the user is not VIP, it first compares the used free count with the
 * allowed count and may show an unlock dialog, which leads either to VipActivity or to a rewarded
 * ad. Otherwise it calls TranslateUtils directly. The result arrives on the main thread as a
 * TextTranslateEvent, which hides the loading view, raises the free count, shows the text, saves a
 * Record and reloads the history list.
 */
package com.obravo.xchtpfy.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.leon.base.ad.IncentiveAdUtils;
import com.leon.base.base.BaseActivity;
import com.leon.base.listener.OnIncentiveAdListener;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.adapter.RecordAdapter;
import com.obravo.xchtpfy.dialog.UnLockDialog;
import com.obravo.xchtpfy.event.LanguageSelectedEvent;
import com.obravo.xchtpfy.event.TextTranslateEvent;
import com.obravo.xchtpfy.listener.OnUnlockDialogListener;
import com.obravo.xchtpfy.model.Record;
import com.obravo.xchtpfy.utils.TranslateDBUtils;
import com.obravo.xchtpfy.utils.TranslateSPUtils;
import com.obravo.xchtpfy.utils.TranslateUtils;
import com.obravo.xchtpfy.widget.LanguageTabMenuView;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TextTranslateActivity extends BaseActivity {

    @BindView(R.id.language_tab_menuv_view)
    LanguageTabMenuView language_tab_menuv_view;
    @BindView(R.id.from_et)
    EditText from_et;
    @BindView(R.id.to_tv)
    TextView to_tv;

    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;

    /**
     * Captured when translate is tapped and kept in a field, because the ad path translates later,
     * after the reward callback, using this value rather than whatever from_et holds by then.
     */
    private String content;

    private RecordAdapter adapter;

    /**
     * History as last read from TranslateDBUtils; it is replaced wholesale after each saved
     * translation rather than appended to.
     */
    private List<Record> list;

    private UnLockDialog unLockDialog;

    @Override
    protected int getViewId() {
        return R.layout.activity_text_translate;
    }

    @Override
    protected void initDialogs() {
        // The dialog's two buttons are the two ways past the free limit: buying VIP or watching a
        // rewarded ad.
        unLockDialog=new UnLockDialog(this, new OnUnlockDialogListener() {
            @Override
            public void onVip() {
                goToVip();
            }

            @Override
            public void onAd() {
                showJiLiAd();
            }
        });
    }

    private void goToVip() {
        startActivity(VipActivity.class);
    }

    @Override
    protected void initViews() {
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(linearLayoutManager);
        adapter=new RecordAdapter();
        recycler_view.setAdapter(adapter);
        // The list is filled from the database once here; after that it only changes in
        // textTranslateEvent.
        list = TranslateDBUtils.getInstance().recordList();
        adapter.setList(list);
    }

    @OnClick(R.id.source_language_layout)
    public void sourceLanguageClick() {
        Intent intent = new Intent(this, LanguageActivity.class);
        // language_choice 1 marks the source side and 2 the target side; both sides use the same
        // request code 7575.
        intent.putExtra("language_choice", 1);
        startActivityForResult(intent, 7575);
    }

    @OnClick(R.id.target_language_layout)
    public void targetLanguageClick() {
        Intent intent = new Intent(this, LanguageActivity.class);
        intent.putExtra("language_choice", 2);
        startActivityForResult(intent, 7575);
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.delete_iv)
    public void deleteClick() {
        from_et.setText(null);
    }

    @OnClick(R.id.copy_iv)
    public void copyClick() {
        // Nothing is copied or toasted while no translation has been shown.
        if (!TextUtils.isEmpty(to_tv.getText().toString())) {
            Utils.getInstance().copy(to_tv.getText().toString(), this);
            MyToast.show(this, "复制成功");
        }
    }

    @OnClick(R.id.more_record_tv)
    public void moreRecordClick() {
        startActivity(RecordActivity.class);
    }

    @OnClick(R.id.translate_cv)
    public void translateClick() {
        content=from_et.getText().toString();
        // Empty input does nothing, so no free use is spent and no dialog appears.
        if (!TextUtils.isEmpty(content)) {
            // The limit applies only when the setting is on and the user is not VIP; in every
            // other case the text is translated straight away.
            if(SPUtils.getInstance(this).getFreeTranslateLimitAdShow()&&!SPUtils.getInstance(this).getVip()) {
                freeTranslateLimitAd();
            }else {
                textTranslate();
            }
        }
    }

    private void freeTranslateLimitAd() {
        // Example: with an allowed count of 3, used counts 0, 1 and 2 translate directly; at 3 or
        // more the unlock dialog opens instead.
        if(TranslateSPUtils.getInstance().getTextTranslateFreeCount()<SPUtils.getInstance(this).getFreeTranslateLimitAdCount()) {
            textTranslate();
        }else {
            unLockDialog.show();
        }
    }

    private void showJiLiAd() {
        IncentiveAdUtils.getInstance().incentiveAd(this, SPUtils.getInstance(this).getFreeTranslateLimitAdId(), new OnIncentiveAdListener() {
            @Override
            public void onIncentiveAdClose(boolean isReward) {
                // Only a completed reward translates the stored content; closing the ad early
                // shows a toast and translates nothing.
                if(isReward) {
                    textTranslate();
                }else {
                    MyToast.show(TextTranslateActivity.this,"成功领取奖励才可解锁");
                }
            }
        });
    }

    private void textTranslate() {
        // The loading view stays up until textTranslateEvent arrives, which hides it on both
        // success and failure.
        showLoading();
        TranslateUtils.getInstance().textTranslate(TranslateSPUtils.getInstance().getTextTranslateSourceLanguageCode(),
                TranslateSPUtils.getInstance().getTextTranslateTargetLanguageCode(), content);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void textTranslateEvent(TextTranslateEvent textTranslateEvent) {
        hideLoading();
        if(!textTranslateEvent.isSuccess()) {
            MyToast.show(this, textTranslateEvent.getErrorMessage());
        }else {

            // This runs on every success, so VIP translations and ad-unlocked ones also raise the
            // free count.
            TranslateSPUtils.getInstance().setTextTranslateFreeCount(TranslateSPUtils.getInstance().getTextTranslateFreeCount()+1);
            Log.d("translate_db_utils", "textTranslateEvent " + textTranslateEvent.getSource_text());
            to_tv.setText(textTranslateEvent.getTranslate_text());
            Record record = new Record();
            record.setSource_text(textTranslateEvent.getSource_text());
            record.setTranslate_text(textTranslateEvent.getTranslate_text());
            record.setDate_time(new Date().getTime());
            // The record takes its texts from the event, not from from_et, and stamps the current
            // time in milliseconds.
            TranslateDBUtils.getInstance().addRecord(record);
            // Re-reading from the database shows the new record in whatever order recordList
            // returns.
            list = TranslateDBUtils.getInstance().recordList();
            adapter.setList(list);
        }
    }

    //文本翻译选择语言结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void languageSelectedEvent(LanguageSelectedEvent languageSelectedEvent) {
        // The tab view handles the selection; this activity keeps no language state of its own.
        language_tab_menuv_view.languageSelected(languageSelectedEvent);
    }
}
