/*
 * Draws a text field and its colored content inside a composer that can skip or restart each call.
 * TextField records, for each argument, whether it changed, in three-bit slots of two flag words,
 * and does its work only when some slot is not reported unchanged. It rebuilds the transformed
 * text only when str or keyboardType changed, then picks a focus or emptiness state. It derives
 * label and text colors from the theme, wraps the arguments in a remembered lambda and hands
 * everything to TextFieldImpl's transition. ProvideContentColor uses the same flag scheme around
 * one content lambda, and findNodeTag reads a layout node's tag.
 */
package app.ui.compose4;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import app.myroute.composables.ContentLambda2;
import app.dispatch4.ComposableLambda;
import app.dispatch4.ComposableLambdas;
import events.EventChannel;
import graphics.ColorValue2;
import graphics.ContentPadding;
import kotlin.jvm.functions.Function2;
import layout.LayoutNode;
import layout.LayoutNodeHolder;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ScopeUpdateScope;
import text.AnnotatedText;
import text.TextStyle;
import ui.FocusInteractions;

public abstract class TextFieldKt {

    public static final float IconSize;
    public static final float IconPadding;

    // Works out the input state and the label/text colors, then lays the field out through the state transition
    public static final void TextField(final CatalogListAdapter value, final String str,
            final Function2 lambdaC, final VisualTransformation keyboardType, final Function2 function2,
            final Function2 function22, final Function2 function23, final boolean z,
            final boolean z2, final boolean z3, final EventChannel eventChannel,
            final PaddingValues paddingValues2, final ContentPadding contentPadding,
            final ClickListenerAdapter clickListener, final Function2 function24,
            Composer composerImpl, final int i, final int i2) {
        String str2;
        Object remembered;
        long lZw;
        long jZw;
        Composer composerImpl2;
        Integer zero = 0;

        composerImpl2 = composerImpl;
        composerImpl2.startReplaceGroup(418608794);
        int dirty;
        // Slot k covers bits 3k+1 to 3k+3, and bit 0 is kept apart. A slot the caller left at zero
        // is filled by asking the composer: it gets 4·8^k if the value changed and 2·8^k if not,
        // so str in slot 1 gets 32 or 16. Slot 0 compares only value's ordinal.
        if ((i & 6) == 0) {
            dirty = (composerImpl2.changed(value.ordinal()) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composerImpl2.changed(str) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composerImpl2.changedInstance(lambdaC) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composerImpl2.changed(keyboardType) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composerImpl2.changedInstance(null) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composerImpl2.changedInstance(function2) ? 131072 : 65536;
        }
        if ((1572864 & i) == 0) {
            dirty |= composerImpl2.changedInstance(function22) ? 1048576 : 524288;
        }
        if ((12582912 & i) == 0) {
            dirty |= composerImpl2.changedInstance(function23) ? 8388608 : 4194304;
        }
        if ((100663296 & i) == 0) {
            dirty |= composerImpl2.changed(z) ? 67108864 : 33554432;
        }
        if ((805306368 & i) == 0) {
            dirty |= composerImpl2.changed(z2) ? 536870912 : 268435456;
        }
        int dirty2;
        // Arguments after the tenth go into a second flag word with the same layout, starting
        // again at slot 0 with z3.
        if ((i2 & 6) == 0) {
            dirty2 = i2 | (composerImpl2.changed(z3) ? 4 : 2);
        } else {
            dirty2 = i2;
        }
        if ((i2 & 48) == 0) {
            dirty2 |= composerImpl2.changed(eventChannel) ? 32 : 16;
        }
        if ((i2 & 384) == 0) {
            dirty2 |= composerImpl2.changed(paddingValues2) ? 256 : 128;
        }
        if ((i2 & 3072) == 0) {
            dirty2 |= composerImpl2.changed(contentPadding) ? 2048 : 1024;
        }
        if ((i2 & 24576) == 0) {
            dirty2 |= composerImpl2.changed(clickListener) ? 16384 : 8192;
        }
        if ((i2 & 196608) == 0) {
            dirty2 |= composerImpl2.changedInstance(function24) ? 131072 : 65536;
        }
        boolean changed = true;
        // 0x12492493 keeps bit 0 and the "unchanged" bit of slots 0 to 9, and 0x12493 does the
        // same for slots 0 to 5 of the second word. The body is skipped only when bit 0 is clear
        // and every one of those slots reports unchanged.
        if (composerImpl2.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty2 & 0x12493) != 74898)) {
            // 0x70 is the str slot and 0x1c00 the keyboardType slot, and 32 and 2048 are their
            // "changed" values. The non-short-circuit | evaluates both tests.
            boolean invalid = (dirty & 0x70) == 32 | (dirty & 0x1c00) == 2048;
            remembered = composerImpl2.rememberedValue();
            // The cached TransformedText is rebuilt on the first composition (Empty) or when
            // either input changed. Otherwise the earlier result is reused.
            if (invalid || remembered == ComposerConstants.Empty) {
                remembered = keyboardType.createState(new AnnotatedText(str));
                composerImpl2.updateRememberedValue(remembered);
            }
            // Emptiness below is judged on the text held in the transformed state, not on str
            // directly.
            str2 = ((TransformedText) remembered).state.text;
            ExpireDateAdapter valueOf;
            // Focus wins over emptiness. dirty2 >> 3 & 0xe moves eventChannel's slot 1 into slot
            // 0, so a value of 32 becomes 4.
            if ((Boolean) FocusInteractions.collectIsFocusedAsState(eventChannel, composerImpl2, dirty2 >> 3 & 0xe).getValue()) {
                valueOf = ExpireDateAdapter.Focused;
            } else if (str2.length() == 0) {
                valueOf = ExpireDateAdapter.UnfocusedEmpty;
            } else {
                valueOf = ExpireDateAdapter.UnfocusedNotEmpty;
            }

            TextFieldColors textFieldColors = new TextFieldColors(clickListener, z2, z3, eventChannel);

            ProvidableCompositionLocal typographyLocal = TypographyLocal.LocalTypography;
            TextFieldTheme textFieldTheme = (TextFieldTheme) composerImpl2.consume(typographyLocal);
            TextStyle textPlaceholder = textFieldTheme.subtitle1;
            TextStyle captionStyle = textFieldTheme.caption;
            long placeholderColor = textPlaceholder.color();
            long unspecified = ColorValue2.UNSPECIFIED;
            // Colors are only overridden when exactly one of the two styles leaves its color unspecified
            if ((!ColorValue2.sameColor(placeholderColor, unspecified) || ColorValue2.sameColor(captionStyle.color(), unspecified))
                    && (ColorValue2.sameColor(textPlaceholder.color(), unspecified) || !ColorValue2.sameColor(captionStyle.color(), unspecified))) {
                changed = false;
            }

            // Each color is worked out in its own replaceable group, with a different inner group
            // key for each value of changed, so the group layout follows the branch taken.
            composerImpl2.startReplaceableGroup(-1443813555);
            lZw = ((TextFieldTheme) composerImpl2.consume(typographyLocal)).caption.color();
            if (changed) {
                composerImpl2.startReplaceableGroup(-887928539);
                // Only when overriding is on and the caption color's raw long equals 16 is it
                // replaced by the color TextFieldColors gives for the current state.
                if (lZw == 16L) {
                    lZw = ((ColorValue2) textFieldColors.colorFor(valueOf, composerImpl2, zero)).value;
                }
                composerImpl2.endReplaceableGroup(false);
            } else {
                composerImpl2.startReplaceableGroup(1218284988);
                composerImpl2.endReplaceableGroup(false);
            }
            long labelColor = lZw;
            composerImpl2.endReplaceableGroup(false);

            composerImpl2.startReplaceableGroup(-1443806289);
            // Text color follows the same rule from subtitle1. It calls the same colorFor with the
            // same state, so both colors get the same value when both are replaced.
            jZw = ((TextFieldTheme) composerImpl2.consume(typographyLocal)).subtitle1.color();
            if (changed) {
                composerImpl2.startReplaceableGroup(-1026713946);
                if (jZw == 16L) {
                    jZw = ((ColorValue2) textFieldColors.colorFor(valueOf, composerImpl2, zero)).value;
                }
                composerImpl2.endReplaceableGroup(false);
            } else {
                composerImpl2.startReplaceableGroup(798166043);
                composerImpl2.endReplaceableGroup(false);
            }
            long textColor = jZw;
            composerImpl2.endReplaceableGroup(false);

            // The remembered lambda captures the arguments together with the derived text and the
            // changed decision, for use by the inner layout.
            ComposableLambda content = ComposableLambdas.rememberLambda(33336375,
                    new GroupSaveInfo(function2, str2, clickListener, z2, z3, eventChannel, function22, function23,
                    contentPadding, value, lambdaC, z, paddingValues2, changed, function24), composerImpl2);

            TextFieldImpl.instance.transition(valueOf, labelColor, textColor, textFieldColors, false, content, composerImpl2, 1769472);
        } else {
            composerImpl2.skip();
        }
        // A non-null scope means the call can be restarted. It gets a TextFieldWrapper holding
        // every argument and the caller's original flags i and i2, not the computed dirty words.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new TextFieldWrapper(value, str, lambdaC, keyboardType, function2, function22, function23, z, z2, z3, eventChannel, paddingValues2, contentPadding, clickListener, function24, i, i2);
        }
    }

    // Provides content color to the content of this composable
    public static final void ProvideContentColor(final long j, TextStyle textStyle, final Function2 lambdaC,
            Composer composerImpl, final int i, final int i2) {
        Composer composerImpl2 = composerImpl;
        composerImpl2.startReplaceGroup(2064632657);

        // Slot 0 is always asked of the composer, even if the caller already filled it in i.
        int dirty = (composerImpl2.changed(j) ? 4 : 2) | i;
        int styleDefault = i2 & 2;
        // Bit 2 of i2 marks textStyle as defaulted. Its slot is then set to 48, both bits, and the
        // style becomes null inside the body.
        if (styleDefault != 0) {
            dirty |= 48;
        } else {
            dirty |= composerImpl2.changed(textStyle) ? 32 : 16;
        }
        // Bit 4 of i2 marks the third slot as defaulted (384). Otherwise it is filled by comparing
        // null.
        if ((i2 & 4) != 0) {
            dirty |= 384;
        } else if ((384 & i) == 0) {
            dirty |= composerImpl2.changed(null) ? 256 : 128;
        }
        dirty |= composerImpl2.changedInstance(lambdaC) ? 2048 : 1024;
        // 1171 keeps bit 0 plus the unchanged bits 2, 16, 128 and 1024 of four slots. The body is
        // skipped only when all four report unchanged and bit 0 is clear.
        if (composerImpl2.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            if (styleDefault != 0) {
                textStyle = null;
            }
            // The color j and the content lambda are wrapped in one remembered lambda under a
            // fixed key.
            ComposableLambda lambdaC2Sync = ComposableLambdas.rememberLambda(-650790565, new CacheInfoContinuation(j, null, lambdaC), composerImpl2);
            if (textStyle != null) {
                composerImpl2.startReplaceableGroup(-162880673);
                // dirty >> 3 & 14 moves the style's slot into slot 0, and | 48 fills slot 1. A
                // style slot of 32 gives 4 | 48 = 52.
                ComposeText.text(textStyle, lambdaC2Sync, composerImpl2, dirty >> 3 & 14 | 48);
            } else {
                composerImpl2.startReplaceableGroup(-162879037);
                // With no style, the wrapped content runs directly with flags 6.
                lambdaC2Sync.invoke(composerImpl2, 6);
            }
            composerImpl2.endReplaceableGroup(false);
        } else {
            composerImpl2.skip();
        }
        // The restart block gets the style after defaulting, which is null when defaulted, along
        // with the original i and i2, so a restart applies the default again.
        TextStyle usedStyle = textStyle;
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerImpl2.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            scopeUpdateScopeEndRestartGroup.block = new ContentLambda2(j, usedStyle, lambdaC, i, i2);
        }
    }

    static {
        // Both sizes are fixed once, when the class loads.
        IconSize = 16;
        IconPadding = 12;
    }

    /**
     * Returns the node's tag only when getNode yields a LayoutNode. A null node or any other type
     * gives null.
     */
    public static final Object findNodeTag(LayoutNodeHolder nodeHolder) {
        LayoutNode layoutNode;
        Object node = nodeHolder.getNode();
        if (node instanceof LayoutNode) {
            layoutNode = (LayoutNode) node;
        } else {
            layoutNode = null;
        }
        if (layoutNode != null) {
            return layoutNode.tag;
        }
        return null;
    }
}
