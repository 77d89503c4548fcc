// androidx.appcompat.widget.p1_2: a runnable that R8 merged from several libraries; kinds 19 and 20 are the measurement
// SDK's batch and trigger uploads, which its receiver schedules: a plain stand-in (no measurement server, nothing is uploaded).
package androidx.appcompat.widget

class p1_2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}
