/*
 * Holds a dialog, its content view and a showing flag, all public and mutable; requireContent
 * throws IllegalStateException rather than return a null view.
 */
package ui;

import android.app.Dialog;
import android.view.View;

/** Hosts a dialog and the content view it shows while showing is set. */
public class DialogHost {

    public boolean showing;
    public Dialog dialog;
    public View content;

    public View requireContent() {
        if (content == null) {
            throw new IllegalStateException("DialogHost " + this + " has no content view");
        }
        return content;
    }
}
