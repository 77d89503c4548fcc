// creators.CollectionFactory: Gson's default collection and map constructors by kind (21 LinkedTreeMap, 22 LinkedHashMap,
// 23 TreeMap, 24 ConcurrentHashMap, 25 ConcurrentSkipListMap, 26 ArrayList, 27 LinkedHashSet, 28 TreeSet, 29 ArrayDeque).
package creators

import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor

class CollectionFactory(private val kind: Int) : ObjectConstructor<Any?> {
    override fun construct(): Any? = when (kind) {
        21 -> LinkedTreeMap<Any?, Any?>()
        22 -> LinkedHashMap<Any?, Any?>()
        23 -> java.util.TreeMap<Any?, Any?>()
        24 -> java.util.concurrent.ConcurrentHashMap<Any?, Any?>()
        25 -> java.util.concurrent.ConcurrentSkipListMap<Any?, Any?>()
        26 -> ArrayList<Any?>()
        27 -> LinkedHashSet<Any?>()
        28 -> java.util.TreeSet<Any?>()
        else -> java.util.ArrayDeque<Any?>()
    }
}
