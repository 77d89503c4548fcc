/*
 * Immutable spot record, made Parcelable so it can pass through an Intent or Bundle.
 */
package zallato.`fun`.myroute.data.entity.benefit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ticket.TicketSpotLocation2
import app.rank.Favoritable2

/**
 * Every property is nullable and has a default, so callers may omit any of them.
 */
@Parcelize
data class DalvoNiaItem(
    val cd: String? = null,
    val name: String? = "",
    val address: String? = "",
    val imageUrl: String? = null,
    val industryCd: String? = null,
    val distance: String? = null,
    val location: TicketSpotLocation2? = null
) : Parcelable, Favoritable2
