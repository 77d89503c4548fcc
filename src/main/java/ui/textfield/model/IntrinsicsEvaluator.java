/*
 * Answers height and measure queries for one wrapped object: a ContextElement when kind is 0, and
 * a LayoutInfo for any other kind. Both paths turn the anchor into constraints with
 * CouponDetailAdapter.toConstraints, then into a size with toLayoutSize or toPixels.
 * intrinsicHeight asks the source for the height of that size. measure pushes the size into the
 * source through update and always returns null.
 */
package ui.textfield.model;

import nodes.Anchor;
import nodes.ContextElement;
import nodes.LayoutInfo;
import nodes.LayoutModifier;
import nodes.MeasureResult;
import ui.CouponDetailAdapter;

public final class IntrinsicsEvaluator extends IntrinsicsScope {
    public final int kind;
    public final Object source;

    public IntrinsicsEvaluator(Object obj, int i) {
        super();
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final int intrinsicHeight(Anchor anchor) {
        // A source that does not match its kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
                ContextElement contextElement = (ContextElement) source;
                return contextElement.height(contextElement.modifier.toLayoutSize(CouponDetailAdapter.toConstraints(anchor)));
            default:
                LayoutInfo layoutInfo = (LayoutInfo) source;
                return layoutInfo.heightOf(layoutInfo.toPixels(CouponDetailAdapter.toConstraints(anchor)));
        }
    }

    @Override
    public final MeasureResult measure(Anchor anchor) {
        switch (kind) {
            case 0:
                LayoutModifier modifier = ((ContextElement) source).modifier;
                modifier.update(modifier.toLayoutSize(CouponDetailAdapter.toConstraints(anchor)));
                break;
            default:
                LayoutInfo layoutInfo = (LayoutInfo) source;
                layoutInfo.update(layoutInfo.toPixels(CouponDetailAdapter.toConstraints(anchor)));
                break;
        }
        return null;
    }
}
