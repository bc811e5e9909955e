/*
 * Abstract holder that keeps a Binding and hands its root view to the BaseHolder constructor.
 */
package app.core;

import app.base.BaseHolder;

public abstract class AbstractViewHolder extends BaseHolder {

    public final Binding binding;

    public AbstractViewHolder(Binding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
