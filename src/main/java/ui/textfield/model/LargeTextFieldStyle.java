package ui.textfield.model;

import app.ui.compose4.ProvidedValueFactory;
import runtime.snapshot.ColorLocal;

public abstract class LargeTextFieldStyle {
    public static final ColorLocal defaultStyle;

    static {
        // Factory key 7, versus 6 for the small style default.
        ProvidedValueFactory f = new ProvidedValueFactory(7);
        defaultStyle = new ColorLocal(f);
    }
}
