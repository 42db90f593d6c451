/*
 * Dispatches on kind to one of five composables, casting $p0 and $p1 to the types each needs: 0
 * calls AlignScreenKt.DegreeCard, 1 calls V4ScreensDHubKt.showAnalysisByType, 2 calls
 * BackupScreens.drawExportPanel, 3 calls QiAnalysisKt.showHeader, and any other value calls
 * TianxiScreenKt.WheelCanvas. Each branch sets bit 0 of the stored flags before converting them.
 */
package com.telriza.app.screens;

import com.telriza.app.tianxi.TianxiBoard;

public final class MultiCallWrapper implements I4.p_2 {
    public final Object $p0;
    public final Object $p1;
    public final int kind;
    public final int $$changed;

    /**
     * The first int is the flag word and the second is the kind.
     */
    public MultiCallWrapper(int i, int i2, Object obj, Object obj2) {
        this.kind = i2;
        this.$p0 = obj;
        this.$p1 = obj2;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n2 = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        final Integer v0 = (Integer) obj2;
        switch (n2) {
            case 0: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                AlignScreenKt.DegreeCard((String) this.$p0, (I4.l_2) this.$p1, composer, n);
                return u4.q_2.a;
            }
            case 1: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                V4ScreensDHubKt.showAnalysisByType((String) this.$p0, (XiangAnalysis) this.$p1, composer, n);
                return u4.q_2.a;
            }
            case 2: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                // drawExportPanel takes the converted flags first and the composer last, and
                // receives $p1 before $p0, unlike the other branches.
                I4.p_2 content2 = (I4.p_2) this.$p0;
                BackupScreens.drawExportPanel(n, (I4.a_2) this.$p1, content2, composer);
                return u4.q_2.a;
            }
            case 3: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                C0.a_2 sc = (C0.a_2) this.$p1;
                QiAnalysisKt.showHeader((String) this.$p0, sc, composer, n);
                return u4.q_2.a;
            }
            default: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                TianxiScreenKt.WheelCanvas((TianxiBoard) this.$p0, (I4.l_2) this.$p1, composer, n);
                return u4.q_2.a;
            }
        }
    }
}
