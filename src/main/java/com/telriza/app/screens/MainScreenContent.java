/*
 * Acts as a no-argument callback whose a() first sets state to false. It then calls
 * ConnectScreenKt.startPurchase with every other captured value in constructor order and the
 * constant 2 appended. Most captured values are u0.n0_2 holders, and startPurchase receives the
 * holder objects themselves rather than snapshots of their values.
 */
package com.telriza.app.screens;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui.RtkViewModel;

/** Clears the state flag and starts the purchase with option 2. */
public final class MainScreenContent implements I4.a_2 {
	public final u0.n0_2 state;
	public final S4.E_2 scope;
	public final u0.n0_2 cashState;
	public final u0.n0_2 balance;
	public final LuopanRepository settings;
	public final Context context;
	public final u0.n0_2 selectedDate;
	public final u0.n0_2 filter;
	public final RtkViewModel pager;
	public final u0.n0_2 count;
	public final u0.n0_2 sortOrder;
	public final u0.n0_2 error;
	public final u0.n0_2 loading;
	public final u0.n0_2 visible;
	public final u0.n0_2 query;
	public final u0.n0_2 items;
	public final u0.n0_2 selection;
	public final u0.n0_2 offset;
	public final u0.n0_2 theme;
	/**
	 * darkMode is the only plain value captured; it is copied at construction, so later changes by
	 * the caller are not seen here.
	 */
	public final boolean darkMode;

	public MainScreenContent(u0.n0_2 state, S4.E_2 scope, u0.n0_2 cashState, u0.n0_2 balance, LuopanRepository settings, Context context, u0.n0_2 selectedDate, u0.n0_2 filter, RtkViewModel pager, u0.n0_2 count, u0.n0_2 sortOrder, u0.n0_2 error, u0.n0_2 loading, u0.n0_2 visible, u0.n0_2 query, u0.n0_2 items, u0.n0_2 selection, u0.n0_2 offset, u0.n0_2 theme, boolean darkMode) {
		this.state = state;
		this.scope = scope;
		this.cashState = cashState;
		this.balance = balance;
		this.settings = settings;
		this.context = context;
		this.selectedDate = selectedDate;
		this.filter = filter;
		this.pager = pager;
		this.count = count;
		this.sortOrder = sortOrder;
		this.error = error;
		this.loading = loading;
		this.visible = visible;
		this.query = query;
		this.items = items;
		this.selection = selection;
		this.offset = offset;
		this.theme = theme;
		this.darkMode = darkMode;
	}

	@Override
	public final Object a() {
		// state is cleared before startPurchase runs, so it already reads false for anything
		// startPurchase does synchronously, and it stays false even if startPurchase throws.
		this.state.setValue(false);
		// The trailing 2 is the only value not taken from a field; SettingsScreenContent makes the
		// same call with 1.
		ConnectScreenKt.startPurchase(this.scope, this.cashState, this.balance, this.settings, this.context, this.selectedDate, this.filter, this.pager, this.count, this.sortOrder, this.error, this.loading, this.visible, this.query, this.items, this.selection, this.offset, this.theme, this.darkMode, 2);
		return u4.q_2.a;
	}
}
