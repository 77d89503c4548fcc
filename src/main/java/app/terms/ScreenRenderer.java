/*
 * Composable lambda with three modes chosen by constructor: the walk-through introduction, the
 * input bar and the status row. Its fields are shared Object slots whose meaning depends on mode,
 * and invoke casts them back in the layout each constructor wrote. extraState is the caller's
 * changed mask in modes 0 and 1 but a color argument in mode 2, which changes how the mask passed
 * down is built.
 */
package app.terms;

import androidx.compose.ui.Modifier;
import java.util.List;

import zallato.fun.myroute.data.entity.account.ResidenceCountries;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import app.input.pointer.ItemConfig;

import app.core2.WalkThroughIntroKt;
import app.core2.InputBarViews;

import app.ticket7.EntryExitStatus;

import app.ticket.events.TicketScreenKt;

public final class ScreenRenderer implements Function2 {
    // 0 renders the walk-through, 1 the input bar, 2 the status row
    public final int mode;
    /**
     * Holds the modifier in mode 2, the text in mode 1 and the country list in mode 0.
     */
    public final Object arguments;
    public final Object extra;
    /**
     * Holds the title string in mode 2, the value-change callback in mode 1 and the
     * country-selection callback in mode 0.
     */
    public final Object handler;
    /**
     * Holds the subtitle in mode 2, the label text in mode 1 and the checked-change callback in
     * mode 0.
     */
    public final Object label;
    /**
     * Holds the time label, the submit callback or the top content, in modes 2, 1 and 0
     * respectively.
     */
    public final Object action;
    /**
     * Holds the entry time, the item config or the bottom content, in modes 2, 1 and 0
     * respectively.
     */
    public final Object extraContent;
    /**
     * Holds framedColor in mode 2; in the other modes it holds the caller's changed mask.
     */
    public final int extraState;
    public final boolean enabled;

    public ScreenRenderer(Modifier modifier, EntryExitStatus entryExitStatus, String title, String subtitle, String timeLabel, String entryTime, int framedColor, boolean interactive, int changed) {
        this.mode = 2;
        this.arguments = modifier;
        this.extra = entryExitStatus;
        this.handler = title;
        this.label = subtitle;
        this.action = timeLabel;
        this.extraContent = entryTime;
        this.extraState = framedColor;
        this.enabled = interactive;
    }

    public ScreenRenderer(String text, String hintText, String labelText, boolean isEnabled, Function1 onValueChange, Function0 onSubmit, ItemConfig itemConfig, int changed) {
        this.mode = 1;
        this.arguments = text;
        this.extra = hintText;
        this.label = labelText;
        this.enabled = isEnabled;
        this.handler = onValueChange;
        this.action = onSubmit;
        this.extraContent = itemConfig;
        this.extraState = changed;
    }

    public ScreenRenderer(boolean isEnabled, List countries, ResidenceCountries selectedCountry, Function1 onCountrySelected, Function2 topContent, Function2 bottomContent, Function1 onCheckedChange, int changed) {
        this.mode = 0;
        this.enabled = isEnabled;
        this.arguments = countries;
        this.extra = selectedCountry;
        this.handler = onCountrySelected;
        this.action = topContent;
        this.extraContent = bottomContent;
        this.label = onCheckedChange;
        this.extraState = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Read once before the switch, and each branch interprets it for its own mode.
        int extraState = this.extraState;
        boolean enabled = this.enabled;
        switch (this.mode) {
            case 0: {
                List countries = (List) this.arguments;
                ResidenceCountries selectedCountry = (ResidenceCountries) this.extra;
                Function1 onCountrySelected = (Function1) this.handler;
                Function2 topContent = (Function2) this.action;
                Function2 bottomContent = (Function2) this.extraContent;
                Function1 onCheckedChange = (Function1) this.label;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 on the stored mask before updateChangedFlags, so a stored 4 becomes
                // 5.
                int changedFlags = ComposeUtils.updateChangedFlags(extraState | 1);
                WalkThroughIntroKt.WalkThroughIntroduction(enabled, countries, selectedCountry, onCountrySelected, topContent, bottomContent, onCheckedChange, composer, changedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) this.arguments;
                String hintText = (String) this.extra;
                String labelText = (String) this.label;
                Function1 onValueChange = (Function1) this.handler;
                Function0 onSubmit = (Function0) this.action;
                ItemConfig itemConfig = (ItemConfig) this.extraContent;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags = ComposeUtils.updateChangedFlags(extraState | 1);
                InputBarViews.inputBar(text, hintText, labelText, enabled, onValueChange, onSubmit, itemConfig, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Any mode other than 0 or 1 lands here, and only the first constructor sets mode 2.
            default: {
                Modifier modifier = (Modifier) this.arguments;
                EntryExitStatus entryExitStatus = (EntryExitStatus) this.extra;
                String title = (String) this.handler;
                String subtitle = (String) this.label;
                String timeLabel = (String) this.action;
                String entryTime = (String) this.extraContent;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here extraState is the framed color, so the mask starts from 1 alone and the
                // color goes to statusRow as a normal argument.
                int changedFlags = ComposeUtils.updateChangedFlags(1);
                TicketScreenKt.statusRow(modifier, entryExitStatus, title, subtitle, timeLabel, entryTime, extraState, enabled, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
