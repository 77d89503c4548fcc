package maptype

import app.map.support.ProductKind
import jp.co.toyota.myroute.R

/** A choice of the map type dialog (app/ui8/MapTypeDialog.kt): its icon and label, and the stored [ProductKind]. */
enum class MapTypeUi(val iconRes: Int, val titleRes: Int, val kind: ProductKind) {
    Default(R.drawable.ic_map_type_default, R.string.map_type_default, ProductKind.Default),
    AerialPhotograph(R.drawable.ic_map_type_aerial_photograph, R.string.map_type_aerial_photograph, ProductKind.AerialPhotograph);

    companion object {
        fun of(kind: ProductKind): MapTypeUi = values().first { it.kind == kind }
    }
}
