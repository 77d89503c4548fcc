/*
 * Shows a two-page screen, a memo list page and a group page, whose selected page, back handling
 * and navigation all run through a MemoListViewModel shared across the myCollection navigation
 * graph. onViewCreated binds the layout, restores the page from the view model's selected tag,
 * reports page changes back to it and hands the content area to Compose. It also collects the view
 * model's event flow and turns each event into a navigation, consuming the event first. A back
 * callback is added in onViewCreated and removed in onDestroyView; while it is added, back clears
 * a search instead of leaving the screen.
 */
package zallato.`fun`.myroute.view.fragment.mycollection

import app.fragment.FragmentListAdapter
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController
import androidx.navigation.navGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentMyCollectionBinding
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.feature.base.model.mycollection.SelectCollectionPagerTag
import kotlinx.coroutines.launch
import app.mycollection.MyCollectionGroupFragment
import app.mycollection.MyCollectionListFragment
import app.mycollection.openMyCollectionGroup
import androidx.lifecycle.ViewModelProvider
import app.collection.group.MemoListEvent
import app.collection.group.MemoListViewModel
import app.di2.appViewModelFactory
import app.mapimage.MapHelpers
import zallato.`fun`.myroute.feature.base.model.memo.MemoCreationSelectInput

@AndroidEntryPoint
class MyCollectionFragment : Fragment() {

    /**
     * Scoped to the myCollection graph rather than this fragment, so the instance outlives this
     * view and the saved page tag is still there when the view is rebuilt.
     */
    private val viewModel: MemoListViewModel by navGraphViewModels(R.id.myCollection) {
        defaultViewModelProviderFactory
    }

    /**
     * The delegate above passes this getter, so the shared view model is built through
     * appViewModelFactory wrapping the default Hilt factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = appViewModelFactory(super.defaultViewModelProviderFactory)

    private lateinit var binding: FragmentMyCollectionBinding

    /**
     * Enabled from construction and held in one field, so the same instance can be added in
     * onViewCreated and removed in onDestroyView.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isGroupPagerTag()) {
                // Only attached MyCollectionGroupFragment children are cleared; if the group page
                // has not been created yet, nothing happens.
                childFragmentManager.fragments.forEach {
                    if (it is MyCollectionGroupFragment) {
                        it.clearSearchBar()
                    }
                }
            } else {
                viewModel.clearCollectionSearch()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_my_collection, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // binding is only valid after this point; the back callback and the event collector below
        // rely on the view existing.
        binding = FragmentMyCollectionBinding.bind(view).apply {
            this.viewModel = this@MyCollectionFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            contentBinding.title.setTypeface(null, Typeface.NORMAL)

            val fragments = arrayListOf<Fragment>(
                MyCollectionListFragment(),
                MyCollectionGroupFragment()
            )
            // The pages are created anew with each view, and the adapter hangs them off
            // childFragmentManager, which the back callback searches.
            pager.adapter = FragmentListAdapter(fragments, childFragmentManager, lifecycle)
            // Swiping is off, so the page changes only through a tab tap or setCurrentItem.
            pager.isUserInputEnabled = false
            // Order must match the fragments list: index 0 is the list and index 1 is the group
            // page.
            val titles = listOf(
                getString(R.string.select_button_filter_odekake_memo),
                getString(R.string.my_collection_group)
            )

            // 選択したタグに移動
            when (this@MyCollectionFragment.viewModel.selectCollectionPagerTag.value) {
                // Passing false jumps without animation, so the restored page shows at once.
                SelectCollectionPagerTag.LIST -> pager.setCurrentItem(0, false)
                SelectCollectionPagerTag.GROUP -> pager.setCurrentItem(1, false)
            }

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // A page change makes that page the view model's open one (the tag that is restored and that the
                // pages' delete and empty states follow).
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Position 0 maps to LIST and any other position to GROUP; with two pages, 1
                    // means GROUP.
                    this@MyCollectionFragment.viewModel.selectPagerTag(
                        if (position == 0) SelectCollectionPagerTag.LIST else SelectCollectionPagerTag.GROUP
                    )
                }
            })

            val tabLayoutMediator =
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position] }
            // attach creates one tab per adapter item (two here), labelled from titles by
            // position.
            tabLayoutMediator.attach()

            /* コンテント領域 */
            composeView.setContent {
                NomadLanTheme {
                    MyCollectionScreen(this@MyCollectionFragment.viewModel)
                }
            }
        }
        /* 画面遷移: the view model's requests open memo creation, the group creation or a group */
        viewLifecycleOwner.lifecycleScope.launch {
            // A null event means nothing is pending; each handled event is consumed before
            // navigation is called.
            viewModel.eventFlow.collect { event ->
                val directions = when (event) {
                    // Opens memo creation in CREATE_MEMO mode, flagged as started from this
                    // screen.
                    MemoListEvent.GoToCreateMemo -> MapHelpers.newMemoState(MemoCreationSelectInput.CREATE_MEMO, isFromMyCollection = true)
                    MemoListEvent.AddGroup -> MapHelpers.newSearchState()
                    is MemoListEvent.OpenGroup -> {
                        viewModel.consumeEvent()
                        // Group opening uses its own navigation helper, so it returns early
                        // instead of reaching the shared navigate call.
                        findNavController(this@MyCollectionFragment).openMyCollectionGroup(event.group)
                        return@collect
                    }
                    null -> return@collect
                }
                viewModel.consumeEvent()
                findNavController(this@MyCollectionFragment).navigate(directions)
            }
        }

        /* コントローラー */
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroyView() {
        // Without this, the callback would outlive the view and keep intercepting back presses
        // against a view that is gone.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }
}
