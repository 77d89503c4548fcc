/*
 * GmoException subtype in which callers must pass a message and a cause, though either may be
 * null.
 */
package zallato.`fun`.myroute.data.client.gmo

class GmoResultException(
    message: String?,
    throwable: Throwable?
) : GmoException(message, throwable)
