/*
 * Pairs a list of my-station cards with an optional exception.
 */
package app.contents.viewmodel

import app.mystation.MyStationCard

data class MyStationUi(
    // マイ駅カードの一覧
    val myStationCard: List<MyStationCard>,
    val exception: Exception?
)
