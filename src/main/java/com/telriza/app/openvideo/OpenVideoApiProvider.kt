/*
 * Builds one lazily created Retrofit client for the video API over a shared OkHttpClient with Gson
 * conversion; getApi returns that cached instance, while createOpenVideoService builds a new one
 * on every call.
 */
package com.telriza.app.openvideo

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object OpenVideoApiProvider {

    private val BASE_URL get() = com.telriza.app.ServerUrl.base

    @get:JvmName("lazyApi") private val api: VideoApi by lazy {
        createOpenVideoService()
    }

    fun getApi(): VideoApi = api

    private val ok: OkHttpClient by lazy {
        OkHttpClient()
    }

    fun createOpenVideoService(): VideoApi =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(ok)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(VideoApi::class.java)
}
