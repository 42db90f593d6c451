/*
 * Adapts a Kotlin Function0 into an Android click listener: each click invokes the stored action
 * and ignores which view was clicked.
 */
package com.telriza.app.screens;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final Function0 action;

    public ActionClickListener(Function0 action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        action.invoke();
    }
}
