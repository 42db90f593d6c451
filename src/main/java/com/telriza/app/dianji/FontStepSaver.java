/*
 * Takes a new integer and writes it into a MutableIntState. For kind 0 it also saves the value
 * under the preference key font_step, so the value is kept beyond the in-memory state.
 */
package com.telriza.app.dianji;

import android.content.SharedPreferences;
import app.function.Unary;
import math.MathUtils;
import state.MutableIntState;
import core.Unit;

public final class FontStepSaver implements Unary {
    public final MutableIntState state;
    
    public final int kind;
    
    public FontStepSaver(int kind, MutableIntState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object obj) {
        int switchResult = kind;
        Integer integer = (Integer) obj;
        switch (switchResult) {
            default:
                // Any kind other than 0 only updates the state and persists nothing.
                obj = Unit.INSTANCE;
                state.setIntValue(integer);
                return obj;
            case 0:
                state.setIntValue(integer.intValue());
                // Each step is skipped when the preferences, the editor or the edited editor is
                // null, so a missing preference store leaves only the in-memory value changed.
                SharedPreferences psharedprefs = DianjiPreferences.INSTANCE.getPrefs();
                if (psharedprefs != null) {
                    SharedPreferences.Editor editor = psharedprefs.edit();
                    if (editor != null) {
                        // Only the saved copy is clamped to 0..3: an input of 5 sets the state to
                        // 5 but saves 3, and -2 saves 0.
                        SharedPreferences.Editor edited = editor.putInt("font_step", MathUtils.clamp(integer.intValue(), 0, 3));
                        if (edited != null) {
                            edited.apply();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
