/*
 * Composable lambda that forwards its captured values unchanged to AccountLoginKt.loginButton,
 * together with the composer.
 */
package app.account2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.snapshot.i0_2;

public final class ComposableLinkLambda implements Function2 {
    public final Function0 onClick;
    public final boolean liked;
    public final androidx.compose.ui.Modifier tag;
    public final long content;
    public final long border;
    public final float role;

    public ComposableLinkLambda(Function0 function0, boolean z, androidx.compose.ui.Modifier modifier, long j, long j2, float f, int flags) {
        this.onClick = function0;
        this.liked = z;
        this.tag = modifier;
        this.content = j;
        this.border = j2;
        this.role = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i0_2 composer = (i0_2) obj;
        // The second argument of invoke is ignored; every call passes the same flags, derived from
        // the fixed value 385.
        int flags = s2.h_2.Q(385);
        // Arguments keep the constructor's order: onClick, liked, tag, content, border, role.
        AccountLoginKt.loginButton(this.onClick, this.liked, this.tag, this.content, this.border, this.role, composer, flags);
        return Unit.INSTANCE;
    }
}
