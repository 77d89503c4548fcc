package n3;

/**
 * Adds no members to androidx.compose.ui.Modifier.Element and serves only as a type tag.
 */
public interface h_2 extends androidx.compose.ui.Modifier.Element {
}
