// app.compose3: h0_2 = a merged initializer lambda; kind 28 is Coil's default call factory (a plain OkHttpClient).
package app.compose3

import okhttp3.OkHttpClient

class h0_2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> OkHttpClient()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
