// Stands in for androidx.appcompat's ActionMenuView: a view holding its item listener H and its
// menu mode callback C.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;

import app.wrap.MenuModeListener;
import menu.MenuItemListener;

public class ActionMenuView extends View {

    public MenuItemListener H;
    public MenuModeListener C;

    public ActionMenuView(Context context) {
        super(context);
    }
}
