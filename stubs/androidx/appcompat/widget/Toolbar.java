// Stands in for androidx.appcompat's Toolbar: a view with O, its menu host, whose j0() tells
// whether one of the menu providers added to it took the selection.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Extends View here, unlike androidx's Toolbar, which extends ViewGroup.
 */
public class Toolbar extends View {

    public final MenuHost O = new MenuHost();

    public Toolbar(Context context) {
        super(context);
    }

    public static final class MenuHost {

        private final List<BooleanSupplier> providers = new ArrayList<>();

        public void addMenuProvider(BooleanSupplier provider) {
            providers.add(provider);
        }

        public boolean j0() {
            for (BooleanSupplier provider : providers) {
                if (provider.getAsBoolean()) {
                    return true;
                }
            }
            return false;
        }
    }
}
