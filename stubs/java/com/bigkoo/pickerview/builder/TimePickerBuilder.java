// Stand-in for the TimePickerBuilder class of the com.bigkoo.pickerview library, written for this
// app. Collects the options the app sets and builds a TimePickerView from them.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context mContext;
    private final OnTimeSelectListener mListener;
    private boolean mDialog;
    private Calendar mDate;
    private Calendar mStartDate;
    private Calendar mEndDate;
    private boolean[] mType = {true, true, true, false, false, false};
    private boolean mCenterLabel = true;
    private int mDividerColor = 0xFFD5D5D5;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        mContext = context;
        mListener = listener;
    }

    /**
     * true shows the picker in its own Dialog; false lays it over the bottom of the activity.
     */
    public TimePickerBuilder isDialog(boolean isDialog) {
        mDialog = isDialog;
        return this;
    }

    /**
     * The date shown first; defaults to now.
     */
    public TimePickerBuilder setDate(Calendar date) {
        mDate = date;
        return this;
    }

    /**
     * The earliest and latest dates that can be chosen; either may be null.
     */
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        mStartDate = startDate;
        mEndDate = endDate;
        return this;
    }

    /**
     * Which columns are shown, in the order year, month, day, hour, minute, second.
     */
    public TimePickerBuilder setType(boolean[] type) {
        if (type != null && type.length == 6) {
            mType = type;
        }
        return this;
    }

    /**
     * true shows each unit (年, 月, …) once beside its column; false writes it after every value.
     */
    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        mCenterLabel = isCenterLabel;
        return this;
    }

    /**
     * Colour of the lines around the selected row.
     */
    public TimePickerBuilder setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(mContext, mListener, mDialog, mDate, mStartDate, mEndDate,
                mType, mCenterLabel, mDividerColor);
    }
}
