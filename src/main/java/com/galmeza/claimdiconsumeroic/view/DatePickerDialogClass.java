package com.galmeza.claimdiconsumeroic.view;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;

import com.galmeza.claimdiconsumeroic.utils.DateUtils;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker. Arguments: IS_MAX_CURRENT (no date after today), IS_MIN_CURRENT (no date before
 * today) and DEFAULT_VALUE (the date to open on, in the display or the API form; today when it is
 * empty or unreadable). The chosen date goes to the OnDateSetListener, with its display text.
 */
public class DatePickerDialogClass extends DialogFragment implements DatePickerDialog.OnDateSetListener {
    public static final String IS_MAX_CURRENT = "is_max_current";
    public static final String IS_MIN_CURRENT = "is_min_current";
    public static final String DEFAULT_VALUE = "default_value";

    public interface OnDateSetListener {
        /**
         * month counts from 0, as in Calendar; strDate is the date in DateUtils.DISPLAY_FORMAT.
         */
        void onDateSet(int year, int month, int day, String strDate);
    }

    private OnDateSetListener onDateSetListener;

    public void setOnDateSetListener(OnDateSetListener onDateSetListener) {
        this.onDateSetListener = onDateSetListener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar calendar = Calendar.getInstance();
        Date defaultDate = DateUtils.toDate(args.getString(DEFAULT_VALUE));
        if (defaultDate != null) calendar.setTime(defaultDate);
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        long now = System.currentTimeMillis();
        if (args.getBoolean(IS_MAX_CURRENT)) dialog.getDatePicker().setMaxDate(now);
        if (args.getBoolean(IS_MIN_CURRENT)) dialog.getDatePicker().setMinDate(now);
        return dialog;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        if (onDateSetListener == null) return;
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        onDateSetListener.onDateSet(year, month, dayOfMonth, DateUtils.formatDisplay(calendar.getTime()));
    }
}
