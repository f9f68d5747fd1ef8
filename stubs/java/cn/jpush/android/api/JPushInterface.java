// Stands in for JPush's cn.jpush.android.api.JPushInterface, written for this app.
// Why: the JPush push service can't be had here. This plain stand-in keeps what it is given
// (debug mode, init state, the current tag set) and sends nothing anywhere.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class JPushInterface {

    private static boolean debugMode;
    private static Context appContext;
    private static Set<String> tags = Collections.emptySet();
    private static int lastSequence;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Records the application context; no connection is made. */
    public static synchronized void init(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    /** Replaces the kept tag set with a copy of the given one. */
    public static synchronized void setTags(Context context, int sequence, Set<String> newTags) {
        lastSequence = sequence;
        tags = newTags == null
                ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new LinkedHashSet<>(newTags));
    }

    /** The kept tag set (the stand-in's own accessor: JPush itself reports tags to a receiver). */
    public static synchronized Set<String> getTags() {
        return tags;
    }

    /** Empties the kept tag set. */
    public static synchronized void cleanTags(Context context, int sequence) {
        lastSequence = sequence;
        tags = Collections.emptySet();
    }
}
