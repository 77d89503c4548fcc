/*
 * A composable lambda whose mode is chosen by invokeCount, all modes working on one stored list.
 * Mode 0 wraps a mode-1 copy in AppTheme, and mode 1 shows the list through ListSection. Mode 2
 * draws BoardingInfoSection, and any other value draws PaymentHistoryList. Only modes 0 and 1
 * check whether to skip.
 */
package ticket.catalog.adapter;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispatch4.ComposableLambdas;
import app.dispatch6.TicketHistoryComposablesKt;
import app.ui7.ListSection;
import app.ui8.ThemeKt;
import runtime.lambda.LambdaFactory;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

public final class ListContent implements Function2 {
    public final int invokeCount;
    public final List invoke;

    /**
     * The first argument is discarded, so this builds the same object as the two-argument
     * constructor.
     */
    public ListContent(int ignored, int invokeCount, List invoke) {
        this.invokeCount = invokeCount;
        this.invoke = invoke;
    }

    public ListContent(int invokeCount, List invoke) {
        this.invokeCount = invokeCount;
        this.invoke = invoke;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (invokeCount) {
            case 0:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        // The nested copy uses mode 1, so the themed body is the list section for
                        // this same list.
                        ThemeKt.AppTheme(LambdaFactory.rememberLambda(-305046507, new ListContent(1, this.invoke), $composer), $composer, 6);
                    } else {
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer $composer = (Composer) composerArg;
                    int $force = (Integer) changedArg;
                    if ($composer.shouldExecute($force & 1, ($force & 3) != 2)) {
                        List lastSlot = this.invoke;
                        ListSection.show(lastSlot, null, $composer, 0);
                    } else {
                        // Skipping still returns Unit, so the caller gets the same result whether
                        // or not work ran.
                        $composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    // The caller's changed flags are read only for the cast. New flags come from
                    // the constant 1, and no skip check is made before drawing.
                    int $dirty = ComposeUtils.updateChangedFlags(1);
                    TicketHistoryComposablesKt.BoardingInfoSection(this.invoke, $composer, $dirty);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer $composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    int $dirty = ComposeUtils.updateChangedFlags(1);
                    // This mode handles every invokeCount other than 0 to 2, with the same
                    // recomputed flags as mode 2.
                    ComposableLambdas.PaymentHistoryList(this.invoke, $composer, $dirty);
                    return Unit.INSTANCE;
                }
        }
    }
}
