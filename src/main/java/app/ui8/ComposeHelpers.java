/*
 * Composable helpers that remember sheet and callback state around a LazyListState, pick a box
 * alignment from layout direction, mirroring and handle side, draw a padded clickable box, and
 * paint a shadow bitmap. drawWithDirection derives the alignment and a remembered callback, then
 * passes a content lambda to drawContent, which remembers a SheetState and hands it to
 * ModalSheet.show. Each composable opens a restart group, folds the caller's change bits into a
 * dirty mask, skips its body when every tracked argument reports unchanged, and on exit gives the
 * scope a block holding its arguments. renderShadowBitmap reuses a bitmap, canvas and draw scope
 * cached in static ComposeSections fields.
 */
package app.ui8;

import android.graphics.Bitmap;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.ui.actions.ClickableModifier;
import ads.bind.ComposeLambdaDispatcher;
import density.Density;
import app.ui.density.LayoutDirection;
import direction.Direction;
import app.dispatch4.ComposableLambda;
import app.dispatch4.ComposableLambdas;
import draw.CanvasDrawScope;
import draw.DrawParams;
import app.draw.DrawScope;
import http.RequestExtensionsWriter;
import gesture.ClickBlock;
import gesture.Dimens;
import app.gesture.state.LazyListState;
import gesture.ScrollBoxBlock;
import gesture.ScrollContent;
import gesture.SheetState;
import graphics.BitmapPainter;
import graphics.Canvas2;
import graphics.ColorBoxes;
import graphics.ColorValue2;
import graphics.Paint2;
import app.callbacks3.CompositionLocals;
import app.callbacks3.SoftwareKeyboardController;
import app.modifier.MeasureScopeHolder;
import modifier.Alignment;
import ui.modifier.BoxLayout;
import modifier.Placement;
import modifierutils.ModifierUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ScopeUpdateScope;
import sheet.ModalSheet;
import sheet.SheetBehavior;
import sheet.SheetOptions;
import app.compose.util.SizeModifiers;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class ComposeHelpers {
    public static final int $stable = 0;

    public static final void drawContent(
            LazyListState lazyListState,
            Alignment alignment,
            ComposableLambda content,
            Composer composer,
            int changed
    ) {
        int dirty;
        composer.startRestartGroup(-1090171650);
        // Each argument owns a three-bit slot in changed: mask 6 for lazyListState, 48 for
        // alignment, 384 for content. When the caller left a slot empty, the composer is asked and
        // the slot gets the higher bit (4, 32, 256) if the value differs or the lower one (2, 16,
        // 128) if it is the same. Bit 8, the top bit of the state's slot, switches the comparison
        // to changedInstance.
        if ((changed & 6) == 0) {
            dirty = changed | (((changed & 8) == 0 ? composer.changed(lazyListState) : composer.changedInstance(lazyListState)) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(content) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the unchanged bit of each slot; exactly 146 = 2 + 16 + 128
        // means all three arguments reported unchanged.
        if (composer.shouldExecute(1 & dirty, (dirty & 147) != 146)) {
            // The SheetState is rebuilt only when alignment is marked different (32),
            // lazyListState is marked different (4), or, for instance-compared state,
            // changedInstance sees a new object; otherwise the remembered one is reused.
            boolean invalid = (dirty & 112) == 32 | ((dirty & 14) == 4 || ((dirty & 8) != 0 && composer.changedInstance(lazyListState)));
            Object remembered = composer.rememberedValue();
            // A remembered value equal to ComposerConstants.Default is treated as absent and
            // replaced with a fresh SheetState.
            if (invalid || remembered == ComposerConstants.Default) {
                Object it = new SheetState(alignment, lazyListState);
                composer.updateRememberedValue(it);
                remembered = it;
            }
            // ((dirty << 3) & 7168) moves content's bits from bits 7 to 9 into bits 10 to 12, the
            // slot of show's fourth argument where content is passed; 384 fills the third slot,
            // for the SheetOptions.
            ModalSheet.show((SheetState) remembered, null, new SheetOptions(false, SheetBehavior.Inherit, false, 0), content, composer, 384 | ((dirty << 3) & 7168), 2);
        } else {
            composer.skipToGroupEnd();
        }
        // The scope gets a ComposeLambdaDispatcher holding the original arguments and the caller's
        // changed bits, for replaying this call.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ComposeLambdaDispatcher(lazyListState, alignment, content, changed, 12);
        }
    }


    public static final void drawWithDirection(
            LazyListState lazyListState,
            boolean leading,
            Direction animDirection,
            boolean mirrored,
            long bgColor,
            float dimension,
            Modifier modifier,
            Composer composer,
            int changed,
            int defaults
    ) {
        int dirty;
        Placement alignment;
        composer.startRestartGroup(-466280168);
        // Slots follow argument order: lazyListState 6, leading 48, animDirection 384 (compared by
        // ordinal), mirrored 3072, bgColor 24576, modifier 1572864.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(lazyListState) : composer.changedInstance(lazyListState)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        dirty |= (changed & 48) == 0 ? composer.changed(leading) ? 32 : 16 : 0;
        if ((changed & 384) == 0) {
            dirty |= composer.changed(animDirection.ordinal()) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changed(mirrored) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            // When bit 4 of defaults says bgColor was not supplied, its slot is marked unchanged
            // (8192) without comparing, since the default is assigned below.
            dirty |= (defaults & 16) == 0 && composer.changed(bgColor) ? 16384 : 8192;
        }
        if ((changed & 1572864) == 0) {
            dirty |= composer.changed(modifier) ? 1048576 : 524288;
        }
        // 533651 selects bit 0 and the unchanged bit of each tracked slot (2, 16, 128, 1024, 8192,
        // 524288); an exact 533650 means every tracked argument reported unchanged.
        if (composer.shouldExecute(1 & dirty, (533651 & dirty) != 533650)) {
            composer.startDefaults();
            // Defaults are applied on a normal call (bit 0 clear) or when the composer reports
            // them invalid; a defaulted bgColor takes the fixed constant and its slot, bits 13 to
            // 15, is cleared with -57345, which is ~0xE000.
            if ((changed & 1) == 0 || composer.getDefaultsInvalid()) {
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                    bgColor = 9205357640488583168L;
                }
            } else {
                // Otherwise the defaults group is skipped and bgColor keeps the passed value,
                // though its slot is still cleared when it was defaulted.
                composer.skipToGroupEnd();
                if ((defaults & 16) != 0) {
                    dirty &= -57345;
                }
            }
            composer.endDefaults();
            float handleWidth = Dimens.horizontal;
            // pointsStart is true for Ltr unmirrored or Rtl mirrored; leading keeps it and a
            // trailing side inverts it. Example: Rtl, mirrored, leading false gives pointsStart
            // true and shouldReverseInLtr false, so BoxLayout.normal is chosen.
            boolean pointsStart = animDirection == Direction.Ltr && !mirrored || animDirection == Direction.Rtl && mirrored;
            boolean shouldReverseInLtr = leading ? pointsStart : !pointsStart;
            if (!shouldReverseInLtr) {
                alignment = BoxLayout.normal;
            } else {
                alignment = BoxLayout.reversed;
            }
            // Only lazyListState's slot is kept, both for the invalid check and as the change bits
            // forwarded to drawContent.
            int stateDirty = dirty & 14;
            // The non-short-circuit | makes composer.changed(shouldReverseInLtr) run on every
            // pass, so that value is always recorded; the RequestExtensionsWriter is rebuilt when
            // the state, leading (32) or the reverse flag changes.
            boolean invalid = (stateDirty == 4 || ((dirty & 8) != 0 && composer.changedInstance(lazyListState))) | (dirty & 112) == 32 | composer.changed(shouldReverseInLtr);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == ComposerConstants.Default) {
                Object it;
                it = new RequestExtensionsWriter(lazyListState, leading, shouldReverseInLtr);
                composer.updateRememberedValue(it);
                remembered = it;
            }
            // The remembered object must be a Function1, since it is cast and applied as a
            // callback on the caller's modifier.
            Modifier update = ModifierUtils.applyCallback(modifier, false, (Function1) remembered);
            SoftwareKeyboardController sketchController = (SoftwareKeyboardController) composer.consume(CompositionLocals.keyboardController);
            // Only the state's bits plus 384 for the content slot are forwarded, leaving
            // alignment's slot empty so drawContent compares alignment itself; the content lambda,
            // under a fixed key, captures the keyboard controller, bgColor, the reverse flag, the
            // updated modifier and the state.
            drawContent(
                    lazyListState,
                    alignment,
                    ComposableLambdas.composableLambda(
                            1365123137,
                            new ScrollContent(
                                    sketchController,
                                    bgColor,
                                    shouldReverseInLtr,
                                    update,
                                    lazyListState
                            ),
                            composer),
                    composer,
                    stateDirty | 384);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The ScrollBoxBlock holds every argument, including dimension and the original
            // changed and defaults, for replaying this call.
            scope.block = new ScrollBoxBlock(lazyListState, leading, animDirection, mirrored, bgColor, dimension, modifier, changed, defaults);
        }
    }

    public static final void drawWithFunction(
            int changed,
            Modifier modifier,
            Function0 onTap,
            Composer composer,
            boolean enabled
    ) {
        composer.startRestartGroup(2111672474);
        int dirty = changed;
        // Only modifier honours bits the caller already set; onTap (32 or 16) and enabled (256 or
        // 128) are compared by the composer on every call.
        if ((changed & 6) == 0) {
            dirty |= (composer.changed(modifier) ? 4 : 2);
        }
        dirty |= (composer.changedInstance(onTap) ? 32 : 16);
        dirty |= (composer.changed(enabled) ? 256 : 128);
        // 146 = 2 + 16 + 128 means modifier, onTap and enabled all reported unchanged.
        if (composer.shouldExecute(1 & dirty, (dirty & 147) != 146)) {
            // Padding from Dimens.horizontal and Dimens.vertical is applied before the
            // ClickableModifier is chained on, and the combined chain becomes the Box's modifier.
            Modifier sized = SizeModifiers.padding(modifier, Dimens.horizontal, Dimens.vertical);
            PaddingValues.Box(
                    BoxLayout.then(
                            sized,
                            new ClickableModifier(onTap, enabled)
                    ),
                    composer
            );
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ClickBlock(
                    modifier,
                    onTap,
                    enabled,
                    changed
            );
        }
    }

    public static final BitmapPainter renderShadowBitmap(
            MeasureScopeHolder dimensions,
            float radius
                                                        ) {
        // Casts bind tighter than *, so the ceiling is truncated to int before doubling: radius
        // 3.2 gives 4.0, then 4 * 2 = 8 pixels per side.
        int intRadius = (int) (float) Math.ceil(radius) * 2;

        // These caches are static and shared by every call, so the returned painter is the cached
        // one and a later call draws into the same bitmap.
        BitmapPainter curCanvas = ComposeSections.themeColors;
        Paint2 curPaint = ComposeSections.themeTypography;
        CanvasDrawScope curDrawScope = ComposeSections.themeShapes;

        // reuse the cached bitmap unless it is missing or too small
        if (curCanvas == null || curPaint == null
                || intRadius > curCanvas.bitmap.getWidth() || intRadius > curCanvas.bitmap.getHeight()) {
            // A new bitmap always gets a new canvas, keeping themeTypography bound to the current
            // themeColors bitmap.
            curCanvas = ColorBoxes.createBitmap(intRadius, intRadius, 1);
            ComposeSections.themeColors = curCanvas;
            curPaint = ColorBoxes.createCanvas(curCanvas);
            ComposeSections.themeTypography = curPaint;
        }
        if (curDrawScope == null) {
            curDrawScope = new CanvasDrawScope();
            ComposeSections.themeShapes = curDrawScope;
        }
        DrawParams drawParams = curDrawScope.drawParams;
        LayoutDirection direction = dimensions.scope.getLayoutDirection();

        Bitmap bitmap = curCanvas.bitmap;
        // A cached bitmap larger than needed keeps its size, so the draw area can exceed intRadius
        // on each side.
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // Width goes in the high 32 bits and height in the low 32 as raw float bits; the mask
        // keeps height's sign bit from spreading into the high half. Example: an 8 x 8 bitmap
        // gives 0x41000000_41000000.
        long size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;

        // The cached draw scope's params are saved before being pointed at this bitmap's canvas
        // and restored after drawing, leaving the scope as it was found.
        Density oldDensity = drawParams.density;
        LayoutDirection oldLayoutDirection = drawParams.layoutDirection;
        Canvas2 oldCanvas = drawParams.canvas;
        long oldSize = drawParams.size;

        drawParams.density = dimensions;
        drawParams.layoutDirection = direction;
        drawParams.canvas = curPaint;
        drawParams.size = size;

        curPaint.begin();

        // Fills the full bitmap size with ColorValue2.defaultColor first, then draws a
        // radius-by-radius rect at the origin and a circle of that radius centred at (radius,
        // radius), both in the same color value.
        DrawScope.drawRectDefaults(curDrawScope, ColorValue2.defaultColor, 0L,
                curDrawScope.getSize(), 0.0f, null,
                58);

        DrawScope.drawRectDefaults(curDrawScope, ColorBoxes.colorOf(4278190080L), 0L,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL, 0.0f, null,
                120);
        DrawScope.drawCircleDefaults(curDrawScope, ColorBoxes.colorOf(4278190080L), radius,
                (long) Float.floatToRawIntBits(radius) << 32 | Float.floatToRawIntBits(radius) & 0xffffffffL,
                120);

        curPaint.end();
        drawParams.density = oldDensity;
        drawParams.layoutDirection = oldLayoutDirection;
        drawParams.canvas = oldCanvas;
        drawParams.size = oldSize;

        return curCanvas;
    }


}
