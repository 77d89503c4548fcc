/*
 * Builds an array at class load, indexed by SearchTrsType ordinal, that maps MULTIPLE_MODE to 1
 * and CAR to 2. Other slots stay 0, and a constant missing at run time is skipped.
 */
package app.route2;

import zallato.fun.myroute.data.entity.route.SearchTrsType;

public abstract class SearchTypeMap {
    public static final int[] $SwitchMap$zallato$fun$myroute$data$entity$route$SearchTrsType;

    static {
        int[] mapping = new int[SearchTrsType.values().length];
        try {
            mapping[SearchTrsType.MULTIPLE_MODE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[SearchTrsType.CAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$zallato$fun$myroute$data$entity$route$SearchTrsType = mapping;
    }
}
