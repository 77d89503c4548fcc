/*
 * Exposes one fixed, shared set of three compact-layout width breakpoints: 0, 480 and 900.
 */
package app.state.flow

import app.ui.density.DefaultTimeSource

/**
 * Width breakpoints for compact layouts.
 */
public object CompactWidthBreakpoints {
    public val widthBreakpoints: Set<DefaultTimeSource> = setOf(
        DefaultTimeSource(0f),
        DefaultTimeSource(480f),
        DefaultTimeSource(900f),
    )
}
