/*
 * Renders a TextHolder's text in one of three styles chosen by kind, each gated on the Composer's
 * shouldExecute check. Kind 0 draws styled text in the scheme's black color. Kind 1 emits a box
 * node holding an exclamation icon followed by the text in body1 typography. Any other kind draws
 * plain text. When the check fails, skipToGroupEnd is called instead.
 */
package app.ui3;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import app.compose.util.Alignment;
import app.compose.util.BoxDefaults;
import app.compose.util.BoxMeasurePolicy;
import app.compose.util.SizeModifiers;
import app.graphics.painter.Painter;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.ComposeText;
import app.ui.compose4.TextHolder;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui7.DrawableResources;
import app.ui8.ColorTokensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import node.ComposeNodeFactories;
import node.ComposeNodeFactory;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

public final class IconTextLambda implements Function2 {
    public final int kind;
    /**
     * Only its text is read, and it is read fresh on every invoke.
     */
    public final TextHolder source;

    public IconTextLambda(TextHolder holder, int kind) {
        this.kind = kind;
        this.source = holder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The color comes from the ColorScheme provided through ColorSchemeLocal,
                    // looked up on each call.
                    AppComponents.StyledText(source.text, null, ColorTokensKt.blackArgb((ColorScheme) composer.consume(ColorSchemeLocal.local)), 0L, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                Composer composer = (Composer)obj;
                int changed = (Integer)obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The measure policy is built from spacing(8) and center alignment. It and the
                    // values below are all obtained before startNode.
                    BoxMeasurePolicy measurePolicy = BoxDefaults.boxMeasurePolicy(Alignment.spacing(8), ui.modifier.Alignment.center, composer, 0x36);
                    // Long.hashCode folds the 64-bit key into an int by XORing its two halves, so
                    // 0x100000002 becomes 1 ^ 2 = 3.
                    int hash = Long.hashCode(composer.compositeKeyHash);
                    CompositionLocalMap scope = composer.currentCompositionLocalScope();
                    Modifier2 companion = Modifier2.companion;
                    Modifier boxModifier = BoxLayout.materialize(companion, composer);

                    ComposeNodeFactory factory = ComposeNodeFactories.constructor;
                    composer.startNode();
                    // While the Composer is inserting, a node is created from the factory.
                    // Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    }
                    else {
                        composer.useNode();
                    }
                    // The measure policy, composition local map and key hash are set before the
                    // init block is reconciled, and the modifier is set after it.
                    ComposeUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer);
                    ComposeUtils.set(scope, ComposeNodeFactories.setCompositionLocalMap, composer);
                    ComposeUtils.set(hash, ComposeNodeFactories.setCompositeKeyHash, composer);
                    ComposeUtils.reconcile(ComposeNodeFactories.initBlock, composer);
                    ComposeUtils.set(boxModifier, ComposeNodeFactories.setModifier, composer);

                    // The children come next, between the node setup and endGroup(true). First
                    // comes the exclamation icon, sized 18 and tinted with the scheme's surface
                    // color, then the text.
                    Painter painter = DrawableResources.painterResource(jp.co.toyota.myroute.R.drawable.ic_common_exclamation, composer, 0);
                    long whiteArgb = ColorTokensKt.surfaceArgb((ColorScheme) composer.consume(ColorSchemeLocal.local));
                    Modifier size = SizeModifiers.size(companion, 18);
                    ComponentsKt.IconWithTint(56, 4, whiteArgb, size, null, composer, painter);
                    AppComponents.StyledText(source.text, null, ColorTokensKt.blackArgb((ColorScheme) composer.consume(ColorSchemeLocal.local)), 0L, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, ((Typography)(composer.consume(TypographyLocal.local))).body1, composer, 0, 0, 65530);

                    // Closes what startNode opened, after both children have been emitted.
                    composer.endGroup(true);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer)obj;
                if (composer.shouldExecute(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    // Unlike kinds 0 and 1, this passes no color and calls ComposeText.Text
                    // instead of AppComponents.StyledText.
                    ComposeText.Text(source.text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
