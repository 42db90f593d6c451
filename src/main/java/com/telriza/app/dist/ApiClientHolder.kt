/*
 * Lazily builds one shared Retrofit DistApi over a single OkHttpClient (sending the login token as
 * the main API client does), with Gson converting JSON bodies.
 */
package com.telriza.app.dist

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClientHolder {

    private val okHttpClient by lazy {
        OkHttpClient.Builder().addInterceptor(com.telriza.app.luopanapi.RefreshTokenInterceptor()).build()
    }

    val api: DistApi by lazy {
        createApi()
    }

    /**
     * Each call builds a fresh Retrofit proxy that still shares okHttpClient, while api keeps only
     * the first one.
     */
    fun createApi(): DistApi {
        val retrofit = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        return retrofit.create(DistApi::class.java)
    }

    private val BASE_URL get() = com.telriza.app.ServerUrl.base + "api.php/"
}
