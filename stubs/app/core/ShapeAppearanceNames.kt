// app.core.FailureDetail: Material's ShapeAppearanceModel (builder(context, shapeAppearanceResId, overlayResId)).
package app.core

typealias FailureDetail = com.google.android.material.shape.ShapeAppearanceModel
