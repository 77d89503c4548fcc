/*
 * Applies one collected value to the facility detail screen, and the constructor's kind decides
 * how the value is cast and used. Kind 0 submits section items, kind 1 builds the whole list
 * adapter from a facility detail, kind 2 reacts to a login flag, and any other kind handles a
 * child UI event. Kind 1 replaces the fragment's section adapter, so section lists sent under kind
 * 0 go to whichever adapter the most recent detail built.
 */
package app.map.support

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import analytics.AnalyticsEvent
import app.campaign.MultiTypeAdapter
import app.content.DialogHelper
import app.content.FragmentUiUtils
import app.editor.AdCardAdapter
import app.editor.SectionParentAdapter
import app.facility.ui.ContentType
import app.facility.ui.SpotDetailAdapter
import app.navigation5.UiContentLambda
import app.route.search.RefreshLambda
import app.spot.FacilityDetail
import app.ticket.ui.LambdaDispatcher
import app.ui7.FragmentUiExtensions
import zallato.`fun`.myroute.view.fragment.map.FacilityDetailFragment
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import savemessage.ChildUiEvent
import savemessage.ErrorMessage
import savemessage.MultipleSaveMessage
import savemessage.RemoveAllMessage
import savemessage.SingleSaveMessage

class FacilityDetailCollector(private val kind: Int, private val fragment: FacilityDetailFragment) {
    suspend operator fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // Only the List type is checked by this cast, not its elements, and a null value
                // is passed on to submitList unchanged.
                val list = data as List<SectionItem>?
                fragment.sectionCommonAdapter.submitList(list)
            }

            1 -> {
                val value = data as FacilityDetail?
                value?.let { detail ->
                    val concatAdapter = createConcatAdapter(detail)
                    fragment.binding!!.recyclerView.apply {
                        adapter = concatAdapter
                        // With the item animator cleared, rows rebind without change animations
                        // when the adapters update.
                        setItemAnimator(null)
                    }
                    // The follow-up collector runs in the view lifecycle scope, so it stops when
                    // the fragment's view is destroyed.
                    fragment.viewLifecycleOwner.lifecycleScope.launch(block = FacilityDetailCollector2(fragment, null, 1))
                }
            }

            2 -> {
                val value = data as Boolean?
                value?.let { loggedIn ->
                    if (loggedIn) {
                        DialogHelper.showDialog(
                            fragment.requireContext(),
                            fragment,
                            R.id.facilityDetailFragment,
                            FacilityDetailCallback(fragment, 3)
                        )
                    } else {
                        FragmentUiExtensions.showMessage(
                            fragment,
                            fragment.binding!!.root,
                            AnalyticsEvent.APP_MAP_SPOT_DETAIL,
                            fragment.args.facility.name
                        )
                    }
                    // The spot status is refreshed after either outcome, but only when the flag is
                    // not null.
                    fragment.viewModel.refreshSpotStatus()
                }
            }

            else -> {
                // A null event does nothing here, the same as a null value in kinds 1 and 2.
                val value = data as ChildUiEvent?
                value?.let { event ->
                    when (event) {
                        is SingleSaveMessage, is MultipleSaveMessage, RemoveAllMessage ->
                            FragmentUiUtils.handleSaveMessage(
                                fragment,
                                event,
                                AnalyticsEvent.APP_MAP_SPOT_DETAIL,
                                fragment.args.facility.name
                            )

                        is ErrorMessage -> FragmentUiUtils.showError(fragment, event.message)
                    }
                    // Runs after each non-null event has been handled.
                    fragment.viewModel.onMapScreenClosed()
                }
            }
        }
    }

    /**
     * 施設ヘッダー・施設情報・スポット詳細・セクション一覧を連結したアダプターを作る
     */
    private fun createConcatAdapter(detail: FacilityDetail): ConcatAdapter {
        val concatAdapter = ConcatAdapter()
        // The header, info and spot detail rows are added only when the detail has a facility;
        // without one, the list starts with the ad card.
        detail.facility?.let { facility ->
            concatAdapter.addAdapter(
                MultiTypeAdapter(0, FacilityHeaderViewFactory, LambdaDispatcher(18, facility, fragment))
            )
            concatAdapter.addAdapter(
                MultiTypeAdapter(facility, FacilityInfoViewFactory, FacilityDetailAction(fragment, facility, 2))
            )
            concatAdapter.addAdapter(
                SpotDetailAdapter(
                    facility.toPlaceInfo(),
                    fragment.requireActivity(),
                    true,
                    ContentType.FACILITY,
                    UiContentLambda(facility, 6)
                )
            )
        }
        // A new section adapter is stored on the fragment and seeded with the status map's value
        // at build time, replacing any adapter from an earlier detail.
        fragment.sectionCommonAdapter = SectionParentAdapter(
            fragment.args.facility.name,
            fragment.viewModel.spotStatusMap.value
        ).apply {
            onItemClick = FacilityDetailListener(fragment, 1)
            onSaveClick = RefreshLambda(fragment, 11)
            submitList(detail.sections)
        }
        concatAdapter.addAdapter(AdCardAdapter(2))
        // Rows appear in the order the adapters are added: header, info, spot detail, one ad card,
        // then the sections last.
        concatAdapter.addAdapter(fragment.sectionCommonAdapter)
        return concatAdapter
    }
}
