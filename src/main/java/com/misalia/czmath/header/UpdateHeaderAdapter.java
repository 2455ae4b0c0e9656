/*
 * Shows the icon grid with one selection marker, keeping its own copy of the list and the selected
 * position. setIcons replaces both and rebinds every cell, and each tap is passed on as a position
 * to the ItemClickListener.
 */
package com.misalia.czmath.header;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.widgets.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class UpdateHeaderAdapter extends RecyclerView.Adapter<UpdateHeaderAdapter.UpdateHeaderViewHolder> {

    private List<Integer> icons = new ArrayList<>();

    private Context context;

    private ItemClickListener itemClickListener;

    /**
     * Only the cell at this position shows the marker; it is 0 until setIcons is first called, and
     * a value outside the list marks no cell.
     */
    private int selectedPosition;

    public UpdateHeaderAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(UpdateHeaderViewHolder holder, final int position) {
        // The list value is the drawable the cell shows, and the position is compared with
        // selectedPosition to decide the marker.
        holder.bind(icons.get(position),position,selectedPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setItemClickListener must have been called before any cell can be tapped;
                // setIcons rebinds every cell, so the captured position stays current.
                itemClickListener.onItemClick(position);
            }
        });
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setIcons(List<Integer> icons, int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // The values are copied into the adapter's own list, so later changes to the caller's list
        // show only after the next setIcons.
        this.icons.clear();
        this.icons.addAll(icons);
        // A change of selection touches two cells, the old marker and the new one, and rebinding
        // all cells covers both.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return icons.size();
    }

    @Override
    public UpdateHeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UpdateHeaderViewHolder(parent, 2131427498);
    }

    class UpdateHeaderViewHolder extends BaseViewHolder{

        @BindView(R.id.civ_header)
        CircleImageView civ_header;

        @BindView(R.id.ib_selected_sign)
        ImageButton ib_selected_sign;

        public UpdateHeaderViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
            super(parent, layoutId);
        }

        public void bind(int icon, int index, int selection){
            // INVISIBLE rather than GONE, so the hidden marker keeps its layout space.
            ib_selected_sign.setVisibility(index==selection?View.VISIBLE:View.INVISIBLE);
            civ_header.setImageDrawable(context.getResources().getDrawable(icon));
        }
    }
}
