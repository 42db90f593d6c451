package com.telriza.app.luopanapi;

import I4.Function0;
import com.telriza.app.onboarding.OnboardingState;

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
			c5.OkHttpClient.Builder y = new c5.OkHttpClient.Builder();
			// The interceptor is registered before the client is built, so every request sent
			// through it carries the refresh token.
			y.c.add(new RefreshTokenInterceptor());
			java.util.concurrent.TimeUnit u = java.util.concurrent.TimeUnit.SECONDS;
			y.a(15, u);
			y.b(20, u);
			return new c5.OkHttpClient(y);
		}
		else
		{
			// This side effect runs on every invoke with a nonzero kind.
			OnboardingState.resetDone();
			return u4.Unit.INSTANCE;
		}
	}
}
