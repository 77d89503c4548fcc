/*
 * Identifies a scene by its source's runtime class together with that source's key.
 */
package app.animation.scene

import app.paging.PagedSource
import kotlin.reflect.KClass

data class AnimatedSceneKey(val clazz: KClass<*>, val key: Any) {
    constructor(source: PagedSource<*, *>) : this(source::class, source.key)
}
