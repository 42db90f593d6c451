package com.telriza.app.dianji;

/**
 * Forwards stored arguments to DianjiReadPartsKt.OptionItem for kind 0, or to
 * DianjiReadScreenKt.ChapterItem for any other kind. The count field holds an Integer in kind 0
 * and a ReadColors in kind 1, and each branch casts it back.
 */
public final class DianjiRecordLambda implements I4.p_2 {
    public final I4.a_2 callback;
    public final boolean checked;
    public final Object count;
    public final int flags;
    public final int kind;
    public final String label;
    public final int value;

    public DianjiRecordLambda(String str, int i, boolean z, ReadColors readColors, I4.a_2 function0, int i2) {
        this.kind = 1;
        this.label = str;
        this.value = i;
        this.checked = z;
        this.count = readColors;
        this.callback = function0;
        this.flags = i2;
    }

    /**
     * In this form, value takes the fifth argument and flags the sixth. The kind 0 branch sets bit
     * 0 on value to build the changed flags and passes flags unchanged as the last argument, which
     * is the reverse of kind 1.
     */
    public DianjiRecordLambda(String label, boolean z, Integer num, I4.a_2 function0, int i, int i2) {
        this.kind = 0;
        this.label = label;
        this.checked = z;
        this.count = num;
        this.callback = function0;
        this.value = i;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int updateChangedFlags = u0.p1_2.b(this.value | 1);
                DianjiReadPartsKt.OptionItem(this.label, this.checked, (Integer) this.count, this.callback, (u0.k_2) obj, updateChangedFlags, this.flags);
                return u4.q_2.a;
            default:
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = u0.p1_2.b(this.flags | 1);
                DianjiReadScreenKt.ChapterItem(this.label, this.value, this.checked, (ReadColors) this.count, this.callback, (u0.k_2) obj, updateChangedFlags2);
                return u4.q_2.a;
        }
    }
}
