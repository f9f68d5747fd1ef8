// Stand-in for the Kongzue dialog library's DialogSettings, written for this app.
package com.kongzue.dialog.util;

/**
 * Global look of the dialogs, read each time a dialog is built.
 */
public final class DialogSettings {

    public enum STYLE {
        STYLE_MATERIAL,
        STYLE_IOS
    }

    public enum THEME {
        LIGHT,
        DARK
    }

    public static STYLE style = STYLE.STYLE_MATERIAL;

    public static THEME theme = THEME.LIGHT;

    /** Colour of dialog buttons; null means the default accent colour. */
    public static TextInfo buttonTextInfo;

    /** Colour of the positive (OK) button; null falls back to buttonTextInfo. */
    public static TextInfo buttonPositiveTextInfo;

    private DialogSettings() {
    }
}
