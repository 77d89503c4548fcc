/*
 * Holds nullable condition, date, link and detail strings, plus a nullable list whose entries may
 * also be null.
 */
package app.ticket2

data class Information(
        val conditionId: String?,
        val condition: String?,
        val date: String?,
        val linkName: String?,
        val detail: String?,
        val sections: List<Section?>?
)
