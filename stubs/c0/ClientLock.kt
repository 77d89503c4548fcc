// c0.c_2: a Play services client whose lock (v) guards its connection callbacks, as app.gateway.ResultWrapper calls it.
package c0

open class c_2 { @JvmField val v = Any() }
