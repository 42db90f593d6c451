/*
 * Zero-argument reset callback: a() writes a value chosen by caseId into the one held state and
 * returns the shared u4.q_2.a result. The value may be false, true, null, the text "sub", an empty
 * string, or the negation of the current boolean. Because different cases write different types, a
 * caller must pass a state that accepts the type its case writes.
 */
package com.telriza.app.book;

import com.telriza.app.screens.ProjectPageKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/**
 * 对单个状态写入固定值的无参回调合并类。
 */
public final class BookStateResetTask implements I4.a_2 {

    /**
     * Final and set only in the constructor, so each instance always performs the same reset.
     */
    public final int caseId;
    public final u0.n0_2 state;

    /**
     * @param state 需要被复位的状态
     * @param caseId 用例编号
     */
    public BookStateResetTask(u0.n0_2 state, int caseId) {
        this.caseId = caseId;
        this.state = state;
    }

    @Override
    public final Object a() {
        // Numbers above 16 and all negative numbers reach the default branch and write null.
        switch (caseId) {
            // 0: false
            case 0: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 1: true
            case 1: state.setValue(Boolean.TRUE); return u4.q_2.a;
            // 2: null
            case 2: state.setValue(null); return u4.q_2.a;
            // 3: false
            case 3: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 4: false
            case 4: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 5: "sub"
            case 5: state.setValue("sub"); return u4.q_2.a;
            // 6: null
            case 6: state.setValue(null); return u4.q_2.a;
            // 7: null
            case 7: state.setValue(null); return u4.q_2.a;
            // 8: false
            case 8: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 9: true
            case 9: state.setValue(Boolean.TRUE); return u4.q_2.a;
            // 10: false
            case 10: {
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            }
            // 11: false
            case 11: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 12: false
            case 12: state.setValue(Boolean.FALSE); return u4.q_2.a;
            // 13: !current
            case 13: {
                // Unboxing requires the state to hold a non-null Boolean; null or another type
                // throws before anything is written. Cases 2, 6 and 7 and the default branch write
                // null, so case 13 must not be used on a state that one of those can reset.
                // Example: true is stored back as false.
                boolean cur = (Boolean) state.getValue();
                state.setValue(!cur);
                return u4.q_2.a;
            }
            // 14: true
            case 14: state.setValue(Boolean.TRUE); return u4.q_2.a;
            // 15: setFlag true
            case 15: ProjectPageKt.setFlag(state, true); return u4.q_2.a;
            // 16: ""
            case 16: state.setValue(""); return u4.q_2.a;
            // 其余: null
            default: {
                int noneId = SurveyScreensKt.NONE_ID;
                state.setValue(null);
                return u4.q_2.a;
            }
        }
    }
}
