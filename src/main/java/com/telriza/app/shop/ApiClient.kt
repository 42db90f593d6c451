/*
 * Builds the shop Retrofit interface on one shared OkHttp client with Gson bodies, and api keeps
 * the first instance built.
 */
package com.telriza.app.shop

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    /**
     * This getter is re-read on each createApi call, but api keeps the base that held at its first
     * use.
     */
    private val BASE_URL get() = com.telriza.app.ServerUrl.base + "api.php/"
    private val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
    fun createApi(): ShopApi {
        val gson = Gson()
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(ShopApi::class.java)
    }

    val api: ShopApi by lazy { createApi() }
}
