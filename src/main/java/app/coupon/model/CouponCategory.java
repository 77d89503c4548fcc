/*
 * Value object wrapping one int code; equality, hashing and the text form all depend only on that
 * code, so two instances built with the same code act as the same map or set key.
 */
package app.coupon.model;

public final class CouponCategory {
    public final int code;

    public CouponCategory(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CouponCategory)) {
            return false;
        }
        CouponCategory that = (CouponCategory) other;
        if (this.code != that.code) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.code);
    }

    @Override
    public final String toString() {
        return "CouponCategory(cd=" + this.code + ")";
    }
}
