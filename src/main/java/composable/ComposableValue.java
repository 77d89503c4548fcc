/*
 * Replays one of three composable calls chosen by kind, each fed an int value and an enabled flag.
 * kind 0 skips the group when the composer declines. Otherwise it loads the drawable whose id is
 * value, tints it from the current ColorScheme (cursor colour when enabled, surface tint when not)
 * and draws it at size 24. kind 1 shows the offset-location note section, and any other kind the
 * purchase notes section. For these two, value is used as changed flags with bit 0 forced on.
 */
package composable;

import app.compose.util.SizeModifiers;

import app.compose2.RouteDetailComponents;

import app.graphics.painter.Painter;

import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;

import app.ui3.ComponentsKt;

import app.ui7.DrawableResources;

import app.ui8.ColorTokensKt;
import app.ui8.TicketNotes;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import ui.modifier.Modifier2;

public final class ComposableValue implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final int value;



    /**
     * Parameter order is (value, kind, enabled); the two-argument form below always picks kind 0.
     */
    public ComposableValue(int value, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.value = value;
    }
    public ComposableValue(int value, boolean enabled) {
        this.kind = 0;
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The second argument is false only when the low two bits of the Integer equal 2;
                // the group is then skipped if shouldExecute declines.
                if (!composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                int iconId = this.value;
                boolean enabled = this.enabled;
                Painter painter = DrawableResources.painterResource(iconId, composer, 0);
                long tint;
                // Each branch opens a replace group with its own key, so the two tint paths stay
                // separate in composition; the single end(false) below closes whichever one was
                // started.
                if (enabled) {
                    composer.startReplaceGroup(915309775);
                    tint = ColorTokensKt.cursorArgb((ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme));
                } else {
                    composer.startReplaceGroup(915310863);
                    tint = ColorTokensKt.surfaceTintArgb((ColorScheme) composer.consume(ColorSchemeLocal.LocalColorScheme));
                }
                composer.end(false);
                // The Modifier is sized to 24; 56 and 4 are fixed arguments to IconWithTint.
                ComponentsKt.IconWithTint(56, 4, tint, SizeModifiers.size(Modifier2.Companion, 24), null, composer, painter);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of value is forced on before updateChangedFlags, e.g. 2 becomes 3; the
                // Integer argument is only unboxed.
                RouteDetailComponents.ShowOffsetLocationNoteSection(ComposeUtils.updateChangedFlags(this.value | 1), composer2, this.enabled);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                TicketNotes.PurchaseNotesSection(ComposeUtils.updateChangedFlags(this.value | 1), composer3, this.enabled);
                return Unit.INSTANCE;
        }
    }
}
