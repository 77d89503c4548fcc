package lambdas

import java.util.UUID

/**
 * The app's lazy initializers, one kind a value. 23: TokenStore's terminal id, a new random UUID
 * for an install that has none stored.
 */
class LazyValueLambda(@Suppress("UNUSED_PARAMETER") owner: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> UUID.randomUUID().toString()
        else -> throw IllegalArgumentException("kind $kind")
    }
}
