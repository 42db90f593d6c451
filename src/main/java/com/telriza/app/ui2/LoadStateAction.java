/*
 * Holds two click actions chosen by mode: mode 0 selects a category and mode 1 handles a
 * LegacyCase. The shared payload and extra fields change type with the constructor: extra is a
 * t0.p0_2 in mode 0 and the coroutine scope in mode 1, so each method casts them back.
 */
package com.telriza.app.ui2;

import com.telriza.app.legacy.LegacyCase;
import com.telriza.app.luopanapi.CategoryDto;

public final class LoadStateAction implements K4.a_2 {
    // Selects which constructor's action c() performs
    public final int mode;
    public final Object payload;
    public final Object extra;
    public final t0.p0_2 selectedState;
    public final t0.p0_2 inputState;

    public LoadStateAction(CategoryDto categoryDto, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.mode = 0;
        this.payload = categoryDto;
        this.selectedState = mutableState;
        this.inputState = mutableState2;
        this.extra = mutableState3;
    }

    public LoadStateAction(LegacyCase legacyCase, U4.E_2 coroutineScope, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.mode = 1;
        this.payload = legacyCase;
        this.extra = coroutineScope;
        this.selectedState = mutableState;
        this.inputState = mutableState2;
    }

    /**
     * The category name goes into selectedState, and the dependent states are reset every time,
     * inputState to an empty string and extra to null, even when the same category is picked
     * again.
     */
    private Object selectCategory() {
        this.selectedState.setValue(((CategoryDto) this.payload).getName());
        this.inputState.setValue("");
        ((t0.p0_2) this.extra).setValue(null);
        return w4.q_2.a;
    }

    private Object deleteCase() {
        // selectedState is cleared whatever the text is. The CaseDeleteCoroutine, which receives
        // inputState, is handed to U4.f_2.b only when the case text is non-null and S4.p_2.Y
        // returns false for it.
        this.selectedState.setValue(null);
        String text = ((LegacyCase) this.payload).getText();
        if (text != null && !S4.p_2.Y(text)) {
            CaseDeleteCoroutine task = new CaseDeleteCoroutine(text, this.inputState, null);
            U4.f_2.b((U4.E_2) this.extra, null, null, task, 3);
        }
        return w4.q_2.a;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                return selectCategory();
            default:
                return deleteCase();
        }
    }
}
