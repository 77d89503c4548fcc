/*
 * Wraps one OkHttpClient so it can be passed as a single configuration value.
 */
package app.ticket8

import okhttp3.OkHttpClient

class WebSocketConfig(
    val client: OkHttpClient
)
