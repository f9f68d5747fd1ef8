// Stand-in for the Kongzue dialog library's OnDialogButtonClickListener, written for this app.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

/**
 * Click on a dialog button. Return true to keep the dialog open (the click is consumed); return
 * false to let the dialog dismiss itself as usual.
 */
public interface OnDialogButtonClickListener {

    boolean onClick(BaseDialog baseDialog, View v);
}
