/*
 * Composes a horizontal pager and checks indices. ContentSection folds each argument into a
 * three-bit slot of a flags word and fills in values for omitted arguments. It remembers a fling
 * behaviour and a nested-scroll connection across recompositions, then calls PagerContent.render
 * with the flags repacked into that callee's argument order. After endRestartGroup it stores a
 * p1.m_2 of the resolved values in the scope. The other functions validate an index or a start/end
 * range and throw IndexOutOfBoundsException with a formatted message, or IllegalArgumentException
 * for a negative size.
 */
package app.ui7

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment

// Lays out a horizontally scrolling pager. Arguments from the fling behaviour onwards
// always use their defaults unless the group is being skipped.
public fun ContentSection(
    pagerState: androidx.compose.foundation.pager.PagerState?,
    modifier: androidx.compose.ui.Modifier?,
    paddingValues: androidx.compose.foundation.layout.PaddingValues?,
    pageSize: p1.h_2?,
    outOfViewPageCount: Int,
    pageSpacing: Float,
    verticalAlignment: androidx.compose.ui.Alignment.Vertical?,
    flingBehavior: h1.j_2?,
    userScrollEnabled: Boolean,
    nestedScrollConnection: b4.a_2?,
    snapPosition: h1.q_2?,
    overscrollEffect: c1.p1_2?,
    content: c3.g_2?,
    composer: s2.i0_2,
    changed: Int,
    defaults: Int,
) {
    // Slots are tested through the masks 6, 0x30, 0x180 and so on. When those bits are zero in
    // changed, the slot gets the higher value (4, 32, 256 …) if composer.f, composer.d or
    // composer.c returns true, and the lower one (2, 16, 128 …) otherwise.
    composer.startRestartGroup(1860873769)
    // Records which arguments changed since the last composition.
    var dirty = if ((changed and 6) == 0) {
        (if (composer.f(pagerState)) 4 else 2) or changed
    } else {
        changed
    }
    val modifierDefault = defaults and 2
    var modifierValue = modifier
    // A bit set in defaults marks the argument as omitted. Its slot is filled with both bits (0x30
    // here) without consulting composer.f, and the value is replaced in the defaults branch below.
    if (modifierDefault != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.f(modifier)) 32 else 16
    }
    val paddingDefault = defaults and 4
    var paddingValue = paddingValues
    if (paddingDefault != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.f(paddingValues)) 256 else 128
    }
    // pageSize's slot is forced to 0xc00 with no check. The defaulted-count branch rebuilds from
    // dirty, so it re-adds 0xc00 alongside 0x6000.
    var flags = dirty or 0xc00
    val countDefault = defaults and 0x10
    var pageCount = outOfViewPageCount
    if (countDefault != 0) {
        flags = dirty or 0x6c00
    } else if ((changed and 0x6000) == 0) {
        flags = flags or if (composer.d(outOfViewPageCount)) 16384 else 8192
    }
    val spacingDefault = defaults and 0x20
    var spacing = pageSpacing
    if (spacingDefault != 0) {
        flags = flags or 0x30000
    } else if ((changed and 0x30000) == 0) {
        flags = flags or if (composer.c(pageSpacing)) 131072 else 65536
    }
    val alignmentDefault = defaults and 0x40
    var alignment = verticalAlignment
    if (alignmentDefault != 0) {
        flags = flags or 0x180000
    } else if ((0x180000 and changed) == 0) {
        flags = flags or if (composer.f(verticalAlignment)) 1048576 else 524288
    }
    // The fling slot gets 0x400000 unless changed already fills 0xc00000, and 0x36000000 fills the
    // slots of userScrollEnabled and nestedScrollConnection unconditionally.
    flags = (if ((changed and 0xc00000) == 0) flags or 0x400000 else flags) or 0x36000000
    var enabled = userScrollEnabled
    val pageSizeValue: p1.h_2?
    val flingValue: h1.j_2?
    val connectionValue: b4.a_2?
    val snapValue: h1.q_2?
    val overscrollValue: c1.p1_2?
    if (composer.V(flags and 1, (flags and 0x12492493) != 306783378)) {
        composer.startDefaults()
        val effectiveFlags: Int
        // With the caller's bit 0 set and composer.defaultsInvalid false, the passed arguments are kept and no
        // defaults are filled in.
        if ((changed and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            pageSizeValue = pageSize
            flingValue = flingBehavior
            connectionValue = nestedScrollConnection
            overscrollValue = overscrollEffect
            // Clearing 0x01c00000 drops the fling slot from what render receives, in both
            // branches.
            effectiveFlags = flags and 0x01c00000.inv()
            snapValue = snapPosition
        } else {
            if (modifierDefault != 0) {
                modifierValue = j3.l.d
            }
            if (paddingDefault != 0) {
                val zero = 0f
                paddingValue = k1.x1_2(zero, zero, zero, zero)
            }
            if (countDefault != 0) {
                pageCount = 0
            }
            if (spacingDefault != 0) {
                spacing = 0f
            }
            if (alignmentDefault != 0) {
                alignment = Alignment.CenterVertically
            }
            val stateFlags = (flags and 0xe) or 0x30000
            val snapDistance = p1.v_2()
            val decaySpec = z0.h1_2.a(composer)
            val snapSpec = a1.e_2.n(0.0f, 400.0f, 1f, 1)
            val density = composer.consume(androidx.compose.ui.platform.LocalDensity) as androidx.compose.ui.unit.Density
            val layoutDirection = composer.consume(androidx.compose.ui.platform.LocalLayoutDirection) as androidx.compose.ui.unit.LayoutDirection
            // Take s as the pagerState slot. An s of 4 or 12 counts as changed outright, an s of
            // 0, 8, 10 or 14 leaves it to composer.f(pagerState), and an s of 2 or 6 adds nothing.
            // For s = 2, 2 xor 6 is 4, which is not above 4, and 2 and 6 is 2. The other inputs
            // are OR-ed in regardless.
            val invalid = (((stateFlags and 0xe) xor 6) > 4 && composer.f(pagerState) || (stateFlags and 6) == 4) or
                composer.f(decaySpec) or composer.f(snapSpec) or composer.f(snapDistance) or
                composer.f(density) or composer.d(layoutDirection.ordinal)
            val empty = Composer.Empty
            var cachedFling = composer.rememberedValue()
            // A new h1.j_2 is built only when an input changed or composer.rememberedValue() returned Composer.Empty;
            // otherwise the value composer.rememberedValue() returned is used.
            if (invalid || cachedFling === empty) {
                val layoutInfo = h1.d_2(pagerState, c5.a_2(17, pagerState, layoutDirection), snapDistance)
                val behavior = h1.j_2(layoutInfo, decaySpec, snapSpec)
                composer.updateRememberedValue(behavior)
                cachedFling = behavior
            }
            flingValue = cachedFling as h1.j_2
            effectiveFlags = flags and 0x01c00000.inv()
            val orientation = androidx.compose.foundation.gestures.Orientation.Horizontal
            val connectionFlags = (flags and 0xe) or 0x1b0
            val stateChanged =
                ((connectionFlags and 0xe) xor 6) > 4 && composer.f(pagerState) || (connectionFlags and 6) == 4
            var cachedConnection = composer.rememberedValue()
            // The connection uses the same pagerState rule, so it is rebuilt only then or when
            // rememberedValue returned Composer.Empty.
            if (stateChanged || cachedConnection === empty) {
                cachedConnection = p1.a_2(pagerState, orientation)
                composer.updateRememberedValue(cachedConnection)
            }
            val connection = cachedConnection as p1.a_2
            overscrollValue = c1.q1_2.a(composer)
            pageSizeValue = p1.h_2.a
            snapValue = h1.p_2.c
            connectionValue = connection
            enabled = true
        }
        composer.endDefaults()
        val orientation = androidx.compose.foundation.gestures.Orientation.Horizontal
        // The shifts move slots into render's argument order. Modifier's 0x70, shifted right by 3
        // and masked with 0xe, becomes render's first slot, and pagerState's 0xe shifted left by 3
        // becomes 0x70.
        val shiftedRight = effectiveFlags shr 6
        val shiftedLeft = effectiveFlags shl 12
        PagerContent.render(
            modifierValue, pagerState, paddingValue, orientation, flingValue, enabled, overscrollValue,
            pageCount, spacing, pageSizeValue, connectionValue, alignment, snapValue, content, composer,
            (effectiveFlags and 0x380) or
                (((effectiveFlags shr 3) and 0xe) or 0x6000 or ((effectiveFlags shl 3) and 0x70)) or
                ((effectiveFlags shr 18) and 0x1c00) or (shiftedRight and 0x380000) or
                (shiftedLeft and 0xe000000) or (shiftedLeft and 0x70000000),
            ((effectiveFlags shr 9) and 0xe) or 0xd80 or (shiftedRight and 0xe000) or 0x1b0000,
        )
    } else {
        composer.skipToGroupEnd()
        pageSizeValue = pageSize
        flingValue = flingBehavior
        connectionValue = nestedScrollConnection
        snapValue = snapPosition
        overscrollValue = overscrollEffect
    }
    // When endRestartGroup returns a scope, scope.d is set to a p1.m_2 carrying the resolved
    // values together with the original changed and defaults.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.d = p1.m_2(
            pagerState, modifierValue, paddingValue, pageSizeValue, pageCount, spacing, alignment,
            flingValue, enabled, connectionValue, snapValue, overscrollValue, content, changed, defaults
        )
    }
}

