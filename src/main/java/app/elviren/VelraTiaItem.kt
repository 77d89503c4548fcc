package app.elviren

import app.feature.SpotTicketListItem

/** The kinds of the area top's rows; GroupedAdapter uses each one's ordinal as its view type. */
enum class VelraTiaRowType { HEADER, AD_HEADER, CONTENT, FOOTER, AD_FOOTER, AD, ASIAN_GAMES }

/** A row of the area top's list (GroupedAdapter), of the kind [rowType]. */
abstract class VelraTiaItem(val rowType: VelraTiaRowType)

/** Row of type FOOTER: a section's "more" button, which opens the section's feature list. */
data class FooterItem(val ticket: SpotTicketListItem?) : VelraTiaItem(VelraTiaRowType.FOOTER) {
    val section: SpotTicketListItem get() = ticket!!
}
