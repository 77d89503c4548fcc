/*
 * Wraps one no-argument callback so it can be handed on as a Function0, and kind picks small
 * differences in how it runs and what it returns. Kinds 0, 7, 22, 23 and 26 skip the call when the
 * callback is null, and every other kind calls it directly. Kind 5 returns Boolean.TRUE and every
 * other kind returns Unit.
 */
package app.ui3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke runs the callback at most once, and the class keeps no state between calls.
 */
public final class CallbackLambda implements Function0 {
    public final int kind;
    /**
     * This may be null only for kinds 0, 7, 22, 23 and 26, because every other kind calls it
     * without a null check.
     */
    public final Function0 callback;

    public CallbackLambda(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // The field is copied to a local before the null test, and that same local is the
                // one invoked.
                Function0 run = this.callback;
                if (run != null) {
                    run.invoke();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                // Kinds 1 to 4 behave the same way: run the callback, then return Unit.
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 2: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 3: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 4: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            // Callers that read the result get Boolean.TRUE here, so this kind suits a Function0
            // whose result is read as a Boolean. All other kinds return Unit.
            case 5: {
                this.callback.invoke();
                return Boolean.TRUE;
            }

            case 6: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            // Same null-checked pattern as kind 0, and kinds 22, 23 and 26 repeat it.
            case 7: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 8: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 9: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 10: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 11: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 12: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 13: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 14: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 15: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 16: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 17: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 18: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 19: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 20: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 21: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 22: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 23: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 24: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 25: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }

            case 26: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }

            case 27: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }


            case 28: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }


            // Kinds 29 and above, and any negative kind, land here and call the callback directly,
            // so they need a non-null callback.
            default: {
                this.callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
