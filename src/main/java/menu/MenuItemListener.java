/*
 * Callback for a selected menu item, which returns a boolean result.
 */
package menu;

import android.view.MenuItem;

public interface MenuItemListener {

    boolean onMenuItemSelected(MenuItem menuItem);
}
