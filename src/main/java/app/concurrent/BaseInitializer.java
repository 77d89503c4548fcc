/*
 * Base for components that register with the shared controller when built and must be initialized
 * once, with subclasses supplying the work in performInit.
 */
package app.concurrent;

public abstract class BaseInitializer extends ApiRepository {
    public boolean initialized;

    public BaseInitializer(AppController controller) {
        super(controller);
        ((AppController)this.controller).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        } else if (!this.performInit()) {
            ((AppController)this.controller).initializedCount.incrementAndGet();
            this.initialized = true;
        }
    }

    public abstract boolean performInit();
}
