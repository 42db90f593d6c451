package com.telriza.app.luopanapi;

import kotlin.jvm.functions.Function0;
import com.telriza.app.shop.AuthHeaderInterceptor;
import kotlin.Unit;
import okhttp3.OkHttpClient;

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
				OkHttpClient.Builder z = new OkHttpClient.Builder();
				z.interceptors().add(new AuthHeaderInterceptor());
				java.util.concurrent.TimeUnit u = java.util.concurrent.TimeUnit.SECONDS;
				z.connectTimeout(15, u);
				z.readTimeout(20, u);
				return z.build();
			// Unknown kinds return Unit, so callers casting the result must pass 0 or 1.
			default:
				return Unit.INSTANCE;
		}
	}
}
