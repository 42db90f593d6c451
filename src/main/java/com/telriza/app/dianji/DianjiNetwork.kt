/*
 * Provides one lazily built OkHttpClient, Gson and Retrofit service for the app's API. The first
 * read of api builds Retrofit from BASE_URL, the shared client and gson. gson registers the same
 * lenient adapter for both boxed and primitive Boolean, because non-null Kotlin Boolean fields map
 * to primitive boolean and nullable ones to the boxed type.
 */
package com.telriza.app.dianji

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * REST 网络工具：Retrofit + Gson。
 */
object DianjiNetwork {

    /** api 根路径；拼接 [DianjiApi] 接口上写的相对路径。 */
    val BASE_URL get() = com.telriza.app.ServerUrl.base + "api.php/"

    /** 懒初始化 OkHttpClient。 */
    private val okHttpClient: OkHttpClient by lazy {
        val log = HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE }
        // Connections time out after 20 s and reads after 30 s.
        OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .addInterceptor(com.telriza.app.luopanapi.RefreshTokenInterceptor())
            .addInterceptor(log)
            .build()
    }

    /** Gson 单例：挂上容忍型 Boolean 适配器。 */
    val gson: Gson by lazy { buildGson() }
    /**
     * 容忍型 Boolean 适配器：服务器可能用 1/0、"1"、"true"、"yes" 等多种布尔表示，
     * 默认的 Boolean 读不过来，在这里归一。
     */
    private val lenientBool = object : TypeAdapter<Boolean>() {
        override fun read(reader: JsonReader): Boolean = when (reader.peek()) {
            JsonToken.BOOLEAN -> reader.nextBoolean()
            // A JSON null is consumed and read as false.
            JsonToken.NULL    -> { reader.nextNull(); false }
            // Any nonzero integer is true: 1 or 2 give true, and 0 gives false.
            JsonToken.NUMBER  -> reader.nextInt() != 0
            // Only "1", "true" or "yes", ignoring case, give true; "0", "no" or "" give false.
            JsonToken.STRING  -> reader.nextString().let { it == "1" || it.equals("true", true) || it.equals("yes", true) }
            else -> reader.nextBoolean()
        }
        // Writes a real JSON boolean, so outgoing bodies never use 1 or 0.
        override fun write(out: JsonWriter, value: Boolean?) { out.value(value) }
    }

    /** Gson 构造；对 Boolean/boolean 都注册容忍型适配器。 */
    fun buildGson(): Gson = GsonBuilder()
                // 兼容服务器把布尔吐成 1/0/"1" 的情况
                .registerTypeAdapter(Boolean::class.javaObjectType, lenientBool)
                .registerTypeAdapter(Boolean::class.javaPrimitiveType, lenientBool)
                .create()


    /** Retrofit API 实例懒单例，拼 GsonConverterFactory 转换 JSON。 */
    val api: DianjiApi by lazy { createApi() }

    /** 按 baseUrl + client + gson 构造 Retrofit，再 create [DianjiApi]。 */
    fun createApi(): DianjiApi = Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
                .create(DianjiApi::class.java)
}
