/*
 * getMemGson exposes one shared b4.i_2 instance. MEM_PREFS holds the same file name that
 * ImportMemoryStore loads.
 */
package com.telriza.app.settings;

public final class MemoryJson {
   private static final String MEM_PREFS = "rtk_memory";
   private static final b4.i_2 memGson = new b4.i_2();

   public static final b4.i_2 getMemGson() {
      return memGson;
   }
}
