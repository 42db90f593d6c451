/*
 * For kind 0, reads the count of the piece inside the PieceData held in bookState. It then either
 * sets originalVisible to true or sets message to a fixed notice; other kinds write fixed values
 * into all three states.
 */
package com.telriza.app.dianji;

import app.function.Nullary;
import state.MutableState;
import core.Unit;

public final class ImageAvailabilityAction implements Nullary {
    public final MutableState bookState;
    
    public final MutableState message;
    
    public final int kind;
    
    public final MutableState originalVisible;
    
    public ImageAvailabilityAction(int kind, MutableState bookState, MutableState originalVisible, MutableState message) {
        this.kind = kind;
        this.bookState = bookState;
        this.originalVisible = originalVisible;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // A count of 0 or below takes the notice branch; bookState must hold a non-null
                // PieceData, or the cast or the call fails.
                if (((PieceData) bookState.getValue()).getPiece().getCount() > 0) {
                    this.originalVisible.setValue(Boolean.TRUE);
                } else {
                    this.message.setValue("本书暂无原图");
                }
                return Unit.INSTANCE;
            default:
                bookState.setValue(Boolean.FALSE);
                originalVisible.setValue("cors");
                message.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
