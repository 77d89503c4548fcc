/*
 * Edits one saved spot: its name, its address (picked on a search screen) and its deletion, with
 * the state held in MySpotEditViewModel. onViewCreated first wires the Compose header, the name
 * input and two collectors, then copies the navigation arguments (name, address, category,
 * optional search result) into the view model. The view model drives navigation through
 * navigationEvent, which becomes either a fragment result plus navigateUp or a jump back to a
 * target destination. Answers from the delete dialog and the search screen come back as navigation
 * results under "my_spot_delete" and "PeltaRiaResultKey". The binding is valid only between
 * onCreateView and onDestroyView.
 */
package zallato.`52`

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import app.core2.setSingleClickListener
import com.google.firebase.perf.metrics.h_2
import dagger.hilt.android.AndroidEntryPoint
import java.util.Objects
import jp.co.toyota.myroute.R
import jp.co.toyota.myroute.databinding.FragmentAddMySpotBinding
import app.core2.showCommonDialogForFragment
import app.di2.HiltBaseFragment
import app.dialogs.AlertButton
import app.handler.AddMySpotFragmentArgs
import app.navigation.args.ActionGlobalToAltaRixSearchFragment
import zallato.`fun`.myroute.data.entity.account.MySpotCategory
import zallato.`fun`.myroute.view.fragment.map.SearchResult
import zallato.`fun`.myroute.feature.base.view.theme.MappleTheme
import kotlinx.coroutines.launch
import lookup.MySpotIconMapper
import ext.logEvent
import app.ui8.observeNavResult
import app.account.model.MySpotEditViewModel
import viewmodel.MySpotNavigationEvent

@AndroidEntryPoint
class AddMySpotFragment : HiltBaseFragment() {

