/*
 * Holds the ID of the application to delete, which Gson writes under the key application_id.
 */
package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CPDeleteApplicationRequest(
    @SerializedName("application_id")
    val applicationId: String,
)
