package ticket

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 外部サイト連携情報.
 */
@Parcelize
data class ExternalSiteInfo(
    val method: Int? = null,
    val url: String? = null,
    val buttonLabel: String? = null,
    val dialogTitle: String? = null,
    val dialogMessage: String? = null
) : Parcelable
