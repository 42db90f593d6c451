/*
 * Shows an AlertDialog whose dismiss request runs the stored callback, with its content taken from
 * a shared singleton lambda.
 */
package com.telriza.app.screens;

import I4.Function0;
import I4.Function2;
import r0.AlertDialogKt;
import u0.Composer;
import u4.Unit;

public final class DismissableDialogContent implements Function2 {
    final Function0<Unit> $onDismiss;

    public DismissableDialogContent(Function0<Unit> onDismiss) {
        $onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // When the low two bits of the int equal 2 and the composer allows skipping, the group is
        // skipped instead of building the dialog again.
        if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            ComposableSingletons$BackupScreensKt.INSTANCE.getClass();
            // Only the dismiss callback and the content lambda are supplied; the other parameters
            // get null or false.
            AlertDialogKt.AlertDialog(this.$onDismiss, null, false, null, null, null, null, null, null, ComposableSingletons$BackupScreensKt.lambda_1, composer, 805306368, 510);
        }
        return Unit.INSTANCE;
    }
}
