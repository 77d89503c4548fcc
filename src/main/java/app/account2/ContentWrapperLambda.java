/*
 * Composable lambda shared by two screens: id picks whether it renders AccountLoginKt.loginContent
 * or AgreementScreens.agreementContent, passing both the same boolean, the two callbacks and the
 * composer.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose.search.AgreementScreens;
import runtime.snapshot.i0_2;

public final class ContentWrapperLambda implements Function2 {
    public final int id;
    public final boolean influenceParentsCount;
    public final Function0 buttonVisible;
    public final Function0 onRetry;
    public final int changed;

    /**
     * Mind the argument order: the last int becomes id and the one before it becomes changed.
     */
    public ContentWrapperLambda(boolean z, Function0 function0, Function0 function02, int i, int i2) {
        this.id = i2;
        this.influenceParentsCount = z;
        this.buttonVisible = function0;
        this.onRetry = function02;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        i0_2 composer = (i0_2) obj;
        switch (i) {
            case 0: {
                // The low bit is forced on, so changed = 6 reaches Q as 7, and 7 stays 7.
                int flags = s2.h_2.Q(this.changed | 1);
                AccountLoginKt.loginContent(this.influenceParentsCount, this.buttonVisible, this.onRetry, composer, flags);
                return Unit.INSTANCE;
            }
            // Any id other than 0, negatives included, renders the agreement content.
            default: {
                int flags = s2.h_2.Q(this.changed | 1);
                AgreementScreens.agreementContent(this.influenceParentsCount, this.buttonVisible, this.onRetry, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
