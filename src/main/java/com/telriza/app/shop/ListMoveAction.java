/*
 * Adapts a state update to a no-argument callback that returns Unit, and the int $kind set at
 * construction picks one of three updates on the shared $state. Kind 0 stores $index as the
 * state's value. Kind 1 moves a LuopanRecord one place up in the list held by the state. Any other
 * kind writes $index + 1 into a MutableIntState.
 */
package com.telriza.app.shop;

import java.util.List;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import com.telriza.app.luopanapi.LuopanRecord;

public final class ListMoveAction implements Function0 {
    public final int $kind;
    public final MutableState $state;
    public final int $index;

    /**
     * This constructor always builds kind 1, the move-up action.
     */
    public ListMoveAction(int i, MutableState mutableState) {
        this.$kind = 1;
        this.$state = mutableState;
        this.$index = i;
    }

    public ListMoveAction(int i, MutableState mutableState, int i2) {
        this.$kind = i2;
        this.$state = mutableState;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                Integer num = this.$index;
                this.$state.setValue(num);
                return Unit.INSTANCE;
            case 1:
                // Swap the entry at $index with the one before it
                MutableState mutableState = this.$state;
                // Works on a copy rather than the list in place, so setValue receives a new list
                // object. Requires 1 <= $index < size: at index 0 the get of i - 1 throws
                // IndexOutOfBoundsException. Example: [A, B, C] with index 2 becomes [A, C, B].
                List lstCopyList = CollectionsKt.toMutableList((List) mutableState.getValue());
                int i = this.$index;
                LuopanRecord luopanRecord = (LuopanRecord) lstCopyList.get(i);
                lstCopyList.set(i, lstCopyList.get(i - 1));
                lstCopyList.set(i - 1, luopanRecord);
                mutableState.setValue(lstCopyList);
                return Unit.INSTANCE;
            default:
                int i2 = this.$index;
                ((MutableIntState) this.$state).setIntValue(i2 + 1);
                return Unit.INSTANCE;
        }
    }
}
