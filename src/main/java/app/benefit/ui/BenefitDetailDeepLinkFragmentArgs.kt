/*
 * Reads the eight optional string arguments of the benefit detail deep-link screen from a
 * navigation Bundle into one immutable value. Every field is nullable, and a missing argument
 * never causes a failure.
 */
package app.benefit.ui

import android.os.Bundle
import androidx.navigation.NavArgs
import util.ParcelUtils

data class BenefitDetailDeepLinkFragmentArgs(
    val displayType: String?,
    val areaCode: String?,
    val subCategoryCd: String?,
    val ticketCd: String?,
    val trsType: String?,
    val bizCompanyCd: String?,
    val bizNum: String?,
    val couponCd: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitDetailDeepLinkFragmentArgs {
            // displayType is checked with ParcelUtils.hasKey rather than Bundle.containsKey. Each
            // of the other fields is read only when its key is present in the bundle.
            return BenefitDetailDeepLinkFragmentArgs(
                displayType = if (ParcelUtils.hasKey(
                        bundle,
                        "bundle",
                        BenefitDetailDeepLinkFragmentArgs::class.java,
                        "displayType"
                    )
                ) {
                    bundle.getString("displayType")
                } else {
                    null
                },
                areaCode = if (bundle.containsKey("areaCode")) bundle.getString("areaCode") else null,
                subCategoryCd = if (bundle.containsKey("subCategoryCd")) bundle.getString("subCategoryCd") else null,
                ticketCd = if (bundle.containsKey("ticketCd")) bundle.getString("ticketCd") else null,
                trsType = if (bundle.containsKey("trsType")) bundle.getString("trsType") else null,
                bizCompanyCd = if (bundle.containsKey("bizCompanyCd")) bundle.getString("bizCompanyCd") else null,
                bizNum = if (bundle.containsKey("bizNum")) bundle.getString("bizNum") else null,
                couponCd = if (bundle.containsKey("couponCd")) bundle.getString("couponCd") else null
            )
        }
    }
}
