/*
 * A callback with two modes picked by constructor argument order: (index, state) writes index into
 * state and passes it to BookPrefs.setTheme, while (state, index) swaps the list entry at index
 * with the one before it and stores the list back.
 */
package com.telriza.app.book;

import I4.Function0;
import com.telriza.app.luopanapi.RecordDto;
import u0.MutableState;
import u4.Unit;

import java.util.ArrayList;
import java.util.List;

public final class IndexedValueTask implements Function0 {
    private final int mode;
    private final int index;
    private final MutableState state;

    public IndexedValueTask(int index, MutableState state) {
        this.mode = 0;
        this.index = index;
        this.state = state;
    }

    public IndexedValueTask(MutableState state, int index) {
        this.mode = 1;
        this.state = state;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        MutableState state = this.state;
        switch (this.mode) {
            case 0:
                state.setValue(index);
                BookPrefs.setTheme(index);
                return Unit.INSTANCE;
            default: {
                // Move the entry at index one position up
                ArrayList list = v4.r_2.w0((List) state.getValue());
                RecordDto record = (RecordDto) list.get(index);
                // index must be at least 1 and below the list size, and entries must be RecordDto;
                // index 0 gives previous -1 and throws. Example: [a, b, c] with index 2 becomes
                // [a, c, b].
                int previous = index - 1;
                list.set(index, list.get(previous));
                list.set(previous, record);
                state.setValue(list);
                return Unit.INSTANCE;
            }
        }
    }
}
