package client.engine

import kotlin.collections.b0_2
import kotlin.reflect.typeOf
import storage.params.ActionKey
import app.reflect.TypeInfo
import app.plugin.DefaultEngineCapability

/**
 * Key for a map of [HttpClientEngineCapability] instances and their values.
 */
public val CAPABILITIES_KEY: ActionKey<MutableMap<HttpClientEngineCapability<*>, Any>> = ActionKey(
    name = "EngineCapabilities",
    type = TypeInfo(
        MutableMap::class,
        // The full type stays null where reflection can't build it.
        try {
            typeOf<MutableMap<HttpClientEngineCapability<*>, Any>>()
        } catch (e: Throwable) {
            // The key's type is then only MutableMap, without its key and value types.
            null
        },
    ),
)

private val defaultCapabilities = b0_2.b(DefaultEngineCapability)
