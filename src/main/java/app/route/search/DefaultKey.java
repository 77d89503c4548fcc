/*
 * Stateless Favoritable2 instance, shared through INSTANCE.
 */
package app.route.search;

import app.rank.Favoritable2;

public final class DefaultKey implements Favoritable2 {
    public static final DefaultKey INSTANCE = new DefaultKey();
}
