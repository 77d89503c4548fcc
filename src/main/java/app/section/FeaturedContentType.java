/*
 * Four featured content kinds, each with an integer code from 0 to 3 that getType returns.
 */
package app.section;

public enum FeaturedContentType {
    FEATURED_SUMMARY(0),
    WEB_PAGE(1),
    SPOT_ARTICLE_PAGE(2),
    FEATURED_TOP(3);

    private final int type;

    FeaturedContentType(int type) {
        this.type = type;
    }

    public final int getType() {
        return this.type;
    }
}
