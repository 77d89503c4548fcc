// textfield.TextFieldState: OkHttp's OkHttpClient.Builder under a renamed name, with the three switches that
// TicketActionLambda kind 9 (the OkHttp engine's default builder block) sets: isSelecting = followRedirects,
// isDragging = followSslRedirects, isReady = retryOnConnectionFailure.
package textfield

import okhttp3.OkHttpClient

typealias TextFieldState = OkHttpClient.Builder

var OkHttpClient.Builder.isSelecting: Boolean
    get() = build().followRedirects
    set(value) {
        followRedirects(value)
    }

var OkHttpClient.Builder.isDragging: Boolean
    get() = build().followSslRedirects
    set(value) {
        followSslRedirects(value)
    }

var OkHttpClient.Builder.isReady: Boolean
    get() = build().retryOnConnectionFailure
    set(value) {
        retryOnConnectionFailure(value)
    }
