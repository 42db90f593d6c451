/*
 * Runs callback depending on flag. Id 0 sets flag to false and then always runs callback; any
 * other id runs it only while flag holds false.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRun implements Function0 {

    public final int id;
    public final Function0 callback;
    public final MutableState flag;

    public ConditionalRun(Function0 callback, MutableState flag, int n) {
        this.id = n;
        this.callback = callback;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                flag.setValue(false);
                callback.invoke();
                break;
            default:
                // The cast unboxes flag's value, so a null there throws rather than counting as
                // false.
                if (!(boolean) flag.getValue()) {
                    callback.invoke();
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
