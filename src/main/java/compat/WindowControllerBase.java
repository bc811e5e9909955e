/*
 * Keeps the Window that both subclasses share, set once in the constructor.
 */
package compat;

import android.view.Window;

/** The window controller for SDK levels below 26. */
public class WindowControllerBase {

    public final Window window;

    public WindowControllerBase(Window window) {
        this.window = window;
    }
}
