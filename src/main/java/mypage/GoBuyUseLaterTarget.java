/*
 * Stateless GoTarget exposed through the static instance field; any two GoBuyUseLaterTarget
 * objects compare equal, so hashCode returns one fixed constant and toString returns the fixed
 * text GoBuyUseLater.
 */
package mypage;

public final class GoBuyUseLaterTarget implements GoTarget {
    public static final GoBuyUseLaterTarget instance = new GoBuyUseLaterTarget();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return !(obj instanceof GoBuyUseLaterTarget) ? false : true;
    }

    @Override
    public final int hashCode() {
        return -1353699298;
    }

    @Override
    public final String toString() {
        return "GoBuyUseLater";
    }
}
