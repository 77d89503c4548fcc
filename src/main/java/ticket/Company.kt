/*
 * Carries a company's string code, name and nickname, each nullable and null by default.
 */
package ticket

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Company(
        val cd: String? = null,
        val name: String? = null,
        val nickname: String? = null
) : Parcelable
