/*
 * When enabled is true, invoking this removes key from the registry map d while holding lock c, so
 * the removal cannot interleave with other blocks synchronized on c. When it is false, the call
 * does nothing.
 */
package app.callbacks3

import e9.e_2
import kotlin.Unit

public class ClearCacheEntryLambda(
    private val enabled: Boolean,
    private val cache: e_2,
    private val key: String
) : Function0<Unit> {
    public override fun invoke() {
        if (enabled) {
            val registry = cache.a
            synchronized(registry.c) {
                registry.d.remove(key)
            }
        }
    }
}
