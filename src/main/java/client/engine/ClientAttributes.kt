package client.engine

import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineName
import storage.params.ActionKey
import qo.ClientConfig
import app.reflect.TypeInfo

/**
 * Key for the [ClientConfig] instance.
 */
public val CLIENT_CONFIG_KEY: ActionKey<ClientConfig<*>> = ActionKey(
    name = "client-config",
    type = TypeInfo(
        ClientConfig::class,
        // The full type stays null where reflection can't build it.
        try {
            typeOf<ClientConfig<*>>()
        } catch (e: Throwable) {
            // The key's type is then only ClientConfig::class, without the star projection.
            null
        },
    ),
)

/**
 * Coroutine name added to the context each call runs in.
 */
public val CALL_CONTEXT_KEY: CoroutineName = CoroutineName(name = "call-context")
