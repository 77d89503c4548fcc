/*
 * Holds the binding for one category button. It also keeps a shared table from category id to a
 * background color and an icon resource, which IconButtonAdapter reads when it binds a category
 * row.
 */
package app.map2

import androidx.recyclerview.widget.RecyclerView

import ui.binding.SpotActionBinding

import jp.co.toyota.myroute.R

class CommonIconViewHolder(val binding: SpotActionBinding) : RecyclerView.ViewHolder(binding.root)
{
    companion object
    {
        // Keys are category id strings. Ids 60550, 60560 and 60570 share the light primary
        // background. An id missing from this table makes the adapter skip its tint and icon step.
        val categoryStyles: Map<String, Pair<Int, Int>> = mapOf(
            "60510" to (R.color.light_spot_food to R.drawable.ic_spot_category_food),
            "60520" to (R.color.light_spot_shopping to R.drawable.ic_spot_category_shopping),
            "60530" to (R.color.light_spot_park to R.drawable.ic_spot_category_park),
            "60540" to (R.color.light_spot_odekake_facility to R.drawable.ic_spot_category_odekake_facility),
            "60560" to (R.color.light_primary_050 to R.drawable.ic_common_memo),
            "60550" to (R.color.light_primary_050 to R.drawable.ic_common_wanttogo_off),
            "60570" to (R.color.light_primary_050 to R.drawable.ic_common_wanttogo_off),
            "60580" to (R.color.light_spot_beauty to R.drawable.ic_spot_category_beauty))
    }
}
