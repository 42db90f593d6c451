/*
 * Selects what invoke returns by kind. Kind 0 asks the object from LuopanServices.getRetrofit() for
 * BookService.class, kind 1 delegates to OpenVideoApiProvider.createOpenVideoService, and kinds 2
 * and above return Unit.INSTANCE.
 */
package com.telriza.app.luopanapi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DependencyProvider implements Function0 {
    public final int kind;

    public DependencyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return LuopanServices.getRetrofit().create(com.telriza.app.book.BookService.class);
            case 1:
                return com.telriza.app.openvideo.OpenVideoApiProvider.INSTANCE.createOpenVideoService();
            case 2:
                return Unit.INSTANCE;
            case 3:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
