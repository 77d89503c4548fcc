// textfield.TextFieldState: OkHttp's OkHttpClient.Builder under a renamed name, as TicketActionLambda kind 9 (the OkHttp
// engine's default builder block) casts its argument to it.
package textfield

import okhttp3.OkHttpClient

typealias TextFieldState = OkHttpClient.Builder
