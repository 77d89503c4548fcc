// More of the measurement SDK's flag holders under their renamed names (see MeasurementFlagRegistry.kt), the ones
// app.hilt.ext.UrlConnectionStack reads: b4_2, g5_2 and h4_2 keep a memoized flags object in e.d.d; d4_2.c, i5_2.a and
// j4_2.a are boolean flags that answer false (no flag server here).
package com.google.android.gms.internal.measurement

class c4_2; class h5_2; class i4_2
class b4_2 { @JvmField val d = FlagsSupplier(c4_2()); companion object { @JvmField val e = b4_2() } }
class g5_2 { @JvmField val d = FlagsSupplier(h5_2()); companion object { @JvmField val e = g5_2() } }
class h4_2 { @JvmField val d = FlagsSupplier(i4_2()); companion object { @JvmField val e = h4_2() } }

object d4_2 { @JvmField val c = zc_2("", false) }
object i5_2 { @JvmField val a = zc_2("", false) }
object j4_2 { @JvmField val a = zc_2("", false) }
