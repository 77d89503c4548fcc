/*
 * Shows one page of notices in Compose. The page number is set in the arguments by of and chooses
 * which flow of the view model to collect. The view model is scoped to nav_graph, so pages under
 * the same graph share one instance. Each notice becomes a column of three texts, and an empty
 * list shows one placeholder.
 */
package zallato.`fun`.myroute.view.fragment.account.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.account.notice.BrileRexViewModel
import app.di2.HiltBaseFragment
import androidx.navigation.navGraphViewModels
import jp.co.toyota.myroute.R

/**
 * One page of the notices screen (AccountNoticePagerAdapter's): the campaign notices (page 0) or the maintenance notices
 * (page 1) that the screen's view model, shared through the navigation graph, holds; each with its date, title and text.
 */
class NoticePageFragment : HiltBaseFragment() {
    private val viewModel: BrileRexViewModel by navGraphViewModels(R.id.nav_graph) { defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // requireArguments throws if the fragment was built without arguments, and a
                // missing "page" key reads as 0, the first list.
                val page = requireArguments().getInt("page")
                // Page 0 collects notices, and any other value, such as 1, collects unreadCount.
                val notices by (if (page == 0) viewModel.notices else viewModel.unreadCount).collectAsState()
                Column(Modifier.padding(16.dp)) {
                    // The placeholder is drawn only for an empty list, and then the forEach below
                    // adds nothing.
                    if (notices.isEmpty()) Text(stringResource(R.string.account_no_notices))
                    notices.forEach { notice ->
                        Column(Modifier.padding(vertical = 8.dp)) {
                            // A null date, title or contents shows as an empty text rather than
                            // the word null.
                            Text(notice.registDate.orEmpty())
                            Text(notice.title.orEmpty())
                            Text(notice.contents.orEmpty())
                        }
                    }
                }
            }
        }

    companion object {
        fun of(page: Int) = NoticePageFragment().apply { arguments = bundleOf("page" to page) }
    }
}
