// The renamed box scope of k1 (u_2.a): the served androidx.compose.foundation.layout.BoxScopeInstance, with align as a.
package k1;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class u_2 {
    public static final u_2 a = new u_2();

    private final BoxScope scope = BoxScopeInstance.INSTANCE;

    /** Modifier.align(alignment) inside a box */
    public Modifier a(Modifier modifier, Alignment alignment) {
        return scope.align(modifier, alignment);
    }
}
