/*
 * Runs one of two state updates by kind. Kind 0 hands all its states and the repository to
 * DianjiSearchScreenKt.runSearch. Kind 1 copies a chosen project and building into four states,
 * calls a u0.k0_2, and clears a fifth state. The field names fit neither kind exactly, so each
 * constructor fixes which object each field holds.
 */
package com.telriza.app.dianji;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.SurveyScreensKt;

public final class StateUpdater2 implements I4.a_2 {
    public final int kind;
    public final Object callback;
    public final Object source;
    public final Object target;
    public final u0.n0_2 timeValue;
    public final u0.n0_2 titleValue;
    public final u0.n0_2 sizeValue;
    public final u0.n0_2 textValue;
    public final u0.n0_2 errorValue;

    /**
     * Kind 0 form: callback holds the DjRepository, and target is a state passed last to
     * runSearch.
     */
    public StateUpdater2(S4.E_2 source, u0.n0_2 timeValue, u0.n0_2 titleValue, u0.n0_2 sizeValue, DjRepository callback, u0.n0_2 textValue, u0.n0_2 errorValue, u0.n0_2 target) {
        this.kind = 0;
        this.source = source;
        this.timeValue = timeValue;
        this.titleValue = titleValue;
        this.sizeValue = sizeValue;
        this.callback = callback;
        this.textValue = textValue;
        this.errorValue = errorValue;
        this.target = target;
    }

    /**
     * Kind 1 form: callback holds a u0.k0_2 rather than a repository, and target holds the
     * BuildingDto.
     */
    public StateUpdater2(ProjectDto source, BuildingDto target, u0.n0_2 timeValue, u0.n0_2 titleValue, u0.n0_2 sizeValue, u0.n0_2 textValue, u0.k0_2 callback, u0.n0_2 errorValue) {
        this.kind = 1;
        this.source = source;
        this.target = target;
        this.timeValue = timeValue;
        this.titleValue = titleValue;
        this.sizeValue = sizeValue;
        this.textValue = textValue;
        this.callback = callback;
        this.errorValue = errorValue;
    }

    @Override
    public final Object a() {
        Object callback = this.callback;
        Object target = this.target;
        Object source = this.source;
        switch (this.kind) {
            case 0: {
                DianjiSearchScreenKt.runSearch((S4.E_2) source, this.timeValue, this.titleValue, this.sizeValue, (DjRepository) callback, this.textValue, this.errorValue, (u0.n0_2) target);
                return u4.q_2.a;
            }
            default: {
                ProjectDto project = (ProjectDto) source;
                // timeValue gets the project id, titleValue its name and sizeValue the building
                // id. textValue then gets the display name that SurveyScreensKt builds from both.
                this.timeValue.setValue(project.getId());
                this.titleValue.setValue(project.getName());
                BuildingDto building = (BuildingDto) target;
                this.sizeValue.setValue(building.getId());
                this.textValue.setValue(SurveyScreensKt.displayName(project, building));
                ((u0.k0_2) callback).k(0);
                // errorValue is cleared last, after k(0) is called on callback, so the null
                // follows all the other updates.
                this.errorValue.setValue((Object) null);
                return u4.q_2.a;
            }
        }

    }
}
