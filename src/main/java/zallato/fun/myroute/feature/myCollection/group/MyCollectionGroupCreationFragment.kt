/*
 * Shows the Compose screen that creates or renames a saved group, with navigation arguments
 * telling the two cases apart. onResume logs a different analytics event for editing than for
 * adding, and the content's onFinish callback navigates up. onViewCreated uses a flag in the
 * back-stack entry's saved state so that it updates the view model's UI state only the first time
 * a view is created for that entry.
 */
package zallato.`fun`.myroute.feature.myCollection.group

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dagger.hilt.android.AndroidEntryPoint
import app.collection2.GroupCreationArgs
import app.collection.group.GroupInputViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import util.sendTeaTea

/**
 * 保存先グループ作成画面
 *
 * 保存先グループ名編集
 */

@AndroidEntryPoint
class MyCollectionGroupCreationFragment : Hilt_MyCollectionGroupCreationFragment() {
    /**
     * The lazy delegate itself is kept, and onResume reads its value to get isEdit.
     */
    private val viewModelDelegate = navArgs<GroupCreationArgs>()

    /**
     * Scoped to this fragment, so its state lasts only as long as this fragment instance.
     */
    private val viewModel by viewModels<GroupInputViewModel> ()

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen logs the event again.
        if(viewModelDelegate.value.isEdit) {
            sendTeaTea(AnalyticsEvent.SAVED_GROUP_NAME_EDIT)
        } else {
            sendTeaTea(AnalyticsEvent.SAVED_GROUP_ADD)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                GroupCreationContent(
                    onFinish = {
                        this@MyCollectionGroupCreationFragment.findNavController().navigateUp()
                    },
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 初回表示時のみUI状態を更新する
        findNavController().currentBackStackEntry
            ?.savedStateHandle?.let { handle ->
                if (true != handle.get<Boolean>("shownOnce")) {
                    handle["shownOnce"] = true
                    viewModel.uiState.update {
                        it.copy(
                            shownOnce = false
                        )
                    }
                }
            }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            }
        }
    }
}
