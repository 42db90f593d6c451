/*
 * Renders a two-string row on each call to i, chosen by kind. Kind 0 draws
 * AddBuildingDialogKt.showTextInputField with callback cast to K4.l_2; any other kind draws
 * V4ScreensSurveyKt.SelectableItem with callback cast to K4.a_2.
 */
package com.telriza.app.ui2;

public final class PairedActionWrapper implements K4.p_2 {
    public final int kind;
    public final String first;
    public final String second;
    public final boolean enabled;
    public final w4.c_2 callback;
      public final int flags;
    /**
     * callback is stored under the shared type w4.c_2, so the caller must pair kind with a
     * callback of the matching type, or i throws ClassCastException. flags reaches either renderer
     * with bit 0 set.
     */
    public PairedActionWrapper(String first, String second, boolean enabled, w4.c_2 callback, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public final Object i(Object c, Object changed) {
        int i = this.kind;
        t0.k_2 applier = (t0.k_2)c;
        ((Number)changed).intValue();
        switch (i) {
        case 0:
        AddBuildingDialogKt.showTextInputField(
                this.first, this.second, this.enabled, (K4.l_2)this.callback, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        default:
        V4ScreensSurveyKt.SelectableItem(
                this.first, this.second, this.enabled, (K4.a_2)this.callback, applier, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
        }
   }
}
