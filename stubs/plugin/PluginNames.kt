// plugin: the Ktor client's plugin builder and its response-body hook (internal in the client) under renamed names.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package plugin

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.ClientPluginBuilder
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

typealias PluginBuilder<T> = ClientPluginBuilder<T>

object ClientHooks {
    val transformResponseBody: ClientHook<suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?> =
        TransformResponseBodyHook
}
