package com.telriza.app.help;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.SurveyScreensKt;

/**
 * Click handler chosen by actionId, which is fixed at construction. Renumbering cases changes what
 * existing call sites do.
 */
public final class HelpMenuAction implements I4.a_2 {
    @Override
    public final Object a() {
        // Ids 0, 2, 3, 6, 7 and 9 all pop. Ids 1 and 5 both request login.
        switch (this.actionId) {
            case 0: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 1: {
                this.controller.getRequestLogin().a();
                return u4.q_2.a;
            }
            case 2: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 3: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 4: {
                this.controller.getPush().b(PageId.RTK_CONNECT);
                return u4.q_2.a;
            }
            case 5: {
                this.controller.getRequestLogin().a();
                return u4.q_2.a;
            }
            case 6: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 7: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 8: {
                this.controller.getPush().b(PageId.DIANJI_CHANNEL);
                return u4.q_2.a;
            }
            case 9: {
                this.controller.getPop().a();
                return u4.q_2.a;
            }
            case 10: {
                this.controller.getPush().b(PageId.QN_SETTINGS);
                return u4.q_2.a;
            }
            case 11: {
                this.controller.getPush().b(PageId.ONBOARD);
                return u4.q_2.a;
            }
            default: {
                // Any id outside 0–11, negative ones included, restarts the survey.
                SurveyScreensKt.restartSurvey(this.controller);
                return u4.q_2.a;
            }
        }
    }
    public final int actionId;
    public final NavActions controller;

    public HelpMenuAction(NavActions controller, int i) {
        this.actionId = i;
        this.controller = controller;
    }
}
