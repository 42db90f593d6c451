package com.telriza.app.screens;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContextDispatchAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Context context;

    public ContextDispatchAction(S4.E_2 scope, Context context, LuopanRepository repository, MutableState target) {
        this.kind = 0;
        this.first = scope;
        this.second = repository;
        this.third = target;
        this.context = context;
    }

    public ContextDispatchAction(Context context, ProjectDto project, Double lat, Double lng) {
        this.kind = 1;
        this.context = context;
        this.first = project;
        this.second = lat;
        this.third = lng;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                S4.f_2.b((S4.E_2) this.first, null, null, new RestorePurchase(this.context, (LuopanRepository) this.second, (MutableState) this.third, null), 3);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 takes this branch; lat and lng are unboxed, so a null from
                // the second constructor throws NullPointerException here.
                String name = ((ProjectDto) this.first).getName();
                double lat = (Double) this.second;
                double lng = (Double) this.third;
                ProjectMapUtil.openInMapApp(this.context, "apple", name, lat, lng);
                return Unit.INSTANCE;
        }
    }
}
