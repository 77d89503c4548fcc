/*
 * Handles Boolean values emitted by view-model flows for the spot fragment, with one branch per
 * `caseIndex`. Index 0 shows a spotlight on the bottom navigation's benefit item, index 1 clears
 * and reloads the section list, and any other index opens the benefit dialog. The spotlight and
 * dialog branches each check a shared-preferences flag first and set it afterwards, so each prompt
 * runs at most once while that flag stays stored. A `false` value does nothing in every branch.
 */
package app.fragment2

import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.callbacks.LayoutChangeListener
import app.routing.NavigationHelper
import zallato.`fun`.myroute.view.activity.MainActivity
import zallato.`fun`.myroute.view.fragment.spot.BrivoZoFragment
import jp.co.toyota.myroute.R

class SpotBenefitPromptLambda(
    private val fragment: BrivoZoFragment,
    private val caseIndex: Int,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        when (caseIndex) {
            // The flag check reads the preferences on every emission, so a repeated `true` after
            // the first prompt is ignored.
            0 ->
                if (visible && !fragment.viewModel.existingFileGetter.sharedPreferences.getBoolean("HAS_SHOWN_BENEFIT_PROMPT_SPOTLIGHT", false)) {
                    val mainActivity = fragment.activity as? MainActivity
                    // If the host activity is not `MainActivity`, no spotlight is shown, yet the
                    // flag below is still written.
                    if (mainActivity != null) {
                        val bottomNavigationView: BottomNavigationView = mainActivity.binding.bottomNavigationView
                        // Show the spotlight now if laid out, otherwise after the next layout pass
                        if (bottomNavigationView.isLaidOut && !bottomNavigationView.isLayoutRequested) {
                            val target: View = bottomNavigationView.findViewById(R.id.nav_benefit_graph)
                            mainActivity.benefitSpotlight.show(mainActivity, target)
                        } else {
                            bottomNavigationView.addOnLayoutChangeListener(LayoutChangeListener(mainActivity, 0))
                        }
                    }
                    // `apply` commits the flag asynchronously, and it is written in both the shown
                    // and the deferred case.
                    val editor = fragment.viewModel.existingFileGetter.sharedPreferences.edit()
                    editor.putBoolean("HAS_SHOWN_BENEFIT_PROMPT_SPOTLIGHT", true)
                    editor.apply()
                }
            1 ->
                if (visible) {
                    val adapter = fragment.sectionListAdapter
                    // Nulling the items before `retry` makes the adapter reload from an empty list
                    // instead of keeping stale sections.
                    adapter.items = null
                    adapter.retry()
                    // Resetting the flag makes the flow emit `false`, which this branch ignores,
                    // so one request triggers only one reload.
                    fragment.viewModel.setReloadRequested(false)
                }
            else ->
                if (visible && !fragment.viewModel.existingFileGetter.sharedPreferences.getBoolean("HAS_SHOWN_BENEFIT_PROMPT_DIALOG", false)) {
                    // Navigation goes through the helper with the `spotFragmentRenewal`
                    // destination id and a dialog direction built with 3.
                    NavigationHelper.onDestinationReached(fragment, R.id.spotFragmentRenewal, TySpotFragmentToSuperDialog(3))
                    val editor = fragment.viewModel.existingFileGetter.sharedPreferences.edit()
                    editor.putBoolean("HAS_SHOWN_BENEFIT_PROMPT_DIALOG", true)
                    editor.apply()
                }
        }
    }
}
