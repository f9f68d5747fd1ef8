// Stand-in for the OnTimeSelectListener interface of the com.bigkoo.pickerview library, written
// for this app. Receives the date confirmed in a TimePickerView.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {

    /**
     * @param date the chosen date and time
     * @param v    always null here: the picker is opened with show(), without a view
     */
    void onTimeSelect(Date date, View v);
}
