/*
 * Decides whether two values count as equivalent; implementations choose the rule.
 */
package runtime.snapshot;

public interface EquivalencePolicy {
    boolean areEquivalent(Object a, Object b);
}
