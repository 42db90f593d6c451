/*
 * Fills FormStateHolder with the direction label, the sitting label, the degree and the add type,
 * and marks the form for direct save. It then pushes AppPage.D_ADDPARAM through the host's push
 * handler. All form fields are written before the push.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class AddParamAnalyticsAction implements Function0 {
    public final String name;

    public final String value;

    public final double number;

    public final NavigationActions host;

    public AddParamAnalyticsAction(String name, String value, double number, NavigationActions host) {
        this.name = name;
        this.value = value;
        this.number = number;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        String name = this.name;
        FormStateHolder.INSTANCE.setXiangLabel(name);
        FormStateHolder.INSTANCE.setZuoLabel(value);
        FormStateHolder.INSTANCE.setZuoDeg(number);
        // The add type comes from CollectionsKt.first applied to the list that flattenSittingNames builds
        // from name.
        FormStateHolder.INSTANCE.setAddType(CollectionsKt.first(V4ScreensDHubKt.flattenSittingNames(name)));
        FormStateHolder.INSTANCE.setFangDirectSave(true);
        host.getPush().invoke(AppPage.D_ADDPARAM);
        return Unit.INSTANCE;
    }
}
