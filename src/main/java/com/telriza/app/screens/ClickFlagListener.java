package com.telriza.app.screens;

import android.view.View;

/**
 * Click listener that only ever sets the flag to true and never clears it.
 */
public final class ClickFlagListener implements View.OnClickListener {
    public final u0.n0_2 flag;

    public ClickFlagListener(u0.n0_2 flag) {
        this.flag = flag;
    }

    @Override
    public final void onClick(View view) {
        this.flag.setValue(Boolean.TRUE);
    }
}
