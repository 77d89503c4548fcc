/*
 * Reacts to values delivered to a SpotArticleFragment, with caseIndex, fixed at construction,
 * deciding how invoke reads its argument. Case 0 turns a SpotArticle into the whole screen: it
 * stacks section adapters in a ConcatAdapter, installs it on the fragment's list and launches a
 * collector in the view lifecycle scope. Cases 1 to 3 show an error dialog, then either a login
 * prompt or an add-to-group snackbar, then save-result feedback, and cases 2 and 3 also launch
 * follow-up view model work. Any other index submits a list to the recommendation adapter that
 * case 0 stored on the fragment.
 */
package app.fragment2

import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import animation.ActionDispatcher
import app.analytics.AnalyticsEvent
import app.campaign.MultiTypeAdapter
import app.cardregistration.SwitchLambda
import app.content.DialogHelper
import app.content.showAddToGroupSnackbar
import app.content.showMessageDialog
import app.contents.viewmodel.VelraTiaLambda
import app.core2.showCommonDialogForFragmentWithDefaults
import app.editor.AdCardAdapter
import app.editor.SectionParentAdapter
import app.facility.ui.SpotDetailAdapter
import app.lambdas.SpotArticleLambda
import app.model.SpotArticle
import savemessage.ChildUiEvent
import savemessage.ErrorMessage
import savemessage.MultipleSaveMessage
import savemessage.RemoveAllMessage
import savemessage.SingleSaveMessage
import app.ui.compose.ComposeLambda
import app.ui7.FragmentUiExtensions
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.spot.SpotArticleFragment
import zallato.myroute.shared.api.exception.ServerSystemException
import kotlinx.coroutines.launch
import ui.binding.BaseComposeListBinding

