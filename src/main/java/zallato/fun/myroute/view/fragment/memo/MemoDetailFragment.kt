/*
 * Shows a memo's details through Compose content driven by a fragment-scoped view model, and
 * passes back presses, navigation results and flow emissions into that view model. On view
 * creation it first restores scroll state and the one-time created or updated outcome from the
 * back stack entry's saved state. It then sets up the Compose host, back handling, collectors and
 * result listeners, all bound to the view lifecycle. Snackbars sit above the activity's bottom
 * navigation and are logged with the title from the navigation arguments.
 */
package zallato.`fun`.myroute.view.fragment.memo

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.events.AnalyticsEvent
import com.google.android.material.snackbar.Snackbar
import viewbinding.ViewBindingFragment
import app.ui8.EventLogger
import app.ui8.ThemeAttrs
import app.ui8.observeNavResult
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.FragmentMemoDetailBinding as MemoDetailFragmentBinding
import androidx.activity.addCallback as addActionWithOwner
import auth2.registerAuthResult as listenForLogin
import jp.co.toyota.myroute.R
import kotlinx.coroutines.launch
import app.memo.creation.MemoDetailFragmentArgs
import app.coroutines.MemoDetailViewModel as MemoViewModel

@AndroidEntryPoint
class MemoDetailFragment : ViewBindingFragment<MemoDetailFragmentBinding>(MemoDetailFragmentBinding::inflate) {


    /**
     * Despite its name, this holds the navigation arguments, not a view model; karteViewTitle and
     * memoResultType are read from here.
     */
    private val memoViewModel: MemoDetailFragmentArgs by navArgs()
    /**
     * Scoped to this fragment through viewModels(), so it survives configuration changes and is
     * cleared only when the fragment is destroyed for good.
     */
    private val sharedViewModel: MemoViewModel by viewModels()



    /**
     * Shows a short snackbar with the text resId and logs it; snackBarUiId is the string logged as
     * the snackbar's label, and every caller here passes the same resource for both.
     */
    fun showSnackbar(resId: Int, snackBarUiId: Int) {
        // requireActivity and getString throw when the fragment is detached, so the method returns
        // before using them.
        if (!isAdded) return
        val snackbar = Snackbar.make(binding!!.root, resId, Snackbar.LENGTH_SHORT)
        // findViewById returns null if the activity has no such view, in which case the snackbar
        // has no anchor.
        snackbar.anchorView = requireActivity().findViewById(R.id.bottomNavigationView)
        snackbar.show()
        EventLogger.logViewSnackbar(
            AnalyticsEvent.MEMO_DETAIL,
            memoViewModel.karteViewTitle,
            getString(snackBarUiId)
        )
    }




    override fun onResume() {
        super.onResume()

        // Runs on every resume, including when the user comes back from a screen pushed on top.
        sharedViewModel.launchSaveMemoJob()

        // The view is logged only when the navigation arguments carry a title.
        memoViewModel.karteViewTitle?.let {
            ThemeAttrs.logViewWithLocation(AnalyticsEvent.MEMO_DETAIL, it)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val memoBinding = binding!!
        val viewModel = sharedViewModel

        // This entry's saved state handle outlives the view, so values kept here survive view
        // recreation.
        val backStackEntry =
            findNavController().currentBackStackEntry
        backStackEntry?.savedStateHandle?.let { savedState ->
            savedState.get<HashMap<String, Set<Int>>>("scrollStates")?.let {
                sharedViewModel.scrollStates.value = it
            }
            // The result snackbar is shown only once per back stack entry
            val shownOnce = savedState.get<Boolean>("shownOnce")
            // A null flag (first visit) and a false flag both run the outcome handling; setting it
            // afterwards stops a recreated view from showing the result again.
            if (shownOnce != true) {
                when (memoViewModel.memoResultType) {
                    MemoResultType.CREATED -> {
                        // onMemoCreated runs in the view lifecycle scope, so it is cancelled if
                        // the view is destroyed.
                        viewLifecycleOwner.lifecycleScope.launch {
                            sharedViewModel.onMemoCreated()
                        }
                    }
                    MemoResultType.UPDATED -> {
                        showSnackbar(R.string.ma_snack_memo_updated_msg,R.string.ma_snack_memo_updated_msg)
                    }
                    // NONE shows nothing, but the flag below is still set.
                    MemoResultType.NONE -> {

                    }
                }
                savedState["shownOnce"] = true
            }
        }




        // The composition is disposed with the view tree's lifecycle, which follows the fragment's
        // view rather than the fragment.
        binding!!.composeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {

                MemoDetailContent(
                    viewModel = sharedViewModel,

                )
            }
        }
        // Bound to the view lifecycle owner, so the callback is removed with the view; while it is
        // active it consumes back presses and does not pop the stack itself.
        requireActivity().onBackPressedDispatcher
            .addActionWithOwner(viewLifecycleOwner) {
                sharedViewModel.saveMemoOnBackPressed()

            }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts when the view is started again.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                sharedViewModel.editModeState.editModeEvent.collect { isEditMode ->
                    sharedViewModel.isEditMode = isEditMode
                }
            }
        }

        // true shows the updated message; false or null shows the network error.
        sharedViewModel.saveResult.observe(viewLifecycleOwner) { isSaved ->
            val message = if (isSaved == true) {
                R.string.ma_snack_memo_updated_msg
            } else {
                R.string.msg_network_error
            }
            showSnackbar(message, message)

        }

        // A delete result from a later screen also pops this screen off the stack.
        observeNavResult(R.id.memoDetailFragment, "memo_delete_result") { _: Bundle ->
            findNavController().popBackStack()
        }
        observeNavResult(R.id.memoDetailFragment, "PeltaRiaResult") { bundle: Bundle ->
            sharedViewModel.updatePeltaRiaResult(bundle)
        }
        observeNavResult(R.id.memoDetailFragment, "bottom_sheet_result") { bundle: Bundle ->
            sharedViewModel.updateBottomSheetResult(bundle)
        }
        observeNavResult(R.id.memoDetailFragment, "GROUP") { bundle: Bundle ->
            sharedViewModel.updateGroup(bundle)
        }
        observeNavResult(R.id.memoDetailFragment, "GroupCreated") { bundle: Bundle ->
            sharedViewModel.createdGroupData(bundle)
        }

        // Registers a login result listener for this destination whose handler does nothing.
        listenForLogin(R.id.memoDetailFragment) { }
        // Runs until the view is destroyed, even while stopped; unlike showSnackbar, it sets no
        // anchor and logs nothing, and dismissSnackbar is called after each shown message.
        viewLifecycleOwner.lifecycleScope.launch {
            sharedViewModel.snackMessage.collect { message ->
                if (message != null) {
                    Snackbar.make(binding!!.root, message, Snackbar.LENGTH_SHORT).show()
                    sharedViewModel.dismissSnackbar()
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only non-null tickets replace qrData, so a null emission keeps the last ticket.
            sharedViewModel.selectedTicketData.collect { ticket ->
                if (ticket != null) {
                    sharedViewModel.qrData = ticket
                }
            }

        }
    }
}
