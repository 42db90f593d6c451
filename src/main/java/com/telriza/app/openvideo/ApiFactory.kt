/*
 * Builds one Retrofit VideoApi the first time it is requested, sharing a single lazily created
 * OkHttp client and turning JSON responses into data classes with Gson.
 */
package com.telriza.app.openvideo

import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// 网络请求工厂：统一创建 Retrofit 接口
object ApiFactory {
    /**
     * Read again on each access, but only the value present at the first getApi call is used,
     * because the API is built once.
     */
    private val BASE_URL get() = com.telriza.app.ServerUrl.base

    // OkHttp 客户端懒加载，复用连接池
    private val ok by lazy { OkHttpClient.Builder().build() }

    // 创建 API 实例
    private fun createApi(): VideoApi {
        return Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(ok)
            // GsonConverterFactory：将 JSON 自动转为 Kotlin 数据类
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
            .create(VideoApi::class.java)
    }

    // 懒单例
    @get:JvmName("lazyApi") private val api by lazy { createApi() }
    fun getApi(): VideoApi = api
}
