// Stand-in for the marketing SDK's notifications module: the SDK is set up nowhere here, so there is no instance to register a token with.
package notifications

class Notifications(val registrar: TokenRegistrar) {
    companion object {
        @JvmStatic
        var instance: Notifications? = null
            private set
    }
}

fun interface TokenRegistrar {
    fun register(token: String)
}
