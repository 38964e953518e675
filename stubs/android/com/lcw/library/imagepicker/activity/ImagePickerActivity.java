package com.lcw.library.imagepicker.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lcw.library.imagepicker.ImagePicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Part of the image picker stand-in (see ImagePicker): the device's images, newest first. A tap
 * chooses or un-chooses one, up to the maximum; the button returns the chosen paths.
 */
public class ImagePickerActivity extends Activity {

    private final ArrayList<String> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePicker picker = ImagePicker.getInstance();
        selected.addAll(picker.imagePaths);

        List<String> images = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                images.add(cursor.getString(0));
            }
        }

        Button confirm = new Button(this);
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<String>(this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                LinearLayout row = new LinearLayout(getContext());
                ImageView thumbnail = new ImageView(getContext());
                row.addView(thumbnail, new LinearLayout.LayoutParams(160, 160));
                TextView name = new TextView(getContext());
                name.setText(getItem(position));
                row.addView(name);
                row.setBackgroundColor(selected.contains(getItem(position)) ? Color.parseColor("#CFE2FF") : Color.WHITE);
                picker.imageLoader.loadImage(thumbnail, getItem(position));
                return row;
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            String path = images.get(position);
            if (!selected.remove(path) && selected.size() < picker.maxCount) {
                selected.add(path);
            }
            confirm.setText("确定(" + selected.size() + "/" + picker.maxCount + ")");
            ((ArrayAdapter<?>) listView.getAdapter()).notifyDataSetChanged();
        });
        confirm.setText("确定(" + selected.size() + "/" + picker.maxCount + ")");
        confirm.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("selectItems", selected));
            finish();
        });

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(picker.title);
        title.setPadding(32, 32, 32, 32);
        root.addView(title);
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(confirm);
        setContentView(root);
    }
}
