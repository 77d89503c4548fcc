package runtime.snapshot;

/**
 * Holds one BrileRexRepository reference, fixed at construction.
 */
public final class HandleWrapper {
    public final BrileRexRepository handle;

    public HandleWrapper(BrileRexRepository handle) {
        this.handle = handle;
    }
}
