/*
 * Hosts the inquiry chat screen as a ComposeView with InquiryChatContent inside NaviConTheme. The
 * fragment-scoped view model is passed in so the content reads its state from there.
 */
package zallato.`fun`.myroute.feature.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import app.chat.InquiryChatContent
import app.chat.InquiryChatViewModel
import app.ui8.NaviConTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * 問い合わせチャットFragmentクラス。
 */
@AndroidEntryPoint
class InquiryChatFragment : HiltBaseFragment() {
    /**
     * Scoped to this fragment by viewModels(), so the same instance survives configuration changes
     * and is created on first access.
     */
    private val viewModel: InquiryChatViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // ComposeViewの場合は View#setContent でComponseViewに対してコンテンツ追加
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                NaviConTheme {
                    InquiryChatContent(viewModel)
                }
            }
        }
    }
}
