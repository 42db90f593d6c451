/*
 * Stores lists of pending reader entries as JSON strings in the preferences file
 * rtk_dianji_pending, one list per key built by markKey or noteKey. init must run before load or
 * save; until then, load returns x4.u_2.a and save does nothing.
 */
package com.telriza.app.dianji;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;
import com.telriza.app.RtkApp;

import java.util.ArrayList;
import java.util.List;

// Keeps pending reader changes in SharedPreferences as JSON
public final class PendingStore {

  public static final PendingStore INSTANCE;

  private static SharedPreferences prefs;

  private static final b4.i_2 gson;
  public static final int $stable = 8;

  static {
    INSTANCE = new PendingStore();
    gson = new b4.i_2();
  }

  public static String markKey(MarkKind kind, int vId, int pId) {
    String prefix = "m_";
    String wire = kind.getWire();
    // E.g. HIGHLIGHT with vId 3 and pId 7 gives m_highlight_3_7.
    String key = prefix + wire + "_" + vId + "_" + pId;
    return key;
  }

  public static String noteKey(int vId, int pId) {

    return F.B_2.e("n_", vId, pId, "_");
  }

  public static void init(RtkApp app) {
    Context context = app.getApplicationContext();
    String prefsName = "rtk_dianji_pending";
    int mode = 0;
    // Mode 0 is Context.MODE_PRIVATE.
    prefs = context.getSharedPreferences(prefsName, mode);
  }

  public static List load(String key, TypeToken type) {
    SharedPreferences prefsValue = prefs;
    if (prefsValue == null) {
      return x4.u_2.a;
    }
    String json = prefsValue.getString(key, null);
    if (json == null) {
      return x4.u_2.a;
    }
    Object result;
    try {
      // Any throwable raised while parsing is caught and handed to w4.m_2.a, including a
      // ClassCastException when the stored JSON is not a list.
      result = (List) gson.f(json, type.getType());
    } catch (Throwable e) {
      result = w4.m_2.a(e);
    }

    // a failed parse yields the fallback list
    if (result instanceof w4.l_2.a_2) {
      result = null;
    }
    List castResult = (List) result;

    List fallback = x4.u_2.a;
    // A null parse result is also replaced by x4.u_2.a, the same value returned for a missing key
    // or missing preferences.
    return castResult != null ? castResult : fallback;
  }

  public static void save(String key,
                         ArrayList items) {
    SharedPreferences store;
    SharedPreferences.Editor editor;
    // An empty list removes the key instead of storing an empty JSON array, so a later load for
    // that key returns the fallback.
    if (items.isEmpty()) {
      store = prefs;
      if (store != null) {
        editor = store.edit();
        if (editor != null) {
          SharedPreferences.Editor removed = editor.remove(key);
          if (removed != null) {
            removed.apply();
          }
        }
      }
    } else {
      store = prefs;
      if (store != null) {
        editor = store.edit();
        if (editor != null) {
          String json = gson.j(items);
          SharedPreferences.Editor putResult = editor.putString(key, json);
          if (putResult != null) {
            putResult.apply();
          }
        }
      }
    }
  }
}
