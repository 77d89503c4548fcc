// s7_2, t7_2: Guava's transforming list views (Lists.transform's random-access and sequential lists, private in Guava) under their renamed names, as app.ui8.transformList builds them; each reads through the served Lists.transform.
package com.google.android.gms.internal.mlkit_vision_text_bundled_common

import com.google.common.base.Function
import com.google.common.collect.Lists
import java.util.AbstractList
import java.util.RandomAccess

class s7_2(list: List<*>, transformer: Function<Any?, Any?>) : AbstractList<Any?>(), RandomAccess {
    private val view: List<Any?> = Lists.transform(list, transformer)
    override fun get(index: Int): Any? = view[index]
    override val size: Int get() = view.size
}

class t7_2(list: List<*>, transformer: Function<Any?, Any?>) : AbstractList<Any?>() {
    private val view: List<Any?> = Lists.transform(list, transformer)
    override fun get(index: Int): Any? = view[index]
    override val size: Int get() = view.size
}
