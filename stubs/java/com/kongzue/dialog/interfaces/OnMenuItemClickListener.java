// Stand-in for the Kongzue dialog library's OnMenuItemClickListener, written for this app.
package com.kongzue.dialog.interfaces;

/**
 * Reports the menu entry the user picked: its text and its position in the list that was given.
 */
public interface OnMenuItemClickListener {

    void onClick(String text, int index);
}
