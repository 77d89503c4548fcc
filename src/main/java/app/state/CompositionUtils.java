/*
 * Supplies composition-local values to a content function. ProvideLocalContent merges a TextStyle
 * into the one currently provided, pairs it with a color built from the packed long, and runs the
 * content under both. It tracks which arguments changed and skips when permitted. It also
 * registers a ProvideLocalContentLambda so the group can be restarted with the same arguments.
 */
package app.state;

import androidx.appcompat.widget.v_2;

import kotlin.jvm.functions.Function2;

import app.compose3.Alignment;

import app.compose3.LocalProviders;

import app.compose3.SingletonNodeFactory;

import graphics.ColorValue2;

import runtime.snapshot.ComposeUtils;

import runtime.snapshot.Composer;

import runtime.snapshot.ProducerAdapter;

import runtime.snapshot.ScopeUpdateScope;

import text.TextStyle;

public abstract class CompositionUtils {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void ProvideLocalContent(long j, TextStyle textStyle, Function2 function2, Composer composer, int i) {
        composer.startRestartGroup(-684938728);
        int dirty;
        if ((i & 6) == 0) {
            dirty = i | (composer.changedLong(j) ? 4 : 2);
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(textStyle) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.changedInstance(function2) ? 256 : 128;
        }
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            v_2[] providedValues = new v_2[2];
            ProducerAdapter producerAdapter = LocalProviders.key;
            // The given style is merged onto the style consumed from LocalProviders.key, so fields
            // it leaves unset can come from the enclosing value.
            TextStyle mergedStyle = ((TextStyle) composer.consume(producerAdapter)).merge(textStyle);
            providedValues[0] = Alignment.instance.createRecord(new ColorValue2(j));
            providedValues[1] = producerAdapter.createRecord(mergedStyle);
            // Shifting right by 3 moves the content's 128/256 bits down to 16/32 for
            // provideValues. For example, 256 becomes 32, and with 8 added the flags are 40.
            ComposeUtils.provideValues(providedValues, function2, composer, (dirty >> 3) & 112 | 8);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new ProvideLocalContentLambda(j, textStyle, function2, i);
        }
    }

    /**
     * Uses the identity hash, so any hashCode override on the factory is ignored.
     */
    public static final int identityHash(SingletonNodeFactory singletonNodeFactory) {
        return System.identityHashCode(singletonNodeFactory);
    }
}
