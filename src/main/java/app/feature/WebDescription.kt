/*
 * A DescriptionInfo2 pointing at a web URL; it prints as Web(...) instead of the data class
 * default.
 */
package app.feature

import app.camera.util.DescriptionInfo2

data class WebDescription(
    val descriptionWebUrl: String
) : DescriptionInfo2() {
    override fun toString(): String = "Web(descriptionWebUrl=$descriptionWebUrl)"
}
