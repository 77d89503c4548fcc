// Maps b_2, the renamed ConnectionResult of Play services' common, onto the served class.
package com.google.android.gms.common

typealias b_2 = ConnectionResult

/** A flag source (e: its listener key), a plain stand-in: no flag values are delivered here. */
open class h_2 { @JvmField var e: Any? = null }
