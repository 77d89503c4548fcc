// app.ui8.jc_2: the measurement SDK's memoizing supplier wrapper (b) under its renamed name, as app.messaging.MultiTypeHolder's kind 7 wraps its flag registries; the registries of the stand-in (measurement.g6_2) keep their values already, so b hands the value on.
package app.ui8

object jc_2 {
    @JvmStatic
    fun b(value: Any?): Any? = value
}
