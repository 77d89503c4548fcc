// Maps b_2, the renamed ConnectionResult of Play services' common, onto the served class.
package com.google.android.gms.common

typealias b_2 = ConnectionResult
