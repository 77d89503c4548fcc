/*
 * Shared animation spec built once from 15, the default easing and 2.
 */
package ui.ripple;

import animation.AnimationConfig;
import animation.EasingPresets;

public abstract class RippleDefaults {
    public static final AnimationConfig defaultSpec = new AnimationConfig(15, EasingPresets.defaultEasing, 2);
}
