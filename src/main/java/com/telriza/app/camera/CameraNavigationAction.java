/*
 * Performs one of twelve navigation actions on the NavActions host, selected by an index fixed at
 * construction. Most cases either pop through the handler from getPop() or push a PageId through
 * getPush(). Two cases clear shared singleton state before pushing.
 */
package com.telriza.app.camera;

import com.telriza.app.shop.AlignState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.TransferState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CameraNavigationAction implements Function0 {
    /**
     * Values 0 to 10 pick a case; any other value runs the handler returned by getGoLauncher().
     */
    public final int actionIndex;
    public final NavActions host;

    public CameraNavigationAction(NavActions host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.actionIndex) {
            case 0:
                this.host.getPop().a();
                return Unit.INSTANCE;
            case 1:
                this.host.getPop().a();
                return Unit.INSTANCE;
            case 2:
                AlignState.INSTANCE.getClass();
                // AlignState data is set to null before MEMBER_CENTER is pushed, so the stored
                // value is already cleared when the push happens; case 7 pushes the same page
                // without clearing it.
                AlignState.getData().setValue(null);
                this.host.getPush().b(PageId.MEMBER_CENTER);
                return Unit.INSTANCE;
            case 3:
                this.host.getRequestLogin().a();
                return Unit.INSTANCE;
            case 4:
                this.host.getPop().a();
                return Unit.INSTANCE;
            case 5:
                this.host.getPop().a();
                return Unit.INSTANCE;
            case 6:
                this.host.getPop().a();
                return Unit.INSTANCE;
            case 7:
                this.host.getPush().b(PageId.MEMBER_CENTER);
                return Unit.INSTANCE;
            case 8:
                this.host.getPush().b(PageId.DISCOVER_SEARCH);
                return Unit.INSTANCE;
            case 9:
                TransferState.INSTANCE.getClass();
                // TransferState is reset before LIJI_MAIN is pushed, so the reset has already
                // happened when the push runs.
                TransferState.reset();
                this.host.getPush().b(PageId.LIJI_MAIN);
                return Unit.INSTANCE;
            case 10:
                this.host.getPush().b(PageId.D2_IMPORT);
                return Unit.INSTANCE;
            default:
                this.host.getGoLauncher().a();
                return Unit.INSTANCE;
        }
    }
}
