/*
 * Abstract x_2 implementation that adds one abstract no-argument method c for subclasses to
 * supply.
 */
package n3;

import q3.x_2;

public abstract class q_2 implements x_2 {
    public abstract void c();
}
