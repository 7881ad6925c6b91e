/*
 * Base for menu wrappers that keeps a lazily created map from each SupportMenuItem to its
 * MenuItemWrapperICS, so wrapping the same item again returns the same wrapper object. The removal
 * helpers drop cached entries by group or by item id, and clearCaches empties the maps. Sub-menus
 * are returned without wrapping.
 */
package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import androidx.core.internal.view.SupportMenuItem;

import androidx.collection.SimpleArrayMap;

abstract class MenuWrapperBase {

    /**
     * Passed to each new MenuItemWrapperICS.
     */
    final Context context;
    private SimpleArrayMap menuItemMap;
    private SimpleArrayMap subMenuMap;

    MenuWrapperBase(Context context) {
        this.context = context;
    }

    /**
     * Items that are not SupportMenuItem are returned as is; SupportMenuItem items get a cached wrapper.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportItem = (SupportMenuItem) menuItem;
            MenuItem wrapper;

            // The map is created on first wrap; every other method checks for null first, so each
            // does nothing before any item has been wrapped.
            if (this.menuItemMap == null) {
                this.menuItemMap = new SimpleArrayMap();
            }

            wrapper = (MenuItem) this.menuItemMap.get(supportItem);
            if (wrapper == null) {
                wrapper = new androidx.appcompat.view.menu.MenuItemWrapperICS(context, supportItem);
                this.menuItemMap.put(supportItem, wrapper);
            }

            return wrapper;
        }

        return menuItem;
    }

    final SubMenu wrapSubMenu(SubMenu subMenu) {
        return subMenu;
    }

    final void clearCaches() {
        if (menuItemMap != null) {
            menuItemMap.clear();
        }

        if (subMenuMap != null) {
            subMenuMap.clear();
        }
    }

    final void removeItemsByGroup(int groupId) {
        if (menuItemMap == null) {
            return;
        }

        // The index moves on only when an entry is kept, because removeAt shifts later entries
        // down. Example: keys in groups [1,1,2] with groupId 1 remove index 0 twice, then keep the
        // group 2 entry now at index 0.
        for (int i = 0; i < menuItemMap.size(); ) {
            // The cast holds because wrapMenuItem only puts SupportMenuItem keys into this map.
            SupportMenuItem menuItem = (SupportMenuItem) menuItemMap.keyAt(i);
            if (menuItem.getGroupId() != groupId) {
                i++;
                continue;
            }

            menuItemMap.removeAt(i);
        }
    }

    final void removeItemById(int itemId) {
        if (menuItemMap == null) {
            return;
        }

        for (int i = 0; i < menuItemMap.size(); i++ ) {
            SupportMenuItem menuItem = (SupportMenuItem) menuItemMap.keyAt(i);
            // Stops at the first match, so at most one cached entry is removed per call.
            if (menuItem.getItemId() == itemId) {
                menuItemMap.removeAt(i);
                return;
            }
        }
    }
}
