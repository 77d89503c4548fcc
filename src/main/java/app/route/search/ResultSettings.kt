/*
 * Holds the route-result options for a search, keeping the walking speed as a string.
 */
package app.route.search

import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import multimodal.WalkSpeed

data class ResultSettings(val selectedType: SearchTrsType,
                          val tollRoadUse: Boolean,
                          val tollRoadUseSentence: String?,
                          val walkSpeedList: List<WalkSpeed>,
                          val walkSpeed: String,
                          val isMultimodalSettingsChanged: Boolean
) {
    /**
     * Returns the first entry whose value equals walkSpeed, or null when none matches or the list
     * is empty.
     */
    fun findSelectedWalkSpeed(): WalkSpeed? = walkSpeedList.find { it.value == walkSpeed }
}
