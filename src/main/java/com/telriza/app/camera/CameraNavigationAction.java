package com.telriza.app.camera;

import com.telriza.app.shop.AlignState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.TransferState;

/**
 * Runs one navigation step on the host, chosen by actionIndex. Indexes 0, 1, 4, 5 and 6 all pop
 * the top page.
 */
public final class CameraNavigationAction implements I4.a_2 {
    public final int actionIndex;
    public final NavActions host;

    public CameraNavigationAction(NavActions host, int actionIndex) {
        this.actionIndex = actionIndex;
        this.host = host;
    }

    @Override
    public final Object a() {
        switch (this.actionIndex) {
            case 0:
                this.host.getPop().a();
                return u4.q_2.a;
            case 1:
                this.host.getPop().a();
                return u4.q_2.a;
            case 2:
                // The shared align data is cleared before MEMBER_CENTER is pushed, so that page
                // never sees the previous value.
                AlignState.INSTANCE.getClass();
                AlignState.getData().setValue(null);
                this.host.getPush().b(PageId.MEMBER_CENTER);
                return u4.q_2.a;
            case 3:
                this.host.getRequestLogin().a();
                return u4.q_2.a;
            case 4:
                this.host.getPop().a();
                return u4.q_2.a;
            case 5:
                this.host.getPop().a();
                return u4.q_2.a;
            case 6:
                this.host.getPop().a();
                return u4.q_2.a;
            case 7:
                this.host.getPush().b(PageId.MEMBER_CENTER);
                return u4.q_2.a;
            case 8:
                this.host.getPush().b(PageId.DISCOVER_SEARCH);
                return u4.q_2.a;
            case 9:
                // The transfer state is reset before LIJI_MAIN opens, so it starts fresh.
                TransferState.INSTANCE.getClass();
                TransferState.reset();
                this.host.getPush().b(PageId.LIJI_MAIN);
                return u4.q_2.a;
            case 10:
                this.host.getPush().b(PageId.D2_IMPORT);
                return u4.q_2.a;
            // Any index outside 0 to 10 returns to the launcher.
            default:
                this.host.getGoLauncher().a();
                return u4.q_2.a;
        }
    }
}
