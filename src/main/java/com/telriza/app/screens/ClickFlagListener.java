/*
 * Click listener that sets a shared MutableState to Boolean.TRUE on every click and never sets it
 * back, so resetting the flag is left to whoever owns the state.
 */
package com.telriza.app.screens;

import android.view.View;
import androidx.compose.runtime.MutableState;

public final class ClickFlagListener implements View.OnClickListener {
    public final MutableState flag;

    public ClickFlagListener(MutableState flag) {
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        this.flag.setValue(Boolean.TRUE);
    }
}
