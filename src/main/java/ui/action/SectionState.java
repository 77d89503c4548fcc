/*
 * Holds a section's screen state as four observable snapshot states: a default alignment, the item
 * list, the stop model and the section list, each seeded at construction. Composables that read
 * them can react when a value is replaced. The parent field is a plain field outside that
 * tracking.
 */
package ui.action;

import java.util.List;

import app.paging.StopInfo;
import interaction.Alignment;
import interaction.ButtonBase;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.MutableStateHolder;

public final class SectionState {
    public ButtonBase parent;
    public final MutableStateHolder defaultState;
    public final MutableStateHolder items;
    public final MutableStateHolder model;
    public final MutableStateHolder sections;

    public SectionState(StopInfo model, List items, List sections) {
        super();
        this.defaultState = ComposeUtils.mutableStateOf(Alignment.defaultValue);
        this.items = ComposeUtils.mutableStateOf(items);
        this.model = ComposeUtils.mutableStateOf(model);
        this.sections = ComposeUtils.mutableStateOf(sections);
    }
}
