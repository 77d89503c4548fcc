/*
 * Picks the measure result for a scene, preferring a function stored in the source's metadata over
 * the ones passed in. useStoredKey is checked first and calls the secondary entry with stateId.
 * Otherwise hasFallback selects the primary entry backed by defaultContent, and if neither flag is
 * set the tertiary entry backed by otherwiseContent runs.
 */
package app.animation.scene

import app.paging.PagedSource
import animation3.MeasureResult
import animation3.MeasureScope
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class SceneContentResolver(
    val useStoredKey: Boolean,
    val stateHolder: PagedSource<*, *>,
    val stateId: Int,
    val contentFunction: Function2<MeasureScope, Int, MeasureResult?>,
    val hasFallback: Boolean,
    val defaultContent: Function1<MeasureScope, MeasureResult?>,
    val otherwiseContent: Function1<MeasureScope, MeasureResult?>
) : Function1<MeasureScope, MeasureResult?> {
    override fun invoke(animatedContentScope: MeasureScope): MeasureResult? {
        val currentKey = stateId
        if (useStoredKey) {
            val holder = stateHolder
            val entry =
                holder.metadata[Variant.secondary.toString()] as? Function2<MeasureScope, Int, MeasureResult?>
            // A missing entry, one that is not a function of the expected arity, or a null result
            // all fall back to the constructor's function.
            val stored = if (entry != null) entry(animatedContentScope, currentKey) else null
            return stored ?: contentFunction(animatedContentScope, currentKey)
        }
        if (hasFallback) {
            val entry =
                stateHolder.metadata[Variant.primary.toString()] as? Function1<MeasureScope, MeasureResult?>
            val stored = if (entry != null) entry(animatedContentScope) else null
            return stored ?: defaultContent(animatedContentScope)
        }
        val entry =
            stateHolder.metadata[Variant.tertiary.toString()] as? Function1<MeasureScope, MeasureResult?>
        val stored = if (entry != null) entry.invoke(animatedContentScope) else null
        return stored ?: otherwiseContent(animatedContentScope)
    }
}
