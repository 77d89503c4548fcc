/*
 * Renders a caution banner whose trailing bordered button forwards clicks to a reservation
 * listener, and holds selection-handle logic for text carried in an `a11` payload.
 * getSelectionHandles reads a StateHolder's payload and cross state and asks getHandleOffset for
 * each end. coerceSelection decides where a dragged handle lands and defers the line and snap
 * computations to lazy values. adjustCharacterSelection widens a zero-width selection by one
 * character boundary, using BreakIterator and selectionAt, which rebuilds an offset but keeps its
 * handle id. Ranges from OffsetMapper and wordBoundary arrive as two Ints packed into one Long.
 */
package app.ui8

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.StateHolder
import app.gesture.state.CrossState
import app.gesture.state.OffsetMapper
import app.gesture.state.SelectionHandles
import app.gesture.state.SelectionOffset
import app.gesture.state.SnapOffsetLambda
import app.lambdas.LineIndexLambda
import app.reservation.ReservationClickListener
import app.text.ScreenModel
import app.ui7.bindClick
import app.ui7.drawablePainter
import com.google.android.gms.internal.ads.a11
import java.text.BreakIterator
import jp.co.toyota.myroute.R

/**
 * Caution banner with a bordered reservation button at its end.
 */
@Composable
fun ReserveCaution(
    modifier: Modifier = Modifier,
    cautionText: String,
    reserveButtonText: String,
    onClickReservationButton: ReservationClickListener,
) {
    // The caution text takes all leftover width through weight(1f), so the button row keeps its
    // natural size at the end of the banner.
    Row(
        modifier = modifier.background(MaterialTheme.colorScheme.cautionBackground, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = cautionText,
            modifier = Modifier.weight(1f).padding(horizontal = 16.dp, vertical = 12.dp),
            color = MaterialTheme.colorScheme.cautionTextColor,
            style = MaterialTheme.typography.cautionStyle,
        )
        // Modifier order matters here. The 16dp end padding lies outside the border, and the 12dp
        // horizontal padding comes after the border, so it sits inside it around the text and
        // icon.
        Row(
            modifier = Modifier
                .padding(end = 16.dp)
                .border(1.dp, MaterialTheme.colorScheme.accentColor, RoundedCornerShape(4.dp))
                .bindClick(onClick = { onClickReservationButton.onClick() })
                .padding(horizontal = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = reserveButtonText,
                color = MaterialTheme.colorScheme.accentColor,
                style = MaterialTheme.typography.cautionStyle,
            )
            Spacer(Modifier.width(2.dp))
            Icon(
                painter = drawablePainter(R.drawable.ic_rightup_arrow),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = MaterialTheme.colorScheme.accentColor,
            )
        }
    }
}

/**
 * Computes the offset of one selection handle from the range the mapper returns:
 * the range's start (high 32 bits) or end (low 32 bits).
 */
fun getHandleOffset(layout: a11, isToStart: Boolean, isFromLeft: Boolean, mapper: OffsetMapper): SelectionOffset {
    // The position handed to the mapper depends only on isFromLeft; isToStart affects only which
    // half of the returned range is kept.
    val range = mapper.map(layout, if (isFromLeft) layout.b else layout.c)
    // The xor picks the half: isToStart=false with isFromLeft=true takes the high half. For
    // example, range 0x0000000500000009 gives 5 through shr 32 and 9 through the low mask.
    val active = if (isToStart xor isFromLeft) range shr 32 else range and 0xffffffffL
    return layout.b(active.toInt())
}

/**
 * Builds both selection handles; they are flipped when the state is crossed.
 */
fun getSelectionHandles(client: StateHolder, mapper: OffsetMapper): SelectionHandles {
    val crossState = client.crossState
    val model = client.payload as a11
    // Only CROSSED flips; NOT_CROSSED and COLLAPSED both pass false as isToStart.
    val flipped = crossState == CrossState.CROSSED
    // The first handle is always computed from the left position and the second from the right,
    // and flipped is also passed as the third constructor argument.
    return SelectionHandles(
        getHandleOffset(model, flipped, true, mapper),
        getHandleOffset(model, flipped, false, mapper),
        flipped
    )
}

/**
 * Decides where the moving handle lands: on the raw offset, on the previous selection, or on
 * the snapped offset computed lazily.
 */
