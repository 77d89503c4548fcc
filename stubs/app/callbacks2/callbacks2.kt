// app.callbacks2.b_2: Hilt's GeneratedComponentManager under R8's names (a = generatedComponent), which the app's Hilt fragments implement.
package app.callbacks2

interface b_2 : dagger.hilt.internal.GeneratedComponentManager<Any> {
    fun a(): Any

    override fun generatedComponent(): Any = a()
}
