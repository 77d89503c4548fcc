/*
 * Re-invokes starRating with the captured width, radius, flags, durations and modifier,
 * recomputing the changed bits from styleFlags rather than from the incoming argument.
 */
package app.myroute.composables;

import androidx.compose.ui.Modifier;
import app.ui7.StarRatingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

// Recomposition callback that re-invokes the star rating composable with its captured arguments.
public final class BorderContent implements Function2 {
   public final int styleFlags;
   public final float borderWidth;
   public final float cornerRadius;
   public final int flags;
   public final long durationMs;
   public final long timeoutMs;
   public final Modifier shape;

   /**
    * styleFlags arrives fourth but is passed to starRating after flags, as its changed bits.
    */
   public BorderContent(float borderWidth, float cornerRadius, int flags, int styleFlags, long durationMs, long timeoutMs, Modifier shape) {
      super();
      this.borderWidth = borderWidth;
      this.shape = shape;
      this.cornerRadius = cornerRadius;
      this.flags = flags;
      this.durationMs = durationMs;
      this.timeoutMs = timeoutMs;
      this.styleFlags = styleFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // The incoming changed value is only cast; the bits come from styleFlags with the lowest bit
      // set, e.g. 6 becomes 7 before updateChangedFlags.
      int changed = ComposeUtils.updateChangedFlags(this.styleFlags | 1);
      StarRatingKt.starRating(this.borderWidth, this.cornerRadius, this.flags, changed, this.durationMs, this.timeoutMs, this.shape, composer);
      return Unit.INSTANCE;
   }
}
