/*
 * Renders view-model state onto the ticket detail screen through extension functions on
 * TicketDetailFragment. These cover the ticket itself, a deep-link launch flag, a related ticket
 * list and the result of adding to a collection. All of them go through the binding property,
 * which casts _binding with !!, so they must run only while the fragment's view exists. The
 * deep-link and collection handlers call back into the view model to reset the value they
 * consumed, so the same event is not handled twice.
 */
package app.ticket.ui

import app.ui.actions.DebouncedClickListener
import app.perf.PerfLogger
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import coil.load
import app.collection.CollectionResult
import ui.binding.BaseCouponDetailBinding
import ui.binding.TicketPriceBinding
import event.AnalyticsEvent
import app.facility.ui.MultiViewTypeListAdapter
import java.text.DecimalFormat
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.Ticket
import zallato.`fun`.myroute.view.fragment.benefit.myticket.TicketDetailFragment
import mapper.toDalvoNiaItem
import ticket.catalog.adapter.NoticeAdapter
import ticket.catalog.adapter.TicketDiffCallback
import app.editor.TicketListAdapter
import ui.setSingleClickListener
import ui.showImagePopupDialog
import app.content.ImageUtils
import app.content.MobilityNavigator
import util.ShowSnackMsg
import util.showGroupAddedSnackbar
import util.showLoginInductionDialog
import util.showMessageDialog

