/*
 * Plain value pairing a passCd with a non-null applicationId.
 */
package pelviRa

data class GoToPriveLixSettings(
    val passCd: String,
    val applicationId: String
)
