// json: the served JSON libraries' classes under the names the app's files import here: Gson (AppConfig, JsonProvider.get(),
// gson()) and kotlinx.serialization's Json (JsonNamesAnnotation), its builder (JsonBuilder, JsonConfigBuilder) and JsonNames.
@file:OptIn(kotlinx.serialization.ExperimentalSerializationApi::class)

package json

/** The app's shared Gson. */
object JsonProvider {
    private val gson = com.google.gson.Gson()

    fun get(): com.google.gson.Gson = gson
}

fun gson(): com.google.gson.Gson = JsonProvider.get()
