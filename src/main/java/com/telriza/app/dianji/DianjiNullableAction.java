package com.telriza.app.dianji;

public final class DianjiNullableAction implements I4.a_2 {
    public final I4.a_2 callback;
    public final int kind;

    public DianjiNullableAction(I4.a_2 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    /**
     * Kinds 0 and 9 accept a null callback and then do nothing. Kind 1 and every other value call
     * it directly and throw NullPointerException when it is null.
     */
    @Override
    public final Object a() {
        u4.q_2 unit = u4.q_2.a;
        switch (this.kind) {
            case 0:
                I4.a_2 function0 = this.callback;
                if (function0 != null) {
                    function0.a();
                }
                return unit;
            case 1:
            default:
                this.callback.a();
                return unit;
            case 9:
                I4.a_2 function02 = this.callback;
                if (function02 != null) {
                    function02.a();
                }
                return unit;
        }
    }
}
