/*
 * Resolves typefaces by turning the arguments into a TypefaceRequest, looking it up in the cache
 * held in sharedTypefaceCache, and loading it on a miss. The public resolve applies the configured
 * weight adjustment, while the internal one goes straight to load. load reads the cache under a
 * lock on its payload, runs the loader with the lock released, then takes the lock again to store
 * the result.
 */
package app.font2

import app.draw.ObjectHolder
import app.input.pointer.LambdaDispatcher
import app.platformfont.PlatformFontLoader
import app.text.TextDispatchers
import app.ticket.usage2.ActionHandler
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class TypefaceLoader(
    private val loader: PlatformFontLoader,
    private val config: TextLoaderConfig
) : TypefaceResolver {

    private val scope: CoroutineScope
    private val cache = sharedTypefaceCache
    private val handlerHolder = FontExceptionHandlerHolder()

    private val pool = ObjectHolder(24)

    init {
        // EmptyCoroutineContext holds no Job, so the SupervisorJob has no parent, and a failing
        // child does not cancel its siblings.
        scope = CoroutineScope(
            FontExceptionHandlerHolder.DEFAULT_HANDLER
                    + TextDispatchers.DEFAULT
                    + EmptyCoroutineContext
                    + SupervisorJob(EmptyCoroutineContext[Job])
        )

        ActionHandler(this, 18)
    }

    internal fun resolve(typefaceRequest: TypefaceRequest): LoadedTypefaceResult = load(typefaceRequest)

    override fun resolve(
        fontFamily: FontFamilies?,
        fontWeight: FontWeight,
        fontStyle: Int,
        fontSynthesis: Int,
    ): LoadedTypefaceResult {
        // 0 and Integer.MAX_VALUE mean no adjustment; any other value is added and the sum
        // clamped, so 700 + 400 = 1100 becomes 1000, and 100 - 300 becomes 1.
        val calculatedWeight =
            if (config.fontWeightAdjustment == 0 || config.fontWeightAdjustment == Integer.MAX_VALUE) {
                fontWeight
            } else {
                val adjustment = fontWeight.weight + config.fontWeightAdjustment
                FontWeight(adjustment.coerceIn(1, 1000))
            }

        val typefaceRequest = TypefaceRequest(
            fontFamily,
            calculatedWeight,
            fontStyle,
            fontSynthesis,
            null
        )
        return resolve(typefaceRequest)
    }

    private fun load(typefaceRequest: TypefaceRequest): LoadedTypefaceResult {
        val loaderAction = LambdaDispatcher(17, this, typefaceRequest)



        synchronized(this.cache.payload) {
            val cached = cache.delegate[typefaceRequest] as LoadedTypefaceResult?

            if (cached != null) {
                // An unresolved entry is removed so that the request is loaded afresh below.
                if (cached.isResolved) {
                    return cached
                } else {
                    cache.delegate.remove(typefaceRequest)
                }
            }
        }

        // With the lock released, two threads can load the same request at once; any loader
        // exception is rethrown as IllegalStateException with the original as its cause.
        val loaderResult = try {
            val cache2 = LambdaDispatcher(
                18,
                cache,
                typefaceRequest
            )
            loaderAction(cache2) as LoadedTypefaceResult
        } catch (e: Exception) {
            throw IllegalStateException("Could not load font", e)
        }


        // Only resolved results are cached, and an entry stored meanwhile is kept.
        synchronized(this.cache.payload) {
            val existingCacheEntry = cache.delegate[typefaceRequest]
            if (existingCacheEntry == null && loaderResult.isResolved) {
                cache.delegate[typefaceRequest] = loaderResult
            }
        }

        return loaderResult
    }


}
