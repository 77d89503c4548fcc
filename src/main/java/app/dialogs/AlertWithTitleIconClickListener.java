package app.dialogs;

import android.view.View;

import app.sign.Sign;
import app.ui7.AppContextHolder;

import zallato.fun.myroute.feature.base.view.fragment.common.AlertWithTitleIconDialog;

/**
 * Custom click listener implementation for AlertWithTitleIconDialog.
 * 
 * This class handles positive and negative button clicks in a 
 * AlertWithTitleIconDialog, passes the dialog and the clicked view to
 * AppContextHolder.dispatch and sends the matching Sign result.
 */
public final class AlertWithTitleIconClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertWithTitleIconDialog dialog;

    public AlertWithTitleIconClickListener(AlertWithTitleIconDialog parent, int kind) {
        this.kind = kind;
        this.dialog = parent;
    }

    @Override
    public final void onClick(View p1) {
        // Kind 0 sends Positive and any other kind sends Negative. In both branches, dispatch
        // receives the dialog and the clicked view before the result is sent.
        switch (kind) {
            case 0 -> {
                // The argument order is fixed: the dialog first, then the clicked view.
                final Object[] args = new Object[2];
                args[0] = this.dialog;
                args[1] = p1;
                AppContextHolder.dispatch(args);
                this.dialog.sendResult(Sign.Positive);
            }
            default -> {
                final Object[] args = new Object[2];
                args[0] = this.dialog;
                args[1] = p1;
                AppContextHolder.dispatch(args);
                this.dialog.sendResult(Sign.Negative);
            }
        }
    }
}
