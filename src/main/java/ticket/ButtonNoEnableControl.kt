/*
 * Parcelable wrapper around a single text string.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ButtonNoEnableControl (
    val text: String
): Parcelable
