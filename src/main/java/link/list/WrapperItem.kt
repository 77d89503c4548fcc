/*
 * Pairs a LinkDetail with its DestinationInfo and a firstItem flag for list rows.
 */
package link.list

import zallato.`fun`.myroute.data.entity.myStation.LinkDetail
import myroute.data.DestinationInfo

data class WrapperItem(
    val detail: LinkDetail,
    val firstItem: Boolean,
    val dest: DestinationInfo,
)
