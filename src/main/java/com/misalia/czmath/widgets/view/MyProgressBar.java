/*
 * Progress bar that recolours itself by value: each setProgress call stores the value through the
 * superclass, then swaps in a purple, red or yellow progress drawable depending on the range the
 * value falls in.
 */
package com.misalia.czmath.widgets.view;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.misalia.czmath.R;

public class MyProgressBar extends ProgressBar {
    public MyProgressBar(Context context) {
        super(context);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setProgress(int progress) {
        super.setProgress(progress);
        // Bands are 81 to 100 purple, 51 to 80 red and 1 to 50 yellow, so 65 gives red; a value of
        // 0 or less, or above 100, leaves the current drawable as it was.
        if (progress <= 100 && progress > 80) {
            setProgressDrawable(getResources().getDrawable(R.drawable.style_progress_purple));
        } else if(progress <= 80 && progress > 50){
            setProgressDrawable(getResources().getDrawable(R.drawable.style_progress_red));
        }else if(progress <= 50 && progress > 0){
            setProgressDrawable(getResources().getDrawable(R.drawable.style_progress_yellow));
        }

    }
}
