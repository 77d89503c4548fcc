/*
 * Shows a spot's details as a Compose header above a RecyclerView whose vertical scroll position
 * the fragment tracks itself. The scroll listener adds each dx/dy into running sums and mirrors Y
 * into scrollOffset. A toggle emission or a saved instance state resets Y to zero, and each new
 * spotDetail scrolls the list to the stored Y. Group results and the addToGroup flow end in
 * saveToGroup, which needs a Google Maps place id. onResume refreshes data and logs a view event
 * when a title arg is present.
 */
package zallato.`fun`.myroute.view.fragment.spot

import app.events.AnalyticsEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.di2.HiltBaseFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.collection.ItemType
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentSpotDetailBinding
import app.core2.onDestinationReached
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.favorite.KeyInfoInput
import zallato.`fun`.myroute.feature.myCollection.group.SavedGroupBottomSheetTopItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import login.listenForLimitAndLogin
import login.observeLoginResult
import navigation.SpotDetailFragmentDirections
import app.fragment2.SpotDetailArgs as SpotDetailFragmentArgs
import app.ui8.observeNavResult
import app.ui8.ThemeAttrs.logViewWithLocation
import app.contents.viewmodel.SpotDetailViewModel

@AndroidEntryPoint
class SpotDetailFragment: HiltBaseFragment() {

    private var _binding: FragmentSpotDetailBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Running sums of scroll deltas reported by the listener, in pixels, starting at 0.
     */
    private var scrollPositionX = 0
    private var scrollPositionY = 0
    private val viewModel: SpotDetailViewModel by viewModels()
    private val args: SpotDetailFragmentArgs by navArgs()
    /**
     * Float copy of scrollPositionY for observers; it is reset to 0 together with scrollPositionY.
     */
    val scrollOffset = MutableStateFlow(0f)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val spotDetailBinding = FragmentSpotDetailBinding.inflate(inflater, container, false)
        _binding = spotDetailBinding
        return spotDetailBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.refresh()
        args.karteViewTitle?.let {
            logViewWithLocation(AnalyticsEvent.SPOT_DETAIL, it)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // With Y at 0, the next spotDetail emission scrolls the list back to the top.
        scrollPositionY = 0
        scrollOffset.value = 0f
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.alterStateFlag()
        binding.headerComposeView.apply {
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent { SpotDetailContent() }
        }

        // Scroll states from the previous entry go into scrollX under the same "scrollStates" key.
        // If any link is missing, nothing is merged.
        findNavController().previousBackStackEntry?.savedStateHandle
            ?.get<HashMap<String, Int>>("scrollStates")?.let {
                viewModel.scrollX.putAll(it)
            }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.toggle.collect {
                scrollPositionY = 0
                scrollOffset.value = 0f
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.spotDetail.collect {
                // Each new detail brings the list back to the stored offset, measured from the
                // top rather than from where it currently is.
                val current = binding.recyclerView.computeVerticalScrollOffset()
                val target = scrollPositionY
                scrollPositionY = current
                binding.recyclerView.scrollBy(0, target - current)
            }
        }

        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrollPositionX += dx
                scrollPositionY += dy
                scrollOffset.value = scrollPositionY.toFloat()
            }
        })

        observeNavResult(R.id.spotDetailFragment, "GROUP") { groupIds: List<String>? ->
            saveToGroup(groupIds)
        }
        observeNavResult(R.id.spotDetailFragment, "GroupCreated") { groupIds: List<String>? ->
            saveToGroup(groupIds)
        }

        // Unlike the article screen, no callback is passed here, so a login result does not itself
        // refetch.
        observeLoginResult(R.id.spotDetailFragment)

        listenForLimitAndLogin(R.id.spotDetailFragment, requireContext(), this, this) {
            viewModel.refresh()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.addToGroup.collect { saveToGroup(it) }
        }
    }

    private fun saveToGroup(listId: List<String>?) {
        // Returns without navigating when there is no detail yet or the detail has no place id.
        val placeId = viewModel.spotDetail.value?.googleMapInfo?.placeId ?: return
        val directions = SpotDetailFragmentDirections.actionGlobalMyCollectionGroupBottomSheetFragment(
            tab = SavedGroupBottomSheetTopItem.WantToGo,
            listId = listId?.toTypedArray(),
            keyInfoInput = KeyInfoInput(
                type = ItemType.SPOT_DETAIL.type,
                placeId = placeId
            )
        )
        onDestinationReached(R.id.spotDetailFragment) {
            it.navigate(directions)
        }
    }
}
