/*
 * Holds two shared ComposableLambda instances, created once at class load, each wrapping a
 * ScreenComposables built with a distinct argument (16 or 17) and a fixed key.
 */
package app.ui.list;

import app.dispatch4.ComposableLambda;
import app.mycollection.ScreenComposables;

public abstract class ComposableSingletons {
    public static final ComposableLambda primaryLambda =
            new ComposableLambda(
                    2087478665,
                    false,
                    new ScreenComposables(16)
            );

    public static final ComposableLambda secondaryLambda =
            new ComposableLambda(
                    -994375870,
                    false,
                    new ScreenComposables(17)
            );
}
