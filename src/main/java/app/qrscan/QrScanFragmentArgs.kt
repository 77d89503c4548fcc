/*
 * Holds the four navigation arguments of the QR scan screen and rebuilds them from a Bundle, where
 * each missing key falls back to a default instead of failing.
 */
package app.qrscan

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic
import util.ParcelUtils

/**
 * QrScanFragmentへの引数クラス
 */
data class QrScanFragmentArgs(
    val ticketName: String?,
    val ticketCd: String?,
    val companyName: String?,
    val isMultiTicket: Boolean,
) : NavArgs {

    companion object {

        /**
         * Bundleから引数を生成する
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): QrScanFragmentArgs {
            // The ticket name is read only when ParcelUtils.requireKey returns true for this
            // bundle and key; otherwise it is null.
            val tmpTicketName: String? = if (ParcelUtils.requireKey(bundle, "bundle",
                    QrScanFragmentArgs::class.java, "ticketName")) {
                bundle.getString("ticketName")
            } else null
            // An absent ticket code or company name becomes null.
            val tmpTicketCd: String? = when {
                bundle.containsKey("ticketCd") -> bundle.getString("ticketCd")
                else -> null
            }
            val tmpCompanyName: String? = when {
                bundle.containsKey("companyName") -> bundle.getString("companyName")
                else -> null
            }
            // An absent isMultiTicket key means false, so a bundle with no keys yields three nulls
            // and false.
            val tmpIsMultiTicket = if (bundle.containsKey("isMultiTicket")) bundle.getBoolean("isMultiTicket") else false

            return QrScanFragmentArgs(
                tmpTicketName,
                tmpTicketCd,
                tmpCompanyName,
                tmpIsMultiTicket,
            )
        }
    }
}
