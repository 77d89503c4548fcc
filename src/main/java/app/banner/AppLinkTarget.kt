/*
 * Wraps an optional app Uri, time window and location, plus a market URL, as a LinkInfo that
 * reports kind URI and no package name.
 */
package app.banner

import android.net.Uri
import com.google.android.gms.maps.model.LatLng
import java.time.OffsetDateTime

class AppLinkTarget(
    val startDateTime: OffsetDateTime?,
    val endDateTime: OffsetDateTime?,
    val latLng: LatLng?,
    val appUri: Uri?,
    val marketUrl: String
) : LinkInfo {

    override fun getUri(): Uri? = appUri

    override fun getPackageName(): String? = null

    override fun getKind(): LinkKind = LinkKind.URI

    /**
     * The label is the market URL, so it is non-null even when getUri returns null.
     */
    override fun getLabel(): String = marketUrl

    override fun toString(): String {
        return "${AppLinkTarget::class.simpleName}(startDateTime=$startDateTime, endDateTime=$endDateTime, latLng=$latLng, appUri=$appUri, marketUrl='$marketUrl')"
    }
}
