/*
 * Builds four ComposableLambdaImpl wrappers once, at class load. Each wraps one of the stateless
 * composable singletons and carries its own fixed key and a false flag. Callers read these static
 * fields rather than building a wrapper at each use site.
 */
package com.telriza.app.ui2;

/**
 * 缓存不捕获的 lambda composable 实例。
 */
public final class ComposableCache {
public static final ComposableCache INSTANCE;
/**
 * The fields are static but not final, so an assignment anywhere replaces the shared wrapper for
 * every caller.
 */
public static functions.Function2<runtime.Composer, Integer, lang.Unit> navigateHintLambda;
public static functions.Function2<runtime.Composer, Integer, lang.Unit> phoneNumberLambda;
public static functions.Function2<runtime.Composer, Integer, lang.Unit> plainLambda;
public static functions.Function2<runtime.Composer, Integer, lang.Unit> shareCoordsLambda;
static {
	INSTANCE = new ComposableCache();
	PlainComposable plainComposable = PlainComposable.INSTANCE;
	plainLambda = new lambdas.ComposableLambdaImpl(-400669464, false, plainComposable);
	NavigateHintComposable navigateHintComposable = NavigateHintComposable.INSTANCE;
	navigateHintLambda = new lambdas.ComposableLambdaImpl(-1241346836, false, navigateHintComposable);
	ShareCoordsComposable shareCoordsComposable = ShareCoordsComposable.INSTANCE;
	shareCoordsLambda = new lambdas.ComposableLambdaImpl(-972064471, false, shareCoordsComposable);
	PhoneNumberComposable phoneNumberComposable = PhoneNumberComposable.INSTANCE;
	phoneNumberLambda = new lambdas.ComposableLambdaImpl(-1677302631, false, phoneNumberComposable);
}
}
