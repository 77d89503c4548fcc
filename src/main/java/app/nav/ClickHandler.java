package app.nav;

import android.view.View;

import ui.binding.ListBinding;
import wanttogo.WantToGoUiState;

/**
 * A click listener of the want-to-go screen's binding: it runs the action of the bound state that its id names
 * (1 edit mode on or off, 2 delete the checked items, 3 view them on the map, 4 add them to a group). With no
 * state bound yet, a click does nothing.
 */
public final class ClickHandler implements View.OnClickListener {
    private final ListBinding binding;
    private final int id;

    public ClickHandler(ListBinding binding, int id) {
        this.binding = binding;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        WantToGoUiState state = binding.items;
        if (state == null) {
            return;
        }
        switch (id) {
            case 1:
                state.getOnClickEdit().invoke();
                break;
            case 2:
                state.getOnClickDeleteItem().invoke();
                break;
            case 3:
                state.getOnClickViewOnMap().invoke();
                break;
            default:
                state.getOnClickAddGroup().invoke();
                break;
        }
    }
}
