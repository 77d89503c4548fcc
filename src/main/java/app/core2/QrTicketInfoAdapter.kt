package app.core2

import kotlin.reflect.KClass

/**
 * Nested wrappers are unwrapped recursively until a class or an unmatched type is reached.
 */
object QrTicketInfoAdapter {

    /**
     * Returns the class held by this type, looking through the wrapping type, or null.
     */
    fun f80.g_2.unwrapKClass(): KClass<*>? =
        when (this) {
            is f80.b_2 -> b
            is h80.n1_2 -> a.unwrapKClass()
            else -> null
        }
}
