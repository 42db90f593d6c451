/*
 * Holds the shop catalog API client, built lazily: the first getApi call builds api, which builds
 * retrofit, which builds okHttp, and later calls reuse these same instances.
 */
package com.telriza.app.shop

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ShopNetwork {
    private val okHttp: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    private val retrofit: Retrofit by lazy { createRetrofit() }
    @get:JvmName("lazyApi") private val api: ShopCatalogApi by lazy { createService() }

    fun createService(): ShopCatalogApi {
        return retrofit.create(ShopCatalogApi::class.java)
    }


    fun createRetrofit(): Retrofit {
        // Retrofit requires the base URL to end in a slash, and the appended path supplies one.
        return Retrofit.Builder().baseUrl(com.telriza.app.ServerUrl.base + "api.php/").client(okHttp)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }

    fun getApi(): ShopCatalogApi {
        return api
    }
}
