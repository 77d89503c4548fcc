package app.myroute.async

import zallato.`fun`.myroute.data.entity.myStation.LinkDetail

/** One line of the station that the link detail lists (LinkDetailUiModel.linkDetails): the line and its directions. */
data class StationLinkStatusUiModel(val link: LinkDetail)
