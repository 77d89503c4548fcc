package app.di4

/**
 * The view model classes that the app's components build, keyed by class name.
 */
class ModelProviderMap(private val map: Map<String, *>) {
    fun containsKey(modelClass: Class<*>): Boolean = map.containsKey(modelClass.name)
}
