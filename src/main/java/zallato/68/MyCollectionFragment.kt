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
import navigation.getNavigationResult
import result.getMyCollectionFragmentResult
import viewmodel.MyCollectionViewModel

@AndroidEntryPoint
class MyCollectionFragment : Fragment() {

    /**
     * The ViewModel is scoped to the myCollection navigation graph, so every destination in that
     * graph shares this instance and its state outlives this fragment.
     */
    private val viewModel: MyCollectionViewModel by navGraphViewModels(R.id.myCollection) {
        defaultViewModelProviderFactory
    }

    private lateinit var binding: FragmentMyCollectionBinding

    /**
     * Enabled from creation, it takes every back press while registered, so back never pops this
     * screen. It clears the search on the current tab instead.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (viewModel.isGroupPagerTag()) {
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
        binding = FragmentMyCollectionBinding.bind(view).apply {
            this.viewModel = this@MyCollectionFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
            contentBinding.title.setTypeface(null, Typeface.NORMAL)

            val fragments = arrayListOf<Fragment>(
                MyCollectionListFragment(),
                MyCollectionGroupFragment()
            )
            // Page order is fixed: 0 is the list and 1 is the group. The titles and the tag switch
            // below rely on the same order.
            pager.adapter = FragmentListAdapter(fragments, childFragmentManager, lifecycle)
            // Swiping is off, so pages change only through the tabs.
            pager.isUserInputEnabled = false
            val titles = listOf(
                getString(R.string.select_button_filter_odekake_memo),
                getString(R.string.my_collection_group)
            )

            // 選択したタグに移動
            when (this@MyCollectionFragment.viewModel.selectCollectionPagerTag.value) {
                // This runs before the page change callback is registered, so restoring the saved
                // tab does not trigger the flag resets below.
                SelectCollectionPagerTag.LIST -> pager.setCurrentItem(0, false)
                SelectCollectionPagerTag.GROUP -> pager.setCurrentItem(1, false)
            }

            pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Any page change clears both emoji input flags and ends auto-save.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // NOTE:ページ移動時にboolフラグをfalseにする
                    this@MyCollectionFragment.viewModel.setEmojiInputBaseNearMe(false)
                    this@MyCollectionFragment.viewModel.setEmojiInputBaseFullExp(false)

                    // NOTE:ページ移動したら自動保存中フラグは無条件にfalseになる
                    this@MyCollectionFragment.viewModel.endAutoSave()

                }
            })

            val tabLayoutMediator =
                TabLayoutMediator(tabs, pager) { tab, position -> tab.text = titles[position] }
            tabLayoutMediator.attach()

            /* コンテント領域 */
            composeView.setContent {
                NomadLanTheme {
                    MyCollectionScreen(this@MyCollectionFragment.viewModel)
                }
            }
        }
        /* マイコレクションメイン画面リスナー */
        // 完了モーダル表示
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isDoneCollectDataSequenceModal.collect { isShow ->
                viewModel.updateVisibleModal(TargetModal.DONE_COLLECT_DATA_SEQUENCE, isShow)
            }
        }
        // 登録お気に入り数アラートモーダル
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isAlertFavDialog.collect { isShow ->
                viewModel.updateVisibleModal(TargetModal.ALERT_FAV, isShow)
            }
        }

        /* 編集モード遷移 */
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.transitionToEditMode.collect {
                findNavController(this@MyCollectionFragment).navigate(
                    MyCollectionFragmentDirections.actionMyCollectionFragmentToCollectCategorySelectionFragment()
                )
            }
        }
        // The "GroupCreated" key must match the key the sending destination uses.
        getNavigationResult(this, R.id.myCollection, "GroupCreated") { isCreation: Boolean ->
            showSnackBar(snackBarTypeMyCollect(isCreation))
        }

        getMyCollectionFragmentResult(this, R.id.myCollection) { success ->
            successMyRouteCheckCollectionResult(
                getString( UniversalType.COLLECTION.mainColorCheckNumStringType()), AutoSavedTpye.VERSION_MEMO, success
            )
        }

        /* コントローラー */
        requireActivity().onBackPressedDispatcher.addCallback(onBackPressedCallback)
    }

    override fun onDestroyView() {
        // Without this removal, each recreated view would stack another active callback.
        onBackPressedCallback.remove()
        super.onDestroyView()
    }
}
