/*
 * Lazily builds a single Retrofit ShopApi on first use of api. It shares one OkHttpClient, which
 * sends the login token as the main API client does, and converts JSON with Gson.
 */
package com.telriza.app.shop

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

internal object ShopApiHolder {
    /**
     * Retrofit requires the trailing slash; endpoint paths resolve relative to it.
     */
    private val BASE_URL get() = com.telriza.app.ServerUrl.base + "api.php/"

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(com.telriza.app.luopanapi.RefreshTokenInterceptor())
            .build()
    }

    val api: ShopApi by lazy { buildApi() }

    private fun buildApi(): ShopApi {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(ShopApi::class.java)
    }
}
