/*
 * Adds no behavior to the level-26 controller and passes the window up the chain.
 */
package compat;

import android.view.Window;

/** The window controller for SDK levels 30 and up. */
public class WindowControllerApi30 extends WindowControllerApi26 {

    public WindowControllerApi30(Window window) {
        super(window);
    }
}
