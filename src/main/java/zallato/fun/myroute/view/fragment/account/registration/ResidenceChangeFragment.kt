package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.ResidenceChangeViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.di2.HiltBaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * The country of residence change screen (destination residenceChangeFragment). Its dispatchers
 * read the view model's uiState and ask it for the app restart.
 */
@AndroidEntryPoint
class ResidenceChangeFragment : HiltBaseFragment() {
    val viewModel by viewModels<ResidenceChangeViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { ResidenceChangeContent() } }
}
