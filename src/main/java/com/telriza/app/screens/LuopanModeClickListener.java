/*
 * Click listener that navigates through NavActions based on the expanded flag fixed at
 * construction; the clicked view is ignored.
 */
package com.telriza.app.screens;

import android.view.View;

public final class LuopanModeClickListener implements View.OnClickListener {
    public final boolean expanded;
    public final NavActions controller;

    public LuopanModeClickListener(boolean expanded, NavActions controller) {
        this.expanded = expanded;
        this.controller = controller;
    }

    @Override
    public final void onClick(View view) {
        boolean expanded = this.expanded;
        NavActions controller = this.controller;
        // When expanded is false the pop action runs. When it is true, PageId.LUOPAN_FULL is
        // pushed.
        if (!expanded) {
            controller.getPop().invoke();
        } else {
            controller.getPush().invoke(PageId.LUOPAN_FULL);
        }
    }
}
