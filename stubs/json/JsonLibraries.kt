// json: the app's shared Gson (JsonProvider.get(), gson()), as the app's files import it from here.
package json

/** The app's shared Gson. */
object JsonProvider {
    private val gson = com.google.gson.Gson()

    fun get(): com.google.gson.Gson = gson
}

fun gson(): com.google.gson.Gson = JsonProvider.get()
