/*
 * Captures a record, a case repository, a ThemeState scope, navigation actions and a context, and
 * on each invoke starts a new OpenSavedCaseCoroutine in that scope. Nothing runs at construction,
 * and invoke returns Unit right after launching without waiting for the coroutine.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class LaunchTask implements functions.Function0 {
public final com.telriza.app.liqi.LiqiRecord repository;
public final com.telriza.app.liqi.CaseRepository store;
public final scopes.ThemeState scope;
public final NavigationActions callback;
public final Context context;
@Override
public final Object invoke() {
	com.telriza.app.liqi.CaseRepository caseRepository = this.store;
	com.telriza.app.liqi.LiqiRecord liqiRecord = this.repository;
	Context context = this.context;
	NavigationActions navigationActions = this.callback;
	// The worker receives the case repository before the record, which is the reverse of the
	// constructor's parameter order.
	OpenSavedCaseCoroutine workerTask = new OpenSavedCaseCoroutine(caseRepository, liqiRecord, context, navigationActions, null);
	coroutines.CoroutineLauncher.launch(this.scope, null, null, workerTask, 3);
	return lang.Unit.INSTANCE;
}
public LaunchTask(com.telriza.app.liqi.LiqiRecord liqiRecord, com.telriza.app.liqi.CaseRepository caseRepository, scopes.ThemeState themeState, NavigationActions navigationActions, Context context) {
	this.repository = liqiRecord;
	this.store = caseRepository;
	this.scope = themeState;
	this.callback = navigationActions;
	this.context = context;
}
}
