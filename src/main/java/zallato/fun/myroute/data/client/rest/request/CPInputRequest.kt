/*
 * Describes one numbered input with an optional option number or text. @JvmOverloads gives Java
 * callers shorter constructors.
 */
package zallato.`fun`.myroute.data.client.rest.request

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class CPInputRequest @JvmOverloads constructor(
    val number: Int,
    val optionsNumber: Int? = null,
    val inputText: String? = null,
)
