/*
 * Two composable wrappers that resolve default arguments and forward to
 * SurfaceBuilder.surfaceFactory inside a restartable Composer group. Each call opens a group with
 * a fixed key, builds a dirty mask from $changed and $default, and asks the composer whether to
 * run; if not, it skips to the group end. When it runs, defaulted arguments are filled in between
 * startDefaults and endDefaults, and the mask is rearranged into surfaceFactory's layout. On exit
 * each one registers an invoker holding its arguments so the composer can call it again.
 */
package app.ui7;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function1;

import animation.DecaySpec;
import compose.RestartInvoker;
import app.ui5.SwitchingInvoker;
import motion.DecaySpecs;
import app.paging2.ScrollStateDefaults;
import app.query.ItemLayout;
import query.ItemLayouts;
import request.DefaultItemState;
import app.request.ItemState;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ScopeUpdateScope;
import ui.modifier.Alignment2;
import ui.EmptyModifier;
import ui.VerticalAlignment;
import util.Alignment;
import util.EdgeAlignment;
import util.HorizontalAlignment;
import app.compose.util.PaddingValues3;
import util.StartAlignment;

public abstract class ComposeSurfaceHelpers {
    public static final int NO_FLAGS = 0;

    // Bit masks record which arguments changed or fall back to their defaults.
    public static final void drawSurface(Modifier modifier, LazyListState shape, PaddingValues paddingValues, boolean selected, TextStyle indicationColor, Alignment2 rippleAlpha, ItemState visualPassive, boolean scaleHorizontally, ItemLayout content, Function1 maxWidth, Composer $composer, int $changed, int $default) {
        // The key 53695811 identifies this group, and startRestartGroup is matched by
        // endRestartGroup on both the execute and the skip path.
        $composer.startRestartGroup(53695811);
        // Each argument has a three-bit slot, the first at bits 1–3 (mask 0xe), the next at 0x70,
        // and so on. A slot value of 4 means changed, 2 means unchanged, and 6 is written for a
        // defaulted argument without comparing it; bit 0 is tested separately.
        int modifierDefault = $default & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            // For example, a modifier that differs from the stored one yields 4 and an equal one
            // yields 2, OR-ed onto the caller's own bits.
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            // When shape is defaulted the comparison is skipped and 16, the unchanged value of its
            // slot, is recorded.
            $dirty |= ($default & 2) == 0 && $composer.changed(shape) ? 32 : 16;
        }
        int paddingDefault = $default & 4;
        if (paddingDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(paddingValues) ? 256 : 128;
        }
        int selectedDefault = $default & 8;
        if (selectedDefault != 0) {
            $dirty |= 0xc00;
        } else if (($changed & 0xc00) == 0) {
            // changedFlag is the boolean form of the comparison, giving 2048 or 1024 for this
            // slot.
            $dirty |= $composer.changedFlag(selected) ? 2048 : 1024;
        }
        if (($changed & 0x6000) == 0) {
            $dirty |= ($default & 0x10) == 0 && $composer.changed(indicationColor) ? 16384 : 8192;
        }
        int alignmentDefault = $default & 0x20;
        if (alignmentDefault != 0) {
            $dirty |= 0x30000;
        } else if ((0x30000 & $changed) == 0) {
            $dirty |= $composer.changed(rippleAlpha) ? 131072 : 65536;
        }
        if ((0x180000 & $changed) == 0) {
            $dirty |= ($default & 0x40) == 0 && $composer.changed(visualPassive) ? 1048576 : 524288;
        }
        // The 0xc00000 slot (scaleHorizontally) is set to 6 with no comparison, and the 0x6000000
        // slot (content) gets 2 (0x2000000) unless the caller set it; neither is ever compared.
        int dirtyFlags = 0xc00000 | $dirty;
        if ((0x6000000 & $changed) == 0) {
            dirtyFlags = 0x2c00000 | $dirty;
        }
        if ((0x30000000 & $changed) == 0) {
            // changedInstance compares maxWidth by instance, giving 0x20000000 when it differs and
            // 0x10000000 when it is the same.
            dirtyFlags |= $composer.changedInstance(maxWidth) ? 536870912 : 268435456;
        }
        // 306783378 is 0x12492492, the mask 0x12492493 without bit 0, so execution is skipped only
        // when bit 0 is clear and the low bit of all ten slots is set, that is, every slot reads 2
        // or 6 and none reads 4.
        if ($composer.shouldExecute(dirtyFlags & 1, (0x12492493 & dirtyFlags) != 306783378)) {
            $composer.startDefaults();
            int resultFlags;
            // With bit 0 of $changed set and the defaults still valid, the passed arguments,
            // content and scaleHorizontally included, are used as given; only the bits of the
            // defaulted shape, indicationColor and visualPassive slots are cleared.
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    dirtyFlags &= ~0x70;
                }
                if (($default & 0x10) != 0) {
                    dirtyFlags &= ~0xe000;
                }
                // 0xf1ffffff clears bits 25–27, the content slot, on both branches.
                resultFlags = (($default & 0x40) != 0 ? dirtyFlags & ~0x380000 : dirtyFlags) & 0xf1ffffff;
            } else {
                if (modifierDefault != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if (($default & 2) != 0) {
                    shape = ScrollStateDefaults.rememberState(0, $composer, 3);
                    dirtyFlags &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    // The default padding is zero on all four sides.
                    paddingValues = new PaddingValues3(zero, zero, zero, zero);
                }
                if (selectedDefault != 0) {
                    selected = false;
                }
                if (($default & 0x10) != 0) {
                    // This depends on selected, which has just been resolved, so the selected
                    // default must be applied first; false chooses TOP and true chooses BOTTOM.
                    EdgeAlignment edge = !selected ? Alignment.TOP : Alignment.BOTTOM;
                    dirtyFlags &= ~0xe000;
                    indicationColor = edge;
                }
                if (alignmentDefault != 0) {
                    rippleAlpha = ui.Alignment.START;
                }
                if (($default & 0x40) != 0) {
                    DecaySpec decay = DecaySpecs.remember($composer);
                    boolean decayChanged = $composer.changed(decay);
                    Object cached = $composer.rememberedValue();
                    // The DefaultItemState is reused across recompositions and rebuilt only when
                    // the decay spec changes or nothing has been remembered yet (EMPTY).
                    if (decayChanged || cached == ComposerConstants.EMPTY) {
                        cached = new DefaultItemState(decay);
                        $composer.updateRememberedValue(cached);
                    }
                    DefaultItemState state = (DefaultItemState) cached;
                    dirtyFlags &= ~0x380000;
                    visualPassive = state;
                }
                // In this branch content and scaleHorizontally are always replaced, whatever the
                // caller passed.
                content = ItemLayouts.remember($composer);
                scaleHorizontally = true;
                resultFlags = dirtyFlags & 0xf1ffffff;
            }
            $composer.endDefaults();
            // The shifted and masked terms move each slot to its argument's position in
            // surfaceFactory. For example, resultFlags >> 3 & 0x380000 moves scaleHorizontally
            // from bits 22–24 to bits 19–21, its seventh-argument slot, and 0x6000 marks the
            // literal true with value 6.
            int shifted = resultFlags >> 3;
            SurfaceBuilder.surfaceFactory(modifier, shape, paddingValues, selected, true, visualPassive, scaleHorizontally, content, rippleAlpha, indicationColor, null, null, maxWidth, $composer,
                    resultFlags & 0xe | 0x6000 | resultFlags & 0x70 | resultFlags & 0x380 | resultFlags & 0x1c00 | 0x70000 & shifted | shifted & 0x380000
                    | resultFlags << 12 & 0x70000000, resultFlags >> 12 & 0xe | resultFlags >> 18 & 0x1c00, 6400);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        // A null scope means the group cannot be restarted. Otherwise the invoker keeps the
        // resolved arguments together with the original $changed and $default, so a restart runs
        // the same default logic again.
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new SwitchingInvoker(modifier, shape, paddingValues, selected, indicationColor, rippleAlpha, visualPassive, scaleHorizontally, content, maxWidth, $changed, $default);
        }
    }

    public static final void drawSurfaceWithFocus(Modifier modifier, LazyListState shape, PaddingValues paddingValues, HorizontalAlignment horizontalAlignment, VerticalAlignment verticalAlignment, ItemState itemState, boolean scaleHorizontally, ItemLayout content, Function1 maxWidth, Composer $composer, int $changed, int $default) {
        // Same protocol as drawSurface under its own group key. It passes false in both boolean
        // positions and null where drawSurface passes rippleAlpha and indicationColor, and puts
        // verticalAlignment and horizontalAlignment in the two positions drawSurface leaves null.
        $composer.startRestartGroup(-1884325601);
        int modifierDefault = $default & 1;
        int $dirty;
        if (modifierDefault != 0) {
            $dirty = $changed | 6;
        } else if (($changed & 6) == 0) {
            $dirty = ($composer.changed(modifier) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ($default & 2) == 0 && $composer.changed(shape) ? 32 : 16;
        }
        int paddingDefault = $default & 4;
        if (paddingDefault != 0) {
            $dirty |= 0x180;
        } else if (($changed & 0x180) == 0) {
            $dirty |= $composer.changed(paddingValues) ? 256 : 128;
        }
        // The 0xc00 slot is marked 6 with no comparison, and horizontalAlignment is compared in
        // the 0xe000 slot under default bit 0x10.
        int withArrangement = $dirty | 0xc00;
        if (($changed & 0x6000) == 0) {
            withArrangement |= ($default & 0x10) == 0 && $composer.changed(horizontalAlignment) ? 16384 : 8192;
        }
        int withAlignment = 0x30000 | withArrangement;
        if ((0x180000 & $changed) == 0) {
            // 0xb0000 sets the 0x30000 slot to 6 and the next slot to 2 (0x80000) unless the
            // caller set it, so verticalAlignment and itemState are never compared.
            withAlignment = 0xb0000 | withArrangement;
        }
        int dirtyFlags = 0xc00000 | withAlignment;
        if ((0x6000000 & $changed) == 0) {
            dirtyFlags = 0x2c00000 | withAlignment;
        }
        if ((0x30000000 & $changed) == 0) {
            dirtyFlags |= $composer.changedInstance(maxWidth) ? 536870912 : 268435456;
        }
        if ($composer.shouldExecute(dirtyFlags & 1, (0x12492493 & dirtyFlags) != 306783378)) {
            $composer.startDefaults();
            int resultFlags;
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
                if (($default & 2) != 0) {
                    dirtyFlags &= ~0x70;
                }
                // 0xf1c7ffff clears bits 19–21 as well as the 25–27 that drawSurface clears.
                resultFlags = (($default & 0x10) != 0 ? dirtyFlags & ~0xe000 : dirtyFlags) & 0xf1c7ffff;
            } else {
                modifier = modifierDefault != 0 ? EmptyModifier.INSTANCE : modifier;
                if (($default & 2) != 0) {
                    shape = ScrollStateDefaults.rememberState(0, $composer, 3);
                    dirtyFlags &= ~0x70;
                }
                if (paddingDefault != 0) {
                    float zero = 0;
                    paddingValues = new PaddingValues3(zero, zero, zero, zero);
                }
                if (($default & 0x10) != 0) {
                    StartAlignment start = Alignment.START;
                    dirtyFlags &= ~0xe000;
                    horizontalAlignment = start;
                }
                // Unlike in drawSurface, itemState is always taken from the remembered
                // DefaultItemState, rebuilt under the same rule, and verticalAlignment is always
                // TOP in this branch.
                DecaySpec decay = DecaySpecs.remember($composer);
                boolean decayChanged = $composer.changed(decay);
                Object cached = $composer.rememberedValue();
                if (decayChanged || cached == ComposerConstants.EMPTY) {
                    cached = new DefaultItemState(decay);
                    $composer.updateRememberedValue(cached);
                }
                DefaultItemState state = (DefaultItemState) cached;
                content = ItemLayouts.remember($composer);
                resultFlags = dirtyFlags & 0xf1c7ffff;
                verticalAlignment = ui.Alignment.TOP;
                itemState = state;
                scaleHorizontally = true;
            }
            $composer.endDefaults();
            // In the second mask, resultFlags >> 18 & 0x1c00 carries the maxWidth slot from bits
            // 28–30 down to bits 10–12.
            SurfaceBuilder.surfaceFactory(modifier, shape, paddingValues, false, false, itemState, scaleHorizontally, content, null, null, verticalAlignment, horizontalAlignment, maxWidth, $composer,
                    resultFlags & 0xe | 0x6000 | resultFlags & 0x70 | resultFlags & 0x380 | resultFlags & 0x1c00 | resultFlags >> 3 & 0x380000,
                    resultFlags >> 12 & 0x70 | resultFlags >> 6 & 0x380 | resultFlags >> 18 & 0x1c00, 1792);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateBlock = new RestartInvoker(modifier, shape, paddingValues, horizontalAlignment, verticalAlignment, itemState, scaleHorizontally, content, maxWidth, $changed, $default);
        }
    }
}
