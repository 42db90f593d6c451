/*
 * Captures List<? extends ZhushiPerson> as a runtime type for Gson.
 */
package com.telriza.app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class DZhushiStore$init$pType$1 extends TypeToken<List<? extends ZhushiPerson>> {}
