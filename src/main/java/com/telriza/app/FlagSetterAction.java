/*
 * Callback that updates one state according to the action index fixed at construction. Most
 * indices write a fixed false, true or null; index 1 adds one to a number, index 14 flips a
 * Boolean, index 21 writes a new list value, and index 11 writes a string. Indices 3, 18, 20 and
 * 22 pass the state to helpers in CameraStateKt, LijiScreenKt, QiAnalysisKt and
 * V4ScreensLuopanDialKt instead of calling setValue.
 */
package com.telriza.app;

import I4.Function0;

import com.telriza.app.camera.CameraStateKt;
import com.telriza.app.settings.FormCache;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.V4ScreensLuopanDialKt;

import java.util.List;

import u0.MutableState;

import u4.Unit;

/**
 * UI callback that sets, toggles or increments a state; the update is selected by the action index.
 */
public final class FlagSetterAction implements Function0 {
    /**
     * Writes false for 0, 5, 7, 8, 13, 15, 16, 17 and 23; true for 2, 6, 10 and 25; null for 4, 9,
     * 12, 19, 24 and any index outside 0 to 25.
     */
    public final int action;
    /**
     * Only indices 1, 14 and 21 read this state, so only they constrain its stored type: a Number,
     * a Boolean and a List respectively.
     */
    public final MutableState state;

    public FlagSetterAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                // The value is read as a Number and stored back as an Integer; 2147483647 + 1
                // wraps to -2147483648, and a null value throws before anything is written.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 3:
                CameraStateKt.setFlag(this.state, true);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 5:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 6:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 7:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 8:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(true);
                return Unit.INSTANCE;
            case 11: {
                int defaultInt = AlignScreenKt.DEFAULT_INT;
                this.state.setValue("yh");
                return Unit.INSTANCE;
            }
            case 12:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 14:
                // A null or non-Boolean value throws while unboxing, before anything is written.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 15:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 16:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 17:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 18:
                LijiScreenKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                QiAnalysisKt.setBooleanState(this.state, false);
                return Unit.INSTANCE;
            case 21: {
                // Append a new row to the list
                int none = QiAnalysisKt.NONE;
                // The current list and a new WaterRow(0) go to v4.r_2.p0, and its result replaces
                // the state value.
                this.state.setValue(v4.r_2.p0((List) this.state.getValue(), new FormCache.WaterRow(0)));
                return Unit.INSTANCE;
            }
            case 22:
                V4ScreensLuopanDialKt.setFlag(this.state, false);
                return Unit.INSTANCE;
            case 23:
                this.state.setValue(false);
                return Unit.INSTANCE;
            case 24:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 25:
                this.state.setValue(true);
                return Unit.INSTANCE;
            default:
                this.state.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
