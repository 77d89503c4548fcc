/*
 * Empty marker interface implemented by GoBuyUseLaterTarget and GoReferFriendPageTarget.
 */
package mypage;

public interface GoTarget {
}
