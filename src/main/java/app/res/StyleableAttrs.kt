package app.res

import jp.co.toyota.myroute.R

/** The styleable attribute arrays that the style readers obtain. */
object StyleableAttrs {
    @JvmField
    val TEXT_APPEARANCE: IntArray = R.styleable.TextAppearance
}
