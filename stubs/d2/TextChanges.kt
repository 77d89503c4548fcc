// d2 names that app.gateway.ResultWrapper calls: i_2, one recorded text change (a-b now stood at c-d), and f0_2,
// R8's small Runnable for a future transform or a listener hand-off (a plain stand-in: it runs nothing).
package d2

class i_2(@JvmField var a: Int, @JvmField var b: Int, @JvmField var c: Int, @JvmField var d: Int)

class f0_2(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : Runnable {
    constructor(first: Any?, second: Any?) : this(0, first, second)

    override fun run() {}
}
