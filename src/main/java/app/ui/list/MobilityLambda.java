package app.ui.list;

import app.dispatch4.ComposableLambdas;
import app.mycollection.DispatchLambda;
import app.ui8.MobilityComposables;
import app.ui8.ThemeKt;

import zallato.fun.myroute.data.entity.common.Mobility;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;

/**
 * Called with a Composer and an Integer of changed bits. kind 0 wraps content in AppTheme, where
 * the content is a remembered kind-1 instance carrying the same mobility and view holder. kind 1
 * remembers a DispatchLambda built from the view holder and passes it with the mobility to
 * showMobilityCard. Both paths first ask the composer whether to run and skip the group otherwise.
 * Any kind other than 0 takes the kind-1 path.
 */
public final class MobilityLambda implements Function2 {
    public final Mobility mobility;
    public final ComposeItemViewHolder phase;
    public final int kind;

    public MobilityLambda(Mobility mobility, ComposeItemViewHolder phase, int kind) {
        this.kind = kind;
        this.mobility = mobility;
        this.phase = phase;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Object invoke(Object composer, Object arg1) {
        switch (kind) {
            case 0:
                appThemeMobilityCard((Composer) composer, (Integer) arg1);
                break;
            default:
                zallaToMobility((Composer) composer, ((Integer) arg1));
                break;
        }
        return Unit.INSTANCE;
    }

    private void appThemeMobilityCard(Composer composer, int changed) {
        // The second argument is false only when the low two bits of changed equal 2, e.g. changed
        // 2 passes (0, false); if shouldExecute declines, the group is skipped and nothing is
        // emitted.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return;
        }

        // Key -1453991449 keeps the remembered lambda stable across recompositions; 6 is passed to
        // AppTheme as a fixed flag value.
        ThemeKt.AppTheme(
                ComposableLambdas.rememberComposableLambda(
                        -1453991449,
                        new MobilityLambda(this.mobility, phase, 1),
                        composer
                ),
                composer,
                6
        );
    }

    private void zallaToMobility(Composer composer, int changed) {
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return;
        }

        ComposeItemViewHolder componentUtilsClosure01 = this.phase;

        // Reuse the remembered callback unless the view holder changed.
        boolean isComponentUtilsClosureChanged = composer.changed(componentUtilsClosure01);
        Object componentUtilsClosure03 = composer.rememberedValue();
        // Default marks an empty remembered slot, so the first composition also creates and stores
        // the callback.
        if (isComponentUtilsClosureChanged || componentUtilsClosure03 == ComposerConstants.Default) {
            componentUtilsClosure03 = new DispatchLambda(componentUtilsClosure01, 24);
            composer.updateRememberedValue(componentUtilsClosure03);
        }

        Function1 componentUtilsClosure04 = (Function1) componentUtilsClosure03;
        // 0 is passed as the changed flags for the card call.
        MobilityComposables.showMobilityCard(
                this.mobility,
                componentUtilsClosure04,
                composer,
                0
        );
    }
}
