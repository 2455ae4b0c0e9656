/*
 * Shows one row per knowledge-point name, and each row holds a nested list of that point's
 * results. setData takes a list of names and a map from name to results. Row order and count come
 * from the name list, while each row finds its inner list by looking up its name in the map. Every
 * bind builds a fresh inner adapter and layout manager for the recycled row, so nothing from a
 * previous position is kept.
 */
package com.misalia.czmath.teacher.main.statistics.match.result.detail;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.MatchDetailBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KnowPointAdapter extends RecyclerView.Adapter<KnowPointAdapter.KnowPointViewHolder> {
    private Context context;
    /**
     * Keyed by knowledge-point name, and read only through the row holder's lookup.
     */
    private Map<String,List<MatchDetailBean.KnowledgeResult>> knowledgeMap = new HashMap<>();
    /**
     * Sets row order and getItemCount. A name listed twice gives two rows that show the same
     * results.
     */
    private List<String> pointNames = new ArrayList<>();

    public KnowPointAdapter(Context context) {
        this.context = context;
    }

    @Override
    public KnowPointViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // viewType is ignored, so every row is built from the same layout resource id.
        return new KnowPointViewHolder(viewGroup, 2131427480);
    }

    @Override
    public void onBindViewHolder(KnowPointViewHolder holder, int position) {
        String pointName = pointNames.get(position);
        holder.bind(pointName);
    }

    /**
     * Clears, then copies, so a call replaces the data instead of merging with it. The adapter
     * keeps its own map and list, but the result lists inside them stay shared with the caller.
     * notifyDataSetChanged then rebinds every row.
     */
    public void setData(Map<String,List<MatchDetailBean.KnowledgeResult>> map, List<String> listPoint) {
        knowledgeMap.clear();
        pointNames.clear();
        knowledgeMap.putAll(map);
        pointNames.addAll(listPoint);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return pointNames.size();
    }

    class KnowPointViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_knowpointname)
        TextView tv_knowpointname;
        @BindView(R.id.rv_knowpoint_detail)
        RecyclerView mRecyclerView;

        public KnowPointViewHolder(ViewGroup parent, @LayoutRes int id) {
            super(parent, id);
        }

        public void bind(String item) {
            tv_knowpointname.setText(item);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            // Each name in the list must be a key in the map, because the inner adapter is given
            // whatever this lookup returns.
            List<MatchDetailBean.KnowledgeResult> knowledgeResults = knowledgeMap.get(item);
            KnowPointItemAdapter knowPointItemAdapter = new KnowPointItemAdapter(context, item, knowledgeResults);
            mRecyclerView.setAdapter(knowPointItemAdapter);
        }
    }
}
