// Stand-in for the Kongzue dialog library's DialogSettings, written for this app.
package com.kongzue.dialog.util;

/**
 * Global look of the dialogs, read each time a dialog is built.
 */
public final class DialogSettings {

    /** The one look the dialogs have: iOS-like, centred texts and buttons, rounded panels. */
    public enum STYLE {
        STYLE_IOS
    }

    /** The one theme the dialogs have: dark text on white panels. */
    public enum THEME {
        LIGHT
    }

    public static STYLE style = STYLE.STYLE_IOS;

    public static THEME theme = THEME.LIGHT;

    /** Colour of dialog buttons; null means the default accent colour. */
    public static TextInfo buttonTextInfo;

    /** Colour of the positive (OK) button; null falls back to buttonTextInfo. */
    public static TextInfo buttonPositiveTextInfo;

    private DialogSettings() {
    }
}
