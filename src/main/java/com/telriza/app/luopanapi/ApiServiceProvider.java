package com.telriza.app.luopanapi;

import I4.Function0;
import com.telriza.app.shop.AuthHeaderInterceptor;

/**
 * Lazy provider: kind 0 creates the API service, kind 1 builds the shop HTTP
 * client; every other kind yields Unit.
 */
public final class ApiServiceProvider implements Function0<Object>
{
	public ApiServiceProvider(int kind)
	{
		this.kind = kind;
	}

	public final int kind;

	@Override
	public final Object invoke()
	{
		switch(kind)
		{
			case 0:
				return LuopanServices.createRetrofit();
			// Built like the kind 0 client in HttpClientFactory, with the same 15 and 20 second
			// values, but it uses AuthHeaderInterceptor instead.
			case 1:
				c5.OkHttpClient.Builder z = new c5.OkHttpClient.Builder();
				z.c.add(new AuthHeaderInterceptor());
				java.util.concurrent.TimeUnit u = java.util.concurrent.TimeUnit.SECONDS;
				z.a(15, u);
				z.b(20, u);
				return new c5.OkHttpClient(z);
			// Unknown kinds return Unit, so callers casting the result must pass 0 or 1.
			default:
				return u4.Unit.INSTANCE;
		}
	}
}
