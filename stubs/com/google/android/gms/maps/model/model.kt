// Stand-in for the map's marker under its renamed name p_2 (no map renderer here, so no marker is ever placed):
// e = remove.
package com.google.android.gms.maps.model

open class p_2 {
    open fun e() {}
}
