/*
 * Builds a vector image once from a fixed list of path nodes, caches it in a static field and
 * returns that same object on later calls; a helper also reads a list's final element.
 */
package app.ui8;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import kotlin.collections.EmptyList;

public abstract class CheckIcons {
    public static v3.f_2 checkIcon;

    // Builds the check mark vector on first use and caches it.
    public static final v3.f_2 getCheckIcon() {
        // A cached non-null value returns at once; setting the public field back to null forces a
        // rebuild on the next call.
        v3.f_2 existing = checkIcon;
        if (existing != null) {
            return existing;
        }
        v3.e_2 builder = new v3.e_2("Filled.Check", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        EmptyList empty = v3.i0_2.a;
        androidx.compose.ui.graphics.SolidColor fillColor = new androidx.compose.ui.graphics.SolidColor(q3.t_2.b);

        ArrayList nodes = new ArrayList(32);
        nodes.add(new v3.n_2(9.0f, 16.17f));
        nodes.add(new v3.m_2(4.83f, 12.0f));
        nodes.add(new v3.u_2(-1.42f, 1.41f));
        nodes.add(new v3.m_2(9.0f, 19.0f));
        nodes.add(new v3.m_2(21.0f, 7.0f));
        nodes.add(new v3.u_2(-1.41f, -1.41f));
        nodes.add(v3.j_2.c);

        v3.e_2.a(builder, nodes, fillColor);

        // Storing the result before returning lets each later call reuse it.
        v3.f_2 state = builder.b();
        CheckIcons.checkIcon = state;
        return state;
    }

    /**
     * An empty list throws; for three elements the index read is 3 - 1 = 2.
     */
    public static Object last(ArrayList list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
