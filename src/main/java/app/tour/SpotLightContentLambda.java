/*
 * Stores every argument of one RouteCampaignContent.balloonCallout call and repeats that call when
 * invoked with a composer, so the callout can be composed again from the saved values. The changed
 * and defaults masks are stored alongside the other arguments; only changed is altered before the
 * call, and invoke always returns Unit.
 */
package app.tour;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.h_2;
import runtime.snapshot.i0_2;

public final class SpotLightContentLambda implements Function2 {
    public final Modifier modifier;
    public final int first;
    public final int second;
    public final int width;
    public final int height;
    public final int third;
    public final int fourth;
    public final float firstFloat;
    public final float secondFloat;
    public final float thirdFloat;
    public final Function0 onClickBackground;
    public final Function0 onClickSpotLight;
    public final int changed;
    public final int defaults;

    public SpotLightContentLambda(Modifier modifier, int first, int second, int width, int height, int third, int fourth, float firstFloat, float secondFloat, float thirdFloat, Function0 onClickBackground, Function0 onClickSpotLight, int changed, int defaults) {
        this.modifier = modifier;
        this.first = first;
        this.second = second;
        this.width = width;
        this.height = height;
        this.third = third;
        this.fourth = fourth;
        this.firstFloat = firstFloat;
        this.secondFloat = secondFloat;
        this.thirdFloat = thirdFloat;
        this.onClickBackground = onClickBackground;
        this.onClickSpotLight = onClickSpotLight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        i0_2 composer = (i0_2) composerObject;
        // getClass throws NullPointerException when the second argument is null; apart from that,
        // its value is ignored.
        changedObject.getClass();
        // Bit 0 is forced on before Q, so a stored changed of 4 reaches Q as 5, while 5 stays 5.
        int updatedChanged = h_2.Q(this.changed | 1);
        RouteCampaignContent.balloonCallout(this.modifier, this.first, this.second, this.width, this.height, this.third, this.fourth, this.firstFloat, this.secondFloat, this.thirdFloat, this.onClickBackground, this.onClickSpotLight, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
