/*
 * Toggles one key in the set stored through AppPrefs.getZuoxiangFenjin and setZuoxiangFenjin, then
 * mirrors the stored set into the favorites MutableState, so the state holds what was actually
 * saved rather than the local copy.
 */
package com.telriza.app.screens;

import android.content.Context;

import app.data.AppPrefs;

import java.util.Set;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

/** Adds the key to or removes it from the saved set, if allowed, and publishes the new set. */
public final class FavoriteToggleAction implements Function0 {
	public final boolean enabled;
	public final String name;
	public final Context context;
	public final String key;
	public final MutableState favorites;

	public FavoriteToggleAction(boolean enabled, String name, Context context, String key, MutableState favorites) {
		this.enabled = enabled;
		this.name = name;
		this.context = context;
		this.key = key;
		this.favorites = favorites;
	}

	@Override
	public final Object invoke() {
		// The toggle runs if enabled is true or name is null; only otherwise does it depend on
		// MemberCardKt.requireMembership with "SVIP", and a false result leaves both storage and
		// state unchanged.
		if(enabled || name == null || MemberCardKt.requireMembership(context, name, "SVIP")) {
		String key = this.key;
		Set favoriteSet = CollectionsKt.toMutableSet(AppPrefs.getZuoxiangFenjin());  // mutable copy of the stored set
		if(favoriteSet.contains(key)) {
		favoriteSet.remove(key);
		} else {
		favoriteSet.add(key);
		}
		AppPrefs.setZuoxiangFenjin(favoriteSet);
		Set newSet = AppPrefs.getZuoxiangFenjin();
		this.favorites.setValue(newSet);
		}
		return Unit.INSTANCE;
	}
}
