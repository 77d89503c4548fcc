/*
 * Modifier node that measures, scrolls, draws and exposes semantics for a text field. The
 * constructor delegates to a MapUpdater and forwards semantics, placement and draw calls to it. It
 * also delegates to a LifecycleNode built around the scroll state. measure caps the child at the
 * incoming maximum along the orientation. draw paints composition or selection highlights, the
 * text and a blinking cursor. updateScrollToCursor works out how far to scroll to keep the changed
 * cursor edge visible and launches CursorScrollJob. The fields lastTextRange, cursorRect,
 * lastStartOffset and lastEndOffset persist between calls, so a repeat with unchanged inputs
 * launches nothing.
 */
package app.adapters;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import app.request.Orientation;
import app.callbacks3.CompositionLocals;
import coroutines.CoroutineJob;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineStart;
import draw.DrawParams;
import app.draw.DrawScope;
import ui.node.elements.LifecycleNode;
import elements.ScrollStateHolder;
import ui.geometry.Rect2;
import app.mycollection.DispatchLambda;
import measure.Disposable;
import measure.LayoutNodeHolder;
import measure.LayoutScope;
import measure.MeasureResult;
import measure.Placeable;
import node.ClickListenerAdapter;
import node.ContentDrawScope;
import node.DrawModifier;
import node.FragmentExtensions;
import node.LayoutCoordinates;
import node.LayoutModifier;
import node.ModifierNodeHolder;
import node.PointerNode;
import node.SemanticsModifier;
import paint.Brush;
import paint.ColorValue2;
import paint.Path2;
import paint.ProvidedValue;
import scroll.AnimatableFloat;
import selection.SelectionColorLocals;
import selection.SelectionColors;
import app.gesture.state.TextClassifierHolder;
import app.flow.MapUpdater;
import state.TextLayoutState;
import text.ScreenModel;
import text.TextDrawer;
import text.TextRange;
import text.TextStyle;
import textfield.SelectionDirection;
import app.textfield.TextFieldCharSequence;
import app.ui.density.ConstraintValues;
import app.ui.density.LayoutDirection;
import kotlin.Pair;
import kotlin.ranges.IntRange;

