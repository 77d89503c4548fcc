/*
 * Adds nothing to Modifier2, so any implementation is simply a Modifier2.
 */
package runtime.snapshot;

public interface BoxLayoutPolicy extends Modifier2 {
}
