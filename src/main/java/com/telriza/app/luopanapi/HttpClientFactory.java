package com.telriza.app.luopanapi;

import kotlin.jvm.functions.Function0;
import com.telriza.app.onboarding.OnboardingState;
import kotlin.Unit;
import okhttp3.OkHttpClient;

/**
 * Lazy provider: kind 0 builds the HTTP client that attaches the refresh
 * token; any other kind resets the onboarding state.
 */
public final class HttpClientFactory implements Function0<Object>
{
	public HttpClientFactory(int kind)
	{
		this.kind = kind;
	}

	public final int kind;

	@Override
	public final Object invoke()
	{
		// Only kind 0 builds a client. Every other value takes the reset branch.
		if(kind == 0)
		{
			OkHttpClient.Builder y = new OkHttpClient.Builder();
			// The interceptor is registered before the client is built, so every request sent
			// through it carries the refresh token.
			y.interceptors().add(new RefreshTokenInterceptor());
			java.util.concurrent.TimeUnit u = java.util.concurrent.TimeUnit.SECONDS;
			y.connectTimeout(15, u);
			y.readTimeout(20, u);
			return y.build();
		}
		else
		{
			// This side effect runs on every invoke with a nonzero kind.
			OnboardingState.resetDone();
			return Unit.INSTANCE;
		}
	}
}
