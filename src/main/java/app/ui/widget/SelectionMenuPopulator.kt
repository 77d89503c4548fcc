/*
 * Fills an Android Menu from the MenuData that itemsProvider yields, walking its components in
 * order and giving each added item the next order number. Plain entries become always-shown items
 * in the current group, and separators start a new group. Classification items become text-assist
 * items, showing either the classification's own label or one of its remote actions. The view's
 * context loads the icons and serves as the click handler's context.
 */
package app.ui.widget

import android.view.Menu
import android.view.MenuItem
import android.view.View
import menudata.ClassificationItem
import menudata.MenuData
import menudata.MenuItemEntry
import menudata.MenuItemKeys
import menudata.MenuSeparator

class SelectionMenuPopulator(
    val owner: ChannelCloser,
    val itemsProvider: DeferredProvider,
    val positionProvider: DeferredProvider,
    val view: View,
) : FailureDetail {
    fun populate(menu: Menu): Boolean {
        // A null result returns false before menu.clear(), so the menu keeps the items it already
        // had.
        val items = itemsProvider.invoke() as MenuData?
        if (items == null) {
            return false
        }
        menu.clear()
        val components = items.components
        // order rises by one for each added item and groupId by one for each separator: entries A,
        // B, a separator, then C get orders 1, 2, 3 and groups 1, 1, 2.
        var order = 1
        var groupId = 1
        for (index in 0 until components.size) {
            when (val item = components[index]) {
                is MenuItemEntry -> {
                    // The five known keys take platform ids, and any other entry uses its order as
                    // its id, so a custom entry added fourth gets id 4.
                    val itemId = when (item.key) {
                        MenuItemKeys.CUT -> android.R.id.cut
                        MenuItemKeys.COPY -> android.R.id.copy
                        MenuItemKeys.PASTE -> android.R.id.paste
                        MenuItemKeys.SELECT_ALL -> android.R.id.selectAll
                        MenuItemKeys.AUTOFILL -> android.R.id.autofill
                        else -> order
                    }
                    val menuItem = menu.add(groupId, itemId, order++, item.label)
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                    menuItem.setOnMenuItemClickListener(MenuItemClickHandler(0, item, this))
                }
                is MenuSeparator -> {
                    groupId++
                }
                is ClassificationItem -> {
                    val textView = view.context
                    val classification = item.classification
                    val labelIndex = item.actionIndex
                    // A negative actionIndex adds the classification's own label and icon, in the
                    // textAssist group rather than groupId. Otherwise it adds the remote action at
                    // that index, which must be in range or the list lookup throws.
                    if (labelIndex < 0) {
                        val menuItem = menu.add(
                            android.R.id.textAssist,
                            android.R.id.textAssist,
                            order++,
                            classification.label
                        )
                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menuItem.setIcon(classification.icon)
                        menuItem.setOnMenuItemClickListener(MenuItemClickHandler(1, textView, classification))
                    } else {
                        val remoteAction = classification.actions[labelIndex]
                        // Only the action at index 0 gets the textAssist id, always shows and
                        // always loads its icon. Later actions go to overflow with Menu.NONE and
                        // get an icon only when shouldShowIcon() allows.
                        val isPrimary = labelIndex == 0
                        val menuItem = menu.add(
                            android.R.id.textAssist,
                            if (isPrimary) android.R.id.textAssist else Menu.NONE,
                            order++,
                            remoteAction.title
                        )
                        menuItem.setShowAsAction(if (isPrimary) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER)
                        if (isPrimary || remoteAction.shouldShowIcon()) {
                            menuItem.setIcon(remoteAction.icon.loadDrawable(textView))
                        }
                        menuItem.setOnMenuItemClickListener(RemoteActionClickHandler(remoteAction))
                    }
                }
            }
        }
        return true
    }

}