fun coerceSelection(ctx: StateHolder, canvas: a11, sel: SelectionOffset): SelectionOffset {
    val startOffset = canvas.b
    val endOffset = canvas.c
    val sTo = if (ctx.flag) startOffset else endOffset
    val view = canvas.e as ScreenModel
    val paint = canvas.d

    // NONE skips synchronization because these lazies are local to one call. pSeg is handed pComp,
    // so both refer to one cached line value, and neither is computed unless a branch reads it.
    val pComp = lazy(LazyThreadSafetyMode.NONE, LineIndexLambda(canvas, sTo, 3))
    val sFrom = if (ctx.flag) endOffset else startOffset
    val pSeg = lazy(LazyThreadSafetyMode.NONE, SnapOffsetLambda(canvas, sTo, sFrom, ctx, pComp))

    // Any handle whose id is not 1 takes the snapped result directly and skips every remaining
    // check.
    if (1L != sel.handleId) return pSeg.value as SelectionOffset
    if (sTo == paint) return sel

    // Moving to another line always snaps.
    val seg = view.paragraphs.lineForOffset(paint)
    if ((pComp.value as Number).toInt() != seg) return pSeg.value as SelectionOffset

    val offset = sel.offset
    val px = view.wordBoundary(offset)

    // Example: start 3 and end 7 give NOT_CROSSED, 7 and 3 give CROSSED, and 5 and 5 give
    // COLLAPSED.
    val mode = if (startOffset < endOffset) {
        CrossState.NOT_CROSSED
    } else if (startOffset > endOffset) {
        CrossState.CROSSED
    } else {
        CrossState.COLLAPSED
    }

    // The comparison direction flips when exactly one of crossed mode and ctx.flag holds;
    // NOT_CROSSED with flag false tests sTo > paint. A paint of -1 enters this branch whatever the
    // other values are.
    if (paint == -1 || (sTo != paint && if ((mode == CrossState.CROSSED) xor ctx.flag) sTo < paint else sTo > paint)) {
        // Snap only while the handle sits on a word boundary.
        if (offset != (px shr 32).toInt() && offset != (px and 0xffffffffL).toInt()) {
            return canvas.b(sTo)
        }
        return pSeg.value as SelectionOffset
    }
    // Otherwise the handle stays at sTo.
    return canvas.b(sTo)
}

/**
 * Moves [ba] to offset [i], keeping its handle id.
 */
fun selectionAt(ba: SelectionOffset, cs: a11, i: Int): SelectionOffset {
    val segLen = (cs.e as ScreenModel).segment(i)
    return SelectionOffset(segLen, i, ba.handleId)
}

/**
 * Keeps a collapsed selection, or one spanning the whole text across handles, at least one
 * character wide by moving the dragged handle one character boundary.
 */
fun adjustCharacterSelection(selection: SelectionHandles?, ls: StateHolder): SelectionHandles? {
    val stat = ls.payload as a11
    if (selection != null) {
        val start = selection.start
        val end = selection.end
        // Under the same handle id, any nonzero width is returned as is; only equal offsets fall
        // through to widening.
        if (start.handleId == end.handleId) {
            if (start.offset != end.offset) {
                return selection
            }
        } else {
            val isSelection = selection.isSelection
            // Under different ids, only a selection covering the whole text falls through, for
            // example offsets 0 and 10 on a 10-character text.
            if ((if (isSelection) start else end).offset != 0) {
                return selection
            }
            val beginPoint = if (isSelection) end else start
            if ((stat.e as ScreenModel).input.text.text.length != beginPoint.offset) {
                return selection
            }
        }
    }
    val s = (stat.e as ScreenModel).input.text.text
    // source must hold SelectionHandles or null; any other type makes this cast throw
    // ClassCastException.
    val previous = ls.source as SelectionHandles?
    val y = ls.flag
    // With no selection, no previous selection, or with empty text, the selection is returned as
    // given.
    if (selection != null && previous != null && s.isNotEmpty()) {
        val anchor = stat.b
        val length = s.length
        var crossed = false
        // At offset 0 the only possible move is forward. following(0) is the first character
        // boundary, for example 1 for "abc", or 2 when the text starts with a surrogate pair.
        if (anchor == 0) {
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            val following = characterInstance.following(0)
            if (y) {
                return selection!!.copy(start = selectionAt(selection.start, stat, following), isSelection = true)
            }
            return selection!!.copy(end = selectionAt(selection.end, stat, following), isSelection = false)
        }
        // At the text's end the only possible move is backward, to the last character boundary
        // before length.
        if (anchor == length) {
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            val preceding = characterInstance.preceding(length)
            if (y) {
                return selection!!.copy(start = selectionAt(selection.start, stat, preceding), isSelection = false)
            }
            return selection!!.copy(end = selectionAt(selection.end, stat, preceding), isSelection = true)
        }
        if (previous.isSelection) {
            crossed = true
        }
        // Elsewhere the direction depends on y and the previous flag. For example, y true with
        // previous.isSelection false gives true, so the boundary is preceding(anchor).
        val boundary = if (y xor crossed) {
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            characterInstance.preceding(anchor)
        } else {
            val characterInstance = BreakIterator.getCharacterInstance()
            characterInstance.setText(s)
            characterInstance.following(anchor)
        }
        if (y) {
            // The new isSelection value copies previous.isSelection through crossed.
            return selection!!.copy(start = selectionAt(selection.start, stat, boundary), isSelection = crossed)
        }
        return selection!!.copy(end = selectionAt(selection.end, stat, boundary), isSelection = crossed)
    }
    return selection
}
