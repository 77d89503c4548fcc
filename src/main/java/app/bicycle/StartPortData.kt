/*
 * Parcelable value for one port, with coordinates and distance kept as strings plus an
 * availability flag.
 */
package app.bicycle

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class StartPortData(
    val portId: String,
    val name: String,
    val lat: String,
    val lng: String,
    val address: String,
    val distance: String,
    val openingHours: String,
    val url: String,
    val available: Boolean
) : Parcelable
