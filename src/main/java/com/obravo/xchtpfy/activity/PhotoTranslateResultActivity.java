/*
 * Shows the outcome of a photo translation received as a JSON string in the
 * "photo_translate_result" intent extra: the original and translated images and a vertical list of
 * translated segments. initViews parses the extra and closes the screen when nothing usable
 * arrives; otherwise it loads both images with Glide, fills the list, and joins the segments' text
 * into translateContent for the copy button. exchange switches which image is visible, and the
 * download button opens the final image URL through an ACTION_VIEW intent.
 */
package com.obravo.xchtpfy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.leon.base.base.BaseActivity;
import com.leon.base.utils.GsonUtil;
import com.leon.base.utils.Utils;
import com.leon.base.widget.MyToast;
import com.obravo.xchtpfy.R;
import com.obravo.xchtpfy.adapter.PhotoTranslateResultAdapter;
import com.obravo.xchtpfy.model.PhotoTranslation;

@SuppressLint("NonConstantResourceId")
public class PhotoTranslateResultActivity extends BaseActivity {

    @BindView(R.id.exchange_tv)
    TextView exchange_tv;
    @BindView(R.id.original_image_iv)
    ImageView original_image_iv;
    @BindView(R.id.translate_image_iv)
    ImageView translate_image_iv;
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.download_translate_image_tv)
    TextView download_translate_image_tv;

    private PhotoTranslateResultAdapter adapter;
    /**
     * Starts empty so copying still works, and copies an empty string, when there are no segments.
     */
    private String translateContent = "";
    private PhotoTranslation photoTranslation;
    /**
     * True means the original image is shown and the download button hidden; exchange flips it.
     */
    private boolean isShowOriginImage = true;

    @Override
    protected int getViewId() {
        return R.layout.activity_photo_translate_result;
    }

    @Override
    protected void initViews() {
        String photo_translate_result = getIntent().getStringExtra("photo_translate_result");
        Log.d("result_aty", "photo_translate_result");
        // Parsing runs only on a non-empty extra; otherwise photoTranslation stays null and the
        // screen closes below.
        if (!TextUtils.isEmpty(photo_translate_result)) {
            photoTranslation = GsonUtil.stringToObject(photo_translate_result, PhotoTranslation.class);
        }
        // With no result there is nothing to show.
        if (photoTranslation == null) {
            finish();
            return;
        }

        Glide.with(this).load(photoTranslation.getOriginalImageUrl()).into(original_image_iv);
        Glide.with(this).load(photoTranslation.getFinalImageUrl()).into(translate_image_iv);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        adapter = new PhotoTranslateResultAdapter();
        recycler_view.setAdapter(adapter);
        adapter.setList(photoTranslation.getTranslations());
        if (photoTranslation.getTranslations() != null && photoTranslation.getTranslations().size() > 0) {
            // A newline goes before every segment except the first, since the range check is true
            // for each later index; contents "a", "b", "c" give "a\nb\nc".
            for (int i = 0; i < photoTranslation.getTranslations().size(); i++) {
                if (i > 0 && i <= (photoTranslation.getTranslations().size() - 1)) {
                    translateContent = translateContent + "\n" + photoTranslation.getTranslations().get(i).getContent();
                } else {
                    translateContent = translateContent + photoTranslation.getTranslations().get(i).getContent();
                }
            }
        }
    }

    @OnClick(R.id.back_iv)
    public void backClick() {
        finish();
    }

    @OnClick(R.id.exchange_tv)
    public void exchange() {
        isShowOriginImage = !isShowOriginImage;
        original_image_iv.setVisibility(isShowOriginImage ? View.VISIBLE : View.GONE);
        translate_image_iv.setVisibility(isShowOriginImage ? View.GONE : View.VISIBLE);
        // INVISIBLE keeps the button's space in the layout, while the images use GONE so only the
        // shown one takes space.
        download_translate_image_tv.setVisibility(isShowOriginImage ? View.INVISIBLE : View.VISIBLE);
        // The label names the image a tap will switch to, not the one currently visible.
        exchange_tv.setText(isShowOriginImage ? "显示译图" : "显示原图");
        exchange_tv.setTextColor(getResources().getColor(isShowOriginImage ? R.color.color_434343 : R.color.color_0f6eff));
    }

    @OnClick(R.id.take_picture_tv)
    public void takePictureClick() {
        startActivity(PhotoTranslateActivity.class);
        // Closing this screen means the new capture screen replaces it rather than stacking above
        // it.
        finish();
    }

    @OnClick(R.id.copy_tv)
    public void copyClick() {
        Utils.getInstance().copy(translateContent, this);
        MyToast.show(this, "译文复制成功");
        Log.d("result_aty", translateContent);
    }

    @OnClick(R.id.download_translate_image_tv)
    public void downloadTranslateImageClick() {
        // photoTranslation is non-null here because initViews closes the screen otherwise; the URL
        // opens in whatever app handles it.
        Uri storeUri = Uri.parse(photoTranslation.getFinalImageUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, storeUri);
        startActivity(intent);
    }
}
