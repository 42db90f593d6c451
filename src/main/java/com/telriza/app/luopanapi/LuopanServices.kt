/*
 * Holds app-wide network singletons that are each built lazily on first access: the shared OkHttp
 * client, a Retrofit instance and the service interfaces.
 */
package com.telriza.app.luopanapi

import com.google.gson.Gson
import com.telriza.app.book.BookService
import com.telriza.app.liqi.LiqiCaseApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object LuopanServices {
    private val okHttpClient: OkHttpClient by lazy { HttpClientProvider(0).invoke() as OkHttpClient }
    @JvmStatic val retrofit: Retrofit by lazy { buildRetrofit() }
    @get:JvmName("apiValue") val api: LuopanApiService by lazy { retrofit.create(LuopanApiService::class.java) }
    val liqiCaseApi: LiqiCaseApi by lazy { retrofit.create(LiqiCaseApi::class.java) }
    @get:JvmName("bookApiValue") val bookApi: BookService by lazy { retrofit.create(BookService::class.java) }

    @JvmStatic fun getApi(): LuopanApiService = api
    @JvmStatic fun getBookApi(): BookService = bookApi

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
