/*
 * Multi-purpose click action whose kind picks one of four jobs: share a project location, load a
 * project, apply a chosen name to states, or request an SMS code. The fields are plain Objects,
 * and each branch casts them the way the constructor that set the kind stored them.
 */
package com.telriza.app.ui;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.ConnectScreenKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.ProjectLoadAction;
import com.telriza.app.screens.ProjectMapUtil;

import u0.n0_2;

public final class DeviceActionRunner implements I4.a_2 {
    public final int kind;
    public final Object service;
    public final Object input;
    public final Object context;
    public final Object status;
    /**
     * Sets kind 3, which is handled by the default branch. input and status must hold non-null
     * Doubles, because that branch unboxes them as latitude and longitude.
     */
    public DeviceActionRunner(Context context, ProjectDto service, Double input, Double status) {
        this.kind = 3;
        this.context = context;
        this.service = service;
        this.input = input;
        this.status = status;
    }
    public DeviceActionRunner(LoginViewModel service, n0_2 input, Context context, n0_2 status) {
        this.kind = 0;
        this.service = service;
        this.input = input;
        this.context = context;
        this.status = status;
    }
    /**
     * General form used for kinds 1 and 2. Here status comes before context, unlike the field
     * order. For kind 2, service is the scope, input the ProjectDto, status the repository and
     * context the navigator.
     */
    public DeviceActionRunner(Object service, Object input, Object status, Object context, int kind) {
        this.kind = kind;
        this.service = service;
        this.input = input;
        this.status = status;
        this.context = context;
    }
    @Override
    public final Object a() {
        switch (this.kind) {
            default: {
                String name = ((ProjectDto) this.service).getName();
                double latitude = (Double) this.input;
                double longitude = (Double) this.status;
                ProjectMapUtil.shareProjectLocation((Context) this.context, name, latitude, longitude);
                break;
            }
            case 2: {
                ProjectLoadAction loadAction = new ProjectLoadAction((ProjectDto) this.input, (LuopanRepository) this.status, (NavActions) this.context, null);
                S4.f_2.b((S4.E_2) this.service, null, null, loadAction, 3);
                break;
            }
            case 1: {
                ((n0_2) this.input).setValue((String) this.service);
                ConnectScreenKt.setCreatingNew((n0_2) this.status, false);
                ((n0_2) this.context).setValue(null);
                break;
            }
            case 0: {
                String phone = (String) ((n0_2) this.input).getValue();
                SendCodeCallback callback = new SendCodeCallback((Context) this.context, (n0_2) this.status);
                ((LoginViewModel) this.service).sendSmsCode(phone, callback);
                break;
            }
        }
        return u4.q_2.a;
    }
}
