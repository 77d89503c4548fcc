package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.toyota.myroute.R;

/** View binding of dialog_login_only: the login-only dialog's cancel and login buttons. */
public final class ButtonBinding {
    public final View root;
    public final View dialogCancel;
    public final View dialogLogin;
    /** The my spot registration dialog's buttons (dialog_my_spot_registration). */
    public final View btnClose;
    public final View btnRegister;

    private ButtonBinding(View root) {
        this.root = root;
        this.dialogCancel = root.findViewById(R.id.dialogCancel);
        this.dialogLogin = root.findViewById(R.id.dialogLogin);
        this.btnClose = null;
        this.btnRegister = null;
    }

    /** The binding of dialog_my_spot_registration (kind 0), over its found buttons. */
    public ButtonBinding(View root, View btnClose, View btnRegister, int kind) {
        this.root = root;
        this.dialogCancel = null;
        this.dialogLogin = null;
        this.btnClose = btnClose;
        this.btnRegister = btnRegister;
    }

    public static ButtonBinding inflate(LayoutInflater inflater) {
        return new ButtonBinding(inflater.inflate(R.layout.dialog_login_only, null, false));
    }
}
