/*
 * Base for holders that keep one item view, fixed at construction and never reassigned.
 */
package app.base;

import android.view.View;

/** Holds one item view. */
public abstract class BaseHolder {

    public final View itemView;

    public BaseHolder(View itemView) {
        this.itemView = itemView;
    }
}
