/*
 * Adapts a Kotlin two-argument function to Android's dialog click listener, passing on the dialog
 * and the clicked button index.
 */
package app.content;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function2;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public DialogClickListener(int kind, Function2 listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int p1) {
        int i = this.kind;
        // Kind 0 and every other kind invoke the listener identically, so kind only tags the
        // instance.
        switch(i) {
            case 0:
                listener.invoke(dialogInterface, p1);
                return;
            default:
                listener.invoke(dialogInterface, p1);
                return;
        }
    }
    public final int kind;
    public final Function2 listener;
}
