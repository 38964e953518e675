/*
 * Collects a feedback message, an optional contact, one of four categories and a set of images,
 * then uploads the images one at a time before sending the feedback. On API 33+ images come from
 * the system content picker. Below that they come from ImagePicker after a confirmation dialog
 * and, if needed, storage permissions through EasyPermissions. mImageList is the shared state: it
 * holds local image paths, plus the "add" sentinel at index 0 while fewer than five paths are
 * listed, and the EventBus handlers for adding, removing and uploading images all edit or read it.
 * Submitting runs uploadFeedbackImages, then uploadResultEvent chains each next upload through
 * uplodIndex and urls until AppUtils.feedback sends the joined URLs.
 */
package com.leon.base.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lcw.library.imagepicker.ImagePicker;
import com.leon.base.R;
import com.leon.base.adapter.FeedbackImgAdapter;
import com.leon.base.base.BaseActivity;
import com.leon.base.base.BaseApp;
import com.leon.base.dialog.AdComplaintDialog;
import com.leon.base.dialog.LoadingDialog;
import com.leon.base.dialog.PermissionDialog;
import com.leon.base.dialog.YesNoDialog;
import com.leon.base.event.AddImageEvent;
import com.leon.base.event.FeedbackResultEvent;
import com.leon.base.event.RemoveImageEvent;
import com.leon.base.event.UploadResultEvent;
import com.leon.base.listener.OnHeaderViewListener;
import com.leon.base.listener.OnYesNoListener;
import com.leon.base.utils.AppUtils;
import com.leon.base.utils.GlideLoader;
import com.leon.base.utils.SPUtils;
import com.leon.base.utils.UploadUtils;
import com.leon.base.utils.Utils;
import com.leon.base.widget.HeaderView;
import com.leon.base.widget.MyToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own click, header, and permission callback, so all user actions and permission
 * results arrive at methods of this one class.
 */
public class FeedbackActivity extends BaseActivity implements View.OnClickListener, OnHeaderViewListener, EasyPermissions.PermissionCallbacks {

    private HeaderView header_view;
    private TextView tvMessageNumber;
    private EditText edtMessage;
    private EditText edtContact;
    private TextView type_0_tv;

    private TextView type_1_tv;
    private TextView type_2_tv;
    private TextView type_3_tv;
    /**
     * Null until a commit resolves it from feedbackTypeSelect; it keeps its previous value,
     * initially null, if no category was tapped, and is passed to feedback as it stands.
     */
    private String feedbackType = null;
    /**
     * -1 means no category chosen; 0 to 3 map to type_0_tv through type_3_tv in both onClick and
     * feedbackTypeChange.
     */
    private int feedbackTypeSelect = -1;
    private RecyclerView img_rv;
    private FeedbackImgAdapter imgAdapter;
    /**
     * Only seeds the adapter with the "add" sentinel at startup; every later update passes
     * mImageList instead.
     */
    private List<String> imageList;
    private AdComplaintDialog adComplaintDialog;
    private ActivityResultLauncher<String> mGalleryLauncher;
    private PermissionDialog permissionDialog;
    private YesNoDialog yesNoDialog;
    private ArrayList<String> mImageList = new ArrayList<>();

    private LoadingDialog loadingDialog;

    /**
     * Index in mImageList of the image whose upload is in flight; reset to 0 on each submit.
     */
    private int uplodIndex = 0;

    /**
     * Accumulates uploaded URLs separated by commas, built up in uploadResultEvent.
     */
    private String urls;

    /**
     * Major number parsed from the release string rather than the API level, so onActivityResult
     * compares it with 13 while other branches check SDK_INT against 33.
     */
    private int sdkVersion;

    private TextView email_tv;

    @Override
    protected int getViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initViews() {
        // Paired with the reset to false in onDestroy, so the flag stays on only while this screen
        // exists.
        BaseApp.app.setUnShowBackAd(true);
        String release = Build.VERSION.RELEASE;

        // Keeps only the text before the first dot, e.g. "12.1" gives "12", while "14" is used
        // whole; parseInt then needs that part to be digits only.
        String majorVersion;
        if (release.contains("."))
            majorVersion = release.substring(0, release.indexOf("."));
        else
            majorVersion = release;
        Log.d("feed_back_version", "release " + release + " , major " + majorVersion);
        sdkVersion = Integer.parseInt(majorVersion);
        Log.d("feed_back_version", "sdkVersion " + sdkVersion);
        mGalleryLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                this::handleGalleryResult);

