/*
 * A popup with three NumberPickers: a day index 0–365 shown as dates, hour 0–23 and minute 0–59,
 * the last two shown with two digits. showAsDropDown sets firstDay to today's midnight, fills the
 * day labels from it and resets the pickers to now before showing. getSelectedTime adds the picked
 * day offset to firstDay and sets the hour and minute. The two buttons only call the listener.
 * showAsDropDown(View) must run before confirm is tapped, since firstDay is set there.
 */
package com.misalia.czmath.widgets.view.timerpicker;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import com.misalia.czmath.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Drop-down that picks a day (today and the year after it), an hour and a minute. Each opening
 * starts at the current minute; 确定 hands the choice on as "yyyy-MM-dd HH:mm".
 */
public class TimerPickerWindow extends PopupWindow {

    public interface OnTimeSelectListener {
        void onCancel(TimerPickerWindow window);

        void onTimeSelected(TimerPickerWindow window, String time);
    }

    /**
     * 366 entries: today plus the following 365 days.
     */
    private static final int DAYS = 366;

    private final NumberPicker npDay;
    private final NumberPicker npHour;
    private final NumberPicker npMinute;
    /**
     * Midnight of the day at position 0 of npDay.
     */
    private Calendar firstDay;

    public TimerPickerWindow(Activity activity, final OnTimeSelectListener listener) {
        // Full width, as tall as its content, and focusable (the last argument).
        super(View.inflate(activity, R.layout.layout_timer_picker, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        View view = getContentView();
        npDay = (NumberPicker) view.findViewById(R.id.np_day);
        npHour = (NumberPicker) view.findViewById(R.id.np_hour);
        npMinute = (NumberPicker) view.findViewById(R.id.np_minute);
        npDay.setMinValue(0);
        npDay.setMaxValue(DAYS - 1);
        // With no wrapping, scrolling past the last day does not jump back to today.
        npDay.setWrapSelectorWheel(false);
        npHour.setMinValue(0);
        npHour.setMaxValue(23);
        npMinute.setMinValue(0);
        npMinute.setMaxValue(59);
        // Shows 5 as "05"; Locale.US keeps the digits ASCII.
        NumberPicker.Formatter twoDigits = new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        };
        npHour.setFormatter(twoDigits);
        npMinute.setFormatter(twoDigits);

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Neither button dismisses the window; the listener receives it so it can do so.
                listener.onCancel(TimerPickerWindow.this);
            }
        });
        view.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTimeSelected(TimerPickerWindow.this, getSelectedTime());
            }
        });
    }

    @Override
    public void showAsDropDown(View anchor) {
        Calendar now = Calendar.getInstance();
        // Cloned so that now keeps the current hour and minute for the pickers below.
        firstDay = (Calendar) now.clone();
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);

        SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] days = new String[DAYS];
        Calendar day = (Calendar) firstDay.clone();
        for (int i = 0; i < DAYS; i++) {
            days[i] = dayFormat.format(day.getTime());
            // Adding to DAY_OF_MONTH carries over into the next month and year, so the labels stay
            // consecutive dates.
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The array length of 366 matches the picker's range 0 to DAYS-1, as setDisplayedValues
        // requires.
        npDay.setDisplayedValues(days);
        // Every opening starts from today at the current hour and minute, whatever was picked
        // before.
        npDay.setValue(0);
        npHour.setValue(now.get(Calendar.HOUR_OF_DAY));
        npMinute.setValue(now.get(Calendar.MINUTE));
        super.showAsDropDown(anchor);
    }

    private String getSelectedTime() {
        // Cloned so firstDay stays at midnight; day 2, hour 9, minute 5 gives the day after
        // tomorrow formatted as yyyy-MM-dd 09:05.
        Calendar picked = (Calendar) firstDay.clone();
        picked.add(Calendar.DAY_OF_MONTH, npDay.getValue());
        picked.set(Calendar.HOUR_OF_DAY, npHour.getValue());
        picked.set(Calendar.MINUTE, npMinute.getValue());
        Date time = picked.getTime();
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(time);
    }
}
