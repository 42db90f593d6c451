package com.telriza.app.screens;

import java.util.List;
import com.telriza.app.luopanapi.BuildingDto;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Selects a building by list position. It reads the BuildingDto at that index from $devices, makes
 * it the selected value, clears the error and sets loading to false.
 */
public final class SelectDeviceAction implements Function1 {
    public final MutableState $devices;
    public final MutableState $selected;
    public final MutableState $error;
    public final MutableState $loading;

    public SelectDeviceAction(MutableState devices, MutableState selected, MutableState error, MutableState loading) {
        this.$devices = devices;
        this.$selected = selected;
        this.$error = error;
        this.$loading = loading;
    }

    @Override
    public final Object invoke(Object position) {
        // Unboxing a null position throws NullPointerException.
        int index = (Integer) position;
        // $devices must hold a List of BuildingDto. An index outside the list makes get throw
        // IndexOutOfBoundsException before any state changes.
        BuildingDto buildingDto = (BuildingDto) ((List) this.$devices.getValue()).get(index);
        this.$selected.setValue(buildingDto);
        this.$error.setValue(null);
        this.$loading.setValue(false);
        return Unit.INSTANCE;
    }
}
