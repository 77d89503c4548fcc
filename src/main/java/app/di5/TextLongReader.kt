/*
 * getValue returns JwtTokenParser's expiry millis for the manager's cached value, or 0 when
 * nothing is cached. toString casts to String the result of running a SuspendTaskLambda through
 * j0.r.
 */
package app.di5

import app.auth.api.JwtTokenParser
import app.ui.compose.SuspendTaskLambda
import app.ticket8.ConfidentialInfoManager
import kotlin.coroutines.EmptyCoroutineContext
import o70.j0

class TextLongReader(val source: ConfidentialInfoManager) {

    suspend fun getValue():Long{
        return JwtTokenParser.getExpiryMillis(source.getCachedValue() ?: return 0L)
    }

    override fun toString(): String {
        return j0.r(EmptyCoroutineContext, SuspendTaskLambda(this, null, 16)) as String
    }
}
