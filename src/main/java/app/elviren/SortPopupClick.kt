package app.elviren

import android.view.View
import android.widget.FrameLayout
import android.widget.ListPopupWindow
import app.ui7.AppContextHolder
import app.view.SortOptionAdapter
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.view.fragment.feature.FeatureSummaryListFragment

/** The feature list's sort button (ActionHandler's kind 16, moved): opens the sort options under it, or closes them. */
class SortPopupClick(private val target: FeatureSummaryListFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
            // report the click together with its source
            AppContextHolder.record(arrayOf(target, p1))

            // Toggles the popup. An open popup is dismissed and cleared; otherwise a new one is
            // built. The run block returns Unit, which is non-null, so the elvis branch runs only
            // when no popup is stored.
            target.listPopupWindow?.run {
                dismiss()
                target.listPopupWindow = null
            } ?: run {
                // This order fixes both the row order and the positions the click listener maps
                // back to options.
                val sortTypeList = listOf(SortOption.NEWEST, SortOption.DISTANCE, SortOption.SCHEDULE, SortOption.RECOMMEND)
                val adapter = SortOptionAdapter(
                    R.layout.item_common_dropdown_row,
                    target.requireContext(),
                    sortTypeList
                )

                val popupWindow = ListPopupWindow(target.requireContext()).apply {
                    // The binding must still exist here, so this only runs while the fragment's
                    // view is alive.
                    anchorView = target.binding!!.sortBar.sortButton
                    setAdapter(adapter)

                    // measure every row so the popup is as wide as its widest row
                    val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    val count = adapter.count
                    var maxWidth = 0
                    var viewType = 0
                    var parent: FrameLayout? = null
                    var itemView: View? = null

                    // Recycles one row view per run of equal view types. The view is dropped
                    // whenever the type changes, so getView is never handed a view inflated for
                    // another type.
                    for (i in 0 until count) {
                        val positionType = adapter.getItemViewType(i)
                        if (positionType != viewType) {
                            itemView = null
                            viewType = positionType
                        }
                        if (parent == null) {
                            parent = FrameLayout(adapter.context)
                        }
                        itemView = adapter.getView(i, itemView, parent)
                        itemView.measure(widthMeasureSpec, heightMeasureSpec)
                        val itemWidth = itemView.measuredWidth

                        if (itemWidth > maxWidth) {
                            maxWidth = itemWidth
                        }
                    }
                    // The popup is as wide as the widest row: measured rows of 120, 180 and 150 px
                    // give 180.
                    setContentWidth(maxWidth)
                    setBackgroundDrawable(target.requireContext().getDrawable(R.drawable.background_popup_list))
                    // Gets the same list as the adapter, so click positions map to the same
                    // options.
                    setOnItemClickListener(SortOptionClickListener(sortTypeList, target))
                    // Modal, so a tap outside (the sort button included) only closes the popup, and the
                    // next tap on the button opens it again.
                    isModal = true
                    setOnDismissListener { target.listPopupWindow = null }
                }
                // Stored so the next click on the sort button dismisses it instead of opening
                // another.
                target.listPopupWindow = popupWindow
                popupWindow.show()
            }
    }
}
