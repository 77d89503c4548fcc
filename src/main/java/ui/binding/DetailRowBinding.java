/*
 * Declares an abstract binding for a purchased-ticket row made of a container, a header
 * sub-binding and four text views. Subclasses receive a PurchasedTicketInfo through setItem. The
 * constructor only stores the given views and passes the component, the root and the count 1 to
 * p6.k.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import ticket.PurchasedTicketInfo;

public abstract class DetailRowBinding extends p6.k {
    public static final int NONE;
    public PurchasedTicketInfo item;
    public final LinearLayout container;
    public final CardItemBindingBase headerBinding;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    static {
        NONE = 0;
    }

    public DetailRowBinding(final p6.d_2 component, final View view, final LinearLayout container, final CardItemBindingBase headerBinding, final TextView firstText, final TextView secondText, final TextView thirdText, final TextView fourthText) {
        super(component, view, 1);
        this.container = container;
        this.headerBinding = headerBinding;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setItem(final PurchasedTicketInfo p0);
}
