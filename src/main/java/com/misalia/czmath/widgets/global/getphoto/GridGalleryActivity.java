/*
 * Lets the user pick images from the device's media store in a grid and returns their paths.
 * loadPhotos reads every image path, newest first, and hands them with the limit total to
 * GridGalleryAdapter. The adapter reports each change of the picked list through notifyChecked,
 * which keeps that list and updates the done counter. Tapping done turns the kept list into paths
 * for the result. Back, or done with nothing picked, finishes with no result set.
 */
package com.misalia.czmath.widgets.global.getphoto;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks up to "checked_total" images of the device's media store. The title bar takes the colour
 * resource "title_backgroud". Returns RESULT_OK with the picked paths in "photos", in the order
 * they were picked.
 */
public class GridGalleryActivity extends BaseActivity implements GridGalleryAdapter.OnCheckedListener {

    private TextView tv_done;
    /**
     * Largest number of pictures the adapter lets the user pick: the intent's "checked_total", or
     * 4 when it is absent.
     */
    private int total;
    /**
     * Replaced by the adapter's own list on each notifyChecked; starts empty so the counter reads
     * 0 before any pick.
     */
    private List<PhotoInfo> checkedList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid_gallery);
        total = getIntent().getIntExtra("checked_total", 4);
        // The extra holds a colour resource id, not a colour value, so it is resolved through
        // getResources before use.
        int titleColor = getIntent().getIntExtra("title_backgroud", R.color.main_color);
        findViewById(R.id.ll_title).setBackgroundColor(getResources().getColor(titleColor));
        ((TextView) findViewById(R.id.tv_title)).setText("选择图片");
        tv_done = (TextView) findViewById(R.id.tv_done);
        // Must come after tv_done is found, or the field would still be null; with the default
        // total this shows 完成(0/4).
        notifyChecked(checkedList);
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with the default cancelled result.
                if (checkedList.isEmpty()) {
                    finish();
                    return;
                }
                ArrayList<String> photos = new ArrayList<>();
                for (PhotoInfo photoInfo : checkedList) {
                    photos.add(photoInfo.getPath());
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("photos", photos));
                finish();
            }
        });
        GridView gridView = (GridView) findViewById(R.id.gv_photos);
        gridView.setAdapter(new GridGalleryAdapter(this, loadPhotos(), total, this));
    }

    // newest first
    private List<PhotoInfo> loadPhotos() {
        List<PhotoInfo> photos = new ArrayList<>();
        // Only the file-path column is read, and sorting by date added descending puts the newest
        // images first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        // A null cursor gives an empty grid instead of a crash.
        if (cursor == null) return photos;
        try {
            // getColumnIndexOrThrow throws if the column is missing; the finally block still
            // closes the cursor.
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                photos.add(new PhotoInfo(cursor.getString(column)));
            }
        } finally {
            cursor.close();
        }
        return photos;
    }

    @Override
    public void notifyChecked(List<PhotoInfo> checkedList) {
        // For example, 2 picked with a total of 4 reads 完成(2/4).
        this.checkedList = checkedList;
        tv_done.setText("完成(" + checkedList.size() + "/" + total + ")");
    }
}
