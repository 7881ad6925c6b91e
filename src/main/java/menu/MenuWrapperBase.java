package menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

import f1.b_2;

import s.U_2;

/**
 * Caches one wrapper per support menu item, so repeated wraps return the same object.
 */
abstract class MenuWrapperBase {

    final Context context;
    private U_2 menuItemMap;
    private U_2 subMenuMap;

    MenuWrapperBase(Context context) {
        this.context = context;
    }

    /**
     * Items that are not b_2 are returned as is; b_2 items get a cached wrapper.
     */
    final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof b_2) {
            b_2 supportItem = (b_2) menuItem;
            MenuItem wrapper;

            // Maps are created lazily; null means nothing has been cached yet.
            if (this.menuItemMap == null) {
                this.menuItemMap = new U_2();
            }

            wrapper = (MenuItem) this.menuItemMap.get(supportItem);
            if (wrapper == null) {
                wrapper = new MenuItemWrapper(context, supportItem);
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

        // The index advances only on a non-matching entry; after a match the same index is
        // examined again.
        for (int i = 0; i < menuItemMap.size(); ) {
            b_2 menuItem = (b_2) menuItemMap.j(i);
            if (menuItem.getGroupId() != groupId) {
                i++;
                continue;
            }

            menuItemMap.n(i);
        }
    }

    final void removeItemById(int itemId) {
        if (menuItemMap == null) {
            return;
        }

        // Returns after the first matching entry, so later items with the same ID are not visited.
        for (int i = 0; i < menuItemMap.size(); i++ ) {
            b_2 menuItem = (b_2) menuItemMap.j(i);
            if (menuItem.getItemId() == itemId) {
                menuItemMap.n(i);
                return;
            }
        }
    }
}
