// Stand-in for the Firebase measurement SDK's flags under their renamed names (no flag server here): each flag
// answers the default it is declared with, or the plain value of its type (false, "", 0.0) where the code gives none.
// g6_2 is a registry that builds each flag once and keeps it in its slot (e); f3_2, r4_2 and u4_2 supply the
// registries h3_2.a, t4_2.a and w4_2.a; the holders (l3_2, s3_2, ...) keep a memoized flags object in e.d.d.
package com.google.android.gms.internal.measurement

import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.function.Supplier

/** A flag and its value. */
open class zc_2(@JvmField val name: String, @JvmField val value: Any?) {
    open fun get(): Any? = value
}

/** A double flag read from a flag source; with no source values it is 0.0. */
class wc_2(name: String, @JvmField val source: com.google.android.gms.common.h_2?) : zc_2(name, 0.0)

class p6_2 { @JvmField var e: Any? = com.google.android.gms.common.h_2() }

class g6_2(@JvmField val kind: Int = 0, @JvmField val owner: Any? = null, @JvmField val source: Any? = null) {
    @JvmField val e = AtomicReferenceArray<Any?>(128)
    @JvmField val i: Any? = p6_2()

    private fun flag(slot: Int, name: String, value: Any?): zc_2 {
        (e.get(slot) as zc_2?)?.let { return it }
        e.compareAndSet(slot, null, zc_2(name, value))
        return e.get(slot) as zc_2
    }

    fun f(name: String, slot: Int, value: Long) = flag(slot, name, value)
    fun h(slot: Int, name: String, value: String) = flag(slot, name, value)
    fun b(value: Boolean, name: String, slot: Int) = flag(slot, name, value)
}

object h3_2 { @JvmField val a = g6_2() }
object t4_2 { @JvmField val a = g6_2() }
object w4_2 { @JvmField val a = g6_2() }
object f3_2 { @JvmField val e = Supplier { h3_2.a } }
object r4_2 { @JvmField val e = Supplier { t4_2.a } }
object u4_2 {
    @JvmField val e = Supplier { w4_2.a }
    /** Loads the registry before a flag of it is read. */
    @JvmStatic fun a() = e.get()
}

/** A memoized flags object (d). */
class FlagsSupplier(@JvmField val d: Any)

class m3_2; class t3_2; class r5_2; class n5_2; class p4_2; class q3_2; class u5_2; class b5_2; class e5_2
class l3_2 { @JvmField val d = FlagsSupplier(m3_2()); companion object { @JvmField val e = l3_2() } }
class s3_2 { @JvmField val d = FlagsSupplier(t3_2()); companion object { @JvmField val e = s3_2() } }
class q5_2 { @JvmField val d = FlagsSupplier(r5_2()); companion object { @JvmField val e = q5_2() } }
class m5_2 { @JvmField val d = FlagsSupplier(n5_2()); companion object { @JvmField val e = m5_2() } }
class n4_2 { @JvmField val d = FlagsSupplier(p4_2()); companion object { @JvmField val e = n4_2() } }
class p3_2 { @JvmField val d = FlagsSupplier(q3_2()); companion object { @JvmField val e = p3_2() } }
class t5_2 { @JvmField val d = FlagsSupplier(u5_2()); companion object { @JvmField val e = t5_2() } }
class a5_2 { @JvmField val d = FlagsSupplier(b5_2()); companion object { @JvmField val e = a5_2() } }
class d5_2 { @JvmField val d = FlagsSupplier(e5_2()); companion object { @JvmField val e = d5_2() } }

object o3_2 { @JvmField val b = zc_2("", false) }
object u3_2 { @JvmField val a = zc_2("", ""); @JvmField val b = zc_2("", "") }
object s5_2 { @JvmField val a = zc_2("", false) }
object o5_2 { @JvmField val a = zc_2("", false) }
object q4_2 { @JvmField val a = zc_2("", false) }
object r3_2 { @JvmField val a = zc_2("", false) }
object v5 { @JvmField val a = zc_2("", false) }
object c5_2 { @JvmField val b = zc_2("", false) }
object f5_2 { @JvmField val a = zc_2("", false) }

/** A measurement source handed to the SDK's merged service class (a plain stand-in). */
class u0_2
