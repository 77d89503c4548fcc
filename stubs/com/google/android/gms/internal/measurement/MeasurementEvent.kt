// com.google.android.gms.internal.measurement.b_2: the measurement SDK's logged event (name, time, parameters) under its renamed name, as app.messaging.MultiTypeHolder's kind 6 keeps and clones it; a plain stand-in, the SDK is not in the app.
package com.google.android.gms.internal.measurement

class b_2(@JvmField val name: String, @JvmField val timestamp: Long, params: Map<String, Any?>?) : Cloneable {
    @JvmField val params = HashMap(params.orEmpty())

    public override fun clone(): b_2 = b_2(name, timestamp, params)
}
