/*
 * Maps a code character back to its SettingState.
 */
package app.core;

public final class SettingStates {

    private SettingStates() {
    }

    /** The state with this code; an unknown code gives UNINITIALIZED. */
    public static SettingState fromCode(char code) {
        for (SettingState state : SettingState.values()) {
            if (state.code == code) {
                return state;
            }
        }
        // Example: '1' gives GRANTED, while 'x' matches nothing and gives UNINITIALIZED, the same
        // as '-'.
        return SettingState.UNINITIALIZED;
    }
}
