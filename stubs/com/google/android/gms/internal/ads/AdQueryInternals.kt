// Stand-ins for the ads SDK's query-info generation as app.draw.ObjectHolder.requestAd calls it: its flag (bg_2.j, at its
// default), the callback (nf_2), the executor task (qc_2) and the generator (ao_2(...).j); no ads server
// here, so nothing is generated and the callback is never called.
package com.google.android.gms.internal.ads

import android.content.Context

object bg_2 {
    @JvmField val j = Flag(false)

    class Flag(private val value: Any) {
        fun m(): Any = value
    }
}

interface nf_2

class qc_2(context: Context, format: Any?, request: Any?, callback: nf_2, kind: Int) : Runnable {
    override fun run() {}
}

class QueryInfoGenerator {
    fun j(callback: nf_2) {}
}

fun ao_2(context: Context, format: Any?, parcel: Any?, kind: Int): QueryInfoGenerator = QueryInfoGenerator()
