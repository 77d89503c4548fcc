/*
 * One option, with its code, its kind, a ReplaceInfo2 name and a mutable ArrayList of covered
 * people.
 */
package app.settlement

import app.model3.ReplaceInfo2

data class OptionInfo (
    val cd: Int,                                             // オプションコード
    val kind: Int,                                           // オプション種別
    val optionName: ReplaceInfo2,                            // オプション名
    val insuranceTargetList: ArrayList<InsuranceTargetInfo>  // 対象者リスト
)
