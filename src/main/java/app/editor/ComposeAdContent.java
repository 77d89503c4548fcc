/*
 * Supplies composable content for a SelectedContentsAdapter. Mode 0 wraps a mode-1 copy of this
 * object in AppTheme, and any other mode draws OfficialAdMapOverlay. The overlay receives a
 * Function2 callback kept in the composer's remembered slot. It also gets the left ads, right ads
 * and location, read from the holder's sectionInfo each time that branch runs.
 */
package app.editor;

import androidx.compose.ui.platform.ComposeView;

import app.ads.ui.OfficialAdContent;
import app.banner.SectionManageInfoList;
import app.ui8.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeAdContent implements Function2 {
    public final int mode;
    public final ComposeView view;
    public final SelectedContentsAdapter adHolder;

    public ComposeAdContent(ComposeView view, SelectedContentsAdapter adHolder, int mode) {
        this.mode = mode;
        this.view = view;
        this.adHolder = adHolder;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (this.mode) {
            case 0: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int intValue = (Integer) changedObj;
                // Both branches draw only when V returns true, with the same bit test on changed
                // as the other Function2 classes here, and otherwise call skipToGroupEnd.
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    // The nested copy gets mode 1 so that the themed content reaches the overlay
                    // branch.
                    ThemeKt.AppTheme(c3.h_2.f(-980964290, new ComposeAdContent(this.view, this.adHolder, 1), composer), composer, 6);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                s2.i0_2 composer = (s2.i0_2) composerObj;
                int intValue = (Integer) changedObj;
                if (composer.V(intValue & 1, (intValue & 3) != 2)) {
                    ComposeView view = this.view;
                    // The overlay callback is remembered and rebuilt only when the view changes.
                    boolean changed = composer.changedInstance(view);
                    Object remembered = composer.rememberedValue();
                    // The Empty marker means nothing has been stored yet, so the first pass also
                    // builds and stores the callback.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new k1.x2_2(view, 12);
                        composer.updateRememberedValue(remembered);
                    }
                    Function2 function = (Function2) remembered;
                    // sectionInfo is read from the holder at draw time, not captured when this
                    // object is built.
                    SectionManageInfoList sectionInfo = this.adHolder.sectionInfo;
                    OfficialAdContent.OfficialAdMapOverlay(function, sectionInfo.getOfficialAdLeftAds(), sectionInfo.getOfficialAdRightAds(), sectionInfo.getLatLng(), composer, 0);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
