/*
 * Fans one result out to a list of listeners, which starts with a single RecognizerListener built
 * from the given context and recognizer.
 */
package app.ui7;

import android.content.Context;

import java.util.ArrayList;

public final class ListenerGroup implements Listener {

    public final ArrayList listeners = new ArrayList<>();

    public ListenerGroup(Context paramContext, TextRecognizer paramTextRecognizer) {
        // getClass() throws NullPointerException on a null recognizer before any listener is
        // built.
        paramTextRecognizer.getClass();
        this.listeners.add(new RecognizerListener(paramContext, paramTextRecognizer));
    }

    @Override
    public final void onResult(androidx.appcompat.widget.a0_2 paramResult) {
        ArrayList listeners = this.listeners;
        // The size is read once, so listeners appended during dispatch are not called for this
        // result.
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((Listener) listeners.get(i)).onResult(paramResult);
        }
    }
}
