/*
 * Defines the shared ActionKey named ApplicationPluginRegistry for ApplicationPlugin values. The
 * full Kotlin type from typeOf is attached when that call succeeds, and null is stored when it
 * throws.
 */
package app.plugin

import app.reflect.TypeInfo
import storage.params.ActionKey
import storage.params.ApplicationPlugin
import kotlin.reflect.typeOf

actual object ApplicationPluginRegistryHolder {
    actual val applicationPluginRegistry = ActionKey<ApplicationPlugin>(
        "ApplicationPluginRegistry",
        TypeInfo(
            ApplicationPlugin::class,
            try {
                typeOf<ApplicationPlugin>()
            } catch (e: Throwable) {
                null
            }
        )
    )
}
