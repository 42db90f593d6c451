/*
 * Maps small integer opcodes to navigation click handlers that share one NavigationActions. Each
 * invoke either pops the back stack or pushes one AppPage, and a few branches prepare shared state
 * before navigating.
 */
package com.telriza.app.camera;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.ShareState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Navigation click handlers, selected by opcode.
public final class MenuActionTask implements Function0<Unit> {
    public final int opcode; public final NavigationActions navigator;
    public MenuActionTask(NavigationActions navigator, int opcode) { this.opcode = opcode; this.navigator = navigator; }
    @Override
    public final Unit invoke() {
        switch (opcode) {
            // CameraSession.clear runs before the pop, so it completes while the current page is
            // still on the stack.
            case 0: {
                CameraSession.clear();
                navigator.getPop().run();
                return Unit.INSTANCE;
            }
            case 1: navigator.getPush().navigate(AppPage.DIST_PAYEE); return Unit.INSTANCE;
            // Opcodes 2, 3, 4 and 8 all just pop, and opcodes 7 and 11 both push MEMBER_CENTER.
            case 2: navigator.getPop().run(); return Unit.INSTANCE;
            case 3: navigator.getPop().run(); return Unit.INSTANCE;
            case 4: navigator.getPop().run(); return Unit.INSTANCE;
            case 5: navigator.getPush().navigate(AppPage.RTK_CONNECT); return Unit.INSTANCE;
            case 6: navigator.getPush().navigate(AppPage.QN_GATE); return Unit.INSTANCE;
            case 7: navigator.getPush().navigate(AppPage.MEMBER_CENTER); return Unit.INSTANCE;
            case 8: navigator.getPop().run(); return Unit.INSTANCE;
            case 9: navigator.getPush().navigate(AppPage.HELP_CENTER); return Unit.INSTANCE;
            case 10: navigator.getPush().navigate(AppPage.MAG_DECL); return Unit.INSTANCE;
            case 11: navigator.getPush().navigate(AppPage.MEMBER_CENTER); return Unit.INSTANCE;
            // Opcode 12 and any unknown opcode set the ShareState URL and title and clear the
            // share description. Only after those three writes is H5_PAGE pushed.
            case 12:
            default: {
                ShareState.setUrl("https://app.company.example/luopanapi/legal/privacy");
                ShareState.setTitle("隐私政策");
                ShareState.clearShareDesc();
                navigator.getPush().navigate(AppPage.H5_PAGE);
                return Unit.INSTANCE;
            }
        }
    }
}
