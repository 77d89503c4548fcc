/*
 * A content holder class for the bike-share reservation detail, keeping the fragment and the nav
 * controller that its click handlers use. draw collects the view model's state and builds the rows
 * from its detail. Support draws the support id and copies it. Line draws one label and value row.
 * The companion's isReserved decides whether the cancel part appears. Clicks reach outside this
 * class in three ways: the port row invokes ReserveActionCallback, the cancel button opens the
 * fragment's common dialog, and the copy action writes to the clipboard and shows a snackbar on
 * the fragment's view.
 */
package history

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.core2.showCommonDialogForFragment
import app.dispatch6.ReserveActionCallback
import app.ui3.ToolbarWithTitle
import app.ui8.AppTheme
import app.viewmodel.ReserveViewModel
import com.google.android.material.snackbar.Snackbar
import jp.co.toyota.myroute.R
import ticket.UsageInfo
import zallato.`fun`.myroute.view.fragment.benefit.myticket.history.DocomoBSReserveHistoryDetailFragment

/**
 * The bike-share reservation history detail's content (zallato/60/DocomoBSReserveHistoryDetailFragment): under its title
 * bar, whose back button leaves the screen, the reservation's company and status, its port (a tap reserves again from
 * it, on the company's reserve detail), bike, its reserved, start and end times, fee and payment, and its
 * support id with the copy action; while it is reserved and not yet started, the cancel button asks to confirm
 * (the answer comes back to the fragment under "CANCEL_RESULT_KEY").
 */
class ReserveHistoryContent(private val fragment: DocomoBSReserveHistoryDetailFragment, private val navController: NavController) {

    /**
     * Recomposes on each uiState value; until that value is non-null only the title bar is drawn.
     */
    @Composable
    fun draw(viewModel: ReserveViewModel) {
        val state by viewModel.uiState.collectAsState()
        AppTheme {
            Column(Modifier.fillMaxSize()) {
                ToolbarWithTitle(titleText = stringResource(R.string.docomo_bs_reserve_history_detail_title), onLeftButtonClick = { navController.popBackStack() })
                // return@Column ends only the outer Column's content, so a null state leaves the
                // title bar in place.
                val current = state ?: return@Column
                val detail = current.detail
                Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    // A null company name or status shows as empty text, not as a missing row.
                    Text(detail.bikeBizName.orEmpty(), style = MaterialTheme.typography.titleMedium)
                    Text(detail.statusExplain.orEmpty(), style = MaterialTheme.typography.bodyMedium)
                    Spacer(Modifier.height(16.dp))
                    // The port row appears only when startPortInfo is present. Its clickable
                    // modifier covers the whole row and invokes ReserveActionCallback with kind 0
                    // on this fragment.
                    detail.startPortInfo?.let { port ->
                        Line(stringResource(R.string.docomo_bs_reserve_history_detail_port), port.name.orEmpty(),
                            Modifier.clickable { ReserveActionCallback(fragment, 0).invoke() })
                    }
                    Line(stringResource(R.string.docomo_bs_reserve_history_detail_bike), detail.bikeId.orEmpty())
                    Line(stringResource(R.string.docomo_bs_reserve_history_detail_reserved), detail.reservedDatetime.orEmpty())
                    // Start and end rows are left out when null or empty; isNullOrEmpty's contract
                    // smart-casts the value to String for Line.
                    if (!detail.usageStartDatetime.isNullOrEmpty()) Line(stringResource(R.string.docomo_bs_reserve_history_detail_start), detail.usageStartDatetime)
                    if (!detail.usageEndDatetime.isNullOrEmpty()) Line(stringResource(R.string.docomo_bs_reserve_history_detail_end), detail.usageEndDatetime)
                    // The yen unit is appended to the raw fee string, so a null fee shows only the
                    // unit.
                    Line(stringResource(R.string.docomo_bs_reserve_history_detail_fee), "${detail.usageFee.orEmpty()}${stringResource(R.string.yen)}", bold = true)
                    Line(stringResource(R.string.docomo_bs_reserve_history_detail_payment), detail.paymentStatus.orEmpty())
                    Spacer(Modifier.height(16.dp))
                    Support(detail)
                    // Both usage times must be null or empty for the cancel part to show, so the
                    // check is not on the status text.
                    if (isReserved(detail)) {
                        Spacer(Modifier.height(16.dp))
                        // A refused cancel adds an error-coloured notice, and the button stays
                        // shown below it.
                        if (current.isCancelRefused) {
                            Text(stringResource(R.string.docomo_bs_reserve_history_detail_cancel_refused), color = MaterialTheme.colorScheme.error)
                        }
                        // The dialog strings are read here, during composition, because
                        // stringResource cannot be called inside the onClick lambda.
                        val title = stringResource(R.string.dialog_docomo_bs_reserve_cancel_title)
                        val yes = stringResource(R.string.dialog_yes_btn)
                        val no = stringResource(R.string.dialog_no_btn)
                        // Each tap opens a fresh dialog with an empty message, the deletion alert
                        // style, and yes and no labels.
                        Button(onClick = {
                            fragment.showCommonDialogForFragment(title, "", yes, no, R.style.Theme_Myroute_Dialog_DeletionAlert, "CANCEL_RESULT_KEY")
                        }, Modifier.fillMaxWidth()) {
                            Text(stringResource(R.string.docomo_bs_reserve_history_detail_cancel))
                        }
                    }
                }
            }
        }
    }

    /** The support id, with its guide and the copy action (to the clipboard, with its notice above the bottom bar). */
    @Composable
    private fun Support(detail: UsageInfo) {
        // Taken during composition so that the click lambda below can use it.
        val clipboard = LocalClipboardManager.current
        // A null support id is shown and copied as an empty string.
        val supportId = detail.supportId.orEmpty()
        Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(supportId, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall)
            Text(stringResource(R.string.ma_docomo_bs_reserve_history_detail_copy), Modifier.clickable {
                clipboard.setText(AnnotatedString(supportId))
                // requireView and requireActivity throw when the fragment has no view or activity;
                // the snackbar is skipped when the fragment is not added, while the copy still
                // happens.
                if (fragment.isAdded) {
                    Snackbar.make(fragment.requireView(), R.string.docomo_bs_reserve_history_detail_copy_done, Snackbar.LENGTH_SHORT)
                        .setAnchorView(fragment.requireActivity().findViewById<View>(R.id.bottomNavigationView))
                        .show()
                }
            }, color = MaterialTheme.colorScheme.primary)
        }
        // The guide line is drawn only when the server gives one.
        detail.supportGuide?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
    }

    @Composable
    private fun Line(label: String, value: String, modifier: Modifier = Modifier, bold: Boolean = false) {
        // The caller's modifier comes first, so a clickable one spans the label and the value.
        Row(modifier.fillMaxWidth().padding(vertical = 4.dp)) {
            Text(label, Modifier.weight(1f), style = MaterialTheme.typography.bodyMedium)
            // Values here are never coloured; only the fee row passes bold.
            Text(value, color = Color.Unspecified, fontWeight = if (bold) FontWeight.Bold else null, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * Private companion, so draw calls isReserved without a qualifier and nothing outside the
     * class sees it.
     */
    private companion object {
        /** Reserved and not yet started or ended: only such a reservation can be cancelled. */
        fun isReserved(detail: UsageInfo) = detail.usageStartDatetime.isNullOrEmpty() && detail.usageEndDatetime.isNullOrEmpty()
    }
}
