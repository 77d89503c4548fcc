/*
 * Handles a click on a CommonImagePopupDialog button. It first passes the dialog and the clicked
 * view to AppContextHolder.dispatch. It then reports true to the dialog for kind 0 and false for
 * any other kind.
 */
package app.dialogs;

import android.view.View;

import app.ui7.AppContextHolder;

import zallato.fun.myroute.feature.base.view.fragment.common.CommonImagePopupDialog;

/**
 * Custom click listener implementation for CommonImagePopupDialog.
 * 
 * This class handles the positive and negative button clicks
 * in a CommonImagePopupDialog and sends the appropriate result.
 */
public final class CommonImagePopupClickListener implements View.OnClickListener {
    /**
     * 0 yields a true result; any other value, not just 1, yields false.
     */
    public final int kind;
    public final CommonImagePopupDialog dialog;

    public CommonImagePopupClickListener(CommonImagePopupDialog parent, int kind) {
        this.kind = kind;
        this.dialog = parent;
    }

    @Override
    public final void onClick(View p1) {
        switch (kind) {
            case 0 -> {
                // Dispatch runs before sendResult in both branches.
                final Object[] args = new Object[2];
                args[0] = this.dialog;
                args[1] = p1;
                AppContextHolder.dispatch(args);
                this.dialog.sendResult(true);
            }
            default -> {
                final Object[] args = new Object[2];
                args[0] = this.dialog;
                args[1] = p1;
                AppContextHolder.dispatch(args);
                this.dialog.sendResult(false);
            }
        }
    }
}
