/*
 * A dialog, built as a fragment, in which the user types a coupon code. Each edit of the text
 * field goes into UseLaterStateHolder.searchInput, and the header bar's finish item takes the
 * holder's collected results and runs CouponInputCodeAction, while its back button navigates up. A
 * coroutine launched with UseLaterStateObserver runs for the life of each view. The binding exists
 * only between onCreateView and onDestroyView, onCreateDialog adds a key listener to every dialog
 * it builds, and each resume logs the code-input screen view.
 */
package zallato.`fun`.myroute.view.fragment.benefit.coupon

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.events.AnalyticsEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import app.coupon.detail.CouponInputCodeAction
import app.coupon.detail.CouponInputKeyListener
import app.fragment2.HiltFragment
import app.ui3.TextItem
import coupondetail.UseLaterStateObserver
import app.coupon.usage.UseLaterStateHolder
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentCouponInputCodeBinding
import insets.applyWindowInsetsPadding
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CouponInputCodeDialog : HiltFragment() {

    /**
     * Scoped to this dialog; holds searchInput, which the text field writes, and results, which
     * the header reads.
     */
    val viewModel by viewModels<UseLaterStateHolder>()
    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.APP_OTOKU_CODE_INPUT)
    }
    /**
     * Read by the dialog framework to style the dialog this fragment builds.
     */
    override fun getTheme(): Int {
        return R.style.Theme_Myroute_Dialog_TermsOfUseInputCodeDialog
    }

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view once its
     * view is gone.
     */
    internal var _binding: FragmentCouponInputCodeBinding? = null
    /**
     * Throws NullPointerException if read outside that window.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCouponInputCodeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stretches the dialog window to full screen; the safe calls skip this when no dialog or
        // window exists.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        binding.root.applyWindowInsetsPadding()
        binding.couponInputCodeHeaderBar.setViewCompositionStrategy(ViewCompositionStrategy.Default)
        binding.couponInputCodeHeaderBar.setContent {
            ZallatoAppTheme {
                CommonTopBarCompose(
                    title = stringResource(R.string.coupon_input_code_display_string),
                    isBackButtonNeeded = true,
                    onClickBck = {
                        findNavController().navigateUp()
                    },
                    // The finish hands the typed code back; it is enabled once a code is typed.
                    rightContent = TextItem(stringResource(R.string.ma_common_finish), CouponInputCodeAction(this, 1), viewModel.results.collectAsState().value),
                )
            }
        }

        // An OnGlobalLayoutListener runs after each layout pass of the field's view tree, not only
        // the first.
        binding.couponCodeEditText.viewTreeObserver.addOnGlobalLayoutListener(
            androidx.appcompat.widget.j0(this, 4)
        )

        // Cancelled with the view's lifecycle scope when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = UseLaterStateObserver(this, null, 1))

        // The typed code goes to the view model (a null text stays null), as the search fields' watcher hands it on.
        binding.couponCodeEditText.doAfterTextChanged { viewModel.searchInput.value = it?.toString() }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Set on each dialog built, so key events reach CouponInputKeyListener with this fragment.
        dialog.setOnKeyListener(CouponInputKeyListener(this))
        return dialog
    }
}
