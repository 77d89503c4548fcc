package zallato.`fun`.myroute.view.fragment.spot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callbacks2.Provider
import app.contents.viewmodel.InAppReviewViewModel
import app.di4.ModelProviderMap
import app.di5.AppComponent
import app.fragment2.ReviewDialogAction
import app.gateway.ResultWrapper
import app.lifecycle.DelegatingViewModelFactory
import ui.binding.InAppReviewBinding

/** The in-app review dialog: its rating and skip buttons run app.fragment2.ReviewDialogAction. */
class InAppReviewDialog : DialogFragment() {
    val viewModel = viewModels<InAppReviewViewModel>()

    lateinit var binding: InAppReviewBinding

    /** The app's view model factory, which Hilt gives its dialogs (as app.di2.HiltBaseFragment makes it). */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            val holder = ((requireActivity() as Provider).get() as AppComponent).createFeatureFlags()
            return DelegatingViewModelFactory(holder.primary as ModelProviderMap, super.defaultViewModelProviderFactory, holder.secondary as ResultWrapper)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = InAppReviewBinding.inflate(inflater, container, false)
        binding.closeButton.setOnClickListener(ReviewDialogAction(this, 0))
        binding.dissatisfiedButton.setOnClickListener(ReviewDialogAction(this, 1))
        binding.neutralButton.setOnClickListener(ReviewDialogAction(this, 2))
        binding.satisfiedButton.setOnClickListener(ReviewDialogAction(this, 3))
        // The popup is on screen until it closes, and offered once a start (HomeViewModel.shouldShowPopup reads both flags).
        viewModel.value.preferences.editor.putBoolean("showing_popup", true).putBoolean("restart_show_popup", false).apply()
        return binding.root
    }

    /** A rating was given: the rating buttons give way to the thanks. */
    fun onRatingSelected() {
        binding.reviewButtonGroup.visibility = View.GONE
        binding.thanksText.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.value.preferences.editor.putBoolean("showing_popup", false).apply()
    }
}
