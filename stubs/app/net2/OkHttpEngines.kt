// app.net2.RouteHolder / RouteClient: Ktor's OkHttp engine under the app's names: its config (handler = the
// OkHttpClient.Builder block, count = the client cache size) and the engine built from it (DefinitionLambda kind 15).
package app.net2

import io.ktor.client.engine.HttpClientEngine
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.engine.okhttp.OkHttpEngine

class RouteHolder {
    var handler: Function1<Any?, Any?> = {}
    var count: Int = 10
}

fun RouteClient(holder: RouteHolder): HttpClientEngine = OkHttpEngine(
    OkHttpConfig().apply {
        config { holder.handler(this) }
        clientCacheSize = holder.count
    },
)
