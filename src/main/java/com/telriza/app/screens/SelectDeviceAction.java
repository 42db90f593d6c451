package com.telriza.app.screens;

import java.util.List;
import com.telriza.app.luopanapi.BuildingDto;

public final class SelectDeviceAction implements I4.l_2 {
    public final u0.n0_2 $devices;
    public final u0.n0_2 $selected;
    public final u0.n0_2 $error;
    public final u0.n0_2 $loading;

    public SelectDeviceAction(u0.n0_2 devices, u0.n0_2 selected, u0.n0_2 error, u0.n0_2 loading) {
        this.$devices = devices;
        this.$selected = selected;
        this.$error = error;
        this.$loading = loading;
    }

    @Override
    public final Object b(Object position) {
        int index = (Integer) position;
        // The list is read from devices when the tap arrives, so the index must be valid for the
        // current list, not an earlier one.
        BuildingDto buildingDto = (BuildingDto) ((List) this.$devices.getValue()).get(index);
        this.$selected.setValue(buildingDto);
        this.$error.setValue(null);
        this.$loading.setValue(false);
        return u4.q_2.a;
    }
}
