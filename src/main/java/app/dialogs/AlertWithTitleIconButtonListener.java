package app.dialogs;

import android.content.DialogInterface;

import app.sign.Sign;

import zallato.fun.myroute.feature.base.view.fragment.common.AlertWithTitleIconDialog;

/**
 * Custom click listener implementation for AlertWithTitleIconDialog.
 * 
 * This class handles the positive and negative button clicks
 * in an AlertWithTitleIconDialog and sends the appropriate Sign result.
 */
public final class AlertWithTitleIconButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertWithTitleIconDialog dialog;

    public AlertWithTitleIconButtonListener(AlertWithTitleIconDialog parent, int kind) {
        this.kind = kind;
        this.dialog = parent;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // Kind 0 sends Positive. Any other kind sends Negative, with no dispatch call, unlike the
        // View listener.
        switch (kind) {
            case 0 -> {
                this.dialog.sendResult(Sign.Positive);
            }
            default -> {
                this.dialog.sendResult(Sign.Negative);
            }
        }
    }
}
