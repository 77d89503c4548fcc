/*
 * Interface that exposes a Density, a LayoutDirection and a packed long size through g.
 */
package n3;

public interface b_2 {
    androidx.compose.ui.unit.Density c();

    androidx.compose.ui.unit.LayoutDirection getLayoutDirection();

    long g();
}
