/*
 * A bottom sheet for choosing a date type (departure, arrival, first, last) from tabs and a date
 * and time from pickers, starting from the date in its navigation arguments. onViewCreated selects
 * the tab for the incoming type, shrinks each tab to its content width, fills the pickers and
 * gives the three buttons listeners. When a tab is selected, its position is looked up in
 * dateTypes and setDateType swaps which pickers are shown and relabels the now button. setDateType
 * also puts custom text views on tabs 2 and 3 on its first call, recorded in tabsInitialized, and
 * disables those tabs unless trsType is TRAIN_AND_BUS or MULTIPLE_MODE.
 */
package zallato.`fun`.myroute.view.fragment.map

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.route.SearchTrsType
import app.route.StopPosition
import app.sheet.OverlayBottomSheet
import app.map.support.SearchDateBottomSheetArgs
import app.map.support.SearchDateDialogClickListener
import app.map.support.TabColorListener
import tracking.invokeToFlutter
import app.core2.setSingleClickListener
import ui.binding.MapBottomSheetFragmentBinding

class SearchDateBottomSheetDialog : OverlayBottomSheet(), TabLayout.OnTabSelectedListener {
    /**
     * Navigation arguments: date supplies the starting type and date-time, and trsType decides how
     * tabs 2 and 3 behave in setDateType.
     */
    val viewModel by navArgs<SearchDateBottomSheetArgs>()
    /**
     * Set true on the first setDateType call, so custom tab views and the TabColorListener are
     * attached only once.
     */
    private var tabsInitialized = false
    /**
     * Set in onCreateView and cleared in onDestroyView; the !! uses below rely on being called
     * only between the two.
     */
    var binding: MapBottomSheetFragmentBinding? = null
    /**
     * The order matches tab positions: index i here is tab i, both for the starting selection and
     * in onTabSelected.
     */
    val dateTypes = listOf(StopPosition.DEPARTURE, StopPosition.ARRIVAL, StopPosition.FIRST, StopPosition.LAST)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = MapBottomSheetFragmentBinding.inflate(inflater, container, false, 2)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val date = viewModel.date
        val dateType = date.type
        // indexOf gives -1 for a type not in the list; getTabAt then returns null and no tab is
        // selected.
        val selectedIndex = dateTypes.indexOf(date.type)
        val tabLayout = binding!!.tabLayout

        // The tab is selected before this fragment is added as a listener, so onTabSelected does
        // not run here; setDateType is called directly below instead.
        val selectedTab = tabLayout.getTabAt(selectedIndex)
        selectedTab?.select()

        tabLayout.addOnTabSelectedListener(this)

        // 寬度問題，讓其各自內容大小
        for (i in 0 until tabLayout.tabCount) {
            // Expects the tab strip to be the TabLayout's first child, with one LinearLayout per
            // tab inside it; any other layout makes these casts throw.
            val tabView = (binding!!.tabLayout.getChildAt(0) as LinearLayout).getChildAt(i) as LinearLayout
            val layoutParams = tabView.layoutParams as LinearLayout.LayoutParams
            layoutParams.weight = 0f // 重置為非加權佈局
            layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT // 設置為包裹內容
            tabView.layoutParams = layoutParams
        }

        setDateType(dateType)

        val picker = binding!!.picker
        // java.time months run from 1 while DatePicker months run from 0, so March (3) is passed
        // as 2.
        picker.updateDate(date.date.year, date.date.monthValue - 1, date.date.dayOfMonth)
        // Blocking descendant focus keeps the inner fields from taking focus, so values change
        // through the spinners rather than by typing.
        picker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        val timePicker = binding!!.timePicker
        timePicker.hour = date.date.hour
        timePicker.minute = date.date.minute
        timePicker.setIs24HourView(true)
        timePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS
        val datePicker = binding!!.datePicker
        datePicker.updateDate(date.date.year, date.date.monthValue - 1, date.date.dayOfMonth)
        datePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        // 通过资源 ID 查找对应的年份 NumberPicker
        val yearPickerResourceId = Resources.getSystem().getIdentifier("year", "id", "android")
        val yearPicker = binding!!.picker.findViewById<NumberPicker>(yearPickerResourceId)
        yearPicker!!.visibility = View.GONE

