package com.telriza.app.luopanapi;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Lazy provider: kind 0 creates the case API, kind 1 the repository, kind 2
 * the shop service; every other kind yields Unit.
 */
public final class ComponentProvider implements Function0<Object>
{
	public ComponentProvider(int kind)
	{
		this.kind = kind;
	}

	public final int kind;

	@Override
	public final Object invoke()
	{
		switch(kind)
		{
			case 1:
				// Each invoke with kind 1 constructs a new repository. Any sharing is up to
				// whoever holds this provider.
				return new LuopanRepository();
			case 0:
				// Unlike case 2, this reuses the Retrofit instance from getRetrofit.
				return LuopanServices.getRetrofit().create(com.telriza.app.liqi.LiqiCaseApi.class);
			case 2:
				return com.telriza.app.shop.ShopNetwork.INSTANCE.createService();
			default:
				return Unit.INSTANCE;
		}
	}
}
