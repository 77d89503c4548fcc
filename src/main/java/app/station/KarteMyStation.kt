package app.station

/**
 * 駅の名前
 * @property stationNodeName 駅node name
 * @property id 駅ID
 * @property stationLinkName 駅Link name
 * @property directionName 方面
 */
internal data class KarteMyStation(
    val stationNodeName: String, // 駅node name
    val id: Int, // 駅ID
    val stationLinkName: String, // 駅Link name
    val directionName: String // 方面
)
