/*
 * Insets that forward every side to another Insets2 kept in a mutable state holder. Each getter
 * reads the holder on every call, so replacing the held value changes all later results.
 */
package app.state;

import androidx.compose.ui.unit.Density;
import app.compose.util.Insets2;


import app.ui.density.LayoutDirection;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.MutableStateHolder;

public final class LazyMeasurePolicy implements Insets2 {
    public final MutableStateHolder lazyTarget;

    public LazyMeasurePolicy(Insets2 insets) {
        this.lazyTarget = ComposeUtils.mutableStateOf(insets);
    }

    @Override
    public final int getBottom(Density density) {
        // The cast requires the holder to contain an Insets2; any other value throws
        // ClassCastException.
        return ((Insets2) this.lazyTarget.getValue()).getBottom(density);
    }

    @Override
    public final int getLeft(Density density, LayoutDirection layoutDirection) {
        return ((Insets2) this.lazyTarget.getValue()).getLeft(density, layoutDirection);
    }

    @Override
    public final int getRight(Density density, LayoutDirection layoutDirection) {
        return ((Insets2) this.lazyTarget.getValue()).getRight(density, layoutDirection);
    }

    @Override
    public final int getTop(Density density) {
        return ((Insets2) this.lazyTarget.getValue()).getTop(density);
    }
}
