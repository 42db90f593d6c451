package com.telriza.app.rtk.session

/** Forward an upstream reader's text sink to the caller's listener. */
internal fun CorsSupervisor.Listener.asCallback(): Function1<String, Unit> = this::onText
