/*
 * Displays the selectable classes as RecyclerView rows, styles each row by its flag and forwards
 * taps to a ClassSelectListener. The adapter keeps its own copy of the list, which setClasses
 * replaces as a whole. It never changes flags itself, so a tap only changes the display after the
 * listener's owner pushes an updated list back in.
 */
package com.misalia.czmath.teacher.main.home.setting;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.misalia.czmath.R;
import com.misalia.czmath.base.BaseViewHolder;
import com.misalia.czmath.beans.SetInfoBean;

import java.util.ArrayList;
import java.util.List;

public class SetClassAdpater extends RecyclerView.Adapter<SetClassAdpater.SetClassViewHolder> {

	private List<SetInfoBean.ClassListBean> classes = new ArrayList<>();

	private ClassSelectListener classClickListener;

	private Context context;

	public SetClassAdpater(Context context) {
		this.context = context;
	}

	@Override
	public void onBindViewHolder(SetClassViewHolder holder, int position) {
		// The bean is captured on each bind, so a recycled row's click always reports the class
		// the row currently shows.
		final SetInfoBean.ClassListBean classBean = classes.get(position);
		holder.bind(classBean);

		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				classClickListener.onClassSelected(classBean);
			}
		});
	}

	public void setOnClassClickListener(ClassSelectListener classClickListener) {
		this.classClickListener = classClickListener;
	}

	public void setClasses(List<SetInfoBean.ClassListBean> classes) {
		// Copies into the adapter's own list rather than keeping the caller's reference, then
		// redraws every row.
		this.classes.clear();
		this.classes.addAll(classes);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return classes.size();
	}

	@Override
	public SetClassViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new SetClassViewHolder(parent, 2131427397);
	}

	class SetClassViewHolder extends BaseViewHolder {
		@BindView(R.id.tv_classname)
		TextView tv_classname;

		public SetClassViewHolder(ViewGroup parent, @LayoutRes int itemResId) {
			super(parent, itemResId);
		}

		public void bind(SetInfoBean.ClassListBean classBean) {
			// Re-enabled first because a recycled holder may still be disabled from an earlier
			// flag-1 row; flags outside 0 to 2 keep whatever background and colour the holder last
			// had.
			tv_classname.setEnabled(true);
			switch (classBean.getFlag()) {
				case 0:
					// 未选中
					tv_classname.setBackgroundResource(2131230858);
					tv_classname.setTextColor(context.getResources().getColor(2131099742));
					break;
				case 1:
					// 不可选
					tv_classname.setBackgroundResource(2131230858);
					tv_classname.setTextColor(context.getResources().getColor(2131099651));
					tv_classname.setEnabled(false);
					break;
				case 2:
					// 选中
					tv_classname.setBackgroundResource(2131230841);
					tv_classname.setTextColor(context.getResources().getColor(2131099696));
					break;
			}

			// Falls back to the class number when the name is null or empty.
			if (TextUtils.isEmpty(classBean.getClass_name())) {
				tv_classname.setText(classBean.getClass_no());
			} else {
				tv_classname.setText(classBean.getClass_name());
			}
		}

	}
}
