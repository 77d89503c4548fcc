/*
 * Caches the first result of a wrapped ScopedSupplier behind double-checked locking, so once the
 * value is stored, get returns it without taking the lock. wrap returns an existing ScopedProvider
 * unchanged, so wrapping twice never stacks two caches. get stores a value only if no other result
 * was recorded for the same provider, and throws otherwise.
 */
package app.di4;

public final class ScopedProvider implements ScopedSupplier {

    public static final Object UNSET = new Object();

    public volatile ScopedSupplier factory;
    public volatile Object value;

    public static ScopedSupplier wrap(ScopedSupplier provider) {
        if (provider instanceof ScopedProvider) {
            return provider;
        }

        ScopedProvider singleton = new ScopedProvider();
        singleton.value = UNSET;
        singleton.factory = provider;
        return singleton;
    }

    @Override
    public final Object get() {
        Object value = this.value;
        if (value == UNSET) {
            // The value is checked again under the lock because another thread may have stored it
            // between the first read and acquiring the monitor.
            synchronized (this) {
                value = this.value;
                if (value == UNSET) {
                    value = factory.get();
                    // The monitor is reentrant, so a get called from inside factory.get on this
                    // thread can reach this point first and store its own result; rereading the
                    // field detects that.
                    Object oldValue = this.value;

                    // A recursive call that stored a different result means a circular dependency.
                    if (oldValue != UNSET && oldValue != value) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning "
                                + "different results: " + oldValue + " & " + value + ". This is likely "
                                + "due to a circular dependency.");
                    }
                    this.value = value;
                    // Once value is no longer UNSET, get never reaches the factory again, so the
                    // reference is cleared.
                    factory = null;
                }
            }
        }
        return value;
    }
}
