/*
 * A no-argument action whose behaviour depends on which constructor built it. Mode 0 may record a
 * muted expiry key and then clears a state holder. Mode 1 forwards a string, a record, navigation
 * actions and a state holder to V4ScreensDHubKt.addIndoorXiang and returns that call's result. The
 * Object and MutableState fields are reused across both modes, so their real types depend on
 * AllFlags and are recovered by casts in invoke().
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.member.ExpiryRemindPolicy;
import com.telriza.app.member.ExpiryRemindStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SaveOrClearAction implements Function0 {
    // selects which action invoke() runs
    public final int AllFlags;
    public final Object onBackClick;
    public final Object noteTarget;
    public final Object installer;
    public final MutableState data;

    /**
     * In mode 0, data holds the string that is checked, and installer holds the state that
     * invoke() resets to null.
     */
    public SaveOrClearAction(ExpiryRemindStore expiryRemindStore, ExpiryRemindPolicy.Decision decision, MutableState mutableState, MutableState mutableState2) {
        this.AllFlags = 0;
        this.onBackClick = expiryRemindStore;
        this.noteTarget = decision;
        this.data = mutableState;
        this.installer = mutableState2;
    }

    public SaveOrClearAction(String string, LuopanRecord luopanRecord, NavigationActions navigationActions, MutableState mutableState) {
        this.AllFlags = 1;
        this.onBackClick = string;
        this.noteTarget = luopanRecord;
        this.installer = navigationActions;
        this.data = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.AllFlags) {
            case 0: {
                String string = (String)this.data.getValue();
                // The key is muted only when S4.p_2.Y returns false for the current string. The
                // value is read again from data rather than reusing the first read.
                if (!S4.p_2.Y(string)) {
                    ExpiryRemindStore expiryRemindStore = (ExpiryRemindStore)this.onBackClick;
                    String string2 = (String)this.data.getValue();
                    String string3 = ((ExpiryRemindPolicy.Decision)this.noteTarget).getExpiryKey();
                    expiryRemindStore.addMutedKey(string2, string3);
                }
                ((MutableState)this.installer).setValue(null);
                return Unit.INSTANCE;
            }
        }
        String string = (String)this.onBackClick;
        LuopanRecord luopanRecord = (LuopanRecord)this.noteTarget;
        NavigationActions navigationActions = (NavigationActions)this.installer;
        MutableState mutableState = this.data;
        return V4ScreensDHubKt.addIndoorXiang(string, luopanRecord, navigationActions, mutableState);
    }
}
