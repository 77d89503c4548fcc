/*
 * Renders, when checked is true, a Box whose border width and color come from state: the width
 * either tweens toward size (when enabled) or is set to it directly, and the color comes from
 * animatedColor on the captured Shape. The two states are merged into a BorderStroke, whose width
 * and brush feed the border modifier along with colors. When checked is false an empty group is
 * opened instead, so the composer sees one balanced group either way.
 */
package app.myroute.composables;

import androidx.compose.runtime.State;
import app.compose.util.BoxKt;
import app.query.BorderStroke;
import app.query.BrushFactory;
import app.ui.compose4.Shape;
import app.ui.density.DefaultTimeSource;
import app.ui8.StateFactory;

import animation.AnimationSpec;
import animation.DpAnimationUtils;

import events.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import graphics.ColorValue2;
import graphics.ContentPadding;
import graphics.ProvidedValue;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import ui.modifier.Modifier2;

// Draws a bordered box whose width animates when enabled; draws nothing unless checked.
public final class AnimatedBoxContent implements Function2 {
   public final boolean checked;
   public final boolean enabled;
   public final boolean expanded;
   public final EventChannel transition;
   public final Shape animationState;
   public final float size;
   public final ContentPadding colors;

   public AnimatedBoxContent(boolean checked, boolean enabled, boolean expanded, EventChannel transition, Shape animationState, float size, ContentPadding colors) {
      super();
      this.checked = checked;
      this.enabled = enabled;
      this.expanded = expanded;
      this.transition = transition;
      this.animationState = animationState;
      this.size = size;
      this.colors = colors;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      int changed = ((Integer)changedArg).intValue();
      // The body runs or is skipped as the composer decides from the changed bits; the second
      // argument is false only when the two low bits equal 2, e.g. changed 6 gives 6 & 3 = 2.
      if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
         if (this.checked) {
            composer.startReplaceGroup(304966192);
            EventChannel transition = this.transition;
            State rememberedState = StateFactory.rememberState(transition, composer, 0);
            Shape animationState = this.animationState;
            boolean enabled = this.enabled;
            State colorState = animationState.animatedColor(enabled, this.expanded, transition, composer, 0);
            ((Boolean)rememberedState.getValue()).getClass();
            float size = this.size;
            State sizeState;
            // The two branches use different group keys so the composer keeps their remembered
            // state apart when enabled flips.
            if (enabled) {
               composer.startReplaceGroup(-382809181);
               sizeState = DpAnimationUtils.animateDpAsState(size, AnimationSpec.tween(150, 0, null, 6), composer, 48);
               composer.endGroup(false);
            } else {
               composer.startReplaceGroup(-382718413);
               sizeState = ComposeUtils.rememberUpdatedState(new DefaultTimeSource(size), composer);
               composer.endGroup(false);
            }

            // The width is the density field of the size state and the color is wrapped in a
            // ProvidedValue; the remembered state is read at once, so border holds this pass's
            // values.
            BorderStroke border = (BorderStroke)ComposeUtils.rememberUpdatedState(new BorderStroke(((DefaultTimeSource)sizeState.getValue()).density, new ProvidedValue(((ColorValue2)colorState.getValue()).value)), composer).getValue();
            float width = border.width;
            ProvidedValue brush = border.brush;
            BoxKt.Box(BrushFactory.border(Modifier2.Companion, width, brush, this.colors), composer, 0);
         } else {
            composer.startReplaceGroup(298531088);
         }

         // Closes whichever group was opened by the checked or the unchecked branch.
         composer.endGroup(false);
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
