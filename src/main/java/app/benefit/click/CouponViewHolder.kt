/*
 * Binds a coupon section item into a Compose row. It takes its colors from the first condition's
 * first replacement entry, falling back to resource colors. It uses the first condition text and
 * the first benefit text, renders them with CouponContent, and opens coupon detail on tap.
 */
package app.benefit.click

import android.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.view.advancedSetOnClickListener
import app.navigation.args.ActionGlobalToCouponDetailFragment
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.benefit.CouponSectionItem

class CouponViewHolder(
    val binding: ComposeView,
    val label: String?
) : RecyclerView.ViewHolder(binding) {

    fun bind(item: CouponSectionItem) {
        val conditionInfo = item.conditionText.firstOrNull()
        // The check is true when there is no condition, no replaceList or an empty one, so both
        // default colors apply together.
        val (listTextColor, listBgColor) = if (conditionInfo?.replaceList.isNullOrEmpty()) {
            Pair(
                binding.context.getColor(R.color.light_on_primary_high_emphasis),
                binding.context.getColor(R.color.light_sub_blue)
            )
        } else {
            // Each color falls back on its own, so an entry that has only a textColor still gets
            // the default background.
            Pair(
                conditionInfo?.replaceList?.firstOrNull()?.textColor?.let {
                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on an unknown format.
                    Color.parseColor(it)
                } ?: binding.context.getColor(R.color.light_on_primary_high_emphasis),
                conditionInfo?.replaceList?.firstOrNull()?.backgroundColor?.let {
                    Color.parseColor(it)
                } ?: binding.context.getColor(R.color.light_sub_blue)
            )
        }

        // Missing texts become empty strings, so CouponContent never receives null text.
        val parkMent = conditionInfo?.text ?: ""
        val discountMent = item.benefitsText.firstOrNull()?.text ?: ""

        // Disposal follows the view tree lifecycle's destruction, not the row detaching, so the
        // composition is kept while the row is off screen.
        binding.apply {
            // ViewCompositionStrategy
            setViewCompositionStrategy(androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            setContent {
                CouponContent(
                    contents = item,
                    parkMent = parkMent,
                    discountMent = discountMent,
                    textColor = listTextColor,
                    bgColor = listBgColor
                )
            }
        }

        // クリックイベント
        itemView.advancedSetOnClickListener { _, navController ->
            navController.navigate(ActionGlobalToCouponDetailFragment(item.cd, item))
        }
    }
}
