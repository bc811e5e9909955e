/*
 * Checks that a view holder keeps the binding it is built with and uses the binding's root as its
 * item view, run under Robolectric so that a real View can be created.
 */
package app.core;

import static org.junit.Assert.assertSame;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractViewHolderTest {

    /**
     * Minimal subclass, used only to construct a holder.
     */
    private static final class ItemHolder extends AbstractViewHolder {
        ItemHolder(Binding binding) {
            super(binding);
        }
    }

    @Test
    public void holdsTheBindingAndItsRoot() {
        Binding binding = new Binding(new View(RuntimeEnvironment.getApplication()));
        ItemHolder holder = new ItemHolder(binding);
        assertSame(binding, holder.binding);
        assertSame(binding.root, holder.itemView);
    }
}
