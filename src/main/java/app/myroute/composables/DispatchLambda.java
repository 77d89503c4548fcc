/*
 * Captures the arguments of one of six composable calls and replays it with a composer when
 * invoked. kind, fixed at construction, picks the callee: 0 titleBar, 1 CountryPicker, 2
 * TopAppBarWithTitle, 3 InputDialogContent, 4 socialSignInButtons, anything else StatusFooter. The
 * Object and Function fields hold differently typed values per kind and are cast back in the
 * matching branch, so a field's meaning depends on kind. The incoming changed integer is only
 * cast; the bits passed on are rebuilt from stored values.
 */
package app.myroute.composables;

import androidx.compose.ui.Modifier;
import app.account2.AccountLoginKt;
import app.debug.TerminalMode;
import app.dialog.DialogComponents;
import app.goout.ui.EmptyBrivoZoState;
import app.goout.ui.MyStationScreenKt;
import app.identity.AuthProvider;
import app.terms.CountrySelector;
import app.ui7.ShopComposables;
import account.email.AccountScreensKt;
import account.email.AuthCodeUiState;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import items.ItemState;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

// Recomposition callback shared by several composables; kind selects which one is re-invoked.
public final class DispatchLambda implements Function2 {
   /**
    * Four constructors fix it at 0 to 3; the remaining one takes it from the caller.
    */
   public final int kind;
   /**
    * Per kind: a Modifier for 0, 1, 4 and default, an AuthCodeUiState for 2, and the input
    * callback Function1 for 3.
    */
   public final Object source;
   public final Object text;
   public final Object label;
   /**
    * Kinds 1, 3, 4 and default OR it with 1 for the changed bits, e.g. 4 becomes 5; kinds 0 and 2
    * pass it as an ordinary argument instead.
    */
   public final int flags;
   public final Function action;
   /**
    * Passed unchanged as the last argument to every callee.
    */
   public final int changedFlags;

   public DispatchLambda(AuthCodeUiState source, String text, String label, int flags, Function0 action, int ignoredFlags, int changedFlags) {
      super();
      this.kind = 2;
      this.source = source;
      this.text = text;
      this.label = label;
      this.flags = flags;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   /**
    * Arguments are stored under field names that differ from their roles: the TerminalMode goes in
    * label, the Function1 in source, the String in text.
    */
   public DispatchLambda(TerminalMode label, Function1 source, Function0 action, String text, int flags, int changedFlags) {
      super();
      this.kind = 3;
      this.label = label;
      this.source = source;
      this.action = action;
      this.text = text;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   /**
    * Here the caller supplies kind. Kind 4 expects text to be an AuthProvider. Any value above 4
    * reaches the default branch, which expects an EmptyBrivoZoState. Both expect source to be a
    * Modifier3, and action and label to be Function0.
    */
   public DispatchLambda(Object text, Modifier source, Function0 action, Function0 label, int flags, int changedFlags, int kind) {
      // Stores text, action and label in the same fields that kind 4 and the default branch read,
      // so one constructor serves both.
      this.kind = kind;
      this.text = text;
      this.source = source;
      this.action = action;
      this.label = label;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   /**
    * Same field layout as the kind 2 constructor except that source is a Modifier and text holds
    * the title.
    */
   public DispatchLambda(String text, Modifier source, String label, int flags, Function0 action, int ignoredFlags, int changedFlags) {
      super();
      this.kind = 0;
      this.text = text;
      this.source = source;
      this.label = label;
      this.flags = flags;
      this.action = action;
      this.changedFlags = changedFlags;
   }

   public DispatchLambda(List text, ItemState label, Function1 action, Modifier source, int flags, int changedFlags) {
      super();
      this.kind = 1;
      this.text = text;
      this.label = label;
      this.action = action;
      this.source = source;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      switch (this.kind) {
         case 0: {
            String title = (String)this.text;
            Modifier modifier = (Modifier)this.source;
            String subtitle = (String)this.label;
            Function0 onClick = (Function0)this.action;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            // Fixed at updateChangedFlags(1) rather than derived from flags, which is passed on
            // separately.
            int changed = ComposeUtils.updateChangedFlags(1);
            ShopComposables.titleBar(title, modifier, subtitle, this.flags, onClick, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
         case 1: {
            List entries = (List)this.text;
            ItemState itemState = (ItemState)this.label;
            Function1 onSelect = (Function1)this.action;
            Modifier modifier = (Modifier)this.source;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            CountrySelector.CountryPicker(entries, itemState, onSelect, modifier, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.changedFlags);
            return Unit.INSTANCE;
         }
         case 2: {
            // Unlike kind 0, the state object sits in source and the title in text.
            AuthCodeUiState uiState = (AuthCodeUiState)this.source;
            String title = (String)this.text;
            String subtitle = (String)this.label;
            Function0 onClick = (Function0)this.action;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            int changed = ComposeUtils.updateChangedFlags(1);
            AccountScreensKt.TopAppBarWithTitle(uiState, title, subtitle, this.flags, onClick, composer, changed, this.changedFlags);
            return Unit.INSTANCE;
         }
         case 3: {
            // label, source and text are read back as mode, callback and value, mirroring the kind
            // 3 constructor.
            TerminalMode mode = (TerminalMode)this.label;
            Function1 onInput = (Function1)this.source;
            Function0 onDismiss = (Function0)this.action;
            String value = (String)this.text;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            DialogComponents.InputDialogContent(mode, onInput, onDismiss, value, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.changedFlags);
            return Unit.INSTANCE;
         }
         // Kind 4 and the default branch read the same four fields in the same order and differ
         // only in the cast of text and the callee.
         case 4: {
            AuthProvider provider = (AuthProvider)this.text;
            Modifier modifier = (Modifier)this.source;
            Function0 onFirst = (Function0)this.action;
            Function0 onSecond = (Function0)this.label;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            AccountLoginKt.socialSignInButtons(provider, modifier, onFirst, onSecond, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.changedFlags);
            return Unit.INSTANCE;
         }
         // Reached for every kind other than 0 to 4, so the casts below throw if text is not an
         // EmptyBrivoZoState.
         default: {
            EmptyBrivoZoState spotState = (EmptyBrivoZoState)this.text;
            Modifier modifier = (Modifier)this.source;
            Function0 onFirst = (Function0)this.action;
            Function0 onSecond = (Function0)this.label;
            Composer composer = (Composer)composerArg;
            ((Integer)changedArg).getClass();
            MyStationScreenKt.StatusFooter(spotState, modifier, onFirst, onSecond, composer, ComposeUtils.updateChangedFlags(this.flags | 1), this.changedFlags);
            return Unit.INSTANCE;
         }
      }
   }
}
