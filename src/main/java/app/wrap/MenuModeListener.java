/*
 * Callback that is told which MenuModel changed its mode.
 */
package app.wrap;

public interface MenuModeListener {

    void onMenuModeChange(MenuModel menu);
}
