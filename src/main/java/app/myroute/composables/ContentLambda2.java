/*
 * Stores the arguments of one of three composable calls and replays it when invoked: kind 0 calls
 * repeatIcons, kind 1 ProvideContentColor and kind 2 LazyList. Each constructor fixes kind and
 * fills target and content with differently typed objects, which invoke casts back for that kind.
 * The incoming changed argument is only cast; the bits passed on come from the stored flags.
 */
package app.myroute.composables;

import androidx.compose.ui.Modifier;
import app.input.pointer.LazyListKt;
import app.ui.compose4.TextFieldKt;
import app.gesture.state.LazyListState;
import app.ui7.StarRatingKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import text.TextStyle;

import slider.SliderState;

// Recomposition callback shared by three composables; kind selects which one is re-invoked.
public final class ContentLambda2 implements Function2 {
   /**
    * Set only by the constructors, to 0, 1 or 2; it selects both the casts and the callee in
    * invoke.
    */
   public final int kind;
   public final int flags;
   /**
    * Holds a SliderState, TextStyle or LazyListState depending on kind; content holds the matching
    * Modifier or Function2.
    */
   public final Object target;
   public final long seed;
   public final Object content;
   /**
    * For kind 0 this is ORed with 1 and run through updateChangedFlags while flags is a plain
    * argument; kinds 1 and 2 swap the roles, ORing flags and passing this value unchanged last.
    */
   public final int changedFlags;

   public ContentLambda2(int flags, SliderState target, long seed, Modifier content, int changedFlags) {
      super();
      this.kind = 0;
      this.flags = flags;
      this.target = target;
      this.seed = seed;
      this.content = content;
      this.changedFlags = changedFlags;
   }

   public ContentLambda2(long seed, TextStyle target, Function2 content, int flags, int changedFlags) {
      super();
      this.kind = 1;
      this.seed = seed;
      this.target = target;
      this.content = content;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   public ContentLambda2(LazyListState target, Modifier content, long seed, int flags, int changedFlags) {
      super();
      this.kind = 2;
      this.target = target;
      this.content = content;
      this.seed = seed;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            SliderState slider = (SliderState)this.target;
            Modifier modifier = (Modifier)this.content;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(this.changedFlags | 1);
            StarRatingKt.repeatIcons(this.flags, slider, this.seed, modifier, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            TextStyle style = (TextStyle)this.target;
            Function2 contentLambda = (Function2)this.content;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            TextFieldKt.ProvideContentColor(this.seed, style, contentLambda, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
         // Only kind 2 reaches here, since no constructor sets any other value.
         default: {
            LazyListState state = (LazyListState)this.target;
            Modifier modifier = (Modifier)this.content;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(this.flags | 1);
            LazyListKt.LazyList(state, modifier, this.seed, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
