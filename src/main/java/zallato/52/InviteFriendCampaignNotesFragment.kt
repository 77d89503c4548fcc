/*
 * Holds the navigation action into the campaign notes and the fragment that shows them. The
 * fragment loads no data of its own: it reaches the CampaignDetailViewModel stored on the
 * mypageInviteFriend back-stack entry and renders the campaign that view model already holds, as
 * Compose text inside a ComposeView.
 */
package zallato.`52`

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import app.account.model.CampaignDetailViewModel
import app.di2.HiltBaseFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.view.theme.MappleTheme

/** The campaign screen's way to its notes. */
object InviteFriendCampaignFragmentDirections {
    /**
     * An action with no arguments; the notes get their campaign from the shared view model
     * instead.
     */
    fun toInviteFriendCampaignNotesFragment(): NavDirections = ActionOnlyNavDirections(R.id.toInviteFriendCampaignNotesFragment)
}

/**
 * The invite-a-friend campaign's notes: its supplement and notes, read by the campaign screen's view model (with the
 * campaign code that the campaign screen was opened with).
 */
class InviteFriendCampaignNotesFragment : HiltBaseFragment() {

    /**
     * getBackStackEntry throws IllegalArgumentException when mypageInviteFriend is not on the back
     * stack, so this fragment only works when opened above that destination.
     */
    private val viewModel by viewModels<CampaignDetailViewModel>(
        ownerProducer = { findNavController().getBackStackEntry(R.id.mypageInviteFriend) },
        factoryProducer = { defaultViewModelProviderFactory },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                MappleTheme {
                    // remember keeps one flow across recompositions; campaign is null until the
                    // LiveData delivers a value.
                    val campaign by remember { viewModel.campaignStateFlow.asFlow() }.collectAsState(null)
                    Column {
                        inviteFriendHeader(stringResource(R.string.precaution)) { findNavController().navigateUp() }
                        Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                            // Each text is shown only when present; with no campaign, or with
                            // neither field set, the scrolling column stays empty.
                            campaign?.campaignDetail?.supplement?.let { Text(it) }
                            campaign?.campaignDetail?.notes?.let { Text(it, Modifier.padding(top = 8.dp)) }
                        }
                    }
                }
            }
        }
}
