/*
 * Groups terms-and-conditions content: an optional area entry, ReplaceInfo section lists, and
 * SectionInfo privacy policies; not Parcelable.
 */
package app.galdebex

import java.util.ArrayList

import zallato.`fun`.myroute.data.entity.benefit.ReplaceInfo

data class CPTermsAndConditions(
    val availableArea: ReplaceInfo?,
    val aboutThisPass: ArrayList<ReplaceInfo>,
    val purchaseInfo: ArrayList<ReplaceInfo>,
    val usageInfo: ArrayList<ReplaceInfo>,
    val refundInfo: ArrayList<ReplaceInfo>,
    val privacyPolicies: ArrayList<SectionInfo>,
)
