/*
 * Action telling the screen to open the article for the tapped item.
 */
package app.event

import zallato.`fun`.myroute.data.entity.common.VelraTiaContentInfo

data class GoSpotArticleFragment(
    val velraTiaContentInfo: VelraTiaContentInfo,
) : EventListAction
