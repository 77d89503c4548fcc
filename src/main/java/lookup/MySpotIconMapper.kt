package lookup

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.toyota.myroute.R
import zallato.`fun`.myroute.data.entity.account.MySpotCategory

/**
 * Each my-spot category's list icon, its map pin (plain, and selected when focused) and, for home and
 * office, the name a spot of that category shows when it has no label of its own.
 */
enum class MySpotIconMapper(
    @DrawableRes val icon: Int,
    @StringRes private val labelRes: Int?,
    @DrawableRes private val onIcon: Int,
    @DrawableRes private val offIcon: Int,
) {
    HOME(R.drawable.ic_myspot_home, R.string.my_spot_home, R.drawable.ic_map_pin_myspot_home_selected, R.drawable.ic_map_pin_myspot_home),
    OFFICE(R.drawable.ic_myspot_office, R.string.my_spot_office, R.drawable.ic_map_pin_myspot_office_selected, R.drawable.ic_map_pin_myspot_office),
    ETC(R.drawable.ic_myspot_spot, null, R.drawable.ic_map_pin_myspot_spot_selected, R.drawable.ic_map_pin_myspot_spot);

    fun iconRes(): Int = icon

    fun onIconResId(): Int? = onIcon

    fun offIconResId(): Int? = offIcon

    /** Home's and office's name; ETC has none and gives "". */
    fun label(context: Context): String = labelRes?.let { context.getString(it) }.orEmpty()

    fun getDefaultName(context: Context): String = label(context)

    /** The name that AddMySpotFragment puts in the name field of a home or office spot. */
    fun icon(context: Context): String = label(context)

    companion object {
        fun map(category: MySpotCategory): MySpotIconMapper = valueOf(category.name)

        fun forCategory(category: MySpotCategory): MySpotIconMapper = map(category)

        fun fromCategory(category: MySpotCategory): MySpotIconMapper = map(category)

        fun from(category: MySpotCategory): MySpotIconMapper = map(category)
    }
}
