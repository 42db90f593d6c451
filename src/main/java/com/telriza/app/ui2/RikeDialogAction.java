/*
 * Chooses between ResultCards.showResult and AddBuildingDialogKt.showSelectableLabel by $kind,
 * which is fixed by the constructor used. i() casts $payload to CcResult or to a no-argument
 * function, and because the fields are final and set together, the payload always matches its
 * kind. The numbering is the reverse of RikeActionRunner, where the CcResult form is kind 1.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.CcResult;

public final class RikeDialogAction implements K4.p_2 {
    public final int $kind;
    public final Object $payload;
    public final boolean $accent;
    public final String $title;
    public final int $$changed;

    public RikeDialogAction(CcResult ccResult, boolean z, String str, int i) {
        this.$kind = 0;
        this.$payload = ccResult;
        this.$accent = z;
        this.$title = str;
        this.$$changed = i;
    }

    /**
     * Kind 1: $title is the label text and $payload is the function passed to showSelectableLabel.
     */
    public RikeDialogAction(String str, boolean z, K4.a_2 noArgFunction, int i) {
        this.$kind = 1;
        this.$title = str;
        this.$accent = z;
        this.$payload = noArgFunction;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
                ResultCards.showResult((CcResult) this.$payload, this.$accent, this.$title, composer, updateChangedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = I4.a_2.x(this.$$changed | 1);
                AddBuildingDialogKt.showSelectableLabel(this.$title, this.$accent, (K4.a_2) this.$payload, composer2, updateChangedFlags2);
                return w4.q_2.a;
        }
    }
}
