/*
 * Keeps a host, a bounds value and four nullable action slots, and maps menu option keys onto
 * standard Android menu items. addMenuItem turns a key into one item whose id and order both come
 * from MenuOption.ordinal. updateMenuItem looks items up by that same id, so the two methods must
 * agree on the key-to-id mapping.
 */
package app.contextmenu;

import android.view.Menu;
import geometry.Bounds;
import kotlin.NoWhenBranchMatchedException;
import platform.MenuHost;
import selection.MenuOption;
import kotlin.jvm.functions.Function0;

/**
 * Holds the text-selection callbacks and adds or removes the matching menu items
 * (copy / paste / cut / select all).
 */
public final class MenuHelper
{
    public final MenuHost host;
    public Bounds bounds;
    public Object onCopy;
    public PasteAction onPaste;
    public CutAction onCut;
    public Object onSelectAll;

    /**
     * Bounds start as Bounds.EMPTY and every action slot starts null, so no item applies until a
     * caller sets one.
     */
    public MenuHelper(MenuHost host) {
        Bounds empty = Bounds.EMPTY;
        this.host = host;
        bounds = empty;
        onCopy = null;
        onPaste = null;
        onCut = null;
        onSelectAll = null;
    }

    public static void addMenuItem(int key, Menu menu) {
        int id = MenuOption.ordinal(key);
        int ordinal = MenuOption.ordinal(key);
        int titleRes;
        // Ordinals 0 to 3 pick copy, paste, cut and select all. Any other ordinal throws
        // NoWhenBranchMatchedException, so the key must map into that range.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        throw new NoWhenBranchMatchedException();
                    }
                    titleRes = android.R.string.selectAll;
                } else {
                    titleRes = android.R.string.cut;
                }
            } else {
                titleRes = android.R.string.paste;
            }
        } else {
            titleRes = android.R.string.copy;
        }
        menu.add(0, id, MenuOption.ordinal(key), titleRes).setShowAsAction(1);
    }

    // Adds the item when a callback is set, removes it when the callback is gone.
    public static void updateMenuItem(Menu menu, int key, Function0 actionProvider) {
        // Each branch checks findItem first, so repeated calls never add a duplicate item or
        // remove an absent one. The callback is only tested for null here, never called.
        if (actionProvider != null && menu.findItem(MenuOption.ordinal(key)) == null) {
            addMenuItem(key, menu);
            return;
        }
        if (actionProvider == null && menu.findItem(MenuOption.ordinal(key)) != null) {
            menu.removeItem(MenuOption.ordinal(key));
        }
    }
}
