// zg: d_2.c = the measurement SDK's default clock instance, as app.messaging.MultiTypeHolder's kind 7 keeps it; a plain stand-in (nothing reads it here).
package zg

class d_2 private constructor() {
    companion object {
        @JvmField val c = d_2()
    }
}
