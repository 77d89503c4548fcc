/*
 * Holds composable style lambdas built once at class load from ComposableContent instances, along
 * with two constants that are both zero.
 */
package jalnoza;

import app.route2.ComposableContent;

import app.dispatch4.ComposableLambda;

public abstract class TicketStyles {
    public static final int DEFAULT_SPACING = 0;
    public static final int DEFAULT_WEIGHT = 0;
    public static final ComposableLambda primaryStyle;
    public static final ComposableLambda secondaryStyle;

    static {
        new ComposableLambda(1238667701, false, new ComposableContent(22));
        // The primary and secondary styles wrap ComposableContent 23 and 24 under fixed keys.
        primaryStyle = new ComposableLambda(-1403027106, false, new ComposableContent(23));
        secondaryStyle = new ComposableLambda(-2117163726, false, new ComposableContent(24));
    }
}
