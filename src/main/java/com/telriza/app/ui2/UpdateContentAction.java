/*
 * Two-argument callback that calls ArchiveScreens.cloudBackupRow again with its captured content,
 * animated flag and action. It uses the first argument as the composer.
 */
package com.telriza.app.ui2;

public final class UpdateContentAction implements K4.p_2 {
    public final B0.a_2 content;
    public final boolean animated;
    public final K4.l_2 action;
    public final int flags;

    public UpdateContentAction(B0.a_2 content, boolean animated, K4.l_2 action, int flags) {
        this.content = content;
        this.animated = animated;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        // The second argument is unboxed but never read, so a non-Integer value still throws
        // ClassCastException.
        int intValue = ((Integer) changedObject).intValue();

        // The low bit is forced on before the flags pass through I4.a_2.x. For example, flags 4
        // becomes 5, and that result is cloudBackupRow's last argument.
        int updatedFlags = this.flags | 1;
        int packedFlags = I4.a_2.x(updatedFlags);

        ArchiveScreens.cloudBackupRow(
                this.content,
                this.animated,
                this.action,
                composer,
                packedFlags
        );

        return w4.q_2.a;
    }
}
