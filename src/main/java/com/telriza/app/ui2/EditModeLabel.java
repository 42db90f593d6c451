/*
 * Draws the text of the edit toggle. It reads the edit-mode holder to choose both the wording and
 * the color.
 */
package com.telriza.app.ui2;

public final class EditModeLabel implements K4.p_2 {
    final t0.p0_2<Boolean> $editMode$delegate;

    public EditModeLabel(t0.p0_2<Boolean> editModeState) {
        this.$editMode$delegate = editModeState;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        // When the low two bits of the incoming flags equal 2 and composer.B() is true, only
        // composer.e() runs and nothing is drawn.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.B()) {
            composer.e();
            return w4.q_2.a;
        }
        // The holder is read twice, once for the text and once for the color. True gives 完成编辑 in
        // the red tone, and false gives 编辑 in the ink color.
        String str = ComposeWidgets.unboxBoolean(this.$editMode$delegate) ? "完成编辑" : "编辑";
        long color;
        if (ComposeWidgets.unboxBoolean(this.$editMode$delegate)) {
            color = ComposeWidgets.getTbRed();
        } else {
            AppColors.INSTANCE.getClass();
            color = AppColors.getInk();
        }
        q0.U1_2.b(str, null, color, 0L, null, s1.B_2.f, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034);
        return w4.q_2.a;
    }
}
