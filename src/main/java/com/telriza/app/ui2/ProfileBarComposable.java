/*
 * Renders a call to q0.B_2.b whose first argument is an ActionInvoker of kind 0, which calls
 * unblockGate on the view model. The invoker is kept in the composer and rebuilt only when the
 * view model changes or no value is stored yet.
 */
package com.telriza.app.ui2;

public final class ProfileBarComposable implements K4.Function2 {

    final com.telriza.app.ui.RtkViewModel viewModel;

    public ProfileBarComposable(com.telriza.app.ui.RtkViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        // When the low two bits of the flag word equal 2 and composer.B() returns true, only
        // composer.e() runs and nothing is built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            composer.K(-764956923);
            boolean changed = composer.m(viewModel);
            com.telriza.app.ui.RtkViewModel rtkViewModel = viewModel;
            Object actionInvoker = composer.h();
            if (changed || actionInvoker == t0.Composer.Companion.Empty) {
                actionInvoker = new ActionInvoker(0, rtkViewModel);
                composer.z(actionInvoker);
            }
            K4.Function0 onClick = (K4.Function0) actionInvoker;
            composer.x();
            ComposableSingletons2.INSTANCE.getClass();
            // The two trailing integers are passed as is, and ComposableSingletons2.lambda_2 is
            // supplied as the content argument.
            q0.B_2.b(onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.lambda_2, composer, 805306368, 510);
        }
        return w4.Unit.INSTANCE;
    }
}
