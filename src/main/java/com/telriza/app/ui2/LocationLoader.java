/*
 * Serves two actions chosen by which constructor was used, and the generic fields change meaning
 * with classId. classId 1 checks the fine-location permission and then either requests a location
 * or raises a permission flag. classId 0 saves an outdoor case on a coroutine scope, but only when
 * both the case and the current location are non-null.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.liqi.AnalysisScope;
import com.telriza.app.liqi.CaseLocation;
import com.telriza.app.liqi.CaseRepository;
import com.telriza.app.liqi.OutdoorCase;
import com.telriza.app.luopanapi.LuopanRepository;

public final class LocationLoader implements K4.a_2 {
    public final int classId;
    public final Context context;
    public final t0.p0_2 locationState;
    public final Object owner;
    public final Object service;
    public final Object extra;
    public final Object permissionState;

    /**
     * Sets classId 1: owner holds the scope, service holds the repository, and extra and
     * permissionState hold state holders.
     */
    public LocationLoader(U4.E_2 scope, Context context2, LuopanRepository repository, t0.p0_2 locationState2, t0.p0_2 extra2, t0.p0_2 permissionState2) {
        this.classId = 1;
        this.context = context2;
        this.locationState = locationState2;
        this.owner = scope;
        this.service = repository;
        this.extra = extra2;
        this.permissionState = permissionState2;
    }

    /**
     * Sets classId 0: owner holds the case, service holds the coroutine scope, extra holds the
     * AnalysisScope and permissionState holds the CaseRepository.
     */
    public LocationLoader(OutdoorCase outdoorCase, Z4.c_2 coroutineScope, t0.p0_2 locationState2, AnalysisScope analysisScope, CaseRepository caseRepository, Context context2) {
        this.classId = 0;
        this.owner = outdoorCase;
        this.service = coroutineScope;
        this.locationState = locationState2;
        this.extra = analysisScope;
        this.permissionState = caseRepository;
        this.context = context2;
    }

    @Override
    public final Object c() {
        w4.q_2 unit;
        if (this.classId != 0) {
            Context context2 = this.context;
            // Only a result of 0 from H1.a_2.a leads to the location request; any other result
            // goes to the branch below.
            if (H1.a_2.a(context2, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                MapUtilsKt.requestLocation((U4.E_2) this.owner, context2, (LuopanRepository) this.service, this.locationState, (t0.p0_2) this.extra);
                return w4.q_2.a;
            }
            ((t0.p0_2) this.permissionState).setValue(true);
            return w4.q_2.a;
        }
        OutdoorCase case_ = (OutdoorCase) this.owner;
        // A null case or a null location ends the action with no work done and no save started.
        if (case_ == null) {
            unit = w4.q_2.a;
        } else {
            CaseLocation location = (CaseLocation) this.locationState.getValue();
            if (location == null) {
                unit = w4.q_2.a;
            } else {
                // Builds LiqiCaseSaver from the stored scope, case, location, repository and
                // context, and hands it to U4.f_2.b on the stored coroutine scope.
                U4.f_2.b((Z4.c_2) this.service, null, null, new LiqiCaseSaver((AnalysisScope) this.extra, case_, location, (CaseRepository) this.permissionState, this.context, null), 3);
                unit = w4.q_2.a;
            }
        }
        return unit;
    }
}
