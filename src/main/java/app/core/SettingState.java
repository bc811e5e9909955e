/*
 * Three states, each tagged with a one-character code that SettingStates.fromCode maps back.
 */
package app.core;

public enum SettingState {
    UNINITIALIZED('-'), DENIED('0'), GRANTED('1');

    public final char code;

    SettingState(char code) {
        this.code = code;
    }
}
