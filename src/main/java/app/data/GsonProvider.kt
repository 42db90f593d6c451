package app.data

import com.google.gson.Gson

/** The one Gson instance the repositories share. */
object GsonProvider {
    @JvmStatic
    val gson: Gson = Gson()

    fun gson(): Gson = gson
    fun get(): Gson = gson
}
