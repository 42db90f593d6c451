/*
 * Draws one of two text blocks from the same pair of strings. caseIndex 0 calls
 * RikeQimenScreensKt.SelectorRow; any other value calls TianxiUi.InfoBlock.
 */
package com.telriza.app.ui2;

public final class DispatchAction2 implements K4.p_2 {
    public DispatchAction2(String first, int index, int caseIndex, String second) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (caseIndex) {
            case 0: {
                // Flags are derived from index with its low bit set: index 6 gives 7, index 7
                // stays 7.
                int updatedFlags = I4.a_2.x(index | 1);
                String first = this.first;
                String second = this.second;
                RikeQimenScreensKt.SelectorRow(first, second, composer, updatedFlags);
                return w4.q_2.a;
            }
            // Every non-zero caseIndex, negatives included, lands here and draws InfoBlock with
            // the same derived flags.
            default:
                int updatedFlags = I4.a_2.x(index | 1);
                String first = this.first;
                String second = this.second;
                TianxiUi.InfoBlock(first, second, composer, updatedFlags);
                return w4.q_2.a;
        }
    }
    public final int caseIndex;
    public final String first;
    public final String second;
    public final int index;
}
