package zallato.`fun`.myroute.view.fragment.account.registration

import account.email.ResidenceChangeViewModel
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint

/**
 * The country of residence change screen (destination residenceChangeFragment). Its dispatchers
 * read the view model's uiState and ask it for the app restart.
 */
@AndroidEntryPoint
class ResidenceChangeFragment : Fragment() {
    val viewModel by viewModels<ResidenceChangeViewModel>()
}
