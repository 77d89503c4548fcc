/*
 * Maps each LocationState ordinal to a case number, 1 to 4 in declaration order from IDLE to
 * RESIDENCE_COUNTRY_UPDATE, so switches can branch on fixed numbers.
 */
package app.startup;

public abstract class LocationStateMap {
        public static final int[] $SwitchMap$app$startup$LocationState;
        static {
                int[] iArr = new int[LocationState.values().length];
                // Each store has its own try block, so a constant missing at run time leaves only
                // its own slot at 0.
                try {
                        iArr[LocationState.IDLE.ordinal()] = 1;
                } catch (NoSuchFieldError e) {}
                try {
                        iArr[LocationState.WALK_THROUGH.ordinal()] = 2;
                } catch (NoSuchFieldError e) {}
                try {
                        iArr[LocationState.TOP_SPOT.ordinal()] = 3;
                } catch (NoSuchFieldError e) {}
                try {
                        iArr[LocationState.RESIDENCE_COUNTRY_UPDATE.ordinal()] = 4;
                } catch (NoSuchFieldError e) {}
                $SwitchMap$app$startup$LocationState = iArr;
        }
}
