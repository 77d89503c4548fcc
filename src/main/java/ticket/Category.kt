/*
 * Pairs a numeric code with a name that defaults to empty; @Parcelize makes it Parcelable.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
        val cd: Int,
        val name: String = ""
) : Parcelable
