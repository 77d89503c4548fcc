package ui.textfield.model;

import app.ui.compose4.ProvidedValueFactory;
import runtime.snapshot.ColorLocal;

public abstract class SmallTextFieldStyle {
    public static final ColorLocal defaultStyle;

    static {
        // Factory key 6 separates this default from the large style's key 7.
        ProvidedValueFactory f = new ProvidedValueFactory(6);
        defaultStyle = new ColorLocal(f);
    }
}
