/*
 * A single shared channel source with no body: its content length is zero, and any two
 * EmptyContent objects compare equal.
 */
package app.content2;

import app.content3.ChannelSource;

public final class EmptyContent extends ChannelSource {
    public static final EmptyContent INSTANCE = new EmptyContent();

    @Override
    public final Long getContentLength() {
        return 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof EmptyContent;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with equals, since every instance is equal to
        // every other.
        return 1450860306;
    }

    @Override
    public final String toString() {
        return "EmptyContent";
    }
}
