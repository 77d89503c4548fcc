/*
 * Packs three optional strings for the navigation action to the feature summary list screen. b()
 * puts each string into a Bundle and c() returns the action id.
 */
package app.navigation.args

import android.os.Bundle
import app.navigation.d0_2
import jp.co.toyota.myroute.R

/**
 * 特集サマリー一覧画面への遷移
 */
class ActionGlobalToFeatureSummaryListFragment(
    val featureId: String?,
    val summaryId: String?,
    val karteViewTitle: String?
) : d0_2 {

    override fun b(): Bundle {
        val result = Bundle()
        result.putString("featureId", featureId)
        result.putString("summaryId", summaryId)
        // Unlike the two keys above, this key is the snake_case "karte_view_title" rather than the
        // property name.
        result.putString("karte_view_title", karteViewTitle)
        return result
    }

    override fun c(): Int {
        return R.id.actionGlobalToFeatureSummaryListFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as ActionGlobalToFeatureSummaryListFragment

        if (featureId != other.featureId) return false
        if (summaryId != other.summaryId) return false
        if (karteViewTitle != other.karteViewTitle) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so an action with all three fields null hashes to 0:
        // first 0, then 31 * 0 + 0, then 31 * 0 + 0.
        var result = featureId?.hashCode() ?: 0
        result = 31 * result + (summaryId?.hashCode() ?: 0)
        result = 31 * result + (karteViewTitle?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionGlobalToFeatureSummaryListFragment(featureId=$featureId, summaryId=$summaryId, karteViewTitle=$karteViewTitle)"
    }

}
