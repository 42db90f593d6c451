/*
 * Runs when the query button is pressed. It reads the current values of the captured MutableState
 * fields and keeps only those that apply to the selected RoomType, packing them into an
 * IndoorForm. It then stores that form in the shared AppState2, clears the previous result, turns
 * loading off and navigates to the query result route. Only state values go into the form, so
 * later edits to the states do not alter a submitted form.
 */
package com.telriza.app.screens;

import com.telriza.app.liqi.IndoorForm;
import com.telriza.app.liqi.MountainDirections;
import com.telriza.app.liqi.RoomType;
import core.Unit;
import app.function.Nullary;
import runtime.MutableState;
import strings.StringChecks;
import strings.StringParsing;

// LIQI action builder for liqiQueryAction2.
// 用于构建排盘查询按钮点击后的完整表单模型，并切换到结果页展示。
public final class LiqiQueryAction2 implements Nullary {
    public final String name;
    public final RoomType type;
    public final NavActions eventHub;
    public final MutableState nameState;
    public final MutableState birthState;
    public final MutableState yearState;
    public final MutableState monthState;
    public final MutableState placeState;
    public final MutableState hourState;
    public final MutableState longitudeState;
    public final MutableState zodiacState;
    public final MutableState ganzhiState;
    public final MutableState offsetState;
    public final MutableState correctionState;

    public LiqiQueryAction2(
            String name,
            RoomType type,
            NavActions eventHub,
            MutableState nameState,
            MutableState birthState,
            MutableState yearState,
            MutableState monthState,
            MutableState placeState,
            MutableState hourState,
            MutableState longitudeState,
            MutableState zodiacState,
            MutableState ganzhiState,
            MutableState offsetState,
            MutableState correctionState) {
        this.name = name;
        this.type = type;
        this.eventHub = eventHub;
        this.nameState = nameState;
        this.birthState = birthState;
        this.yearState = yearState;
        this.monthState = monthState;
        this.placeState = placeState;
        this.hourState = hourState;
        this.longitudeState = longitudeState;
        this.zodiacState = zodiacState;
        this.ganzhiState = ganzhiState;
        this.offsetState = offsetState;
        this.correctionState = correctionState;
    }

    @Override
    public Object invoke() {
        AppState2 appState = AppState2.INSTANCE;
        String displayName = (String) this.nameState.getValue();
        // A blank name is replaced with a fixed default owner label.
        String owner = StringChecks.isBlank(displayName) ? "某人" : displayName;

        String yearText = (String) this.birthState.getValue();
        // The birth year comes from free text, and anything that does not parse as an integer,
        // such as letters, becomes null instead of throwing.
        Integer birthYear = StringParsing.toIntOrNull(yearText);

        Integer year = (Integer) this.yearState.getValue();
        Integer month = (Integer) this.monthState.getValue();

        String address;
        // The CAIWEI type leaves the address out, and every other type takes it from placeState.
        if (this.type == RoomType.CAIWEI) {
            address = null;
        } else {
            address = (String) this.placeState.getValue();
        }

        String mountain = null;
        // Only FOUR and CHUFANG use the selected index in hourState to pick a mountain from
        // MountainDirections. A null selection leaves mountain null.
        if (this.type == RoomType.FOUR || this.type == RoomType.CHUFANG) {
            Integer hour = (Integer) this.hourState.getValue();
            if (hour != null) {
                mountain = (String) MountainDirections.getMountains().get(hour.intValue());
            }
        }

        // Longitude is included for every room type.
        Double longitude = (Double) this.longitudeState.getValue();
        String zodiac = null;
        String tianQi = null;
        // The zodiac and ganzhi values are sent only for FOUR and stay null for every other type.
        if (this.type == RoomType.FOUR) {
            zodiac = (String) this.zodiacState.getValue();
            tianQi = (String) this.ganzhiState.getValue();
        }

        String oppositeMountain = null;
        if (this.type == RoomType.CHUFANG) {
            Integer hour = (Integer) this.hourState.getValue();
            if (hour != null) {
                // The opposite mountain is the entry twelve positions further on, wrapping at 24.
                // Index 3 gives 15, and index 15 gives 27 % 24 = 3.
                int index = (hour.intValue() + 12) % 24;
                oppositeMountain = (String) MountainDirections.getMountains().get(index);
            }
        }

        Integer offset = null;
        // Like the mountain, offset and correction apply only to FOUR and CHUFANG, and other types
        // submit null for both.
        if (this.type == RoomType.FOUR || this.type == RoomType.CHUFANG) {
            offset = (Integer) this.offsetState.getValue();
        }

        Double correction = null;
        if (this.type == RoomType.FOUR || this.type == RoomType.CHUFANG) {
            correction = (Double) this.correctionState.getValue();
        }

        IndoorForm form = new IndoorForm(
                this.name,
                owner,
                birthYear,
                year,
                month,
                address,
                mountain,
                longitude,
                zodiac,
                tianQi,
                oppositeMountain,
                offset,
                correction);

        appState.getClass();
        AppState2.setIndoorForm(form);

        // The previous query result is cleared and loading reset after the new form is stored and
        // before navigation. This way the result screen does not open on a result left from an
        // earlier form.
        AppState2.setQueryResult(null);
        AppState2.setLoading(false);

        this.eventHub.getNavigator().navigate(Connection.LIQI_QUERY_RESULT);

        return Unit.INSTANCE;
    }
}
