/*
 * Shows three number pickers for year, month and day above a confirm text, all built in code, and
 * passes the picked date to a callback as a string. The year range, start date and callback are
 * plain fields that onCreate reads once, so set them before the dialog is first shown. Changing
 * the year or the month recomputes how many days the day picker allows. Confirming formats the
 * three values and closes the dialog.
 */
package cn.lannenia.maybe.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

import cn.moyu.chat.R;
import lib.core.app.listener.ValueCallback;

/**
 * Picks a date within a year range; confirm hands "yyyy年MM月dd日" to the callback.
 */
public class SelectDateDialog extends Dialog {
    public NumberPicker npYear, npMonth, npDay;
    public TextView tvConfirm;
    /**
     * year starts at 0 and onCreate clamps it into the year range, so without setDate the picker
     * opens at minYear; month and day start at 1.
     */
    private int minYear = 1900, maxYear = 2100, year, month = 1, day = 1;
    private ValueCallback callback;

    public SelectDateDialog(Context context) {
        super(context, R.style.no_background_dialog);
    }

    public void setYearRange(int min, int max) {
        minYear = min;
        maxYear = max;
    }

    /** month is 1-based. */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public void setCallback(ValueCallback callback) {
        this.callback = callback;
    }

    public void showDialog() {
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundResource(R.drawable.shape_white_r10);
        LinearLayout row = new LinearLayout(getContext());
        // Clamps the start year into the range: with the default range, year 0 gives 1900 and 2150
        // gives 2100.
        npYear = picker(row, minYear, maxYear, Math.max(minYear, Math.min(maxYear, year)));
        npMonth = picker(row, 1, 12, month);
        npDay = picker(row, 1, 31, day);
        NumberPicker.OnValueChangeListener fitDays = (p, o, n) -> fitDays();
        npYear.setOnValueChangedListener(fitDays);
        npMonth.setOnValueChangedListener(fitDays);
        // Runs once before the dialog is shown, so the start month already caps the day range; for
        // example, 2023 and month 2 allow at most 28 days.
        fitDays();
        root.addView(row);
        TextView confirm = tvConfirm = new TextView(getContext());
        confirm.setText("确定");
        confirm.setPadding(40, 30, 40, 30);
        confirm.setOnClickListener(v -> {
            if (callback != null) {
                // For example, 2024, 3 and 5 give "2024年03月05日"; the callback is optional.
                callback.onValue(String.format(Locale.CHINA, "%04d年%02d月%02d日", npYear.getValue(), npMonth.getValue(), npDay.getValue()));
            }
            // Closes the dialog whether or not a callback is set.
            dismiss();
        });
        root.addView(confirm);
        setContentView(root);
    }

    private NumberPicker picker(LinearLayout row, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        row.addView(picker);
        return picker;
    }

    /** Days follow the picked month and year. */
    private void fitDays() {
        Calendar c = Calendar.getInstance();
        // Calendar months are 0-based while npMonth is 1-based. Day 1 is valid in every month; for
        // example, 2024 and 2 give a maximum of 29.
        c.set(npYear.getValue(), npMonth.getValue() - 1, 1);
        npDay.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
}
