/*
 * Bundles a code, three lists of numbered inputs and up to two optional certificate image files
 * into a single application request.
 */
package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep
import java.io.File

@Keep
data class CPApplicationRequest(
    val galdeBexCd: String,
    val galdeBexSetting: List<CPInputRequest>,
    val userSetting: List<CPInputRequest>,
    val certificateSetting: List<CPInputRequest>,
    val certificateImage1: File?,
    val certificateImage2: File?,
)
