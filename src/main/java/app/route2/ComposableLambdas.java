/*
 * Creates four shared c3.g_2 instances once, at class load. Each pairs an int key and a false flag
 * with a content object from ComposableContent, ComposeLambda or AvailableArea2.
 */
package app.route2;

import app.route2.ComposableContent;
import app.route.ui.ComposeLambda;

public abstract class ComposableLambdas {
    public static final c3.g_2 lambda1 = new c3.g_2(751259709, false, new ComposableContent(28));
    public static final c3.g_2 lambda2 = new c3.g_2(-517537033, false, new ComposeLambda(18));
    public static final c3.g_2 lambda3 = new c3.g_2(1190911887, false, new ComposableContent(29));
    public static final c3.g_2 lambda4 = new c3.g_2(-1686608613, false, new AvailableArea2(0));
}
