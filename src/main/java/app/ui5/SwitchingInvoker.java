/*
 * Stores the arguments for one of two composable calls and replays them when invoked with a
 * Composer. The first constructor sets kind 0, which leads to MediaInputKt.InputTextField; the
 * second sets kind 1, which leads to ComposeSurfaceHelpers.drawSurface. Several fields are typed
 * Object because each holds a different type depending on the constructor, and invoke casts them
 * back by kind. Both paths ignore the incoming changed value, set the lowest bit of flags for the
 * changed argument and pass extra last.
 */
package app.ui5;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import app.input.pointer.ItemConfig;
import app.input.pointer.ItemTheme;
import app.query.ItemLayout;
import app.request.ItemState;
import app.ui7.ComposeSurfaceHelpers;

import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;

import ui.modifier.Alignment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchingInvoker implements Function2 {
    public final int flags;
    public final int extra;
    public final Modifier state;
    /**
     * These are shared slots. In kind 0, theme, style, onClick, first, onSelect and label hold
     * ItemTheme, ItemConfig, Function0, String, Function1 and String. In kind 1, they hold
     * ItemLayout, ItemState, Alignment2, LazyListState, TextStyle and PaddingValues.
     */
    public final Object theme;
    public final Object style;
    public final Object onClick;
    /**
     * Set only by the constructors, to 0 or 1, so each cast in invoke matches the type its
     * constructor stored.
     */
    public final int kind ;
    public final Object first;
    public final boolean enabled;
    public final Function1 onChange;
    public final Object onSelect;
    public final Object label;
    public final boolean visible;

    /**
     * The title string goes into first, which invoke reads back as the text-field title.
     */
    public SwitchingInvoker(Modifier state,
                            String title,
                            boolean enabled,
                            Function1 onChange,
                            Function0 onClick,
                            Function1 onSelect,
                            boolean visible,
                            String label,
                            ItemConfig style,
                            ItemTheme theme,
                            int flags,
                            int extra) {
        kind = 0;
        this.state = state;
        this.first = title;
        this.enabled = enabled;
        this.onChange = onChange;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.visible = visible;
        this.label = label;
        this.style = style;
        this.theme = theme;
        this.flags = flags;
        this.extra = extra;

    }

    /**
     * Parameter names reuse the fields they fill, not their meaning. For example, the Alignment2
     * is kept in onClick and the LazyListState in first.
     */
    public SwitchingInvoker(Modifier state,
                            LazyListState first,
                            PaddingValues label,
                            boolean enabled,
                            TextStyle onSelect,
                            Alignment2 onClick,
                            ItemState style,
                            boolean visible,
                            ItemLayout theme,
                            Function1 onChange,
                            int flags,
                            int extra) {

        kind = 1;
        this.state = state;
        this.first = first;
        this.label = label;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.style = style;
        this.visible = visible;
        this.theme = theme;
        this.onChange = onChange;
        this.flags = flags;
        this.extra = extra;
    }

    @Override
    public final Object invoke(
            Object composerArg,
            Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed;
        // Only kind 0 takes the first case. Any other kind, which here can only be 1, takes the
        // default branch.
        switch (kind) {
            case 0:
                String titleValue = (String) first;
                Function0 onClickValue = (Function0) onClick;
                Function1 onSelectValue = (Function1) onSelect;
                Function1 onChangeValue = onChange;
                boolean enabledValue = enabled;
                String labelValue = (String) label;
                boolean visibleValue = visible;
                ItemTheme themeValue = (ItemTheme) theme;
                ItemConfig styleValue = (ItemConfig) style;
                Modifier stateValue = (Modifier) state;
                // For example, flags 8 becomes 9 before updateChangedFlags.
                changed = ComposeUtils.updateChangedFlags(flags | 1);
                int extraValue = extra;
                MediaInputKt.InputTextField(stateValue,
                        titleValue,
                        enabledValue,
                        onChangeValue,
                        onClickValue,
                        onSelectValue,
                        visibleValue,
                        labelValue,
                        styleValue,
                        themeValue,
                        composer,
                        changed,
                        extraValue);
                break;
            default:
                // These casts would throw ClassCastException if the slots held kind-0 values,
                // which the kind field rules out.
                PaddingValues surfacePadding = (PaddingValues) label;
                Function1 surfaceOnChange = onChange;
                boolean surfaceVisible = visible;
                Alignment2 surfaceAlignment = (Alignment2) onClick;
                ItemLayout surfaceLayout = (ItemLayout) theme;
                ItemState surfaceState = (ItemState) style;
                LazyListState surfaceModel = (LazyListState) first;

                TextStyle surfaceTextStyle = (TextStyle) onSelect;
                boolean surfaceEnabled = enabled;
                Modifier surfaceModifier = state;
                changed = ComposeUtils.updateChangedFlags(flags | 1);
                int surfaceExtra = extra;
                ComposeSurfaceHelpers.drawSurface(surfaceModifier,
                        surfaceModel,
                        surfacePadding,
                        surfaceEnabled,
                        surfaceTextStyle,
                        surfaceAlignment,
                        surfaceState,
                        surfaceVisible,
                        surfaceLayout,
                        surfaceOnChange,
                        composer,
                        changed,
                        surfaceExtra);
                break;
        }

        return Unit.INSTANCE;
    }

}
