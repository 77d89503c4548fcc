/*
 * Exposes the shared DefaultHolder as Companion, the same instance for all implementers.
 */
package runtime.snapshot;

public interface HolderProvider {
    DefaultHolder Companion = DefaultHolder.INSTANCE;
}