//region Ticket Detail
    private val TicketDetailFragment.binding: BaseCouponDetailBinding
        get() = _binding!! as BaseCouponDetailBinding

    /**
     * This can run more than once for the same view. Price views are rebuilt on every call, while
     * the lists and images are replaced only for fields that are non-null. A null ticket leaves
     * those lists as they were and only clears the prices.
     */
    fun TicketDetailFragment.onTicketLoaded(ticket: Ticket?) {
        binding.viewModel = viewModel
        ticket?.imageUrl?.let {
            ImageUtils.displayImageWithDefaults(binding.roundVerticalLayout.roundVerticalImage, it)
        }

        ticket?.overview?.let { binding.overviewList.adapter = TicketListAdapter().apply { submitList(it) } }
        ticket?.benefitsDetail?.let { binding.benefitsDetailList.adapter = TicketListAdapter().apply { submitList(it) } }
        ticket?.privacyPolicies?.let { binding.privacyPolicyList.adapter = NoticeAdapter(it, true).apply { linkClicked = this@onTicketLoaded::onLinkDetailNoticeClick } }
        val ticketPrice = ticket?.ticketPrice
        // Remove the price views added by a previous load
        for (id in binding.barrier.referencedIds) {
            binding.ticketPriceLayout.removeView(binding.ticketPriceLayout.findViewById(id))
        }
        if (ticketPrice == null) {
            binding.barrier.referencedIds = intArrayOf()
        } else {
            val inflater = LayoutInflater.from(context)
            val viewIds = mutableListOf<Int>()
            val displayMetrics = resources.displayMetrics
            val screenWidth = displayMetrics.widthPixels
            val padding = resources.getDimensionPixelSize(R.dimen.ticket_detail_margin_sum_of_ticket_price_list_items)
            // Each price item gets a minimum width just over a third of the width left after
            // padding. For example, a width of 1080 and padding of 60 give 1020 / 3 + 1 = 341
            // pixels.
            val minWidth = ((screenWidth - padding) / 3) + 1
            for (item in ticketPrice) {
                val itemBinding = TicketPriceBinding.inflate(inflater, null, false)
                itemBinding.ticket = item

                // Digits are grouped by thousands using the default locale's separator, and no
                // fraction digits are shown. For example, 12345 becomes "12,345" where the
                // separator is a comma.
                val text = DecimalFormat("###,###").format(item.price)
                itemBinding.priceText.text = text

                val view = itemBinding.root
                // A fresh generated id lets the next call find and remove this view, and lets the
                // barrier reference it.
                val id = View.generateViewId()
                view.id = id
                view.minimumWidth = minWidth

                binding.ticketPriceLayout.addView(view)
                viewIds += id
            }
            // The barrier now references exactly the views added in this call.
            binding.barrier.referencedIds = viewIds.toIntArray()
        }
        ticket?.notice?.let { binding.noticeList.adapter = NoticeAdapter(it, false) }
        // Only the first campaign's image and invitation code are shown, and each is applied only
        // when it is non-null.
        if (!ticket?.campaigns.isNullOrEmpty()) {
            ticket?.campaigns?.firstOrNull()?.imgUrl?.let { binding.campaignCard.campaignCodeZero.load(it) }
            ticket?.campaigns?.firstOrNull()?.invitationCode?.let { binding.campaignCard.setInvitationCode(it) }
        }
        if (!ticket?.spotList.isNullOrEmpty()) {
            // This area is made visible here but is not hidden on a later call whose spot list is
            // empty.
            binding.dalvoNiaArea.visibility = View.VISIBLE
            // Null spots stay in the list as nulls. The adapter receives them, while the map
            // binding below filters them out.
            val dalvoNiaItems = ticket?.spotList?.map { it?.toDalvoNiaItem() }
            binding.spotList.recyclerView.let { recyclerView ->
                recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                val dalvoNiaItemListAdapter = MultiViewTypeListAdapter()
                dalvoNiaItemListAdapter.onItemDetailClick = this::viewAllFacility
                dalvoNiaItemListAdapter.submitList(dalvoNiaItems)
                recyclerView.adapter = dalvoNiaItemListAdapter
                // The decoration is added only if none of that class is already attached, so
                // repeated loads do not stack it on the same RecyclerView.
                if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is com.google.android.material.datepicker.m_2 }) {
                    recyclerView.addItemDecoration(com.google.android.material.datepicker.m_2(2))
                }
                // Only non-null items with a location go to the map click. The name passed along
                // is the view model's current ticket name, not this parameter's.
                dalvoNiaItems?.let { list ->
                    MobilityNavigator.bindDalvoNiaClick(binding.spotList.dalvoNiaViewOnMap, list.filterNotNull().filter { v -> v.location != null }, viewModel.ticket.value?.name)
                }
            }
        }
        // Click handlers and the screen event are set up only for a non-null ticket.
        ticket?.let { ticket ->
            binding.campaignCard.setOnClickListener(DebouncedClickListener(0, this::selectCampaign))
            binding.campaignDetail.setSingleClickListener(this::showCampaignDetail)
            binding.serviceDetailButton.setSingleClickListener {
                viewServiceDetail(ticket)
            }
            binding.usableAreaButton.setSingleClickListener {
                viewUsableArea(ticket)
            }

            val navController = findNavController()
            val previousBackStack = navController.previousBackStackEntry
            // The flag comes from the previous back stack entry's saved state. A missing entry or
            // key counts as false.
            val launchFromDeepLink = if (previousBackStack?.savedStateHandle?.get<Boolean>("DEEP_LINK_LAUNCH") == true) {
                true
            } else {
                false
            }

            // Outside a deep-link launch, the logged deeplink value is an empty string.
            val appLinkUrl = if (launchFromDeepLink) {
                val ticketCd = args.ticketCd
                "https://" + "${getString(R.string.app_link_url_scheme)}/appLinks/ticket_detail?cd=$ticketCd"
            } else ""

            // The screen event is sent only once per back stack entry
            findNavController().currentBackStackEntry?.savedStateHandle?.let { savedStateHandle ->
                if (savedStateHandle.get<Any>("shownOnce") != true) {
                    // toString() on a null name or company name gives the text "null". With no
                    // current back stack entry nothing is logged at all.
                    val value = mapOf(
                        "title" to ticket.name.toString(),
                        "ID" to args.ticketCd,
                        "service_name" to ticket.company?.name.toString(),
                        "deeplink" to appLinkUrl,
                    )
                    PerfLogger.logEvent(eventName = "view_otoku_ticket_detail", value = value)
                    // The flag is set after logging, so a later call on the same back stack entry
                    // skips the event.
                    savedStateHandle["shownOnce"] = true
                }
            }
        }
    }

    /**
     * A null value is ignored and not reset. true opens the login dialog, which runs
     * onLoginCompleted when login finishes, and false shows the snackbar. Either case is followed
     * by a reset.
     */
    fun TicketDetailFragment.onDeepLinkLaunchChanged(launch: Boolean?) {
        launch?.let { launch ->
            if (launch) {
                showLoginInductionDialog(requireContext(), this, R.id.ticketDetailFragment) {
                    onLoginCompleted()
                }

            } else {
                ShowSnackMsg(binding.bottomTicketSelect, R.string.snack_article_add_buy_later_msg, viewModel.ticket.value?.name, AnalyticsEvent.APP_OTOKU_TICKET_DETAIL)
            }

            viewModel.resetDeepLinkLaunch()
        }
    }

    /**
     * A new adapter is built on every call, so the previous adapter and its list are dropped
     * rather than diffed.
     */
    fun TicketDetailFragment.onTicketListLoaded(tickets: List<Ticket>?) {
        binding.ticketList.adapter = TicketListAdapter(TicketDiffCallback.purchaseDiff, 4).apply { submitList(tickets) }
    }

    /**
     * first is the result, second and third are the title and id for the snackbar. A failure other
     * than the limit falls through to the message dialog with its message, a null result with a null
     * message; every non-null Triple is reset after handling.
     */
    fun TicketDetailFragment.onCollectionResult(result: Triple<CollectionResult?, String?, String?>?) {
        result?.let {
            val collectionResult = it.first
            // Success is checked before the limit, so a result that reports both shows the
            // snackbar.
            if (collectionResult?.isSuccess() == true) {
                val otokoTitle = it.second
                val otokuId = it.third
                showGroupAddedSnackbar(otokoTitle, otokuId, AnalyticsEvent.APP_OTOKU_TICKET_DETAIL, viewModel.ticket.value?.name)
            } else if (collectionResult?.isLimit == true) {
                showImagePopupDialog(
                    R.drawable.ic_favorite_popup_limit,
                    title = getString(R.string.dialog_limit_function_induction_title),
                    primaryOk = getString(R.string.dialog_limit_user_function_induction_cancel_button),
                    dialogKey = "MY_COLLECTION_LIMIT_RESULT"
                )
            } else
                showMessageDialog(collectionResult?.msg)

            // The reset runs after every branch, including a null first element.
            viewModel.resetCollectionResult()
        }
    }
    //endregion
