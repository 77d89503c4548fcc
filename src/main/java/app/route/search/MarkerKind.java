/*
 * Two field-less Favoritable2 instances, primary and secondary, told apart only by identity.
 */
package app.route.search;

import app.rank.Favoritable2;

public final class MarkerKind implements Favoritable2 {
    public static final MarkerKind primary = new MarkerKind();
    public static final MarkerKind secondary = new MarkerKind();
}
