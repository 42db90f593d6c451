/*
 * Stores lists of pending reader entries as JSON strings in the preferences file
 * rtk_dianji_pending, one list per key built by markKey or noteKey. init must run before load or
 * save; until then, load returns CollectionsKt.emptyList() and save does nothing.
 */
package com.telriza.app.dianji;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import com.google.gson.Gson;
import kotlin.Result;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

// Keeps pending reader changes in SharedPreferences as JSON
public final class PendingStore {

  public static final PendingStore INSTANCE;

  private static SharedPreferences prefs;

  private static final Gson gson;
  public static final int $stable = 8;

  static {
    INSTANCE = new PendingStore();
    gson = new Gson();
  }

  public static String markKey(MarkKind kind, int vId, int pId) {
    String prefix = "m_";
    String wire = kind.getWire();
    // E.g. HIGHLIGHT with vId 3 and pId 7 gives m_highlight_3_7.
    String key = prefix + wire + "_" + vId + "_" + pId;
    return key;
  }

  public static String noteKey(int vId, int pId) {

    return "n_" + vId + "_" + pId;
  }

  public static void init(Context app) {
    Context context = app.getApplicationContext();
    String prefsName = "rtk_dianji_pending";
    int mode = 0;
    // Mode 0 is Context.MODE_PRIVATE.
    prefs = context.getSharedPreferences(prefsName, mode);
  }

  public static List load(String key, TypeToken type) {
    SharedPreferences prefsValue = prefs;
    if (prefsValue == null) {
      return CollectionsKt.emptyList();
    }
    String json = prefsValue.getString(key, null);
    if (json == null) {
      return CollectionsKt.emptyList();
    }
    Object result;
    try {
      // Any throwable raised while parsing is caught and handed to ResultKt.createFailure, including a
      // ClassCastException when the stored JSON is not a list.
      result = (List) gson.fromJson(json, type.getType());
    } catch (Throwable e) {
      result = ResultKt.createFailure(e);
    }

    // a failed parse yields the fallback list
    if (result instanceof Result.Failure) {
      result = null;
    }
    List castResult = (List) result;

    List fallback = CollectionsKt.emptyList();
    // A null parse result is also replaced by CollectionsKt.emptyList(), the same value returned for a missing key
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
          String json = gson.toJson(items);
          SharedPreferences.Editor putResult = editor.putString(key, json);
          if (putResult != null) {
            putResult.apply();
          }
        }
      }
    }
  }
}
