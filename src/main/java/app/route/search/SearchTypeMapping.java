/*
 * Builds a lookup from each SearchTrsType ordinal to a case number: CAR is 1, TRAIN_AND_BUS is 2,
 * WALKING is 3 and MULTIPLE_MODE is 4. Any constant not listed reads 0.
 */
package app.route.search;

import zallato.fun.myroute.data.entity.route.SearchTrsType;

public abstract class SearchTypeMapping {
    public static final int[] $SwitchMap$zallato$fun$myroute$data$entity$route$SearchTrsType;

    static {
        // Sized from values(), so every ordinal indexes the array; a failed store also leaves 0.
        int[] ordinals = new int[SearchTrsType.values().length];
        try {
            ordinals[SearchTrsType.CAR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchTrsType.TRAIN_AND_BUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchTrsType.WALKING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            ordinals[SearchTrsType.MULTIPLE_MODE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zallato$fun$myroute$data$entity$route$SearchTrsType = ordinals;
    }
}
