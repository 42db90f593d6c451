package com.telriza.app.rtk.session

/** Wrap a [CorsSupervisor.Listener] as the upstream reader's forward callback. */
internal fun CorsSupervisor.Listener.asForward(): Function1<String, Unit> = this::onText
