/*
 * Feeds an AdapterView with picked photo paths, drawing each one with Glide. While fewer photos
 * than the limit are present, it adds one trailing cell that shows the add-photo image. getCount,
 * getItem and getView all read mList on each call, so they always reflect the caller's current
 * list.
 */
package com.misalia.czmath.propose;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misalia.czmath.R;

import java.util.List;

public class MyPhotoAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private List<String> mList;
    private int mCount;

    public MyPhotoAdapter(Context mContext, List<String> mList, int count) {
        this.mContext = mContext;
        mInflater = LayoutInflater.from(this.mContext);
        this.mList = mList;
        this.mCount = count;
    }


    @Override
    public int getCount() {
        int size = mList.size();
        // Adds one extra slot for the add cell until the limit is reached: with mCount 3, two
        // photos give 3 cells with the last as the add cell, and three photos give 3 cells with no
        // add cell.
        return size < mCount ? size + 1 : mCount;
    }

    @Override
    public Object getItem(int position) {
        int size = mList.size();
        // The add cell, and any position past the end of the list, map to null.
        return size - 1 >= position ? mList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = mInflater.inflate(R.layout.item_photos, null);
        ViewHolder mHolder = new ViewHolder();
        mHolder.initView(convertView);
        int size = mList.size();

        // Positions inside the list show a photo; the position just past it is the add cell.
        if (size > position) {
            String photoPath = mList.get(position);
            Glide.with(mContext).load(photoPath).into(mHolder.mImgPhoto);
        } else {
            mHolder.mImgPhoto.setBackgroundResource(R.drawable.add_photo);
        }
        return convertView;
    }

    class ViewHolder {
        private ImageView mImgPhoto;

        public void initView(View view) {
            mImgPhoto = view.findViewById(R.id.img_item);
        }
    }
}
