// t2 names that app.gateway.ResultWrapper calls: e_2, a growable vector (d = content, i = size, c = add, h = clear),
// and a_2.c, the snapshot scope map's removal hook (a plain stand-in: nothing observes scopes here).
package t2

@Suppress("UNCHECKED_CAST")
class e_2(content: Array<out Any?>, @JvmField var i: Int) {
    @JvmField var d: Array<Any?> = content as Array<Any?>

    fun c(element: Any?) {
        if (i == d.size) d = d.copyOf(maxOf(1, i * 2))
        d[i++] = element
    }

    fun h() {
        d.fill(null, 0, i)
        i = 0
    }
}

object a_2 {
    @JvmStatic fun c(target: Any?, scope: Any?, key: Any?) {}
}
