// Stand-in for the Kongzue dialog library's TextInfo, written for this app.
package com.kongzue.dialog.util;

/**
 * Text styling for dialog texts. Only the font colour is supported; a TextInfo whose colour was
 * never set means "use the dialog's default colour".
 */
public class TextInfo {

    private int fontColor;
    private boolean fontColorSet;

    public TextInfo setFontColor(int fontColor) {
        this.fontColor = fontColor;
        this.fontColorSet = true;
        return this;
    }

    public int getFontColor() {
        return fontColor;
    }

    boolean isFontColorSet() {
        return fontColorSet;
    }
}
