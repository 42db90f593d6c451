/*
 * Captures every argument of ConnectScreenKt.ConnectionPanel and replays the call from i with the
 * composer argument. The captured arguments are a navigator, a connection type, two lists, a
 * DeviceItem, a UsbSerialItem, two texts, a flag, three actions, three callbacks and a diagnosis
 * reason. Two changed values are kept because the panel takes two flag arguments. changed gets bit
 * 0 set before going through u0.p1_2.b, while changedExtra goes through u0.p1_2.b without that
 * bit.
 */
package com.telriza.app.screens;

import com.telriza.app.rtk.session.DiagnosisReason;
import com.telriza.app.rtk.usb.UsbSerialItem;
import com.telriza.app.ui.DeviceItem;
import java.util.List;

public final class RtkScreenLambda implements I4.p_2 {
    public final NavActions navigator;
    public final ConnectionType connectionType;
    public final List firstList;
    public final List secondList;
    public final DeviceItem deviceItem;
    public final UsbSerialItem usbItem;
    public final String firstText;
    public final boolean flag;
    public final String secondText;
    public final I4.a_2 firstAction;
    public final I4.l_2 firstCallback;
    public final I4.l_2 secondCallback;
    public final I4.l_2 thirdCallback;
    public final DiagnosisReason diagnosisReason;
    public final I4.a_2 secondAction;
    public final I4.a_2 thirdAction;
    public final int changed;
    public final int changedExtra;

    /**
     * Parameters are stored in the order the panel expects. Adding a panel parameter means
     * inserting it at the same position here, in a field, and in the call in i.
     */
    public RtkScreenLambda(NavActions navigator, ConnectionType connectionType, List firstList, List secondList,
            DeviceItem deviceItem, UsbSerialItem usbItem, String firstText, boolean flag, String secondText,
            I4.a_2 firstAction, I4.l_2 firstCallback, I4.l_2 secondCallback, I4.l_2 thirdCallback,
            DiagnosisReason diagnosisReason, I4.a_2 secondAction, I4.a_2 thirdAction, int changed, int changedExtra) {
        this.navigator = navigator;
        this.connectionType = connectionType;
        this.firstList = firstList;
        this.secondList = secondList;
        this.deviceItem = deviceItem;
        this.usbItem = usbItem;
        this.firstText = firstText;
        this.flag = flag;
        this.secondText = secondText;
        this.firstAction = firstAction;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.thirdCallback = thirdCallback;
        this.diagnosisReason = diagnosisReason;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = u0.p1_2.b(this.changed | 1);
        // Only the first value gets bit 0. With changed 0 and changedExtra 0, the panel receives
        // u0.p1_2.b(1) and u0.p1_2.b(0).
        int extraFlags = u0.p1_2.b(this.changedExtra);
        ConnectScreenKt.ConnectionPanel(this.navigator, this.connectionType, this.firstList, this.secondList, this.deviceItem, this.usbItem, this.firstText, this.flag, this.secondText, this.firstAction, this.firstCallback, this.secondCallback, this.thirdCallback, this.diagnosisReason, this.secondAction, this.thirdAction, composer, flags, extraFlags);
        return u4.q_2.a;
    }
}
