/*
 * Stores its root view once, in the constructor; the field is final and never reassigned.
 */
package app.core;

import android.view.View;

/** A view binding; root is the view it binds. */
public class Binding {

    public final View root;

    public Binding(View root) {
        this.root = root;
    }
}
