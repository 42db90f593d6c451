/*
 * Runs one save step for a record form. It sets the shared loading state and clears the last
 * result. It then builds an optional description from the selected device record and the typed
 * name, and launches SaveRecordCoroutine on scope. The coroutine receives loading and resultState
 * too, so this action and the coroutine write the same state holders.
 */
package com.telriza.app.screens;

import java.util.Arrays;

public final class BindLinkedDevice implements I4.a_2 {

    public final boolean useTag;

    public final S4.E_2 scope;

    public final u0.n0_2 loading;

    public final u0.n0_2 resultState;

    public final u0.n0_2 deviceState;

    public final boolean enabled;

    public final u0.n0_2 nameState;

    public final u0.n0_2 roomState;

    public final com.telriza.app.luopanapi.LuopanRepository luopan;

    public final Double latitude;

    public final Double longitude;

    public final String address;

    public final Double altitude;

    public final NavActions navigator;


    public BindLinkedDevice(boolean useTag, S4.E_2 scope, u0.n0_2 loading, u0.n0_2 resultState, u0.n0_2 deviceState, boolean enabled, u0.n0_2 nameState, u0.n0_2 roomState, com.telriza.app.luopanapi.LuopanRepository repository, Double latitude, Double longitude, String address, Double altitude, NavActions navActions) {
        this.useTag = useTag;
        this.scope = scope;
        this.loading = loading;
        this.resultState = resultState;
        this.deviceState = deviceState;
        this.enabled = enabled;
        this.nameState = nameState;
        this.roomState = roomState;
        this.luopan = repository;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.altitude = altitude;
        this.navigator = navActions;
    }

    /**
     * Returns u4.q_2.a once the coroutine has been started, without waiting for the save to
     * finish.
     */
    @Override
    public final Object a() {
        this.loading.setValue(Boolean.TRUE);
        // Cleared before the launch so the state holds no earlier result while the new save runs.
        this.resultState.setValue(null);
        com.telriza.app.luopanapi.RecordDto dto = (com.telriza.app.luopanapi.RecordDto) this.deviceState.getValue();
        String linkedString = null;
        if (dto != null) {
            // With enabled false the record is dropped, so no linked text is built even when a
            // device is selected.
            if (!this.enabled) {
                dto = null;
            }
            if (dto != null) {
                if (this.useTag) {
                    String type = dto.getType();
                    linkedString = Q4.p_2.k0(type, "@", type);
                } else {
                    linkedString = "\u95e8\u697c";
                }
                String mountain = dto.getMountain();
                if (mountain == null) {
                    // A missing mountain becomes an empty string rather than the text null.
                    mountain = "";
                }
                Number luopanDeg = dto.getLuopanDeg();
                // A present degree is formatted with one decimal, after a middle dot and before a
                // degree sign, so 12.46 gives ·12.5°; a missing degree adds an empty string.
                linkedString = G.e_2.f("\u5173\u8054", linkedString, ":", mountain, luopanDeg != null ? String.format("\u00b7%.1f\u00b0", Arrays.copyOf(new Object[]{Double.valueOf(luopanDeg.doubleValue())}, 1)) : "");
            }
        }
        String str = (String) this.nameState.getValue();
        // A name for which Q4.p_2.W returns true is swapped for null before the linked text and
        // the name are joined with " · ".
        String joined = v4.r_2.k0(v4.l_2.T(new String[]{linkedString, Q4.p_2.W(str) ? null : str}), " \u00b7 ", null, null, null, 62);
        if (Q4.p_2.W(joined)) {
            joined = null;
        }
        // With useTag the room text goes through C2.A_2.h with a fixed prefix; otherwise it is
        // passed unchanged.
        S4.f_2.b(this.scope, null, null, new SaveRecordCoroutine(this.luopan, this.useTag ? C2.A_2.h("\u5185\u00b7", (String) this.roomState.getValue()) : (String) this.roomState.getValue(), this.latitude, this.longitude, this.address, this.altitude, joined, this.navigator, this.resultState, this.loading, null), 3);
        return u4.q_2.a;
    }
}
