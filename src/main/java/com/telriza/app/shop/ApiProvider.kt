/*
 * Holds one Retrofit service for the shop API: three lazy delegates cache the HTTP client, the
 * Retrofit instance and the service, each computed once on first read. buildRetrofit joins the
 * cached client with the base URL plus "api.php/" and a Gson converter, createService turns the
 * cached Retrofit into a ShopApi2, and service returns the cached object cast to ShopApi2.
 */
package com.telriza.app.shop

import com.google.gson.Gson
import com.telriza.app.camera.ConfigSupplier
import com.telriza.app.camera.TaskDispatcher
import com.telriza.app.settings.ServiceFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiProvider {
    private val okHttp by lazy(ConfigSupplier(2))

    /**
     * Singleton retrofit2.Retrofit for api.php/.
     */
    private val retrofit by lazy(ServiceFactory(1))

    private val api by lazy(TaskDispatcher(3))

    fun createService(): ShopApi2 {
        val retrofit = retrofit as Retrofit
        return retrofit.create(ShopApi2::class.java)
    }

    fun buildRetrofit(): Retrofit {
        val builder = Retrofit.Builder()
        // Retrofit requires the base URL to end in a slash, hence the trailing one.
        builder.baseUrl(com.telriza.app.ServerUrl.base + "api.php/")
        val client = okHttp as OkHttpClient
        builder.client(client)
        val gson = Gson()
        val converterFactory = GsonConverterFactory.create(gson)
        builder.addConverterFactory(converterFactory)
        return builder.build()
    }

    val service: ShopApi2
        get() = api as ShopApi2
}
