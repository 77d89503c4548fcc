// app.config.AppConfig: Gson under this name, with convert(type, json) = fromJson(json, type) as the route detail's view
// event reads the detail's raw answer.
package app.config

class AppConfig {
    private val gson = com.google.gson.Gson()

    fun <T> convert(type: Class<T>, json: String?): T? = gson.fromJson(json, type)
}
