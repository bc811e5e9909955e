/*
 * Joins a name and optional arguments into one log line, sent with the tag and priority fixed at
 * construction.
 */
package app.core;

import android.text.TextUtils;
import android.util.Log;

/** Writes messages to android.util.Log under one tag at one priority. */
public class LogChannel {

    private final String tag;
    private final int priority;

    public LogChannel(String tag, int priority) {
        this.tag = tag;
        this.priority = priority;
    }

    /** Writes the name, followed by the arguments when there are any. */
    public void log(String name, Object... arguments) {
        // Example: log("open", 3, "x") prints "open: 3, x", and log("open") prints just "open".
        Log.println(priority, tag, arguments.length == 0 ? name : name + ": " + TextUtils.join(", ", arguments));
    }
}
