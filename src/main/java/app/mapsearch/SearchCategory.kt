package app.mapsearch

import app.category.CategoryTag
import jp.co.toyota.myroute.R

/**
 * A tab of the event filter sheet: the spot category of a route tag, with its name, icon and colours (the spot
 * category icons and colours of the map's categories).
 */
enum class SearchCategory(val tag: CategoryTag, private val label: Int, private val icon: Int, private val color: Int) {
    EAT(CategoryTag.EAT, R.string.search_category_eat, R.drawable.ic_spot_category_food, R.color.light_spot_food),
    SHOPPING(CategoryTag.SHOPPING, R.string.search_category_shopping, R.drawable.ic_spot_category_shopping, R.color.light_spot_shopping),
    PLAY(CategoryTag.PLAY, R.string.search_category_play, R.drawable.ic_spot_category_park, R.color.light_spot_park),
    WATCH(CategoryTag.WATCH, R.string.search_category_watch, R.drawable.ic_spot_category_odekake_facility, R.color.light_spot_odekake_facility),
    BEAUTY(CategoryTag.BEAUTY, R.string.search_category_beauty, R.drawable.ic_spot_category_beauty, R.color.light_spot_beauty);

    fun stringResId(): Int = label
    fun drawableResId(): Int = icon
    fun colorResId(): Int = color
    fun iconColorResId(): Int = R.color.light_gray_600

    companion object {
        /** The tab of this tag; none for a tag without spot category. */
        fun fromTag(tag: CategoryTag): SearchCategory? = entries.firstOrNull { it.tag == tag }
    }
}
