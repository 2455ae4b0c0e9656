/*
 * Text view that acts as a dropdown: setupSpinner stores the option list, shows the first entry
 * and builds a popup list; showPopup opens it below an anchor; a row tap updates the text, the
 * selection and the listener. showPopup does nothing until setupSpinner has run. The right-hand
 * arrow swaps between the opened and closed drawables as the popup opens and is dismissed. The
 * adapter colours rows from the attribute colours and the shared selectedPosition.
 */
package com.misalia.czmath.widgets.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.misalia.czmath.R;
import com.misalia.czmath.framwork.util.DensityUtils;

import java.util.List;

public class SelectTextView extends AppCompatTextView {
    private PopupWindow popupWindow;
    private int closedArrowRes = R.drawable.drop_down_failed;
    private int openedArrowRes = R.drawable.drop_down_failed;
    private int dividerColor;
    private int selectedTextColor;
    private int normalTextColor;

    private List<String> items;
    private OptionAdapter adapter;
    /**
     * One-based: 1 means the first item, matching the text setupSpinner shows at start; the
     * adapter and the click handler convert with minus and plus one.
     */
    private int selectedPosition = 1;
    private OnItemSelectedListener listener;

    public SelectTextView(Context context) {
        super(context);
    }

    public SelectTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read only for an Activity context. Otherwise the colour fields stay 0 and
        // both arrows keep the fallback drawable.
        if (context instanceof Activity)
            initAttributes((Activity) context, attrs);
    }

    public SelectTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Needs an Activity context, unlike the two-argument constructor, because this cast is
        // unconditional.
        initAttributes((Activity) context, attrs);
    }

    private void initAttributes(Activity acticity, AttributeSet attrs) {
        TypedArray typedArray = acticity.obtainStyledAttributes(attrs, R.styleable.SelectTextView);
        // Attributes are read by index 0 to 4, so their order must match the SelectTextView
        // styleable; the selected colour at index 4 falls back to the normal text colour.
        dividerColor = typedArray.getColor(0, acticity.getResources().getColor(R.color.divider_gray_color));
        normalTextColor = typedArray.getColor(1, acticity.getResources().getColor(R.color.text_normal));
        selectedTextColor = typedArray.getColor(4, acticity.getResources().getColor(R.color.text_normal));
        closedArrowRes = typedArray.getResourceId(2, R.drawable.drop_down_failed);
        openedArrowRes = typedArray.getResourceId(3, R.drawable.drop_down_failed);
        typedArray.recycle();

        Drawable drawable = getResources().getDrawable(closedArrowRes);

        // setCompoundDrawables does not size the drawable itself, so its bounds are set to its
        // minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
    }

    private void setData(List<String> items) {
        this.items = items;
    }

    public void setupSpinner(Activity activity, List<String> items){
        setData(items);
        setGravity(Gravity.CENTER);
        // An empty list throws here, as get(0) needs at least one item.
        setText(items.get(0));

        View popupView = View.inflate(activity, R.layout.layout_spinner_list, null);
        ListView lvOptions = (ListView) popupView.findViewById(R.id.lv_options);
        adapter = new OptionAdapter(activity);
        lvOptions.setAdapter(adapter);

        int height;
        // Popup height is 50dp per item, capped at 250dp: 3 items give 150dp, and 7 items give
        // 250dp.
        if (adapter.getCount() < 5) {
            height = 50 * adapter.getCount();
        } else {
            height = 250;
        }

        // The popup is focusable and as wide as its parent; dp2px converts the dp height for the
        // screen density.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, height), true);
        lvOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                setText(SelectTextView.this.items.get(position));
                // Stored one-based; the listener below still receives the zero-based position.
                selectedPosition = position + 1;
                // Redraws the rows so the new selection gets the selected colour; the dismiss that
                // follows fires the dismiss listener, which restores the closed arrow.
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onItemSelected(parent, view, position, id);
                }
            }
        });
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#FFFFFF")));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                Drawable drawable = getResources().getDrawable(closedArrowRes);

                drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                        drawable.getMinimumHeight());
                setCompoundDrawables(null, null, drawable, null);
            }
        });
    }

    /**
     * The argument is the anchor the popup drops below, which need not be this view.
     */
    public void showPopup(View view){
        if (popupWindow == null){
            return;
        }

        Drawable drawable = getResources().getDrawable(openedArrowRes);

        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        setCompoundDrawables(null, null, drawable, null);
        popupWindow.showAsDropDown(view, 0, 0);
    }

    /**
     * Returns the one-based position, which is 1 until a row is tapped.
     */
    public int getSelectedItemPosition(){
        return selectedPosition;
    }

    /**
     * Reads the outer items list and colours directly, so it reflects whatever setData last
     * stored.
     */
    class OptionAdapter extends BaseAdapter{
        private Context context;

        public OptionAdapter(Context context){
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflate(context, R.layout.layout_spinner_list_item, null);
            }

            // Divider colour, divider visibility and text colour are set on every call, so a
            // reused row view does not keep another row's state; the last row hides its divider.
            View line1 = convertView.findViewById(R.id.line1);
            line1.setBackgroundColor(dividerColor);
            TextView option = (TextView) convertView.findViewById(R.id.tv_option);

            if (position == items.size() - 1) {
                line1.setVisibility(View.GONE);
            } else {
                line1.setVisibility(View.VISIBLE);
            }

            // For example, a selectedPosition of 3 highlights the row at index 2.
            if (position == selectedPosition - 1) {
                option.setTextColor(selectedTextColor);
            } else {
                option.setTextColor(normalTextColor);
            }
            option.setText(items.get(position));
            return convertView;
        }
    }

    public void setOnSpinnerItemClickListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
