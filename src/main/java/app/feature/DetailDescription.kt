/*
 * A DescriptionInfo2 identified by source type and id; it prints as Detail(...) instead of the
 * data class default.
 */
package app.feature

import app.camera.util.DescriptionInfo2

data class DetailDescription(
    val descriptionSourceType: String,
    val descriptionId: String
) : DescriptionInfo2() {
    override fun toString(): String =
        "Detail(descriptionSourceType=$descriptionSourceType, descriptionId=$descriptionId)"
}
