/*
 * A Kotlin callback that takes a Boolean outcome and, only when it is true, calls
 * FragmentExtensions.onDestinationReached on the fragment with the request code and a new
 * WalkThroughCallback built from the context, target fragment, request code and callback.
 */
package app.content;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.core2.FragmentExtensions;

public final class PermissionRequester implements Function1 {

    public PermissionRequester(int requestCode, Context context, Fragment fragment, Fragment targetFragment, Function0 callback) {
        this.fragment = fragment;
        this.requestCode = requestCode;
        this.context = context;
        this.targetFragment = targetFragment;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A false outcome does nothing but return Unit; a null argument throws when unboxed.
        if((Boolean) obj) {
            FragmentExtensions.onDestinationReached(this.fragment, this.requestCode,
                new WalkThroughCallback(
                    this.context, this.targetFragment, this.requestCode, this.callback));
        }
        return Unit.INSTANCE;
    }

    public final Fragment fragment;
    public final int requestCode;
    public final Context context;
    public final Fragment targetFragment;
    public final Function0 callback;
}
