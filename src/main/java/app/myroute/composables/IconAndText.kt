/*
 * Groups an icon, a text label, an enabled flag and a click callback into one value.
 */
package app.myroute.composables

import app.ui7.BaseDefaults
import app.graphics.painter.c_2

data class IconAndText(
    val icon: c_2,
    val text: String,
    val enable: Boolean,
    val onClickListener: () -> Unit,
) : BaseDefaults()
