/*
 * Declares an empty interface with no methods or constants.
 */
package mypage;

public interface NavigationDirection {
}
