/*
 * Runs when the Liqi query form is submitted and builds two records from the same delegates. The
 * OutdoorForm given to AppState keeps only the filtered water names and leaves out the three mode
 * flags. The FormSnapshot given to FormCache keeps the raw water rows and all three flags, so the
 * inputs can be restored as entered. The order matters: by the time the result page is pushed,
 * AppState already holds the new form, a null outdoor result and viewingSaved false.
 */
package com.telriza.app.screens;

import com.telriza.app.liqi.LiqiScene;
import com.telriza.app.liqi.OutdoorForm;
import com.telriza.app.settings.FormCache;
import com.telriza.app.settings.FormCache.FormSnapshot;
import com.telriza.app.settings.FormCache.WaterRow;

import java.util.ArrayList;
import java.util.List;

/**
 * Submit action for the Liqi query form. Stores the user's entries in {@link AppState}, caches the form
 * under the scene's name for reopening, clears any previous result, then jumps to the result page
 * ({@link PageId#LIQI_QUERY_RESULT}).
 */
public final class LiqiQueryAction implements I4.a_2 {
    public final LiqiScene scene;
    public final NavActions navActions;
    public final u0.n0_2 cityInputDelegate;
    public final u0.n0_2 biShanInputDelegate;
    public final u0.n0_2 caiShanInputDelegate;
    public final u0.n0_2 rawEventInputDelegate;
    public final u0.n0_2 biWaterInputDelegate;
    public final u0.n0_2 eventTitleInputDelegate;
    public final u0.n0_2 extraSeedsInputDelegate;
    public final u0.n0_2 morphologyRatioInputDelegate;
    public final u0.n0_2 isWaterModeInputDelegate;
    public final u0.n0_2 isMountainModeInputDelegate;
    public final u0.n0_2 isWaterBiDynamicInputDelegate;

    public LiqiQueryAction(LiqiScene scene, NavActions navActions, u0.n0_2 cityInputDelegate, u0.n0_2 biShanInputDelegate, u0.n0_2 caiShanInputDelegate, u0.n0_2 rawEventInputDelegate, u0.n0_2 biWaterInputDelegate, u0.n0_2 eventTitleInputDelegate, u0.n0_2 extraSeedsInputDelegate, u0.n0_2 morphologyRatioInputDelegate, u0.n0_2 isWaterModeInputDelegate, u0.n0_2 isMountainModeInputDelegate, u0.n0_2 isWaterBiDynamicInputDelegate) {
        this.scene = scene;
        this.navActions = navActions;
        this.cityInputDelegate = cityInputDelegate;
        this.biShanInputDelegate = biShanInputDelegate;
        this.caiShanInputDelegate = caiShanInputDelegate;
        this.rawEventInputDelegate = rawEventInputDelegate;
        this.biWaterInputDelegate = biWaterInputDelegate;
        this.eventTitleInputDelegate = eventTitleInputDelegate;
        this.extraSeedsInputDelegate = extraSeedsInputDelegate;
        this.morphologyRatioInputDelegate = morphologyRatioInputDelegate;
        this.isWaterModeInputDelegate = isWaterModeInputDelegate;
        this.isMountainModeInputDelegate = isMountainModeInputDelegate;
        this.isWaterBiDynamicInputDelegate = isWaterBiDynamicInputDelegate;
    }

    @Override
    public final Object a() {
        String city = (String) this.cityInputDelegate.getValue();
        Integer biShan = (Integer) this.biShanInputDelegate.getValue();
        Integer caiShan = (Integer) this.caiShanInputDelegate.getValue();
        String rawEvent = (String) this.rawEventInputDelegate.getValue();
        Iterable waterRows = (List) this.biWaterInputDelegate.getValue();
        // Only non-blank water row names go into the query form.
        ArrayList<String> waterNames = new ArrayList<>();
        for (WaterRow row : (Iterable<WaterRow>) waterRows) {
            String rowName = row.getName();
            // A null name is skipped, and so is any name for which Q4.p_2.W returns true; rows
            // named "Lake" and null yield a list holding only "Lake", unless W flags "Lake".
            if (rowName == null || Q4.p_2.W(rowName)) {
                rowName = null;
            }
            if (rowName != null) {
                waterNames.add(rowName);
            }
        }
        String eventTitle = (String) this.eventTitleInputDelegate.getValue();
        // Extra seeds are read only for the SHAN scene; every other scene submits v4.t_2.a in
        // their place, whatever the seeds delegate holds.
        List extraSeeds = this.scene == LiqiScene.SHAN ? (List) this.extraSeedsInputDelegate.getValue() : v4.t_2.a;
        Double morphologyRatio = (Double) this.morphologyRatioInputDelegate.getValue();
        // waterNames may be empty, for example when the row list is empty or every name is
        // skipped; the form is stored anyway.
        AppState.setForm(new OutdoorForm(city, biShan, caiShan, rawEvent, waterNames, eventTitle, extraSeeds, morphologyRatio));
        // The scene's enum constant name is the cache key, so snapshots are kept apart per scene,
        // for example under SHAN.
        String name = this.scene.name();
        // Each delegate is read again here instead of reusing the locals above; the three Boolean
        // flags are unboxed, which throws NullPointerException if a flag delegate holds null.
        FormSnapshot snapshot = new FormSnapshot((String) this.cityInputDelegate.getValue(), (Integer) this.biShanInputDelegate.getValue(), (Integer) this.caiShanInputDelegate.getValue(), (Double) this.morphologyRatioInputDelegate.getValue(), (String) this.rawEventInputDelegate.getValue(), (List) this.biWaterInputDelegate.getValue(), (String) this.eventTitleInputDelegate.getValue(), ((Boolean) this.isWaterModeInputDelegate.getValue()).booleanValue(), ((Boolean) this.isMountainModeInputDelegate.getValue()).booleanValue(), this.scene == LiqiScene.SHAN ? (List) this.extraSeedsInputDelegate.getValue() : v4.t_2.a, ((Boolean) this.isWaterBiDynamicInputDelegate.getValue()).booleanValue());

        FormCache.saveForm(name, snapshot);
        AppState.setOutdoorResult(null);
        AppState.setViewingSaved(false);
        this.navActions.getPush().b(PageId.LIQI_QUERY_RESULT);
        return u4.q_2.a;
    }
}