    private var _binding: FragmentAddMySpotBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can outlive the
     * view must not touch it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is passed only for layout params; the fragment manager attaches the root
        // itself.
        _binding = FragmentAddMySpotBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view on the back stack, so the binding is dropped here to
        // release the old hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from another screen logs the event again.
        logEvent(AnalyticsEvent.APP_MYPAGE_MYSPOT_ADD)
    }

    private val args by navArgs<AddMySpotFragmentArgs>()
    private val viewModel by viewModels<MySpotEditViewModel>()

    /** Home and work keep their category's name: it shows as a label, not in the input. */
    private val isSpotNameBtnEmpty get() = args.category != MySpotCategory.ETC

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Debug trace of the created view and its saved state.
        Objects.toString(view)
        Objects.toString(savedInstanceState)
        h_2.D()

        binding.headerComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindow)
            setContent {
                MappleTheme {
                    addMySpotHeader(title = stringResource(R.string.ma_account_spot_nav_title), onBackClick = {
                        viewModel.onHeaderLeftClicked()
                    })
                }
            }
        }

        // Every edit goes to the view model. The inputNameFlow collector below calls setText only
        // when the text differs, so the echo this listener triggers stops after one round instead
        // of looping.
        binding.spotNameEditText.doAfterTextChanged { text ->
            viewModel.updateInputName(text?.toString().orEmpty())
        }
        // Bound to the view lifecycle and limited to STARTED, so events are handled only while the
        // view is visible, and collection ends at onDestroyView.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigationEvent.collect { event ->
                    when (event) {
                        is MySpotNavigationEvent.SearchForScreenResult -> {
                            // The bundle key is the request key itself, so the listener for
                            // event.requestKey reads the parcel under that same key.
                            setFragmentResult(
                                requestKey = event.requestKey,
                                Bundle().apply {
                                    putParcelable(event.requestKey, event.data)
                                }
                            )
                            findNavController().navigateUp()
                        }

                        is MySpotNavigationEvent.BackToTarget -> {
                            // getBackStackEntry throws if the target is not on the back stack; the
                            // flag is written to that existing entry before navigating to it.
                            val navBackStackEntry = findNavController().getBackStackEntry(event.targetFragmentId)
                            navBackStackEntry.savedStateHandle[event.featureVersionKey] = 1
                            // popUpTo the target, non-inclusive, with launchSingleTop, clears
                            // everything above the target and reuses its entry, so the flag just
                            // stored stays visible to it.
                            findNavController().navigate(
                                resId = event.targetFragmentId,
                                args = null,
                                navOptions = navOptions {
                                    launchSingleTop = true
                                    popUpTo(event.targetFragmentId) { inclusive = false }
                                }
                            )
                        }
                    }
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The name goes into the input when it differs, so typing keeps its cursor.
                viewModel.inputNameFlow.collect { name ->
                    if (binding.spotNameEditText.text.toString() != name.orEmpty()) binding.spotNameEditText.setText(name)
                }
            }
        }
        // A search result passed in the arguments becomes the view model's location before
        // anything else is set.
        args.searchResult?.let {
            viewModel.searchLocation.value = viewModel.placeOf(it)
        }
        binding.tvSpotName.text = args.spotName
        viewModel.fragmentRef.value = this
        viewModel.spotInputState.value = args.spotName
        viewModel.inputName = args.spotName
        viewModel.lastInput = args.spotAddress

        // Seeds the name from the arguments only when the view model holds none yet, so a name it
        // already keeps is not replaced.
        if (viewModel.inputNameFlow.value.isNullOrEmpty()){
            viewModel.updateInputName(args.spotName)
        }

        // HOME and OFFICE always get the text from their category mapping as the name, overriding
        // whatever was set just above.
        if (args.category == MySpotCategory.HOME || args.category == MySpotCategory.OFFICE) {
            viewModel.updateInputName(MySpotIconMapper.fromCategory(args.category).icon(requireContext()))

        }

        viewModel.spotCalegory = args.category

        // An empty address shows the "unset" text on the button; otherwise the button shows the
        // address.
        if (args.spotAddress.isEmpty()) {
            binding.gpsInfoAddButtonId.text = getString(R.string.ma_common_unset)

        } else {
            viewModel.lastInput = args.spotAddress
            binding.gpsInfoAddButtonId.text = args.spotAddress
        }

        binding.gpsInfoAddButtonId.setSingleClickListener {
            // The search screen answers under "PeltaRiaResultKey", the key observed further down.
            view.findNavController().navigate(ActionGlobalToAltaRixSearchFragment("PeltaRiaResultKey", null, "", false, true))
        }
        // Delete shows only for an existing entry with content. Position -1 always hides it; ETC
        // at position 2 shows it; HOME at position 2 with address "" gives false || false, so it
        // is hidden. INVISIBLE keeps its layout space.
        if (args.spotPosition >= 0 && (!isSpotNameBtnEmpty || args.spotAddress.isNotEmpty())) {
            binding.deleteMySpot.visibility = View.VISIBLE
        } else {
            binding.deleteMySpot.visibility = View.INVISIBLE
        }

        binding.deleteMySpot.setSingleClickListener {
            // The chosen button comes back as a navigation result under "my_spot_delete".
            showCommonDialogForFragment(
                message = getString(R.string.dialog_my_spot_delete),
                positiveButton = getString(R.string.dialog_delete_button),
                negativeButton = getString(R.string.dialog_cancel_button),
                resultKey = "my_spot_delete",
            )
        }

        // If another destination is current when this view is created, neither result below is
        // observed for this view.
        if (findNavController().currentBackStackEntry?.destination?.id == R.id.myPageAddMySpot) {

            observeNavResult<AlertButton?>(
                R.id.myPageAddMySpot,
                "my_spot_delete"
            ) { button ->
                if (button == AlertButton.Positive) viewModel.onDelete(args.mySpot)
            }
            observeNavResult<SearchResult>(
                R.id.myPageAddMySpot,
                "PeltaRiaResultKey"
            ) { result ->
                viewModel.onPeltaRiaResult(result)
            }
        }
        // Only ETC swaps the label row for the editable input; other categories keep the layout's
        // default visibility.
        if (!isSpotNameBtnEmpty) {
            binding.lnSpotName.visibility = View.GONE
            binding.spotNameInputLayout.visibility = View.VISIBLE
        }

        // Each category list update is passed straight to setWorkId.
        viewModel.categoryListState.observe(viewLifecycleOwner) { able ->
            viewModel.setWorkId(able)
        }
    }
}
