/*
 * Click handler that forwards a view click to a menu item, so a custom view acts like selecting
 * that item through performIdentifierAction with no flags.
 */
package com.tallavik.comms.ui.chatting;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

final class MenuItemClickListener implements View.OnClickListener {
    private final Menu menu;
    private final MenuItem item;
    final ChattingUI ui;

    MenuItemClickListener(ChattingUI ui, Menu menu, MenuItem menuItem) {
        this.ui = ui;
        this.menu = menu;
        this.item = menuItem;
    }

    @Override
    public final void onClick(View v) {
        this.menu.performIdentifierAction(this.item.getItemId(), 0);
    }
}
