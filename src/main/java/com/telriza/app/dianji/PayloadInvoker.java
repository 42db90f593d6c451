/*
 * Binds one payload and a changed-bits mask to one of seven functions chosen by kind, and calls it
 * later with the composer passed to invoke. Each path casts the payload to the type its target
 * takes and forces the lowest bit of the stored mask on. It then passes the mask through
 * BitUtils.updateChangedFlags and returns Unit.INSTANCE. Casts run only at invoke time, so a
 * payload of the wrong type for its kind fails then with a ClassCastException.
 */
package com.telriza.app.dianji;

import app.function.Binary;
import app.function.Nullary;
import state.BitUtils;
import state.Composer;
import com.telriza.app.luopanapi.PaipanChart2;
import com.telriza.app.luopanapi.PaipanLiuyaoChart;
import com.telriza.app.member.MembershipConfig;
import com.telriza.app.shop.OrderConfirmScreenKt;
import com.telriza.app.screens.MemberCardKt;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.SurveyScreens;
import com.telriza.app.screens.V4ScreensDHubKt;
import com.telriza.app.xuankong.XuankongResult2;
import core.Unit;

public final class PayloadInvoker implements Binary {
    public final Object payload;
    
    public final int changedBits;
    
    public final int kind;
    
    /**
     * Parameter order is changedBits, kind, payload. The payload type per kind is: 0 StudySummary,
     * 1 Binary, 2 Nullary, 3 XuankongResult2, 4 MembershipConfig, 5 PaipanLiuyaoChart, any other
     * kind PaipanChart2.
     */
    public PayloadInvoker(int changedBits, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer;
        int switchResult = kind;
        composer = (Composer) obj;
        // This cast applies to every kind, and each branch then dereferences the value by intValue
        // or getClass. So changed must be a non-null Integer even though its value is ignored.
        Integer integerValue = (Integer) changed;
        switch (switchResult) {
            case 0: {
                ((Number) changed).intValue();
                composer = (Composer) obj;
                int forceBit = 1;
                // With changedBits 0 the target receives updateChangedFlags(1); with 6 it receives
                // updateChangedFlags(7).
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                DianjiChannelScreenKt.StudyStatsRow((StudySummary) payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                integerValue.getClass();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                OrderConfirmScreenKt.showDeliveryRow((Binary) payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 2: {
                integerValue.getClass();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                SurveyScreens.RtkStatusBar((Nullary) payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 3: {
                integerValue.intValue();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                V4ScreensDHubKt.showStateCard((XuankongResult2) payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                integerValue.intValue();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                MemberCardKt.MemberBenefits((MembershipConfig) payload, composer, flags);
                return Unit.INSTANCE;
            }
            case 5: {
                integerValue.intValue();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                PaipanScreenKt.drawDivinationCard((PaipanLiuyaoChart) payload, composer, flags);
                return Unit.INSTANCE;
            }
            // Negative kinds and kinds above 5 draw the PaipanChart2 panel.
            default: {
                integerValue.intValue();
                composer = (Composer) obj;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                PaipanScreenKt.drawPanel((PaipanChart2) payload, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
