/*
 * Synchronous state-updating callback with three cases chosen by caseIndex. Case 0 calls
 * setCreatingNew on state, clears other and sets the flag in value to false. Case 1 commits typed
 * text into other and remembers it as a custom entry when needed. Case 2, fixed by the TfdmMeasure
 * constructor, stores the measure in state and clears other.
 */
package com.telriza.app.screens;

import com.telriza.app.tfdm.TfdmMeasure;
import java.util.List;

public final class MultiStateAction implements I4.a_2 {
    public final u0.n0_2 other;
    public final int caseIndex;
    public final u0.n0_2 state;
    public final Object value;

    /**
     * This constructor always selects case 2, and value then holds the measure rather than a
     * state.
     */
    public MultiStateAction(TfdmMeasure measure, u0.n0_2 state, u0.n0_2 other) {
        this.caseIndex = 2;
        this.value = measure;
        this.state = state;
        this.other = other;
    }

    /**
     * Callers choose the case here. value must be a state, because cases 0 and 1 cast it to
     * u0.n0_2.
     */
    public MultiStateAction(int caseIndex, u0.n0_2 state, u0.n0_2 other, u0.n0_2 value) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.other = other;
        this.value = value;
    }

    @Override
    public final Object a() {
        switch (this.caseIndex) {
            case 0:
                ConnectScreenKt.setCreatingNew(this.state, true);
                this.other.setValue(null);
                ConnectScreenKt.setBooleanState((u0.n0_2) this.value, false);
                return u4.q_2.a;

            case 1:
                // The text is trimmed first. When Q4.p_2.W returns true for it, nothing is stored
                // and only the flag below is reset.
                String inputTrimmed = Q4.p_2.p0((String) this.state.getValue()).toString();
                if (!Q4.p_2.W(inputTrimmed)) {
                    String[] defaults = new String[]{"屋向", "门向", "门楼向", "侧门向"};
                    List<String> defaultDirs = v4.m_2.N(defaults);
                    // Only directions outside the built-in set are remembered
                    if (!defaultDirs.contains(inputTrimmed)) {
                        List<String> customList = CustomStringHolder.getCustom();
                        // The membership check keeps the custom list free of duplicates: entering
                        // the same text twice adds it only once.
                        if (!customList.contains(inputTrimmed)) {
                            CustomStringHolder.getCustom().add(inputTrimmed);
                        }
                    }
                    this.other.setValue(inputTrimmed);
                }
                ((u0.n0_2) this.value).setValue(Boolean.FALSE);
                return u4.q_2.a;

            default:
                TfdmMeasure m = (TfdmMeasure) this.value;
                int defaultPid = LuopanHelper.DEFAULT_INT;
                // The measure becomes the state's value, and other is set to null in the same
                // call.
                this.state.setValue(m);
                this.other.setValue(null);
                return u4.q_2.a;
        }
    }
}
