/*
 * Captures every argument of a TextFieldImpl call and replays it with a composer when invoked, in
 * the same order the constructor received them. The incoming changed integer is only cast; four
 * stored bit words are passed on instead, three of them first run through updateChangedFlags.
 */
package app.myroute.composables;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.ui.Modifier;
import app.input.pointer.ItemConfig;
import app.input.pointer.ItemTheme;
import app.ui.compose4.Shape;
import app.ui7.TextFieldImplKt;

import events.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import graphics.ContentPadding;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import text.TextStyle;

import keyboard.KeyboardType;

// Recomposition callback that re-invokes the text field implementation with its captured arguments.
public final class ParamsLambda implements Function2 {
   /**
    * keyboardFlags, imeFlags and maxLinesFlags are the three changed-bit words given to
    * TextFieldImpl after composer, in that order; changedFlags follows them unadjusted.
    */
   public final int maxLinesFlags;
   public final int keyboardFlags;
   public final String label;
   public final Function1 onChange;
   public final Modifier modifier;
   public final boolean enabled;
   public final TextStyle textStyle;
   public final Function2 leadingIcon;
   public final Function2 trailingIcon;
   public final boolean singleLine;
   public final KeyboardType keyboardOptions;
   public final ItemConfig keyboardActions;
   public final ItemTheme visualTransformation;
   public final boolean readOnly;
   /**
    * minLines and maxLines are passed as stored; no range check is made here.
    */
   public final int minLines;
   public final int maxLines;
   public final EventChannel interactionSource;
   public final ContentPadding colors;
   public final Shape shape;
   public final boolean focused;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float cursorWidth;
   public final PaddingValues contentPadding;
   public final int imeFlags;
   public final int changedFlags;

   /**
    * The last four parameters are keyboardFlags, imeFlags, maxLinesFlags and changedFlags, an
    * order that differs from the field declarations; each is assigned by name, so only the call
    * order matters.
    */
   public ParamsLambda(String label, Function1 onChange, Modifier modifier, boolean enabled, TextStyle textStyle, Function2 leadingIcon, Function2 trailingIcon, boolean singleLine, KeyboardType keyboardOptions, ItemConfig keyboardActions, ItemTheme visualTransformation, boolean readOnly, int minLines, int maxLines, EventChannel interactionSource, ContentPadding colors, Shape shape, boolean focused, float horizontalPadding, float verticalPadding, float cursorWidth, PaddingValues contentPadding, int keyboardFlags, int imeFlags, int maxLinesFlags, int changedFlags) {
      super();
      this.label = label;
      this.onChange = onChange;
      this.modifier = modifier;
      this.enabled = enabled;
      this.textStyle = textStyle;
      this.leadingIcon = leadingIcon;
      this.trailingIcon = trailingIcon;
      this.singleLine = singleLine;
      this.keyboardOptions = keyboardOptions;
      this.keyboardActions = keyboardActions;
      this.visualTransformation = visualTransformation;
      this.readOnly = readOnly;
      this.minLines = minLines;
      this.maxLines = maxLines;
      this.interactionSource = interactionSource;
      this.colors = colors;
      this.shape = shape;
      this.focused = focused;
      this.horizontalPadding = horizontalPadding;
      this.verticalPadding = verticalPadding;
      this.cursorWidth = cursorWidth;
      this.contentPadding = contentPadding;
      this.keyboardFlags = keyboardFlags;
      this.imeFlags = imeFlags;
      this.maxLinesFlags = maxLinesFlags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).getClass();
      // Only the first word gets its lowest bit set, e.g. keyboardFlags 8 becomes 9 before
      // updateChangedFlags, while imeFlags and maxLinesFlags go in as stored.
      int changed = ComposeUtils.updateChangedFlags(this.keyboardFlags | 1);
      int changed1 = ComposeUtils.updateChangedFlags(this.imeFlags);
      int changed2 = ComposeUtils.updateChangedFlags(this.maxLinesFlags);
      // composer is inserted between contentPadding and the bit words; moving any argument would
      // shift it onto a neighbour of a different meaning, and several neighbours share a type,
      // such as the adjacent floats horizontalPadding, verticalPadding and cursorWidth.
      TextFieldImplKt.TextFieldImpl(this.label, this.onChange, this.modifier, this.enabled, this.textStyle, this.leadingIcon, this.trailingIcon, this.singleLine, this.keyboardOptions, this.keyboardActions, this.visualTransformation, this.readOnly, this.minLines, this.maxLines, this.interactionSource, this.colors, this.shape, this.focused, this.horizontalPadding, this.verticalPadding, this.cursorWidth, this.contentPadding, composer, changed, changed1, changed2, this.changedFlags);
      return Unit.INSTANCE;
   }
}
