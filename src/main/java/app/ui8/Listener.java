/*
 * Declares a single-method callback, onChange, taking an a0_2 value.
 */
package app.ui8;

import androidx.appcompat.widget.a0_2;

public interface Listener {
    void onChange(a0_2 descriptor);
}
