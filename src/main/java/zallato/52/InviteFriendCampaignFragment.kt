/*
 * Shows the friend-invitation campaign: a Compose header, a RecyclerView of tickets and a link to
 * the notes screen. onViewCreated builds the adapter first, then observes
 * CampaignDetailViewModel's LiveData: campaign updates feed the ticket list, and the list becomes
 * visible once loading reports false. The binding lives only between onCreateView and
 * onDestroyView.
 */
package zallato.`52`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.campaign.CampaignTicketAdapter
import app.campaign.TicketCampaignDiffCallback
import app.di2.HiltBaseFragment
import app.ui8.ThemeAttrs.logViewWithLocation
import dagger.hilt.android.AndroidEntryPoint
import insets.applyWindowInsetsPadding
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentInviteFriendCampaignBinding
import zallato.`fun`.myroute.feature.base.view.theme.MappleTheme
import app.account.model.CampaignDetailViewModel

@AndroidEntryPoint
class InviteFriendCampaignFragment : HiltBaseFragment() {

    private var _binding: FragmentInviteFriendCampaignBinding? = null
    /**
     * Throws outside the view lifecycle; use it only while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInviteFriendCampaignBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the old hierarchy, which would otherwise stay referenced while the fragment sits
        // on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including returns from the notes screen.
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_INVITATION_CAMPAIGN)
    }

    private val viewModel by viewModels<CampaignDetailViewModel>()
    /**
     * Assigned at the start of onViewCreated, before the observers that call submitList on it.
     */
    private lateinit var inviteFriendCampaignAdapter: CampaignTicketAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A new adapter per view; LiveData re-delivers its latest value to the new observer, so a
        // recreated view gets the list again.
        inviteFriendCampaignAdapter = CampaignTicketAdapter(TicketCampaignDiffCallback.instance)
        binding.withFriendTicketListGroup.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = inviteFriendCampaignAdapter
        }
        binding.inviteFriendCampaignHeaderBar.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                MappleTheme {
                    inviteFriendHeader(title = stringResource(R.string.ma_otoku_friend_img_text), onBackClick = {
                        findNavController().navigateUp()
                    })
                }
            }
        }
        // A null campaign is skipped and the current list stays shown.
        viewModel.campaignStateFlow.observe(viewLifecycleOwner) { campaign ->
            campaign?.let{
                // submitList diffs against the current list using the callback, updating only
                // changed rows.
                inviteFriendCampaignAdapter.submitList(it.getFriendInviteTicketList())
            }
        }
        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            if(isLoading.not()){
                binding.withFriendTicketListGroup.visibility = View.VISIBLE
            }
        }
        binding.withFriendNotes.setOnClickListener {
            findNavController().navigate(InviteFriendCampaignFragmentDirections.toInviteFriendCampaignNotesFragment())
        }

        // Pads the header by the window insets so it is not drawn under the system bars.
        binding.inviteFriendCampaignHeaderBar.applyWindowInsetsPadding()
    }

}
