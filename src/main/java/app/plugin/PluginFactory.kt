/*
 * Returns a new ConverterRegistry each time this factory object is invoked.
 */
package app.plugin

internal actual object PluginFactory : () -> ConverterRegistry {

    override fun invoke(): ConverterRegistry {
        return ConverterRegistry()
    }
}
