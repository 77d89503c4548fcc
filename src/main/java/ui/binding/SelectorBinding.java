/*
 * Declares the abstract base for an address selector. It holds start and end detail bindings and
 * an image button binding, all fixed at construction, plus an AddressSearchViewModel field whose
 * setter is abstract.
 */
package ui.binding;

import android.view.View;

import app.route.search.AddressSearchViewModel;

public abstract class SelectorBinding extends p6.k {
    public static final int STABLE;
    public final ImageButtonBinding bodyHolder;
    public final DetailBindingBase endHolder;
    public final DetailBindingBase startHolder;
    public AddressSearchViewModel selection;

    static {
        STABLE = 0;
    }

    public abstract void setSelection(AddressSearchViewModel selection);

    public SelectorBinding(
            final p6.d_2 _bindingComponent, final View _root,
            final DetailBindingBase startHolder, final DetailBindingBase endHolder,
            final ImageButtonBinding bodyHolder) {
        super(_bindingComponent, _root, 2);
        this.startHolder = startHolder;
        this.endHolder = endHolder;
        this.bodyHolder = bodyHolder;
    }
}