class SpotArticleStateLambda(
    val fragment: SpotArticleFragment,
    val caseIndex: Int
) {
    /**
     * In every case a null value returns at once, and a value of the wrong type throws
     * ClassCastException from the cast.
     */
    suspend operator fun invoke(value: Any?) {
        when (caseIndex) {
            0 -> {
                val spotArticle = value as SpotArticle? ?: return
                // The adapter starts empty so that each section below is appended in turn; the
                // order of the addAdapter calls is the top-to-bottom order of the list.
                val adapters: Array<out RecyclerView.Adapter<out RecyclerView.ViewHolder>> = emptyArray()
                val concatAdapter = ConcatAdapter(*adapters)

                // This header section is always added, even when article is null, and it uses the
                // constant 0 as its item.
                concatAdapter.addAdapter(
                    MultiTypeAdapter(
                        items = 0,
                        inflater = SpotArticleHeaderInflater,
                        callback = SwitchLambda(7, spotArticle, fragment)
                    )
                )

                spotArticle.article?.let { article ->
                    val spotEventInfo = article.spotEventInfo
                    val header = article.header

                    // The view event is logged only when isRemoteData is true, so an article
                    // without that flag is not counted.
                    if (spotArticle.isRemoteData) {
                        fragment.logAnalyticsEvent(article, "view_event_detail")
                    }

                    concatAdapter.addAdapter(
                        MultiTypeAdapter(
                            items = header,
                            inflater = SpotArticleBodyHeaderInflater,
                            callback = ActionButton(fragment, article, 1)
                        )
                    )

                    // Body blocks use SpotArticleAdapter's article mode (0), which picks a row
                    // layout for each block type.
                    concatAdapter.addAdapter(
                        SpotArticleAdapter(
                            viewType = 0,
                            items = article.body
                        )
                    )

                    concatAdapter.addAdapter(
                        MultiTypeAdapter(
                            items = header,
                            inflater = ArticleBodyFooterInflater,
                            callback = ActionButton(fragment, article, 2)
                        )
                    )

                    // The event row is added only when the event name is non-empty, so an empty
                    // name means the list has no event section.
                    if (spotEventInfo.eventName.isNotEmpty()) {
                        concatAdapter.addAdapter(
                            MultiTypeAdapter(
                                items = spotEventInfo,
                                inflater = ArticleEventRowInflater,
                                callback = ActionButton(article, fragment)
                            )
                        )
                    }
                }

                // Spot details are added only when the article has a spot; a spot with a null name
                // is still added but flagged as empty.
                spotArticle.article?.spot?.let { spot ->
                    val isEmpty = spot.name == null
                    val spotDetailAdapter = SpotDetailAdapter(
                        spot,
                        fragment.requireActivity(),
                        isEmpty,
                        listener = ActionDispatcher(spotArticle, 15)
                    )

                    spotDetailAdapter.dataSource = SpotArticleLambda(spotArticle, 9)

                    spotDetailAdapter.fieldListener = SpotArticleCallback(fragment, 1)

                    concatAdapter.addAdapter(spotDetailAdapter)
                    // The ad card sits inside the same block as the spot details, so it appears
                    // only when they do and always directly after them.
                    concatAdapter.addAdapter(AdCardAdapter(2))
                }

                // Recommendation sections receive state read from the view model's state holder;
                // the nullable cast lets a missing map pass through as null.
                spotArticle.recommends?.let { recommends ->
                    val savedState = fragment.getViewModel().savedStateHolder.get() as HashMap<*, *>?

                    val name = spotArticle.article?.spot?.name
                    val sectionParentAdapter = SectionParentAdapter(name, savedState)

                    sectionParentAdapter.onStatesSaved =
                        SpotArticleCallback(fragment, 2)

                    sectionParentAdapter.onBindChild =
                        ComposeLambda(fragment, 3)

                    sectionParentAdapter.onSectionChanged =
                        SpotArticleCallback(fragment, 3)

                    sectionParentAdapter.submitList(recommends)

                    // The adapter is stored on the fragment because invoke's default case later
                    // submits new lists to this same adapter.
                    fragment.sectionCommonAdapter = sectionParentAdapter
                    concatAdapter.addAdapter(sectionParentAdapter)
                }

                (fragment.binding!! as BaseComposeListBinding)
                    .contentsList.setAdapter(concatAdapter)

                (fragment.binding!! as BaseComposeListBinding)
                    .contentsList.setItemAnimator(null)

                (fragment.binding!! as BaseComposeListBinding)
                    .scrollView.setOnScrollChangeListener(
                        ScrollChangeHandler(fragment, 0)
                    )

                // The collector runs in the view lifecycle scope, so it stops when the fragment's
                // view is destroyed, and each case 0 delivery starts a new one.
                fragment.viewLifecycleOwner.lifecycleScope.launch(
                    block = ArticleCollectorLambda(fragment, null, 10)
                )
            }
            1 -> {
                // The exception's message is shown unchanged, with a single OK button.
                val error = value as ServerSystemException? ?: return
                fragment.showCommonDialogForFragmentWithDefaults(
                    message = error.message,
                    positiveButtonText = fragment.getString(R.string.dialog_ok_button)
                )
            }
            2 -> {
                val canFollow = value as Boolean? ?: return

                // When true, the login prompt receives this fragment's destination ID and a
                // continuation; when false, the add-to-group snackbar shows the selected article's
                // title, which may be null.
                if (canFollow) {
                    DialogHelper.showLoginInductionDialog(
                        fragment.requireContext(),
                        fragment,
                        R.id.spotArticleFragment,
                        LoadPassDetailContinuation(fragment, 2)
                    )
                } else {
                    FragmentUiExtensions.showAddGroupSnackbar(
                        fragment,
                        (fragment.binding!! as BaseComposeListBinding).root,
                        AnalyticsEvent.ARTICLE_DETAIL,
                        fragment.getViewModel().selectedSpot.value?.article?.title
                    )
                }

                // This runs after either branch, so the follow-up work with index 2 is launched
                // whether or not the login prompt appeared.
                val viewModel = fragment.getViewModel()
                viewModel.viewModelScope.launch(
                    block = VelraTiaLambda(viewModel, null, 2)
                )
            }
            3 -> {
                val event = value as ChildUiEvent? ?: return

                // Save and remove messages share one snackbar path and error messages open a
                // dialog; any other ChildUiEvent shows nothing but still triggers the launch
                // below.
                when (event) {
                    is SingleSaveMessage, is MultipleSaveMessage, RemoveAllMessage -> {
                        fragment.showAddToGroupSnackbar(
                            event,
                            AnalyticsEvent.ARTICLE_DETAIL,
                            fragment.getViewModel().selectedSpot.value?.article?.title
                        )
                    }
                    is ErrorMessage -> {
                        fragment.showMessageDialog(
                            event.message
                        )
                    }
                }

                val viewModel = fragment.getViewModel()
                // This is launched in the view model scope, so it is not cancelled with the
                // fragment's view; index 0 selects different work from case 2's index 2.
                viewModel.viewModelScope.launch(
                    block = VelraTiaLambda(viewModel, null, 0)
                )
            }
            else -> {
                // This replaces the recommendation sections' contents without rebuilding the
                // ConcatAdapter or the other sections.
                val items = value as List<*>? ?: return
                fragment.sectionCommonAdapter.submitList(items)
            }
        }
    }
}
