/*
 * Composes either the spotlight tour callout for an anchor View or a text label, chosen by
 * variant, and returns Unit. Variant 0 wraps a new variant 1 instance in AppTheme. Variant 1 reads
 * the View's current size, remembers click handlers bound to the SpotlightTour and calls
 * RouteCampaignContent.balloonCallout. The second constructor fixes variant 2 and reuses the
 * fields: subject holds the label, owner the m_2 option, and third and fourth the changed and
 * defaults masks for ComposeScreens.RenderLabel.
 */
package app.tour;

import android.view.View;

import app.map.support.RouteActionFunction;

import app.ui7.AppContextHolder;
import app.ui7.ComposeScreens;

import app.ui8.ThemeKt;

import app.dispatch4.h_2;

import g4.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

import runtime.snapshot.i0_2;
import runtime.snapshot.l;

public final class ViewContentLambda implements Function2 {
    // 0 and 1 render the spotlight tour, 2 renders a label.
    public final int variant;
    public final int first;
    public final int second;
    /**
     * Holds a View for variants 0 and 1 and a String for variant 2; invoke casts it to match the
     * variant, so the value must agree with the variant or the cast throws ClassCastException.
     */
    public final Object subject;
    public final int third;
    public final int fourth;
    /**
     * Holds the SpotlightTour for variants 0 and 1 and the m_2 option for variant 2.
     */
    public final Object owner;

    public ViewContentLambda(int first, int second, View view, int third, int fourth, SpotlightTour tour, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.subject = view;
        this.third = third;
        this.fourth = fourth;
        this.owner = tour;
    }

    public ViewContentLambda(String label, int first, int second, m_2 option, int changed, int defaults) {
        this.variant = 2;
        this.subject = label;
        this.first = first;
        this.second = second;
        this.owner = option;
        this.third = changed;
        this.fourth = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0: {
                View view = (View) this.subject;
                SpotlightTour tour = (SpotlightTour) this.owner;
                i0_2 composer = (i0_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                Object[] captured = {Integer.valueOf(this.first), Integer.valueOf(this.second), view, Integer.valueOf(this.third), Integer.valueOf(this.fourth), tour, composer, Integer.valueOf(changed)};
                // Receives the constructor values plus this call's composer and changed before any
                // decision to compose; variant 1 passes the same eight entries.
                AppContextHolder.capture(captured);
                // The second argument is false only when the low two bits of changed are exactly
                // 2; for example, changed 6 gives 6 & 3 = 2, while 7 gives 3 and 0 gives 0. When V
                // returns false, skipToGroupEnd is called instead of composing.
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    // The theme content is a fresh variant 1 copy with the same values, passed
                    // through h_2.f with a fixed key, so the callout itself is drawn only by
                    // variant 1.
                    ThemeKt.AppTheme(h_2.f(1484375387, new ViewContentLambda(this.first, this.second, view, this.third, this.fourth, tour, 1), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                View view = (View) this.subject;
                SpotlightTour tour = (SpotlightTour) this.owner;
                i0_2 composer = (i0_2) composerObject;
                int changed = ((Integer) changedObject).intValue();
                Object[] captured = {Integer.valueOf(this.first), Integer.valueOf(this.second), view, Integer.valueOf(this.third), Integer.valueOf(this.fourth), tour, composer, Integer.valueOf(changed)};
                AppContextHolder.capture(captured);
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    // Width and height are read from the View each time this branch runs, not at
                    // construction, so the callout uses the View's size at that pass.
                    int width = view.getWidth();
                    int height = view.getHeight();
                    boolean backgroundKeyChanged = composer.changedInstance(tour);
                    Object background = composer.rememberedValue();
                    s2.d_2 empty = l.a;
                    // A new handler is built only when changedInstance reports a different tour or
                    // the slot still holds empty; otherwise the stored one is reused across
                    // passes. The two remember blocks read consecutive slots, so their order must
                    // stay fixed.
                    if (backgroundKeyChanged || background == empty) {
                        // Wraps the tour's onClickBackground method as a no-argument function; the
                        // spotlight handler below does the same for onClickSpotLight.
                        background = new RouteActionFunction(0, tour, SpotlightTour.class, "onClickBackground", "onClickBackground()V", 0, 20);
                        composer.updateRememberedValue(background);
                    }
                    Function0 onClickBackground = (Function0) ((KFunction) background);
                    boolean spotLightKeyChanged = composer.changedInstance(tour);
                    Object spotLight = composer.rememberedValue();
                    if (spotLightKeyChanged || spotLight == empty) {
                        spotLight = new RouteActionFunction(0, tour, SpotlightTour.class, "onClickSpotLight", "onClickSpotLight()V", 0, 21);
                        composer.updateRememberedValue(spotLight);
                    }
                    // The modifier is null, the three floats are 0 and changed is 0, while 897 is
                    // forwarded as the defaults mask as given.
                    RouteCampaignContent.balloonCallout(null, this.first, this.second, width, height, this.third, this.fourth, 0.0f, 0.0f, 0.0f, onClickBackground, (Function0) ((KFunction) spotLight), composer, 0, 897);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                i0_2 composer = (i0_2) composerObject;
                // getClass throws NullPointerException for a null second argument; its value is
                // not otherwise read.
                changedObject.getClass();
                // In this variant, third holds the changed mask; bit 0 is set before Q, so 2
                // becomes 3.
                int updatedChanged = s2.h_2.Q(this.third | 1);
                ComposeScreens.RenderLabel((String) this.subject, this.first, this.second, (m_2) this.owner, composer, updatedChanged, this.fourth);
                return Unit.INSTANCE;
            }
        }
    }
}
