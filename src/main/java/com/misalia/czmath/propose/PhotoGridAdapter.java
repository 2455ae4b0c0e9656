/*
 * Feeds a grid of image paths, drawing one cell per stored path and one trailing add cell until
 * the list reaches maxCount. The adapter keeps the caller's list instance, so the owner changes
 * that list and then calls notifyDataSetChanged to redraw the grid.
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

public class PhotoGridAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private int maxCount;

    public PhotoGridAdapter(Context context, List<String> data, int maxCount) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.data = data;
        this.maxCount = maxCount;
    }

    private List<String> data;

    public int getCount() {

        // With maxCount 4, two paths give three cells (two photos and the add cell), while four
        // paths give exactly four photo cells and no add cell.
        if (data.size() < maxCount) {
            return data.size() + 1;
        } else {
            return maxCount;
        }

    }

    public Object getItem(int position) {
        // Positions past the last path, such as the add cell, yield null.
        if (data.size() - 1 >= position) {
            return data.get(position);
        } else {
            return null;
        }
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = inflater.inflate(R.layout.item_grid, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.bind(convertView);

        // Cells inside the list load their file through Glide, and the remaining cell shows the
        // add image as its background.
        if (data.size() > position) {
            final String path = data.get(position);
            Glide.with(context)
                    .load(path)
                    .into(viewHolder.imageView);
        } else {
            viewHolder.imageView.setBackgroundResource(R.drawable.add_img);
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView imageView;

        public void bind(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.img);
        }
    }
}
