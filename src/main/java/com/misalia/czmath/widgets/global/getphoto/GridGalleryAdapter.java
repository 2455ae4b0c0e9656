/*
 * Shows photos in a grid with a checkbox on each and lets the user pick at most total of them.
 * getView binds each cell from its PhotoInfo's checked flag and path. A tap on either the image or
 * the box goes to ToggleClickListener, which updates the PhotoInfo flag and checkedList together,
 * hands checkedList to OnCheckedListener, and then redraws. The PhotoInfo objects belong to the
 * caller's list, so their flags change in place.
 */
package com.misalia.czmath.widgets.global.getphoto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.misalia.czmath.R;

import java.util.ArrayList;
import java.util.List;

public class GridGalleryAdapter extends BaseAdapter {

    private Context context;
    private List<PhotoInfo> photoeInfos;
    /**
     * Selected photos in the order they were tapped. It stays in step with the flags only for
     * changes made through this adapter.
     */
    private List<PhotoInfo> checkedList = new ArrayList<>();
    private int total;//可选择的数量
    private OnCheckedListener onCheckedListener;

    public GridGalleryAdapter(Context context, List<PhotoInfo> photoeInfos, int total , OnCheckedListener onCheckedListener) {
        this.context = context;
        this.photoeInfos = photoeInfos;
        this.total = total;
        this.onCheckedListener = onCheckedListener;
    }

    @Override
    public int getCount() {
        return photoeInfos.size();
    }

    @Override
    public Object getItem(int position) {
        return photoeInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled cells reuse their cached holder. Both listeners are set again on every bind
        // because a reused view may have shown another position.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_images_grid, parent, false);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.grid_item_image);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.grid_item_check);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        PhotoInfo photoInfo = photoeInfos.get(position);
        viewHolder.checkBox.setChecked(photoInfo.isChecked());
        Glide.with(context).load(photoInfo.getPath()).into(viewHolder.imageView);
        viewHolder.imageView.setOnClickListener(new ToggleClickListener(position));
        viewHolder.checkBox.setOnClickListener(new ToggleClickListener(position));

        return convertView;
    }

    public class ToggleClickListener implements View.OnClickListener {

        private int position;
        public ToggleClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            PhotoInfo photoInfo = photoeInfos.get(position);
            // Below the limit a tap toggles the photo. For example, with total 3 and two checked,
            // tapping an unchecked photo makes three. A further tap on an unchecked one then does
            // nothing, while a tap on a checked one removes it.
            if(checkedList.size() < total) {
                if(photoInfo.isChecked()){
                    photoInfo.setChecked(false);
                    checkedList.remove(photoInfo);
                }else{
                    photoInfo.setChecked(true);
                    checkedList.add(photoInfo);
                }
            }else{
                if(checkedList.contains(photoInfo)) {
                    photoInfo.setChecked(false);
                    checkedList.remove(photoInfo);
                }
            }
            // The listener receives the same checkedList object on every tap, even when nothing
            // changed.
            onCheckedListener.notifyChecked(checkedList);
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the two child views once per inflated cell so binding skips findViewById.
     */
    public static class ViewHolder {
       private ImageView imageView;
       private CheckBox checkBox;
    }

    public interface OnCheckedListener {
        void notifyChecked(List<PhotoInfo> checkedList);
    }
}
