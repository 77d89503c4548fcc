/*
 * Creates one composition local, when the class loads, whose default comes from a
 * ProvidedValueFactory built with the argument 7.
 */
package ui.textfield.model;

import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.compose4.ProvidedValueFactory;

public abstract class LargeTextFieldStyle {
    public static final ProvidableCompositionLocal defaultStyle;

    static {
        ProvidedValueFactory f = new ProvidedValueFactory(7);
        defaultStyle = new ProvidableCompositionLocal(f);
    }
}
