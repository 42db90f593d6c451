package com.telriza.app.screens;

import android.view.View;

/**
 * Each click runs the action once. The view is ignored.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final I4.a_2 action;

    public ActionClickListener(I4.a_2 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.a();
    }
}
