// plugin: the Ktor client's response-body hook (internal in the client) under a renamed name.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package plugin

import io.ktor.client.plugins.api.ClientHook
import io.ktor.client.plugins.api.TransformResponseBodyContext
import io.ktor.client.plugins.api.TransformResponseBodyHook
import io.ktor.client.statement.HttpResponse
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel

object ClientHooks {
    val transformResponseBody: ClientHook<suspend TransformResponseBodyContext.(HttpResponse, ByteReadChannel, TypeInfo) -> Any?> =
        TransformResponseBodyHook
}
