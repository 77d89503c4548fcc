/*
 * Click handler for the in-app review dialog, with kind choosing the button: skip, or one of three
 * satisfaction ratings. Each tap is traced first, and a rating tap logs an analytics event before
 * handing off to onRatingSelected.
 */
package app.fragment2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.core2.AnalyticsTracker as EventLogger
import app.ui7.AppContextHolder as CallTracer
import com.google.firebase.perf.metrics.h_2
import zallato.`fun`.myroute.view.fragment.spot.InAppReviewDialog
import kotlin.collections.w_2

class ReviewDialogAction(val dialog: InAppReviewDialog, val kind: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (kind) {
            0 -> {
                CallTracer.trace(dialog, v)
                with(dialog) {
                    if (binding.reviewButtonGroup.visibility == View.VISIBLE) {
                        // Skipping while the rating buttons are shown counts as a skipped review
                        val preferences = viewModel.value.preferences
                        preferences.editor.putBoolean("is_is_app_review_skip", true).apply()
                        // skip_count is incremented from its stored value, starting from 0 if
                        // unset, so the third skip stores 3. Each of the three writes is applied
                        // on its own.
                        preferences.editor.putInt("skip_count", preferences.prefs.getInt("skip_count", 0) + 1).apply()
                        preferences.editor.putBoolean("restart_show_popup", false).apply()
                    }
                    // The dialog closes on skip whether or not the rating buttons were visible.
                    findNavController().navigateUp()
                }
            }

            1 -> {
                CallTracer.trace(dialog, v)
                val params = w_2.f<String, Any?>()
                h_2.D()
                // The rating events differ only in name, and all three rating branches call
                // onRatingSelected the same way.
                EventLogger.logEvent("tap_app_review_dissatisfied", params)
                dialog.onRatingSelected()
            }

            2 -> {
                CallTracer.trace(dialog, v)
                val params = w_2.f<String, Any?>()
                h_2.D()
                EventLogger.logEvent("tap_app_review_neutral", params)
                dialog.onRatingSelected()
            }

            else -> {
                CallTracer.trace(dialog, v)
                val params = w_2.f<String, Any?>()
                h_2.D()
                EventLogger.logEvent("tap_app_review_satisfied", params)
                dialog.onRatingSelected()
                // Only the satisfied rating stores show_in_app_review, and it does so after
                // onRatingSelected returns.
                dialog.viewModel.value.preferences.editor.putBoolean("show_in_app_review", true).apply()
            }
        }
    }
}
