package app.state.flow

import app.ui.density.DefaultTimeSource

/**
 * Predefined width breakpoint sets.
 */
public object WindowSizeBreakpoints {
    /**
     * setOf keeps insertion order, so iteration yields 0, 600, 840, ascending from 0.
     */
    public val mediumWidthBreakpoints: Set<DefaultTimeSource> = setOf(
        DefaultTimeSource(0f),
        DefaultTimeSource(600f),
        DefaultTimeSource(840f),
    )

    init {
        // The extended set is built but not kept.
        setOf(
            DefaultTimeSource(0f),
            DefaultTimeSource(600f),
            DefaultTimeSource(840f),
            DefaultTimeSource(1200f),
            DefaultTimeSource(1600f),
        )
    }
}
