package ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import jp.co.toyota.myroute.R;

/** View binding of dialog_login_only: the login-only dialog's cancel and login buttons. */
public final class ButtonBinding {
    public final View root;
    public final View dialogCancel;
    public final View dialogLogin;

    private ButtonBinding(View root) {
        this.root = root;
        this.dialogCancel = root.findViewById(R.id.dialogCancel);
        this.dialogLogin = root.findViewById(R.id.dialogLogin);
    }

    public static ButtonBinding inflate(LayoutInflater inflater) {
        return new ButtonBinding(inflater.inflate(R.layout.dialog_login_only, null, false));
    }
}
