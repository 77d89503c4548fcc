/*
 * Runs the collection and display steps of the group child screen, selected by kind. Kinds 0, 2,
 * 4, 6 and 8 each emit or collect one view model value, and the odd kinds 1 to 9 wrap the matching
 * step in repeatOnLifecycle. The wrapper suspends until the view lifecycle is destroyed and
 * restarts its step each time the view returns to STARTED. Kinds 10 and up ignore the flows and
 * write the Number argument into count views.
 */
package app.mycollection

import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.mycollection.MyCollectionGroupChildFragment
import kotlinx.coroutines.flow.collectLatest

// Coroutine steps of MyCollectionGroupChildFragment: kinds 1, 3, 5, 7 and 9 run the kind
// before them while the view is started; kinds 10 to 12 show the given count.
class FragmentCoroutine(
    val kind: Int,
    val fragment: MyCollectionGroupChildFragment,
) : suspend (Any?) -> Unit {

    /**
     * Kinds 0 to 9 ignore p1; higher kinds cast it to Number and throw if it is null or of another
     * type.
     */
    override suspend fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val childViewModel = fragment.childViewModel
                // Emits the collection items once and then returns; the caller has to re-run it to
                // push later changes.
                childViewModel.collectionItems.emit(fragment.collectionViewModel.collectionItems)
            }

            1 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentCoroutine(0, fragment)
                )
            }

            2 -> {
                fragment.childViewModel.isAllOpened.collectLatest { isAllOpened ->
                    fragment.binding?.let { binding ->
                        binding.toolbar.menu.clear()
                        if (isAllOpened) {
                            binding.toolbar.inflateMenu(R.menu.my_collection_hide)
                        } else {
                            binding.toolbar.inflateMenu(R.menu.my_collection_show)
                        }

                    }

                }
            }

            3 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentCoroutine(2, fragment)
                )
            }

            4 -> {
                // collectLatest cancels any unfinished handling of an older list when a newer one
                // arrives.
                fragment.childViewModel.displayList.collectLatest {
                    fragment.myCollectionGroupChildAdapter.submitList(it)
                }
            }

            5 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentCoroutine(4, fragment)
                )
            }

            6 -> {
                fragment.childViewModel.collectionItemCount.collectLatest { count ->
                    fragment.binding?.let { binding ->
                        binding.tvMyCollectionRegisterdCount.text =
                            "${count}${fragment.getString(R.string.ma_my_collection_count)}"
                    }
                }
            }

            7 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentCoroutine(6, fragment)
                )
            }

            8 -> {
                // The emitted value is ignored; each emission re-reads deleteChooseCount, and the
                // label is skipped if binding is null or the first child is not a TextView.
                fragment.childViewModel.coordinatorLayoutBottom.collectLatest {
                    (fragment.binding?.layoutDeleteCollections?.getChildAt(0) as? TextView)?.let {
                        it.text = fragment.getString(
                            R.string.delete_count_format,
                            fragment.childViewModel.deleteChooseCount
                        )
                    }
                }
            }

            9 -> {
                fragment.viewLifecycleOwner.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    FragmentCoroutine(8, fragment)
                )
            }

            10 -> {
                // Unlike the flow kinds, kinds 10 to 12 use binding!!, so they throw if called
                // after the view is destroyed.
                val anInt = (p1 as Number).toInt()
                fragment.binding!!.tvMyCollectionRegisterdCount.text =
                    anInt.toString() + fragment.getString(R.string.ma_my_collection_count)
            }

            11 -> {
                val anInt = (p1 as Number).toInt()
                // Kinds 11 and 12 build one caption across three views; with 3 selected and 10 in
                // total they show the label plus " (", then "3", then "/10)".
                fragment.binding!!.tvMyCollectionCountSelect.text =
                    fragment.getString(R.string.saved_count_select) + " ("
                fragment.binding!!.tvMyCollectionCount.text = anInt.toString()
            }

            else -> {
                val anInt = (p1 as Number).toInt()
                fragment.binding!!.tvMyCollectionTotalCount.text = "/$anInt)"
            }
        }
    }
}
