/*
 * Builds the content of a confirm button. On each call it either takes the short path through
 * composer.e() or builds the button. To build it, it reuses the action the composer stored earlier
 * or creates a new ConfirmInputAction from onAdd and the two string delegates, then passes that
 * action with lambda_8 to r0.A_2.c.
 */
package com.telriza.app.screens;

/** Content of the confirm button that passes the entered category and name to {@link #onAdd}. */
public final class AddConfirmButton implements I4.p_2 {
    public AddConfirmButton(I4.p_2<? super String, ? super String, u4.q_2> onAdd, u0.n0_2<String> categoryDelegate, u0.n0_2<String> nameDelegate) {
        this.onAdd = (I4.p_2<String, String, u4.q_2>) onAdd;
        this.categoryDelegate = categoryDelegate;
        this.nameDelegate = nameDelegate;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        // Only the low two bits of p1 are tested, so p1 = 6 gives 6 & 3 = 2; the button is skipped
        // only when those bits equal 2 and composer.C() also returns true.
        if ((((Number) p1).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            composer.K(-1386239579);
            // The click action is remembered and only rebuilt when onAdd changes.
            boolean onAddChanged = composer.J(this.onAdd);
            Object remembered = composer.g();
            // A new action is also created when the stored slot still equals u0.k_2.a_2.a.
            if (onAddChanged || remembered == u0.k_2.a_2.a) {
                remembered = new ConfirmInputAction(this.onAdd, this.categoryDelegate, this.nameDelegate, 0);
                composer.A(remembered);
            }
            I4.a_2 confirmInputAction = (I4.a_2) remembered;
            composer.y();
            r0.A_2.c(confirmInputAction, null, false, null, null, null, null, null, null, ComposableSingletons$V4ScreensForumCoreKt.lambda_8, composer, 805306368, 510);
        }
        return u4.q_2.a;
    }
    final I4.p_2<String, String, u4.q_2> onAdd;
    final u0.n0_2<String> categoryDelegate;
    final u0.n0_2<String> nameDelegate;
}
