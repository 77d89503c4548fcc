/*
 * Maps a boolean to one of two ints, except in mode 0, where valueFor always returns 0. For
 * example, ToggleValue(3, 7, 1, f).valueFor(true) gives 7 and false gives 3.
 */
package app.dispatch3;

import kotlin.jvm.functions.Function1;

public final class ToggleValue {
    public final int offValue;
    public final Function1 onChange;
    public final int onValue;
    public final int mode;

    public ToggleValue(int n, int n2, int n3, Function1 function1) {
        this.offValue = n;
        this.onValue = n2;
        this.mode = n3;
        this.onChange = function1;
    }

    public final int valueFor(boolean bl) {
        if (this.mode == 0) {
            return 0;
        }
        if (bl) {
            return this.onValue;
        }
        return this.offValue;
    }
}