/**
 * Accepts 0 <= index < size. A negative index is reported before size is looked at, so index -1
 * with size -3 gets the 'must not be negative' message. Index 5 with size 3 formats the 'less than
 * size' template with 5 and 3.
 */
public fun checkElementIndex(index: Int, size: Int) {
    if (index >= 0 && index < size) {
        return
    }
    val message: String
    if (index >= 0) {
        if (size < 0) {
            throw IllegalArgumentException("negative size: $size")
        }
        message = TemplateFormatter.format("%s (%s) must be less than size (%s)", "index", index, size)
    } else {
        message = TemplateFormatter.format("%s (%s) must not be negative", "index", index)
    }
    throw IndexOutOfBoundsException(message)
}

/**
 * Accepts 0 <= start <= end <= size. The message blames start first, then end, then their order.
 * For example, start 2, end 1, size 5 passes both bound checks and formats the ordering template
 * with 1 and 2.
 */
public fun checkPositionIndexes(start: Int, end: Int, size: Int) {
    if (start < 0 || end < start || end > size) {
        val message =
            if (start < 0 || start > size) outOfBoundsMessage(start, size, "start index")
            else if (end < 0 || end > size) outOfBoundsMessage(end, size, "end index")
            else TemplateFormatter.format("end index (%s) must not be less than start index (%s)", end, start)
        throw IndexOutOfBoundsException(message)
    }
}

/**
 * index is checked before size, so a negative size throws only when the index is non-negative.
 */
public fun outOfBoundsMessage(index: Int, size: Int, desc: String): String {
    if (index < 0) {
        return TemplateFormatter.format("%s (%s) must not be negative", desc, index)
    }
    if (size < 0) {
        throw IllegalArgumentException("negative size: $size")
    }
    return TemplateFormatter.format("%s (%s) must not be greater than size (%s)", desc, index, size)
}
