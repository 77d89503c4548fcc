/*
 * Shows a label together with two int values, either as colored caption text or through
 * simultaneousPassageStep. Kind 0, which ListItemsLambda builds for each tab, colors the label
 * with the success color when right equals left and with the cursor color otherwise. Kind 1 hands
 * label, right and left to simultaneousPassageStep.
 */
package app.ui3;

import app.ticket.events.TicketScreenKt;
import app.ui.compose4.ColorScheme;
import app.ui.compose4.ColorSchemeLocal;
import app.ui.compose4.Typography;
import app.ui.compose4.TypographyLocal;
import app.ui8.ColorTokensKt;
import app.ui8.TextStylesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposeUtils;
import text.TextStyle;

public final class StatusTextLambda implements Function2 {
    public final String label;
    public final int left;
    public final int right;
    public final int kind;

    /**
     * Arguments arrive as right, left, label, which is not the order of the fields.
     */
    public StatusTextLambda(int right, int left, String label) {
        this.kind = 0;
        this.right = right;
        this.left = left;
        this.label = label;
    }

    // The last argument only distinguishes this overload.
    public StatusTextLambda(int right, int left, String label, int unused) {
        this.kind = 1;
        this.label = label;
        this.right = right;
        this.left = left;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)obj;
                if (composer.shouldExecute(((Number)obj2).intValue() & 1, (((Number)obj2).intValue() & 3) != 2)) {
                    long color;
                    // ListItemsLambda passes the selected index as right and the item index as
                    // left, so right 1 with left 1 takes the success branch.
                    if (right == left) {
                        // Each color branch sits in its own replace group with its own key, opened
                        // and closed around the color lookup.
                        composer.startReplaceGroup(-1685824066);
                        color = ColorTokensKt.successArgb((ColorScheme) composer.consume(ColorSchemeLocal.local));
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1685723967);
                        color = ColorTokensKt.cursorArgb((ColorScheme) composer.consume(ColorSchemeLocal.local));
                        composer.endGroup(false);
                    }
                    TextStyle style = TextStylesKt.tertiaryCaptionDefault((Typography) (composer.consume(TypographyLocal.local)));
                    AppComponents.StyledText(label, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            default: {
                Composer composer = (Composer)obj;
                ((Number)obj2).intValue();
                // The incoming int is not used. The flags always come from updateChangedFlags(1).
                int changed = ComposeUtils.updateChangedFlags(1);
                TicketScreenKt.simultaneousPassageStep(label, right, left, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
