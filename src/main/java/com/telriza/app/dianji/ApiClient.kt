/*
 * Builds one shared Retrofit client for the dianji API, using Gson with a lenient Boolean adapter.
 * The Gson, OkHttp and API instances are created lazily and then reused, so the base URL is read
 * only when the API is first built.
 */
package com.telriza.app.dianji

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ApiClient {
    // Accepts booleans that arrive as null, numbers or strings ("1", "true", "yes")
    private val lenientBool = object : TypeAdapter<Boolean>() {
        override fun read(reader: JsonReader): Boolean {
            return when (reader.peek()) {
                JsonToken.NULL -> { reader.nextNull(); false }
                JsonToken.BOOLEAN -> reader.nextBoolean()
                // Any nonzero integer counts as true, so 2 gives true and 0 gives false.
                JsonToken.NUMBER -> reader.nextInt() != 0
                JsonToken.STRING -> {
                    val s = reader.nextString()
                    // "TRUE" and "Yes" give true, while "0", "no" or an empty string give false.
                    s == "1" || s.equals("true", ignoreCase = true) || s.equals("yes", ignoreCase = true)
                }
                else -> reader.nextBoolean()
            }
        }

        override fun write(out: JsonWriter, value: Boolean?) {
            out.value(value)
        }
    }

    private val gson: Gson by lazy { buildGson() }

    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .build()
    }

    /**
     * Built once on first use, so later changes to ServerUrl.base do not reach this instance.
     */
    private val api: DianjiApi by lazy {
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(DianjiApi::class.java)
    }

    fun getApi(): DianjiApi = api

    private fun buildGson(): Gson =
        GsonBuilder()
            .registerTypeAdapter(java.lang.Boolean::class.java, lenientBool)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, lenientBool)
            .create()

    /**
     * The getter recomputes the URL on each read, but only the first read before the API is built
     * takes effect.
     */
    val BASE_URL get() = com.telriza.app.ServerUrl.base + "api.php/"
}
