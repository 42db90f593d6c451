/*
 * getMemGson exposes one shared Gson instance. MEM_PREFS holds the same file name that
 * ImportMemoryStore loads.
 */
package com.telriza.app.settings;

import com.google.gson.Gson;

public final class MemoryJson {
   private static final String MEM_PREFS = "rtk_memory";
   public static final Gson memGson = new Gson();

   public static final Gson getMemGson() {
      return memGson;
   }
}