public final class TextFieldNode extends ModifierNodeHolder
        implements LayoutModifier, DrawModifier, SemanticsModifier, PointerNode, ClickListenerAdapter {
    /**
     * Delegated node built from the scroll state and three callbacks that each capture this node.
     */
    public final LifecycleNode scrollableNode;
    /**
     * Delegated node that receives the semantics, placement and draw calls this node forwards.
     */
    public final MapUpdater selectionNode;
    public boolean isFocused;
    public boolean isEditable;
    public NavGraphHolder stateHolder;
    public InputSessionState textFieldState;
    public TextLayoutState textLayoutState;
    public Brush cursorBrush;
    public boolean showCursorHandle;
    public AnimatableFloat cursorAnimation;
    public Orientation orientation;
    public ScrollStateHolder scrollState;
    public TextClassifierHolder magnifierState;
    /**
     * Blink job launched by startCursorBlink; the previous job is cancelled before a new one
     * replaces it.
     */
    public CoroutineJob cursorJob;
    /**
     * Created lazily from the touch-mode local; its cursorAlpha sets the cursor's opacity in draw.
     */
    public ClearAction selectionHandles;
    /**
     * Starts at -1 on every side, so the first update normally sees the cursor as moved.
     */
    public Rect2 cursorRect;
    /**
     * Packed range stored at the last launched scroll; while null, updateScrollToCursor targets
     * the low 32 bits of the cursor.
     */
    public TextRange lastTextRange;
    /**
     * relativeScrollOffset and cursorWindowEnd from the last launched scroll, compared on the next
     * call to detect change.
     */
    public int lastStartOffset;
    public int lastEndOffset;

    public TextFieldNode(boolean isFocused, boolean isEditable, NavGraphHolder stateHolder,
                         InputSessionState textFieldState, TextLayoutState textLayoutState, Brush cursorBrush,
                         boolean showCursorHandle, AnimatableFloat cursorAnimation, Orientation orientation,
                         ScrollStateHolder scrollState, TextClassifierHolder magnifierState) {
        this.isFocused = isFocused;
        this.isEditable = isEditable;
        this.stateHolder = stateHolder;
        this.textFieldState = textFieldState;
        this.textLayoutState = textLayoutState;
        this.cursorBrush = cursorBrush;
        this.showCursorHandle = showCursorHandle;
        this.cursorAnimation = cursorAnimation;
        this.orientation = orientation;
        this.scrollState = scrollState;
        this.magnifierState = magnifierState;
        this.cursorRect = new Rect2(-1.0F, -1.0F, -1.0F, -1.0F);

        // Touch handling in the selection node is enabled when the field is focused or editable.
        boolean enableTouch = isFocused || isEditable;
        MapUpdater updater = new MapUpdater(textFieldState, textLayoutState,
                this.stateHolder, enableTouch);
        delegate(updater);
        this.selectionNode = updater;

        MyPageUiState uiState1 = new MyPageUiState(this, null, 0);
        CampaignParcelCreator uiState2 = new CampaignParcelCreator(this, null, 0);
        DispatchLambda dispatchLambda = new DispatchLambda(this, 21);
        LifecycleNode node = new LifecycleNode(this.scrollState, uiState1, uiState2, dispatchLambda);
        delegate(node);
        this.scrollableNode = node;
    }

    public final boolean isHandleVisible() {
        // Needs showCursorHandle plus focus or editability, and rejects a ProvidedValue brush
        // holding 16L; e.g. editable, unfocused, with any other brush gives true.
        return this.showCursorHandle && (this.isFocused || this.isEditable) &&
                (!(this.cursorBrush instanceof ProvidedValue ?
                        ((ProvidedValue) this.cursorBrush).value == 16L : false));
    }

    public final void updateScrollToCursor(Disposable density, int relativeScrollOffset,
                                           int cursorWindowEnd, long cursor, LayoutDirection layoutDirection) {
        // Stores the window start as the animation value and its length as the offset; e.g. 100
        // and 300 give offset 200.
        this.cursorAnimation.value.setIntValue(relativeScrollOffset);
        this.cursorAnimation.setOffset(cursorWindowEnd - relativeScrollOffset);

        // Reveal the selection edge that changed; -1 when nothing changed
        int targetCursor;
        TextRange lastRange = this.lastTextRange;
        if (lastRange != null) {
            long last = lastRange.packed;
            // With equal low halves the high half is the edge that moved; e.g. last (2<<32)|5 and
            // cursor (7<<32)|5 target 7, while identical ranges and window bounds give -1.
            if (((int) (cursor & 0xffffffffL)) == ((int) (last & 0xffffffffL))) {
                targetCursor = (int) (cursor >> 32);
                if (targetCursor == ((int) (last >> 32)) &&
                        cursorWindowEnd == this.lastEndOffset &&
                        relativeScrollOffset == this.lastStartOffset) {
                    targetCursor = -1;
                }
            } else {
                // The low halves differ, so the low half is the edge to reveal.
                targetCursor = (int) (cursor & 0xffffffffL);
            }
        } else {
            targetCursor = (int) (cursor & 0xffffffffL);
        }

        // A negative target or a hidden handle means nothing is scrolled or recorded.
        if (targetCursor >= 0 && this.isHandleVisible()) {
            ScreenModel textLayoutResult = this.stateHolder.getCurrent();
            if (textLayoutResult != null) {
                IntRange range = new IntRange(0, textLayoutResult.textField.layout.text.length(), 1);
                int safeCursor = kotlin.ranges.a_2.f(targetCursor, range);
                Rect2 cursorRect1 = textLayoutResult.getCursorRect(safeCursor);
                float left = cursorRect1.left;
                float right = cursorRect1.right;

                // The handle is as wide as MemoState.handleWidth converted to pixels through the
                // density.
                int handleWidth = density.toPx(MemoState.handleWidth);
                boolean rtl = layoutDirection == LayoutDirection.Rtl;

                float newLeft;
                float newRight;
                // In RTL the rect is placed from cursorWindowEnd minus the cursor's right edge;
                // e.g. end 300, right 120 and width 4 give 180 to 184.
                if (rtl) {
                    newLeft = (float) cursorWindowEnd - right;
                    newRight = (float) cursorWindowEnd - right + (float) handleWidth;
                } else {
                    newLeft = left;
                    newRight = left + (float) handleWidth;
                }

                float top = cursorRect1.top;
                float bottom = cursorRect1.bottom;

                Rect2 updatedCursor = new Rect2(newLeft, top, newRight, bottom);
                // Movement counts a change in the rect's left or top or in the window end; a
                // change in relativeScrollOffset alone sets startMoved.
                boolean cursorMoved = newLeft != this.cursorRect.left ||
                        top != this.cursorRect.top ||
                        cursorWindowEnd != this.lastEndOffset;
                boolean startMoved = relativeScrollOffset != this.lastStartOffset;

                if (cursorMoved || startMoved) {
                    // Vertical fields use the cursor's top and bottom as its span, horizontal ones
                    // its left and right.
                    boolean vertical = this.orientation == Orientation.Vertical;
                    float activeStart = vertical ? top : newLeft;
                    float activeEnd = vertical ? bottom : newRight;

                    float current = (float) this.cursorAnimation.current.getIntValue();
                    float scrollDelta;

                    // The visible window runs from current to current+relativeScrollOffset. With
                    // current 50 and offset 100, an end of 170 scrolls +20, and a start of 30 on a
                    // span that fits scrolls -20. A span wider than the window aligns its end
                    // instead.
                    if (activeEnd > current + (float) relativeScrollOffset) {
                        scrollDelta = activeEnd - (current + (float) relativeScrollOffset);
                    } else if (activeStart < current && activeEnd - activeStart <= (float) relativeScrollOffset) {
                        scrollDelta = activeStart - current;
                    } else if (activeStart < current && activeEnd - activeStart > (float) relativeScrollOffset) {
                        scrollDelta = activeEnd - (current + (float) relativeScrollOffset);
                    } else {
                        scrollDelta = 0.0F;
                    }

                    // State is stored only when a scroll launches, so the next call compares
                    // against the last launched position.
                    this.lastTextRange = new TextRange(cursor);
                    this.cursorRect = updatedCursor;
                    this.lastStartOffset = relativeScrollOffset;
                    this.lastEndOffset = cursorWindowEnd;

                    // Passes the delta, the movement flag and the unshifted cursor rect to
                    // CursorScrollJob on this node's coroutine scope.
                    CoroutineLauncher.launch(this.getCoroutineScope(), null, CoroutineStart.UNDISPATCHED,
                            new CursorScrollJob(this, scrollDelta, cursorMoved, cursorRect1, null), 1);
                }
            }
        }
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsConfiguration) {
        this.selectionNode.applySemantics(semanticsConfiguration);
    }

    @Override
    public final void onPlaced(LayoutCoordinates coordinates) {
        // Coordinates are published to the state holder before being forwarded to the selection
        // node.
        this.stateHolder.layoutCoordinates.setValue(coordinates);
        this.selectionNode.onPlaced(coordinates);
    }

    @Override
    public final void onPlaced() {
        // Blinking starts only for a focused field whose handle is visible.
        if (this.isFocused && this.isHandleVisible()) {
            this.startCursorBlink();
        }
    }

    public final void startCursorBlink() {
        // The first call creates the blink state from the touch-mode local and invalidates the
        // node, so draw sees the new state.
        if (this.selectionHandles == null) {
            Boolean isTouchMode = (Boolean) FragmentExtensions.getLocal(this, CompositionLocals.LocalTouchMode);
            this.selectionHandles = new ClearAction(isTouchMode);
            FragmentExtensions.invalidate(this);
        }
        // Each placement starts a new blink job, so the one from an earlier placement is cancelled.
        CoroutineJob job = this.cursorJob;
        if (job != null) {
            job.cancel();
        }
        this.cursorJob = CoroutineLauncher.launch(this.getCoroutineScope(), null, null, new ChildFragmentCollector(this, null), 3);
    }

    @Override
    public final MeasureResult measure(LayoutScope measureScope, LayoutNodeHolder measurable, long constraints) {
        // Integer.MAX_VALUE goes into the child's constraints along the scroll axis, and the
        // node's own size is capped at the incoming maximum; e.g. a child 800 tall under max
        // height 300 lays out at 300.
        if (this.orientation == Orientation.Vertical) {
            Placeable placeable = measurable.measure(
                    ConstraintValues.createConstraints(constraints, 0, 0, 0, Integer.MAX_VALUE, 7));
            int width = placeable.width;
            int height = placeable.height;
            int maxHeight = ConstraintValues.getMaxHeight(constraints);
            int layoutHeight = Math.min(height, maxHeight);
            return LayoutScope.layout(measureScope, width, layoutHeight, new CollectorWrapper(this, layoutHeight, placeable, measureScope, 1));
        } else {
            Placeable placeable = measurable.measure(
                    ConstraintValues.createConstraints(constraints, 0, Integer.MAX_VALUE, 0, 0, 13));
            int width = placeable.width;
            int height = placeable.height;
            int maxWidth = ConstraintValues.getMaxWidth(constraints);
            int layoutWidth = Math.min(width, maxWidth);
            return LayoutScope.layout(measureScope, layoutWidth, height, new CollectorWrapper(this, layoutWidth, placeable, measureScope, 0));
        }
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        DrawParams params = contentDrawScope.drawParams;
        // Children are drawn first, so the highlights and text below paint over them.
        contentDrawScope.drawContent();

        InputSessionState value = this.textFieldState;
        TextFieldCharSequence fieldValue = value.getValue();
        ScreenModel textLayoutResult = this.stateHolder.getCurrent();
        if (textLayoutResult == null) return;

        // The pair holds a SelectionDirection whose type picks the highlight style, and the
        // TextRange that is highlighted.
        Pair composition = fieldValue.overwrite;
        Pair compositionAndMode = fieldValue.overwrite;
        long selection = fieldValue.selection;

        if (composition != null) {
            int phase = ((SelectionDirection) composition.getFirst()).type;
            long range = ((TextRange) composition.getSecond()).packed;
            if (!TextRange.isCollapsed(range)) {
                int start = TextRange.min(range);
                int end = TextRange.max(range);

                Path2 compositionPath = textLayoutResult.selectionPath(start, end);
                TextStyle textStyle = textLayoutResult.textField.style;
                // Type 1 uses the style's brush at 0.2 alpha, or else its color (Black when the
                // color is 16L) with alpha scaled by 0.2; an opaque color ends at 0.2.
                if (phase == 1) {
                    Brush brush = textStyle.getBrush();
                    if (brush != null) {
                        float alpha = 0.2F;
                        DrawScope.drawBrushRectDefaults(contentDrawScope, compositionPath, brush, alpha, null, 56);
                    } else {
                        long color = textStyle.getColor();
                        float alpha = 0.2F;
                        long opacity = (color != 16L) ? color : ColorValue2.Black;
                        float autoCorrectAlpha = ColorValue2.alpha(opacity) * alpha;
                        long autoCorrect = ColorValue2.withAlpha(autoCorrectAlpha, opacity);
                        DrawScope.drawImageDefaults(contentDrawScope, compositionPath, autoCorrect, null, 60);
                    }
                } else {
                    // Any other type highlights with the selection background color.
                    SelectionColors selectionColors = (SelectionColors) FragmentExtensions.getLocal(this, SelectionColorLocals.LOCAL);
                    long selectionColor = selectionColors.backgroundColor;
                    DrawScope.drawImageDefaults(contentDrawScope, compositionPath, selectionColor, null, 60);
                }
            }
        }

        // With a collapsed selection the text is drawn, then a cursor only when no composition
        // exists, the blink alpha is nonzero and the handle is visible.
        if (TextRange.isCollapsed(selection)) {
            TextDrawer.draw(params.scope.getCanvas(), textLayoutResult);

            if (composition == null) {
                Brush currentCursorBrush = this.cursorBrush;
                boolean handleVisible = this.isHandleVisible();
                ClearAction selectionHandles = this.selectionHandles;
                TextLayoutState textLayoutState = this.textLayoutState;
                final float cursorSize = MemoState.handleWidth;
                // Alpha is 0 until startCursorBlink has created the blink state, so no cursor is
                // drawn before then.
                float animValue = (selectionHandles != null) ? selectionHandles.cursorAlpha.getFloatValue() : 0.0F;

                if (animValue != 0.0F && handleVisible) {
                    Rect2 handleRect = textLayoutState.getCursorRect();

                    // Top-center of the cursor, packed as x in the high and y in the low 32 bits
                    float center = (handleRect.right - handleRect.left) / 2.0F + handleRect.left;
                    long centerBits = Float.floatToRawIntBits(center);
                    long topBits = Float.floatToRawIntBits(handleRect.top) & 0xFFFFFFFFL;
                    long combined = topBits | centerBits << 32;

                    DrawScope.drawCircleDefaults(contentDrawScope, currentCursorBrush, combined,
                            handleRect.getBottomCenter(), (handleRect.right - handleRect.left), animValue, 432);
                }
            }
        } else {
            // With a range selected and no composition, the highlight is drawn before the text so
            // it sits behind the glyphs.
            if (composition == null) {
                final float cursorWidth = MemoState.handleWidth;
                int selectionStart = TextRange.min(selection);
                int selectionEnd = TextRange.max(selection);

                if (selectionStart != selectionEnd) {
                    SelectionColors selectionColors = (SelectionColors) FragmentExtensions.getLocal(this, SelectionColorLocals.LOCAL);
                    long highlightColor = selectionColors.backgroundColor;
                    Path2 selectionPath = textLayoutResult.selectionPath(selectionStart, selectionEnd);
                    DrawScope.drawImageDefaults(contentDrawScope, selectionPath, highlightColor, null, 60);
                }
            }
            TextDrawer.draw(params.scope.getCanvas(), textLayoutResult);
        }
        // The selection node draws last, on top of the text and highlights.
        this.selectionNode.draw(contentDrawScope);
    }
}
