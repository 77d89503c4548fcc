// androidx.appcompat.widget.a0_2: a merged renamed class; the role written here is Guava's ImmutableMap.Builder
// (a0_2(expectedSize) = builderWithExpectedSize, s = put, d(true) = buildOrThrow), as app/di5/AppComponent.java calls it.
package androidx.appcompat.widget

import com.google.common.collect.ImmutableMap

class a0_2(expectedSize: Int) {
    private val builder = ImmutableMap.builderWithExpectedSize<Any, Any>(expectedSize)

    fun s(key: Any, value: Any): a0_2 = apply { builder.put(key, value) }

    fun d(throwIfDuplicateKeys: Boolean): ImmutableMap<Any, Any> =
        if (throwIfDuplicateKeys) builder.buildOrThrow() else builder.buildKeepingLast()
}
