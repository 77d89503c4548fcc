/*
 * Draws the adapter's section as composable content in one of three ways chosen by mode. Mode 0
 * wraps a mode-1 copy of this object in AppTheme. Mode 1 calls ComposeAdSection with 0. Any other
 * mode calls it with flags from s2.h_2.Q(1) and no V check.
 */
package app.editor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui8.ThemeKt;

public final class ActionContent implements Function2 {
    public final int mode;
    public final AdCardAdapter adapter;

    public ActionContent(AdCardAdapter adapter, int mode, byte marker) {
        this.mode = mode;
        this.adapter = adapter;
    }

    // Always builds the variant that renders the section with recomposition flags.
    public ActionContent(AdCardAdapter adapter, int unused) {
        this.mode = 2;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        s2.i0_2 composer = (s2.i0_2) composerObj;
        Integer changed = (Integer) changedObj;
        AdCardAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0: {
                int intValue = changed;
                // V gets bit 0 of changed and whether the low two bits differ from 2. For example,
                // changed 2 gives 0 and false, and changed 3 gives 1 and true. When V returns
                // false, skipToGroupEnd runs instead of drawing.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The nested copy gets mode 1, so the themed content takes the checked branch
                    // below rather than theming again.
                    ThemeKt.AppTheme(c3.h_2.f(2024308434, new ActionContent(adapter, 1, (byte) 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                int intValue = changed;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    adapter.ComposeAdSection(0, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                int flags = s2.h_2.Q(1);
                adapter.ComposeAdSection(flags, composer);
                return Unit.INSTANCE;
            }
        }
    }
}
