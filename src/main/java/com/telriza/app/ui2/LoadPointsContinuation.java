/*
 * Continuation for the suspending PointPickScreenKt.loadBuildingPoints. invokeSuspend stores the
 * resumed result and sets the sign bit of label. It then calls loadBuildingPoints again, with null
 * for every other argument and this object as the continuation.
 */
package com.telriza.app.ui2;

@coroutineimpl.DebugMetadata(c = "com.telriza.app.v4.V4ScreensPointPickKt", f = "V4ScreensPointPick.kt", l = 150, m = "PointPickScreen$loadPoints")
public final class LoadPointsContinuation extends coroutineimpl.ContinuationImpl {
Object L$0;
Object L$1;
int label;
Object result;
@Override
public final Object invokeSuspend(Object obj) {
	this.result = obj;
	this.label |= Integer.MIN_VALUE;
	return PointPickScreenKt.loadBuildingPoints(null, null, null, null, null, this);
}
public LoadPointsContinuation(app.coroutines.Continuation continuation) {
	super(continuation);
}
}
