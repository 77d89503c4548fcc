package api.request

/**
 * The signed-in user's stored key and server user id that the payment, card and wallet calls
 * send ([RouteSectionApiImpl.authStore]); it holds what was stored, nothing until then.
 */
class AuthStore {
    val source = Source()

    class Source {
        var value: Any? = null

        fun read(): Any? = value

        fun readLong(): Long = value as Long
    }
}
