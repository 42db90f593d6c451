/*
 * Captures Map<String, ? extends ZhushiPerson> as a runtime type for Gson.
 */
package com.telriza.app.screens;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public final class DZhushiStore$init$3$mType$1 extends TypeToken<Map<String, ? extends ZhushiPerson>> {}