        val closeNowButton = binding!!.nowButton
        // All three buttons get the same listener type with a different integer: 0 for now, 1 for
        // save, 2 for cancel.
        closeNowButton.setSingleClickListener(SearchDateDialogClickListener(this@SearchDateBottomSheetDialog, 0))

        val saveBtn = binding!!.btnSave
        saveBtn.setSingleClickListener(SearchDateDialogClickListener(this@SearchDateBottomSheetDialog, 1))

        val closeClearBtn = binding!!.btnCancel
        closeClearBtn.setSingleClickListener(SearchDateDialogClickListener(this@SearchDateBottomSheetDialog, 2))
    }

    private fun setDateType(dateType: StopPosition) {
        // DEPARTURE and ARRIVAL show the date and time pickers; FIRST and LAST show only
        // datePicker, with no time.
        val isFormatBase = when (dateType) {
            StopPosition.DEPARTURE, StopPosition.ARRIVAL -> true
            else -> false
        }
        val isMultipleMode = viewModel.trsType.let { it == SearchTrsType.TRAIN_AND_BUS ||it == SearchTrsType.MULTIPLE_MODE }
        binding!!.picker.visibility = if (isFormatBase) View.VISIBLE else View.GONE
        binding!!.timePicker.visibility = if (isFormatBase) View.VISIBLE else View.GONE
        binding!!.datePicker.visibility = if (isFormatBase) View.GONE else View.VISIBLE

        binding!!.nowButton.text = getText(if (isFormatBase) R.string.route_search_sheet_now_button else R.string.route_search_sheet_now_date_button)

        val indexToCreateCustomViewArray = listOf(2, 3)
        val tabLayout = binding!!.tabLayout
        val firstTab = tabLayout.getTabAt(indexToCreateCustomViewArray[0])
        val lastTab = tabLayout.getTabAt(indexToCreateCustomViewArray[1])
        // Both text views are inflated on every call but attached only while tabsInitialized is
        // false; on later calls they are dropped.
        val firstTabTextView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_custom_trstype_time_tab_layout, null) as TextView
        val lastTabTextView = LayoutInflater.from(requireContext()).inflate(R.layout.layout_custom_trstype_time_tab_layout, null) as TextView
        firstTabTextView.text = resources.getString(R.string.route_search_sheet_date_type_first)
        lastTabTextView.text = resources.getString(R.string.route_search_sheet_date_type_last)

        if (!isMultipleMode) {
            if (!tabsInitialized) {
                firstTab?.customView = firstTabTextView
                lastTab?.customView = lastTabTextView
                tabsInitialized = true
            }
            // Without multiple mode, tabs 2 and 3 are disabled again on every call.
            for (index in indexToCreateCustomViewArray) {
                val tab = binding!!.tabLayout.getTabAt(index)
                tab?.view?.isEnabled = false
            }
        } else {
            if (!tabsInitialized) {
                // Both labels start gray; TabColorListener gets the primary and gray colors along
                // with the tabs and their text views.
                val colorSecondary700 = resources.getColor(R.color.light_gray_500, null)
                val colorPrimary500 = resources.getColor(R.color.light_primary_500, null)
                firstTabTextView.setTextAppearance(R.style.TextAppearance_Myroute_Button2_Bold)
                firstTabTextView.setTextColor(colorSecondary700)
                lastTabTextView.setTextAppearance(R.style.TextAppearance_Myroute_Button2_Bold)
                lastTabTextView.setTextColor(colorSecondary700)

                firstTab?.customView = firstTabTextView
                lastTab?.customView = lastTabTextView
                tabLayout.addOnTabSelectedListener(
                    TabColorListener(firstTab, firstTabTextView, colorPrimary500, lastTab, lastTabTextView, colorSecondary700)
                )
                tabsInitialized = true
            }
        }
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Passes the selected tab to invokeToFlutter before handling it here.
        invokeToFlutter("com.google.android.material.tabs.TabLayout\$OnTabSelectedListener#onTabSelected", arrayOf<Any?>(tab))
        tab?.let {
            val index = it.position
            // Position indexes dateTypes, e.g. position 3 gives LAST, which leaves only datePicker
            // visible.
            val dateType = dateTypes[index]
            setDateType(dateType)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
