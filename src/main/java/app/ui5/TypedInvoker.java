/*
 * Holds a number, a title and a click callback. When invoked with a Composer, it passes them to
 * one of three composables chosen by kind: 0 calls MediaOptionItem, 1 calls WalkSpeedSetting, and
 * any other value calls ActionButton. All three take the same argument order: the number, changed
 * flags, title, callback and composer.
 */
package app.ui5;

import app.goout.ui.MyStationScreenKt;
import app.route2.SearchResultUiKt;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TypedInvoker implements Function2 {
    public final int flags;
    public final String title;
    public final Function0 onClick;
    public final int kind ;
    public final int minLines;

    /**
     * Fixes kind at 1, so invoke calls WalkSpeedSetting. The maxLines argument is stored in
     * minLines.
     */
    public TypedInvoker(int maxLines,
                        String title,
                        Function0 onClick,
                        int flags) {
        this.kind = 1;
        this.minLines = maxLines;
        this.title = title;
        this.onClick = onClick;
        this.flags = flags;


    }

    /**
     * Takes kind from the caller without a range check, so values such as 2 or -1 both fall
     * through to ActionButton.
     */
    public TypedInvoker(String title, int minLines,
                        Function0 onClick,
                        int flags,
                        int kind) {
        this.kind = kind;
        this.title = title;
        this.minLines = minLines;
        this.onClick = onClick;
        this.flags = flags;

    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed;
        switch (kind) {
            case 0:

                    // Each branch sets the lowest bit of flags for changed, and the changedArg
                    // value is discarded.
                    changed = ComposeUtils.updateChangedFlags(flags | 1);
                    MediaInputKt.MediaOptionItem(minLines, changed, title, onClick, composer);
                break;
            case 1:
                changed = ComposeUtils.updateChangedFlags(flags | 1);
                SearchResultUiKt.WalkSpeedSetting(minLines,
                        changed, title, onClick, composer);
                break;
            default:
                changed = ComposeUtils.updateChangedFlags(flags | 1);
                MyStationScreenKt.ActionButton(minLines, changed, title, onClick, composer);
                break;
        }
        return Unit.INSTANCE;
    }
}
