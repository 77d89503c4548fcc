/*
 * Lays out a coupon quantity stepper as a box layout node. The node holds a decrease button, the
 * current count, a fixed suffix text and an increase button, separated by fixed-width spacers.
 * invoke first asks composer.shouldExecute whether to emit anything. It then creates or reuses the
 * layout node, configures it, emits the children in order and closes the node with composer.end.
 * Both buttons share the same two colors, but the first takes its state and tint from selected and
 * the second from enabled.
 */
package app.coupon;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import app.compose.node.ComposeNodeCompanion;
import app.compose.node.ComposeNodeFactories;
import app.compose.node.ComposeNodeFactory;
import app.compose.util.Alignment;
import app.compose.util.BoxDefaults;
import app.compose.util.BoxMeasurePolicy;
import app.compose.util.SizeModifiers;
import app.dispatch4.ComposableLambda;
import app.dispatch4.ComposableLambdas;
import app.ui.compose4.ButtonKt;
import app.ui.compose4.ComposeText;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui8.TextStylesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import ui.modifier.BoxLayout;
import ui.modifier.Modifier2;

public final class StockCountContent implements Function2 {
    public final Function0 onClick;
    public final boolean selected;
    public final int count;
    public final Function0 trailing;
    public final boolean enabled;
    public final long activeColor;
    public final long inactiveColor;

    public StockCountContent(Function0 onClick, boolean selected, int count, Function0 trailing, boolean enabled, long activeColor, long inactiveColor) {
        this.onClick = onClick;
        this.selected = selected;
        this.count = count;
        this.trailing = trailing;
        this.enabled = enabled;
        this.activeColor = activeColor;
        this.inactiveColor = inactiveColor;
    }

    @Override
    public final Object invoke(Object raw1, Object raw2) {
        Composer composer = (Composer) raw1;
        int changed = (Integer) raw2;
        // Low two bits equal to 2 pass false as the second argument. A false result skips the
        // whole group, so this call neither creates nor reuses a node.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            BoxMeasurePolicy measurePolicy = BoxDefaults.measurePolicy(Alignment.start, ui.modifier.Alignment.centerVertically, composer, 48);
            int hash = Long.hashCode(composer.compositeKeyHash);
            CompositionLocalMap scope = composer.getCurrentCompositionLocalMap();
            Modifier2 modifier = Modifier2.EMPTY;
            Modifier boxModifier = BoxLayout.materialize(modifier, composer);
            ComposeNodeCompanion.Companion.getClass();
            ComposeNodeFactory factory = ComposeNodeFactories.constructor;
            // The reusable node is started before its properties are set. When the composer is
            // inserting, a new node is built from the factory; otherwise the existing node is
            // reused.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            // The measure policy, composition local map, key hash, init step and modifier are
            // applied in this fixed order on every pass, whether the node was just created or
            // reused.
            ComposeUtils.set(measurePolicy, ComposeNodeFactories.setMeasurePolicy, composer);
            ComposeUtils.set(scope, ComposeNodeFactories.setLocalMap, composer);
            ComposeUtils.set(hash, ComposeNodeFactories.setCompositeKeyHash, composer);
            ComposeUtils.init(ComposeNodeFactories.initNode, composer);
            ComposeUtils.set(boxModifier, ComposeNodeFactories.setModifier, composer);

            long activeColorValue = activeColor;
            long inactiveColorValue = inactiveColor;
            boolean selectedValue = selected;
            // The decrease icon is tinted by selected: activeColor when true, inactiveColor when
            // false. The same flag goes to the button as its third argument.
            ComposableLambda lambda = ComposableLambdas.composableLambda(2052864091, new StepperIconContent(0, activeColorValue, inactiveColorValue, selectedValue), composer);
            ButtonKt.Button(onClick, null, selectedValue, lambda, composer, 24576, 10);
            PaddingValues.spacer(SizeModifiers.width(modifier, 8), composer);
            // The count is shown as plain decimal text, so 12 renders as 12.
            String text = String.valueOf(count);
            ProvidableCompositionLocal localKey = TypographyLocal.localTypography;
            ComposeText.text(text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.errorTitleStyle((Typography) composer.consume(localKey)), composer, 0, 0, 65534);
            PaddingValues.spacer(SizeModifiers.width(modifier, 2), composer);
            ComposeText.text("枚", null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, TextStylesKt.warningDefault((Typography) composer.consume(localKey)), composer, 6, 0, 65534);
            PaddingValues.spacer(SizeModifiers.width(modifier, 8), composer);
            boolean enabledLocal = enabled;
            // Unlike the first button, this one takes trailing as its click callback and uses
            // enabled for both the button and the icon tint.
            ComposableLambda lambda2 = ComposableLambdas.composableLambda(-256575086, new StepperIconContent(1, activeColorValue, inactiveColorValue, enabledLocal), composer);
            ButtonKt.Button(trailing, null, enabledLocal, lambda2, composer, 24576, 10);

            // Closes the node opened by startReusableNode, only after all children have been
            // emitted inside it.
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
