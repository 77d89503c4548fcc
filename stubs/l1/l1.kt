// l1: androidx.compose.foundation.layout's internal preconditions under renamed names.
package l1

/** a throws IllegalArgumentException with the message. */
object a_2 {
    @JvmStatic fun a(message: String): Nothing = throw IllegalArgumentException(message)
}

object Preconditions {
    @JvmStatic fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
