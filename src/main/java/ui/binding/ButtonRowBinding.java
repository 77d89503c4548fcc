package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.google.android.material.button.MaterialButton;

/**
 * Views of a row of an image button, an icon button, a text button and a label.
 */
public abstract class ButtonRowBinding extends p6.k {
    public final AppCompatImageButton imageButton;
    public final MaterialButton materialButton;
    public final Button textButton;
    public final TextView labelView;

    public ButtonRowBinding(Object component, View root, AppCompatImageButton imageButton, MaterialButton materialButton, Button textButton, TextView labelView) {
        super(component, root, 0);
        this.imageButton = imageButton;
        this.materialButton = materialButton;
        this.textButton = textButton;
        this.labelView = labelView;
    }
}
