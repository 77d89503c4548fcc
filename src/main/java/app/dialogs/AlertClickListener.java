package app.dialogs;

import android.content.DialogInterface;

import zallato.fun.myroute.feature.base.view.fragment.common.AlertDialog;

/**
 * Custom click listener implementation for AlertDialog.
 * 
 * This class handles the positive and negative button clicks
 * in an AlertDialog and sends the appropriate AlertButton result.
 */
public final class AlertClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public AlertClickListener(AlertDialog parent, int kind) {
        this.kind = kind;
        this.dialog = parent;
    }

    @Override
    public final void onClick(DialogInterface p1, int p2) {
        // Kind 0 sends Positive. Every other kind, not only 1, sends Negative.
        switch (kind) {
            case 0 -> {
                this.dialog.sendResult(AlertButton.Positive);
            }
            default -> {
                this.dialog.sendResult(AlertButton.Negative);
            }
        }
    }
}
