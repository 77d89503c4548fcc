/*
 * Declares an empty interface with no methods, constants or supertypes.
 */
package app.coupon.detail;

public interface CouponUiMarker {
}
