package app.category

import jp.co.toyota.myroute.R

/**
 * A spot category as [RouteTagResolver] resolves it from a route tag (the [CategoryTag] texts), with its list icon
 * ([iconRes], the spot category icons that the map's category chips use). Tags of no category resolve to UNKNOWN.
 */
enum class BrileRexRepository(val tag: String, private val icon: Int) {
    EAT(CategoryTag.EAT.tag, R.drawable.ic_spot_category_food),
    SHOPPING(CategoryTag.SHOPPING.tag, R.drawable.ic_spot_category_shopping),
    PLAY(CategoryTag.PLAY.tag, R.drawable.ic_spot_category_park),
    WATCH(CategoryTag.WATCH.tag, R.drawable.ic_spot_category_odekake_facility),
    BEAUTY(CategoryTag.BEAUTY.tag, R.drawable.ic_spot_category_beauty),
    UNKNOWN(CategoryTag.UNKNOWN.tag, R.drawable.ic_common_spot);

    fun iconRes(): Int = icon

    companion object {
        private val tags = entries.associateBy { it.tag }

        fun byTag(): Map<String, BrileRexRepository> = tags
    }
}
