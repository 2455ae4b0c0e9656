/*
 * Pages through a list of image paths, starting at a given position, and lets the user delete the
 * shown image. start packs the paths and the position into the intent. onCreate copies the paths
 * into its own list, which backs the pager adapter, and the index label follows the current page.
 * Each delete removes the current path and posts a copy of the remaining list on the default
 * EventBus as a SEND_IMG message. It then finishes when nothing is left, or redraws the pages.
 */
package com.misalia.czmath.widgets.global.imagepreview;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseActivity;
import com.misalia.czmath.framwork.EventMessage;
import com.misalia.czmath.framwork.EventType;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Shows the picked photos one by one. Deleting one sends the remaining list back to the sender
 * as a SEND_IMG event.
 */
public class ImagePreviewActivity extends BaseActivity {

    /**
     * The activity's own copy of the intent's list; deletions change only this copy.
     */
    private ArrayList<String> paths;
    private ViewPager vp_images;
    private TextView tv_index;
    private PagerAdapter adapter;

    public static void start(Activity activity, ArrayList<String> paths, int position) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putStringArrayListExtra("paths", paths);
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_preview);
        // The copy lets remove work without touching the intent's extra; a missing "paths" extra
        // makes the ArrayList constructor throw on null.
        paths = new ArrayList<>(getIntent().getStringArrayListExtra("paths"));
        tv_index = (TextView) findViewById(R.id.tv_index);
        vp_images = (ViewPager) findViewById(R.id.vp_images);
        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return paths.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is built for each page, and Glide loads the file at that path
                // into it.
                ImageView imageView = new ImageView(ImagePreviewActivity.this);
                Glide.with(ImagePreviewActivity.this).load(paths.get(position)).into(imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page, so after a
            // delete the pages show the shifted paths instead of the removed image.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        vp_images.setAdapter(adapter);
        vp_images.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex();
            }
        });
        // showIndex also runs directly below, so the label is right even when no page change is
        // reported, for example when starting at position 0.
        vp_images.setCurrentItem(getIntent().getIntExtra("position", 0));
        showIndex();
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteCurrent();
            }
        });
    }

    private void showIndex() {
        // The label is 1-based: the third of five pages reads 3/5.
        tv_index.setText((vp_images.getCurrentItem() + 1) + "/" + paths.size());
    }

    private void deleteCurrent() {
        // getCurrentItem returns an int, so this calls remove by index, not remove of an object.
        paths.remove(vp_images.getCurrentItem());
        EventMessage message = new EventMessage(EventType.SEND_IMG);
        // The payload is a fresh copy, so receivers keep what they got even if more images are
        // deleted here later.
        message.setPayload(new ArrayList<>(paths));
        EventBus.getDefault().post(message);
        // Checked after posting, so the sender also receives the empty list when the last image
        // goes.
        if (paths.isEmpty()) {
            finish();
            return;
        }
        // Rebuilds the pages from the shortened list; showIndex then shows the new count, for
        // example 2/5 becomes 2/4 when the pager stays on that index.
        adapter.notifyDataSetChanged();
        showIndex();
    }
}
