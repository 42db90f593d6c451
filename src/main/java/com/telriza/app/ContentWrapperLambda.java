package com.telriza.app;

import I4.Function2;

import u0.Composer;

import u4.Unit;

/**
 * Middle layer of the tree: MainActivity content, then this, then ContentLambda, then MainContent.
 * Each layer passes the same activity down.
 */
public final class ContentWrapperLambda implements Function2 {
    final MainActivity activity;

    public ContentWrapperLambda(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changed).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            r0.g2_2.a(null, null, 0L, 0L, 0.0f, 0.0f, null, C0.b_2.b(1924121, new ContentLambda(this.activity), composer), composer, 12582912, 127);
        }
        return Unit.INSTANCE;
    }
}