        initView();
    }

    @Override
    public void onBack() {
        finish();
    }

    private void initView() {
        email_tv = findViewById(R.id.email_tv);

        // The stored contact email is wrapped in bold and underline tags, which Html.fromHtml
        // renders on the text view.
        String message = "如您还有其他问题，可联系我们(<b><u>"+ SPUtils.getInstance(this).getEmail() +"</u></b>)";

        email_tv.setText(Html.fromHtml(message));

        email_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Utils.getInstance().sendEmail(FeedbackActivity.this);
            }
        });

        loadingDialog = new LoadingDialog(this);

        // Confirming first dismisses the permission explanation dialog. On API 33+ it opens the
        // content picker directly and records the consent in SPUtils, so addImageEvent skips both
        // dialogs next time. Below 33 it requests storage permissions with code 1102, which
        // onPermissionsGranted checks for.
        yesNoDialog = new YesNoDialog(this, new OnYesNoListener() {
            @Override
            public void onCancel() {
                permissionDialog.dismiss();
            }

            @Override
            public void onConfirm(int requestCode) {
                permissionDialog.dismiss();
                if (Build.VERSION.SDK_INT >= 33) { //android13的权限处理
                    mGalleryLauncher.launch("image/*");
                    SPUtils.getInstance(FeedbackActivity.this).setFeedbackImagePermission(true);
                } else {
                    EasyPermissions.requestPermissions(FeedbackActivity.this, "", 1102,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
        adComplaintDialog = new AdComplaintDialog(this);
        permissionDialog = new PermissionDialog(this);
        header_view = findViewById(R.id.header_view);
        header_view.setTitle("意见反馈");
        header_view.setOnHeaderViewListener(this);
        tvMessageNumber = findViewById(R.id.tv_message_number);
        edtContact = findViewById(R.id.edt_contact);
        edtContact.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        findViewById(R.id.btn_commit).setOnClickListener(this);
        findViewById(R.id.btn_notification).setOnClickListener(this);
        edtMessage = findViewById(R.id.edt_message);
        edtMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The counter shows the length before trimming: pasting up to 230 characters
                // briefly shows "230/200", then delete(200, 230) triggers this callback again with
                // length 200 and the counter settles at "200/200".
                int length = editable.length();
                tvMessageNumber.setText(length + "/200");
                if (length > 200){
                    editable.delete(200, length);
                }
            }
        });
        type_0_tv = findViewById(R.id.type_0_tv);
        type_0_tv.setOnClickListener(this);

        type_1_tv = findViewById(R.id.type_1_tv);
        type_1_tv.setOnClickListener(this);

        type_2_tv = findViewById(R.id.type_2_tv);
        type_2_tv.setOnClickListener(this);

        type_3_tv = findViewById(R.id.type_3_tv);
        type_3_tv.setOnClickListener(this);

        img_rv = findViewById(R.id.img_rv);

        // Four image tiles per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        img_rv.setLayoutManager(manager);
        imgAdapter = new FeedbackImgAdapter(this);
        img_rv.setAdapter(imgAdapter);

        imageList = new ArrayList<>();
        // The "add" string is a sentinel tile, not a path; it marks where the user taps to add
        // images.
        imageList.add("add");


        imgAdapter.setList(imageList);
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.btn_commit){ //提交
            // Resolves the chosen index to the visible label of the matching view; with -1 no case
            // matches. Because this branch does not return, the checks below also run, but none of
            // them match the commit button.
            switch (feedbackTypeSelect) {
                case 0:
                    feedbackType = type_0_tv.getText().toString();
                    break;
                case 1:
                    feedbackType = type_1_tv.getText().toString();
                    break;
                case 2:
                    feedbackType = type_2_tv.getText().toString();
                    break;
                case 3:
                    feedbackType = type_3_tv.getText().toString();
                    break;
            }

            uploadFeedbackImages();

        }

        // Each category tap only records its index and restyles the four views; the label is read
        // later, at commit time.
        if (view.getId() == R.id.type_0_tv){ //类型 0
            feedbackTypeSelect = 0;
            feedbackTypeChange();
        }else if (view.getId() == R.id.type_1_tv){ //类型 1
            feedbackTypeSelect = 1;
            feedbackTypeChange();
        }else if (view.getId() == R.id.type_2_tv){ //类型 2
            feedbackTypeSelect = 2;
            feedbackTypeChange();
        }else if (view.getId() == R.id.type_3_tv){ //类型 3
            feedbackTypeSelect = 3;
            feedbackTypeChange();
        }else if (view.getId() == R.id.btn_notification){ //广告投诉
            adComplaintDialog.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return true;
    }

    /**
     * The toast shows the server message either way; only a successful result closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void feedbackResultEvent(FeedbackResultEvent event){
        MyToast.show(FeedbackActivity.this, event.getMessage());
        if (event.isSuccess()){
            finish();
        }

    }

    private void feedbackTypeChange(){
        // All four views are reset to the unselected style first, so after the switch at most the
        // one matching feedbackTypeSelect is highlighted.
        type_0_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_0_tv.setTextColor(getResources().getColor(R.color.color_101010));

        type_1_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_1_tv.setTextColor(getResources().getColor(R.color.color_101010));

        type_2_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_2_tv.setTextColor(getResources().getColor(R.color.color_101010));

        type_3_tv.setBackground(getResources().getDrawable(R.drawable.shape_rectangle_eeeeee));
        type_3_tv.setTextColor(getResources().getColor(R.color.color_101010));

        switch (feedbackTypeSelect){
            case 0:
                type_0_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_0_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                type_1_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_1_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 2:
                type_2_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_2_tv.setTextColor(getResources().getColor(R.color.white));
                break;
            case 3:
                type_3_tv.setBackground(getResources().getDrawable(R.drawable.bg_btn_classify_add));
                type_3_tv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApp.app.setUnShowBackAd(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addImageEvent(AddImageEvent event) {
        // The sentinel is dropped before picking so that the ImagePicker branch gets only real
        // paths as preselected images; a cancelled content pick puts it back.
        mImageList.remove("add");
        Log.e("feed_back", "sdkVersion " + sdkVersion);
        if (Build.VERSION.SDK_INT >= 33) { //android13的权限处理
            // The stored consent flag decides between showing the two dialogs and launching the
            // picker at once.
            if (!SPUtils.getInstance(this).getFeedbackImagePermission()) {
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "读取手机图片");
                yesNoDialog.show();
                yesNoDialog.setTitle("当前操作会访问手机图片资源，是否确定？");
            } else {
                mGalleryLauncher.launch("image/*");
            }
        } else {
            // Without both storage permissions the same pair of dialogs is shown; confirming then
            // leads to the permission request.
            if(!EasyPermissions.hasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                permissionDialog.show();
                permissionDialog.setPermission("手机读写权限", "读取手机图片");
                yesNoDialog.show();
                yesNoDialog.setTitle("当前操作会访问手机图片资源，是否确定？");
            }else{
                // Opens a single-type image picker limited to five, preselected with the current
                // paths; its result returns to onActivityResult under code 1121.
                ImagePicker.getInstance().setTitle("图片选择").showCamera(false).showImage(true).showVideo(false).
                        setSingleType(true).setMaxCount(5).setImagePaths(mImageList).setImageLoader(new GlideLoader()).start(this, 1121);
            }
        }
    }

    private void handleGalleryResult(Uri uri) {
        // A cancelled pick puts back the add tile that addImageEvent took out.
        if (uri == null) {
            mImageList.add(0, "add");
            imgAdapter.setList(mImageList);
        }
        if (uri != null) {
            try {
                // The picked content URI is decoded to a bitmap and written to a cache file, so
                // the list and the uploader work with a file path.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
                String path = getImagePath(bitmap);
                Log.d("feed_back", "------------->" + " " + path);
                if(TextUtils.isEmpty(path)) return;
                mImageList.add(path);
                // Restores the add tile while fewer than five paths are listed: the fourth image
                // gives 4 paths plus "add" at index 0, while the fifth gives 5 paths and no tile.
                if (mImageList.size() < 5) {
                    mImageList.add(0, "add");
                }
                imgAdapter.setList(mImageList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getImagePath(Bitmap bitmap) {
        // The file name is the current time in milliseconds plus ".jpg", written as JPEG at
        // quality 100.
        String pic_name  = new Date().getTime() + ".jpg";
        String path = getImagePath(FeedbackActivity.this);
        String fileName = path + pic_name;
        File file = new File(fileName);
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
        } catch (Exception e) {
            e.printStackTrace();
            // The caller adds no image for an empty path.
            return null;
        }finally {
            try {
                outputStream.close();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
        return fileName;
    }

    private String getImagePath(Context context) {
        // Uses the external cache when external storage is mounted or not removable, otherwise the
        // internal cache.
        final String cachePath =
                Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable() ?
                        context.getExternalCacheDir().getPath() : context.getCacheDir().getPath();
        // The path ends with a separator, so appending a file name in the bitmap overload places
        // the file inside the feed_back folder, which is created here if it does not exist.
        String path = cachePath + File.separator + "feed_back"+ File.separator;
        File file = new File(path);
        if (!file.exists()){
            file.mkdirs();
        }

        return path;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void removeImageEvent(RemoveImageEvent event){
        // The event position is used directly as an index into mImageList, so it counts the
        // sentinel at index 0 when one is present.
        mImageList.remove(event.getPosition());
        if (mImageList.size() < 5){
            // Re-adds the sentinel only if it is not already first; e.g. removing one of five
            // images leaves four paths and no tile, so "add" is inserted at index 0.
            if(mImageList.isEmpty() || !mImageList.get(0).equals("add")){
                mImageList.add(0, "add");
            }
        }
        imgAdapter.setList(mImageList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles the ImagePicker result, which uses the older flow. The returned "selectItems"
        // list replaces mImageList entirely, since the picker was started with the current paths
        // preselected.
        if(sdkVersion < 13) {
            if (resultCode == RESULT_OK) {
                if (requestCode == 1121) {
                    mImageList = data.getStringArrayListExtra("selectItems");
                    if (mImageList.size() < 5) {
                        mImageList.add(0, "add");
                    }
                    imgAdapter.setList(mImageList);
                }
            }
        }
    }

    private void uploadFeedbackImages() {
        String message = edtMessage.getText().toString();
        // An empty message stops the submit before the loading dialog is shown or anything is
        // uploaded.
        if (TextUtils.isEmpty(message)) {
            MyToast.show(FeedbackActivity.this, "请编辑意见与建议");
            return;
        }
        loadingDialog.show();
        uplodIndex = 0;
        urls = "";
        // The sentinel is removed so that every index from uplodIndex up to the end is a real
        // path.
        if(mImageList.size() > 0 && mImageList.get(0).equals("add")){
            mImageList.remove("add");
        }
        if(mImageList.size() > 0) {
            // Only the first upload starts here; each later one is started by uploadResultEvent.
            String path = mImageList.get(uplodIndex);
            upload(path);
        }else{
            // With no images the feedback is sent at once, with urls still empty.
            String contact = edtContact.getText().toString();
            AppUtils.getInstance().feedback(this, message, feedbackType, contact, urls);
        }
    }

    private void upload(String path) {
        Log.d("feed_back", "path " + path);
        UploadUtils.getInstance().upload(path);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void uploadResultEvent(UploadResultEvent event) {
        // A missing or empty URL is ignored, so the chain does not advance and no next upload is
        // started.
        if(event == null || TextUtils.isEmpty(event.getUrl())){
            return;
        }
        // Each URL is followed by a comma unless it belongs to the last image: with three images
        // urls goes "u0," then "u0,u1," then "u0,u1,u2".
        urls += event.getUrl();
        if(uplodIndex < mImageList.size() -1) {
            urls += ",";
        }

        Log.d("upload_feedback", "url " + event.getUrl() + " , index " + uplodIndex);
        // Each result is taken to belong to the image at uplodIndex; the next upload starts only
        // after the previous result arrives, which keeps the URLs in list order.
        if(uplodIndex < mImageList.size() -1) {
            uplodIndex++;
            String path = mImageList.get(uplodIndex);
            upload(path);
        }else{
            loadingDialog.dismiss();
            Log.d("upload_feedback", "上传完成");
            // The message is read again because it may have changed while the uploads ran; if it
            // is now empty, the feedback is not sent after the loading dialog closes.
            String message = edtMessage.getText().toString();
            if (TextUtils.isEmpty(message)) {
                MyToast.show(FeedbackActivity.this, "请编辑意见与建议");
                return;
            }
            String contact = edtContact.getText().toString();
            AppUtils.getInstance().feedback(this, message, feedbackType, contact, urls);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing this as the callback routes the outcome to onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // Only request 1102 comes from the confirmation dialog; it opens ImagePicker with the same
        // settings as addImageEvent.
        if (requestCode == 1102){
            ImagePicker.getInstance().setTitle("图片选择").showCamera(false).showImage(true).showVideo(false).
                    setSingleType(true).setMaxCount(5).setImagePaths(mImageList).setImageLoader(new GlideLoader()).start(this, 1121);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // A denial only shows a toast and leaves mImageList as it is.
        MyToast.show(this, "缺少读写权限，暂时无法上传图片");
    }
}
