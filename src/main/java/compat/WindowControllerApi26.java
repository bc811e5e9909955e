/*
 * Adds no behavior to the base controller; its constructor only passes the window up.
 */
package compat;

import android.view.Window;

/** The window controller for SDK levels 26 to 29. */
public class WindowControllerApi26 extends WindowControllerBase {

    public WindowControllerApi26(Window window) {
        super(window);
    }
}
