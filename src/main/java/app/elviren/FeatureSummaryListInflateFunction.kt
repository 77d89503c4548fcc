/*
 * Wraps inflation of the feature summary list layout as a function value, so it can be passed
 * wherever a (LayoutInflater, ViewGroup?, Boolean) -> AbstractResultsBinding is expected.
 */
package app.elviren

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import jp.co.toyota.myroute.R
import ui.binding.AbstractResultsBinding

object FeatureSummaryListInflateFunction : (LayoutInflater, ViewGroup?, Boolean) -> AbstractResultsBinding {
    /**
     * The Boolean goes straight through as attachToParent.
     */
    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, booleanValue: Boolean): AbstractResultsBinding {
        return DataBindingUtil.inflate(
            inflater, R.layout.fragment_feature_summary_list,
            group, booleanValue
        )
    }
}
