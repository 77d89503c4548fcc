/*
 * Adapters for list and spinner views. SortOptionAdapter shows each SortOption's formatLabel text
 * in both the selected view and the dropdown rows, reusing the TextView that ArrayAdapter builds.
 * StableIdArrayAdapter reports item positions as stable ids.
 */
package app.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import app.elviren.SortOption

import jp.co.toyota.myroute.R

class SortOptionAdapter(
    resource: Int,
    context: Context,
    objects: List<SortOption>
) : ArrayAdapter<SortOption>(context, resource, objects) {

    override fun areAllItemsEnabled(): Boolean = false

    /**
     * Returns true for every position, so every dropdown row takes the light_gray_900 branch
     * below.
     */
    override fun isEnabled(position: Int): Boolean {
        getItem(position)
        return true
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The cast needs the resource layout's root to be a TextView, or it throws
        // ClassCastException.
        val view = super.getDropDownView(position, convertView, parent) as TextView
        val item = getItem(position)
        // A null item leaves the row's text null.
        val label = item?.formatLabel(context)
        view.text = label

        val color = when (isEnabled(position)) {
            true -> R.color.light_gray_900
            false -> R.color.light_gray_500
        }
        view.setTextColor(context.getColor(color))
        return view
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        val item = getItem(position)
        val label = item?.formatLabel(context)
        view.text = label
        return view
    }

}

// Array adapter whose item ids are the item positions.
class StableIdArrayAdapter<T>(
    context: Context,
    resource: Int,
    textViewResourceId: Int,
    objects: Array<T>
) : ArrayAdapter<T>(context, resource, textViewResourceId, objects) {

    /**
     * Position 3 yields id 3L.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun hasStableIds(): Boolean = true
}
