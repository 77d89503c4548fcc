// app.concurrent.MeasurementFlags: the measurement SDK's flag list (each flag definition is kept in it; a flag read first
// touches it so the definitions are loaded); BoxLayoutPolicy: a member-less interface that calendar.flags.FlagFactory and
// app.hilt.ext.UrlConnectionStack implement without overriding anything.
package app.concurrent

import java.util.Collections

object MeasurementFlags {
    @JvmField
    val items: MutableList<Any?> = Collections.synchronizedList(ArrayList())

    /** The same list under the name that app.hilt.ext.UrlConnectionStack reads. */
    @JvmField
    val FLAGS: MutableList<Any?> = items

    /** Whether the app receiver takes the triggers-available broadcast; no flag server, so its plain default. */
    @JvmField
    val TRIGGERS_ENABLED = com.google.android.gms.internal.measurement.zc_2("triggers_enabled", false)
}

interface BoxLayoutPolicy
