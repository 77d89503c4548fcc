/*
 * Plain holder of a feature's id and title, both of them nullable.
 */
package app.feature

data class FeatureInfo(
    val featureId: String?,
    val title: String?,

    )
