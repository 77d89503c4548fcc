package popup

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import app.region.Region
import jp.co.toyota.myroute.R

/**
 * The area drop-down under [view] (DialogHelper's showAreaPopup, moved): the areas' names; a tap hands its area to
 * [callback] and closes the list.
 */
fun showAreaPopup(context: Context, item: List<Any>, view: View, isUserInput: Boolean,
    callback: (Any?) -> Unit): PopupWindow {
    val contentView = LayoutInflater.from(context).inflate(R.layout.item_popup_window, null)
    // The result is in pixels despite the name; at density 3.0,
    // 226dp becomes 678px.
    val heightDp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 226f, context.resources.displayMetrics).toInt()
    val popupWindow = PopupWindow(context, null, android.R.attr.listPopupWindowStyle)
    popupWindow.setHeight(heightDp)
    val listView = contentView.requireViewById<ListView>(R.id.area_list)
    listView.adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, item.map { (it as? Region.Area)?.name ?: it.toString() })
    listView.setOnItemClickListener { _, _, position, _ ->
        callback(item[position])
        popupWindow.dismiss()
    }
    // Measured width is used to center the popup under the anchor
    contentView.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    popupWindow.setContentView(contentView)
    popupWindow.setOutsideTouchable(true)
    val drawable = context.resources.getDrawable(R.drawable.background_area_list, null)
    popupWindow.setBackgroundDrawable(drawable)
    val displacement: Int
    if (isUserInput) {
      // The popup is centred under the anchor only for user input. With a 300px anchor and 200px
      // content the offset is 50px; wider content gives a negative offset that shifts it left.
      displacement = (view.width - contentView.measuredWidth) / 2
    } else
      displacement = 0
    // The 20 offset is in raw pixels, not dp.
    popupWindow.showAsDropDown(view, displacement, 20)
    // The window is returned so the caller can dismiss it.
    return popupWindow
}
