/*
 * Holds app-wide network singletons that are each built lazily on first access: the shared OkHttp
 * client, a Retrofit instance and the service interfaces.
 */
package com.telriza.app.luopanapi

import com.google.gson.Gson
import com.telriza.app.book.BookService
import com.telriza.app.camera.CameraInitAction
import com.telriza.app.dianji.DismissAction
import com.telriza.app.liqi.LiqiCaseApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LuopanServices {
    private val okHttpClient: OkHttpClient by lazy(HttpClientProvider(0))
    val retrofit: Retrofit by lazy(CameraInitAction(2))
    val api: LuopanApiService by lazy(DismissAction(2))
    val liqiCaseApi: LiqiCaseApi by lazy(com.telriza.app.camera.DependencyProvider(2))
    val bookApi: BookService by lazy(DependencyProvider(0))

    /**
     * Returns a new Retrofit on every call that shares the one lazily built client; Retrofit
     * requires the base URL's trailing slash.
     */
    fun buildRetrofit(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(com.telriza.app.ServerUrl.base)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
    }
}
