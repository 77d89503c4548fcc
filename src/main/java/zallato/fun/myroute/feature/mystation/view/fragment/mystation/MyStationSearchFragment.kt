/*
 * Searches stations by keyword from a text header and lists the results in a RecyclerView through
 * LocationStationViewModel. onCreateView inflates the layout and binds it by hand, throwing at
 * once if the header or the list is missing. onViewCreated sets up the header, searches on typing
 * after a 250 ms pause, on the keyboard's done action and on clear, and feeds uiStateFlow into the
 * adapter with heading flags. Every search goes through performSearch, which logs the keyword
 * before passing it to the view model. onResume resets the search to an empty keyword.
 */
package zallato.`fun`.myroute.feature.mystation.view.fragment.mystation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.facility.ui.StationSearchListAdapter
import app.mystation.ui2.MyStationSearchLambda
import app.events.AnalyticsEvent
import ui.binding.BenefitBinding
import ui.binding.DetailBindingBase
import dagger.hilt.android.AndroidEntryPoint
import ui.stationsearch.diff.SearchStationDetail
import ui.stationsearch.diff.StationDetailDiffCallback
import app.core2.setSingleClickListener as setOnDebouncedClickListener
import jp.co.toyota.myroute.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.core2.AnalyticsLogger.logEvent
import app.ui8.ThemeAttrs.logViewWithLocation
import app.myroute.async.LocationStationViewModel

@AndroidEntryPoint
class MyStationSearchFragment : HiltBaseFragment() {

    /**
     * Assigned in onViewCreated. A call to performSearch with hideKeyboard true before then would
     * throw.
     */
    private lateinit var inputMethodManager: InputMethodManager
    private val viewModel: LocationStationViewModel by viewModels()

    // Delay before a typed keyword is searched.
    private val debounceMillis = 250L

    /**
     * The pending debounced search. Each text change cancels it, so only the text left after a 250
     * ms pause is searched.
     */
    private var searchJob: Job? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why onViewCreated reads it
     * with !!.
     */
    internal var mBinding: DetailBindingBase? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mystation_search, container, false)
        // Names the missing view for the error: the header until it is found, then the recycler
        // view.
        var missingViewId = R.id.headerLayout
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.headerLayout)
        if (headerView != null) {
            val headerBinding = BenefitBinding.bind(headerView)
            val recyclerViewInstance =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.myStationrecyclerView)
            if (recyclerViewInstance != null) {
                // Assumes the layout's root is a ConstraintLayout; any other root throws
                // ClassCastException here.
                val layout = view as ConstraintLayout
                mBinding = DetailBindingBase(layout, headerBinding, recyclerViewInstance)
                return layout
            }
            missingViewId = R.id.myStationrecyclerView
        }
        // Reached only when a required view is absent. The message carries that view's resource
        // name, for example the header's name when headerLayout is missing.
        val missingId = "Missing required view with ID: ".plus(
            view.resources.getResourceName(missingViewId)
        )
        throw NullPointerException(missingId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onResume() {
        super.onResume()
        logViewWithLocation(AnalyticsEvent.MYSTATION_SEARCH)
        // Every resume, including a return from a station's lines, searches with an empty keyword,
        // whatever text the input still holds.
        viewModel.onSearchInput("")
    }

    fun performSearch(text: String, hideKeyboard: Boolean) {
        val bundle = mapOf(
            "keyword" to text
        )
        // Empty keywords from clearing the field or resuming are logged too.
        logEvent(eventName = "tap_mystation_search_word", value = bundle)
        viewModel.onSearchInput(text)
        if (hideKeyboard) {
            // The keyboard is hidden through the activity's focused view. If nothing has focus, it
            // is left as it is.
            activity?.currentFocus?.let {
                inputMethodManager.hideSoftInputFromWindow(
                    it.windowToken, 0
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding!!.header.searchIcon.isVisible = true
        mBinding!!.header.commonHeaderInput.isVisible = true
        mBinding!!.header.commonHeaderInput.isEnabled = true
        mBinding!!.header.commonRouteTitle.visibility = View.GONE

        // Matches the clear button to any text the field already holds when the view is created.
        if (mBinding!!.header.commonHeaderInput.text.isEmpty()) {
            mBinding!!.header.btnHeaderRightIcon.visibility = View.INVISIBLE
        } else {
            mBinding!!.header.btnHeaderRightIcon.visibility = View.VISIBLE
        }
        inputMethodManager =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        mBinding!!.header.commonHeaderInput.apply {
            doAfterTextChanged { text ->
                searchJob?.cancel()
                // Empty text searches at once and hides the clear button. Other text waits. Typing
                // "ab" quickly: "a" schedules a search, "b" arrives within 250 ms, cancels it and
                // schedules "ab", so only "ab" is searched.
                if (text.isNullOrEmpty()) {
                    mBinding!!.header.btnHeaderRightIcon.visibility = View.INVISIBLE
                    performSearch("", false)
                } else {
                    mBinding!!.header.btnHeaderRightIcon.visibility = View.VISIBLE
                    // Runs in the view's lifecycle scope, so a pending search is dropped when the
                    // view is destroyed.
                    searchJob = viewLifecycleOwner.lifecycleScope.launch {
                        delay(debounceMillis)
                        performSearch(text.toString(), false)
                    }
                }
            }
            // Returning true consumes every editor action, not only DONE, and only DONE searches
            // and hides the keyboard.
            setOnEditorActionListener { textView, actionId, _ ->
                if (EditorInfo.IME_ACTION_DONE == actionId) {
                    performSearch(textView.text.toString(), true)
                }
                true
            }
        }
        mBinding!!.header.btnHeaderRightIcon.setOnDebouncedClickListener {
            // Clearing the text fires doAfterTextChanged, which cancels any pending search and
            // runs an empty one.
            mBinding!!.header.commonHeaderInput.setText("")
        }
        mBinding!!.header.btnBack.setOnDebouncedClickListener {
            findNavController().popBackStack()
        }
        val sortingsAdapter = StationSearchListAdapter(StationDetailDiffCallback).apply {
            // A station's tap opens its lines (MyStationSearchLambda, mode 0).
            onItemDetailClick = { MyStationSearchLambda(this@MyStationSearchFragment, 0).invoke(it.detail) }
        }
        mBinding!!.recyclerView.adapter = sortingsAdapter
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Flags follow list order. For transport types A, A, B the flags are true, false,
                // true. A type that reappears after another type gets a heading again.
                viewModel.uiStateFlow.collect {
                    // The first station of each transport type carries the type's heading.
                    it.spotList.mapIndexed { index, station ->
                        SearchStationDetail(index == 0 || it.spotList[index - 1].trsType != station.trsType, station)
                    }.let(sortingsAdapter::submitList)
                }
            }
        }

    }
}
