// jk names that app.gateway.ResultWrapper (the maps marker manager, merged by R8) calls: b_2, one marker collection
// (a = its markers, b = its manager, c/d/e = its info-window long-click, info-window click and marker click
// listeners), and a_2, the runnable the manager posts (a plain stand-in: no map renderer, so it has nothing to set up).
package jk

class b_2(@JvmField val b: app.gateway.ResultWrapper) {
    @JvmField val a: MutableSet<Any?> = LinkedHashSet()
    @JvmField var c: bf.e_2? = null
    @JvmField var d: bf.d_2? = null
    @JvmField var e: bf.i_2? = null
}

class a_2(@JvmField val owner: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
