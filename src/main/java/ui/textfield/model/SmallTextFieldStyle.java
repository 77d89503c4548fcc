/*
 * Same as the large style's local, except that its ProvidedValueFactory is built with the argument
 * 6, once when the class loads.
 */
package ui.textfield.model;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.compose4.ProvidedValueFactory;

public abstract class SmallTextFieldStyle {
    public static final ProvidableCompositionLocal defaultStyle;

    static {
        ProvidedValueFactory f = new ProvidedValueFactory(6);
        defaultStyle = new ProvidableCompositionLocal(f);
    }
}
