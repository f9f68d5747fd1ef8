// Stand-in for the Kongzue dialog library's OnDismissListener, written for this app.
package com.kongzue.dialog.interfaces;

/**
 * Called once a dialog has been dismissed, whatever closed it (a button, back, a timeout, or
 * doDismiss()).
 */
public interface OnDismissListener {

    void onDismiss();
}
