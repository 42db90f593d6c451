package com.telriza.app.screens;

import android.content.Context;

import app.data.AppPrefs;

import java.util.Set;

/** Adds the key to or removes it from the saved set, if allowed, and publishes the new set. */
public final class FavoriteToggleAction implements I4.a_2 {
	public final boolean enabled;
	public final String name;
	public final Context context;
	public final String key;
	public final u0.n0_2 favorites;

	public FavoriteToggleAction(boolean enabled, String name, Context context, String key, u0.n0_2 favorites) {
		this.enabled = enabled;
		this.name = name;
		this.context = context;
		this.key = key;
		this.favorites = favorites;
	}

	@Override
	public final Object a() {
		// requireMembership is called only when enabled is false and name is non-null. If it
		// returns false, nothing changes.
		if(enabled || name == null || MemberCardKt.requireMembership(context, name, "SVIP")) {
		String key = this.key;
		Set favoriteSet = v4.r_2.y0(AppPrefs.getZuoxiangFenjin());  // mutable copy of the stored set
		if(favoriteSet.contains(key)) {
		favoriteSet.remove(key);
		} else {
		favoriteSet.add(key);
		}
		// The set is read back after saving, so favorites receives what AppPrefs holds rather than
		// the local copy.
		AppPrefs.setZuoxiangFenjin(favoriteSet);
		Set newSet = AppPrefs.getZuoxiangFenjin();
		this.favorites.setValue(newSet);
		}
		return u4.q_2.a;
	}
}
