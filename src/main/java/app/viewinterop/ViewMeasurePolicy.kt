/*
 * Measures an Android view hosted in a layout node by turning the node's packed constraints into
 * View measure specs. measure sizes the holder and hands back a placement callback that positions
 * it. The four intrinsic methods each run a real measure pass with the other axis left UNSPECIFIED
 * at size 0, then read one measured dimension. Intrinsic queries therefore overwrite measuredWidth
 * and measuredHeight until the next measure call.
 */
package app.viewinterop

import android.view.View
import app.ui.density.ConstraintValues
import layout.LayoutScope
import layout.MeasurePolicy
import layout.MeasureResult
import layout.MeasureScope
import node.LayoutNode

class ViewMeasurePolicy(val view: AndroidViewHolder, val layoutNode: LayoutNode) :
    MeasurePolicy {
    override fun measure(
        scope: LayoutScope,
        measurables: List<*>,
        constraints: Long
    ): MeasureResult {
        // With no child there is nothing to measure, so the node takes the minWidth and minHeight
        // values of the constraints, and SIZED places nothing.
        if (view.childCount == 0) {
            return scope.layout(
                ConstraintValues.minWidth(constraints),
                ConstraintValues.minHeight(constraints),
                UnitCallbackFunction.SIZED
            )
        }
        // A zero minimum is skipped, leaving whatever minimum the child already had; for example,
        // minWidth 120 sets it, but minWidth 0 does not.
        if (ConstraintValues.minWidth(constraints) != 0) {
            view.getChildAt(0).setMinimumWidth(
                ConstraintValues.minWidth(
                    constraints
                )
            )
        }
        if (ConstraintValues.minHeight(constraints) != 0) {
            view.getChildAt(0).setMinimumHeight(
                ConstraintValues.minHeight(
                    constraints
                )
            )
        }
        // layoutParams!! throws if the holder has no layout params; each spec combines the min,
        // the max and the matching layout params dimension.
        val widthSpec =
            OwnerView.measureSpec(
                view,
                ConstraintValues.minWidth(
                    constraints
                ),
                ConstraintValues.maxWidth(constraints),
                view.layoutParams!!.width
            )
        val heightSpec =
            OwnerView.measureSpec(
                view,
                ConstraintValues.minHeight(
                    constraints
                ),
                ConstraintValues.maxHeight(constraints),
                view.layoutParams!!.height
            )
        view.measure(widthSpec, heightSpec)
        // Case 1 of LayoutHolderLambda only calls positionHolder for this holder and node.
        return scope.layout(
            view.measuredWidth,
            view.measuredHeight,
            LayoutHolderLambda(
                view,
                layoutNode,
                1
            )
        )
    }

    override fun maxIntrinsicHeight(
        scope: MeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        // Runs the same measure pass as minIntrinsicHeight, so both return the height measured for
        // the given width.
        view.measure(
            OwnerView.measureSpec(
                view,
                0,
                width,
                view.layoutParams!!.width
            ),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        return view.measuredHeight
    }

    override fun minIntrinsicHeight(
        scope: MeasureScope,
        measurables: List<*>,
        width: Int
    ): Int {
        view.measure(
            OwnerView.measureSpec(
                view,
                0,
                width,
                view.layoutParams!!.width
            ),
            View.MeasureSpec.makeMeasureSpec(0, 0)
        )
        return view.measuredHeight
    }

    override fun minIntrinsicWidth(
        scope: MeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        // Width is left UNSPECIFIED with size 0 while height comes from measureSpec;
        // maxIntrinsicWidth repeats this exact pass.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            OwnerView.measureSpec(
                view,
                0,
                height,
                view.layoutParams!!.height
            )
        )
        return view.measuredWidth
    }

    override fun maxIntrinsicWidth(
        scope: MeasureScope,
        measurables: List<*>,
        height: Int
    ): Int {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, 0),
            OwnerView.measureSpec(
                view,
                0,
                height,
                view.layoutParams!!.height
            )
        )
        return view.measuredWidth
    }
}
