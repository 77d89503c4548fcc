package zallato.`fun`.myroute.utils

import com.google.gson.Gson

/**
 * The app's shared Gson: the ticket repository writes its cached keys and tickets with it as
 * JSON and reads them back.
 */
object AppUtils {
    private val gson = Gson()

    fun gson(): Gson = gson
}
