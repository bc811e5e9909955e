/*
 * Opens a named SharedPreferences file once, in the constructor, and returns that same instance
 * from every getPreferences call.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

/** The preferences file opened by name from a Context. */
public final class PreferenceStore {

    private final SharedPreferences preferences;

    public PreferenceStore(Context context, String name) {
        // MODE_PRIVATE limits the file to the calling app.
        this.preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
