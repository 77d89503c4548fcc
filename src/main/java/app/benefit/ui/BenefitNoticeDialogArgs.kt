/*
 * Rebuilds the benefit notice dialog's arguments from a navigation Bundle. The noticeData key must
 * be present and hold a non-null array, while privacyPolicyData may be absent or null.
 * replaceInfos turns each Parcelable array into a ReplaceInfo array.
 */
package app.benefit.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

/**
 * The benefit notice dialog's arguments (navigation node benefitNoticeDialog): the notices it lists and, when given, the
 * privacy policy's notices of its second list.
 */
class BenefitNoticeDialogArgs(
    val noticeData: Array<ReplaceInfo>,
    val privacyPolicyData: Array<ReplaceInfo>?,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BenefitNoticeDialogArgs {
            // The Bundle needs this class loader to unparcel ReplaceInfo items.
            bundle.classLoader = BenefitNoticeDialogArgs::class.java.classLoader
            // An absent key fails here; a key present with a null value passes and fails the null
            // check below instead.
            if (!bundle.containsKey("noticeData")) {
                throw IllegalArgumentException("Required argument \"noticeData\" is missing and does not have an android:defaultValue")
            }
            val noticeData = replaceInfos(bundle.getParcelableArray("noticeData"))
                ?: throw IllegalArgumentException("Argument \"noticeData\" is marked as non-null but was passed a null value.")
            return BenefitNoticeDialogArgs(noticeData, replaceInfos(bundle.getParcelableArray("privacyPolicyData")))
        }

        /**
         * A null array gives null; an element that is not a ReplaceInfo throws ClassCastException.
         */
        private fun replaceInfos(items: Array<Parcelable>?): Array<ReplaceInfo>? =
            items?.map { it as ReplaceInfo }?.toTypedArray()
    }
}
