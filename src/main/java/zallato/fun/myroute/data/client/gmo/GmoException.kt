/*
 * Base exception for these errors, in which message and cause are both optional.
 */
package zallato.`fun`.myroute.data.client.gmo

open class GmoException(
    message: String? = null,
    cause: Throwable? = null
) : Exception(message, cause)
