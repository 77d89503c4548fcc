// talterio names that app.gateway.ResultWrapper's scope map calls: p0_2, a map (d = get, k = remove, m = put), x0_2, an object list (a =
// its elements, b = its size), and k0_2, a mutable one; the served HashMap and arrays do the work.
package talterio

class p0_2 {
    @JvmField val map = HashMap<Any?, Any?>()
    fun d(key: Any?): Any? = map[key]
    fun k(key: Any?): Any? = map.remove(key)
    fun m(key: Any?, value: Any?): Any? = map.put(key, value)
}

open class x0_2 {
    @JvmField var a: Array<Any?> = arrayOfNulls(0)
    @JvmField var b = 0
}

class k0_2 : x0_2()
