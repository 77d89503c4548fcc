/*
 * Suspending handler for SpotDetailFragment whose type picks what it reacts to. Type 0 builds the
 * detail list as a ConcatAdapter and sets it on the recycler view. Type 1 reacts to a login flag
 * with a login dialog or an add-group snackbar. Other types show a snackbar or a dialog for a save
 * message. Types 1 and other ignore null values; otherwise they pass FlagToggleLambda, variants 1
 * and 0, to the view model after acting.
 */
package app.fragment2

import androidx.recyclerview.widget.ConcatAdapter
import common.SectionCallback
import common.SpotHeaderContent
import app.content.DialogHelper
import app.content.FragmentUiUtils
import app.editor.SectionParentAdapter
import event.AnalyticsEvent
import app.facility.ui.ContentType
import app.facility.ui.SpotDetailAdapter
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.SpotDetailFragment
import app.list.ComposeBindAdapter
import savemessage.ChildUiEvent
import savemessage.ErrorMessage
import savemessage.MultipleSaveMessage
import savemessage.RemoveAllMessage
import savemessage.SingleSaveMessage
import snackbar.SnackbarHelper
import app.contents.viewmodel.FlagToggleLambda
import app.contents.viewmodel.SpotDetail

class SpotDetailSuspendLambda(val fragment: SpotDetailFragment, val type: Int) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val detail = value as SpotDetail
                // Adapters are added in order. The compose header comes first, recommends second
                // when the article exists, and the place info adapter last.
                val adapter = ConcatAdapter()
                // ヘッダー
                adapter.a(ComposeBindAdapter(c3.g_2(440710214, true, SpotHeaderContent(detail, 8))))
                val article = detail.article
                if (article != null) {
                    val recommends = article.recommends
                    // The adapter is created from savedStateHolder.d(). Its onStatesSaved
                    // callback, SpotDetailCallback2 type 1, passes states to savedStateHolder.j(),
                    // so both ends use the same holder.
                    val sectionParentAdapter = SectionParentAdapter(fragment.viewModel.savedStateHolder.d(), 2)
                    sectionParentAdapter.onStatesSaved = SpotDetailCallback2(fragment, 1)
                    sectionParentAdapter.submitList(recommends)
                    adapter.a(sectionParentAdapter)
                }
                val data = detail.placeInfo
                val activity = fragment.requireActivity()
                val smallAdapter = SpotDetailAdapter(
                    data,
                    activity,
                    true,
                    ContentType.SPOT_DETAIL,
                    SectionCallback(6, detail, fragment)
                )
                adapter.a(smallAdapter)
                // Throws NullPointerException if binding is null when this value arrives.
                fragment.binding!!.recyclerView.adapter = adapter
            }
            1 -> {
                val login = value as Boolean?
                if (login != null) {
                    // True shows the login dialog for spotDetailFragment with LoginDialogCallback
                    // type 2. False shows the add-group snackbar on the root view.
                    if (login) {
                        val context = fragment.requireContext()
                        DialogHelper.showLoginInductionDialog(
                            context,
                            fragment,
                            R.id.spotDetailFragment,
                            LoginDialogCallback(fragment, 2)
                        )
                    } else {
                        val root = fragment.binding!!.root
                        SnackbarHelper.showAddGroupSnackbar(
                            fragment,
                            root,
                            AnalyticsEvent.SPOT_DETAIL,
                            fragment.stateViewModel.referrer
                        )
                    }
                    val viewModel = fragment.viewModel
                    // Runs after either choice, but only for a non-null flag.
                    o70.j0.q(u7.b1_2.l(viewModel), null, null, FlagToggleLambda(viewModel, null, 1), 3)
                }
            }
            else -> {
                val message = value as ChildUiEvent?
                if (message != null) {
                    // RemoveAllMessage is matched as a single object, the other messages by type.
                    // Any other ChildUiEvent shows nothing but still reaches the toggle below.
                    when (message) {
                        is MultipleSaveMessage, is SingleSaveMessage, RemoveAllMessage -> {
                            FragmentUiUtils.showAddToGroupSnackbar(
                                fragment,
                                message,
                                AnalyticsEvent.SPOT_DETAIL,
                                fragment.stateViewModel.referrer,
                                null,
                                null,
                                24
                            )
                        }
                        is ErrorMessage -> FragmentUiUtils.showMessageDialog(fragment, message.message)
                    }
                    val viewModel = fragment.viewModel
                    // Uses FlagToggleLambda variant 0 here, where the login branch uses variant 1.
                    o70.j0.q(u7.b1_2.l(viewModel), null, null, FlagToggleLambda(viewModel, null, 0), 3)
                }
            }
        }
    }
}
