package extension

/** This many pixels in density-independent pixels (app.core2's pxToDp). */
val Int.pxToDp: Float get() = app.core2.pxToDp(this)

/** This many density-independent pixels in whole pixels (app.core2's dpToPx). */
val Float.dpToPx: Int get() = app.core2.dpToPx(this)
