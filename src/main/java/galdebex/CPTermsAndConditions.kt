package galdebex

import app.bicycle.ReplaceInfo2

/**
 * 通勤定期券申し込み利用規約等
 */
data class CPTermsAndConditions(
    val availableArea : ReplaceInfo2?,
    val aboutThisPass : ArrayList<String>,
    val purchaseInfo : ArrayList<String>,
    val usageInfo : ArrayList<String>,
    val refundInfo : ArrayList<String>,
    val privacyPolicies : ArrayList<String>,
)
