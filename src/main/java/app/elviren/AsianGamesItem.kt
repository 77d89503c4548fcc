/*
 * Row of type ASIAN_GAMES wrapping one SpotTicketListItem section; toString prints it as
 * AsianGames(...).
 */
package app.elviren

import app.feature.SpotTicketListItem

data class AsianGamesItem(
    val section: SpotTicketListItem,
) : VelraTiaItem(VelraTiaRowType.ASIAN_GAMES) {
    override fun toString(): String = "AsianGames(section=$section)"
}
