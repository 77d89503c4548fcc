/*
 * Stores the code field, the PlayerControlHolder and the container as final fields given by the
 * subclass, and passes 2 to p6.k along with the component and root.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

import app.coroutine.TicketStateViewModel;
import app.progress.PlayerControlHolder;

/**
 * Views of fragment_terms_of_use_input_code_dialog (the coupon code input: the bar header, the code field), and the
 * TicketStateViewModel that CouponCodeBinding binds.
 */
public abstract class SearchInputBinding extends p6.k {
    public final TextInputEditText inputEdit;
    public final PlayerControlHolder selectorView;
    public final LinearLayout container;
    public TicketStateViewModel searchCondition;

    public SearchInputBinding(Object component, View root, TextInputEditText inputEdit, PlayerControlHolder selectorView,
            LinearLayout container) {
        super(component, root, 2);
        this.inputEdit = inputEdit;
        this.selectorView = selectorView;
        this.container = container;
    }

    /**
     * Left to the subclass, which decides how searchCondition is stored and bound; nothing here
     * writes that field.
     */
    public abstract void setSearchCondition(TicketStateViewModel searchCondition);
}
