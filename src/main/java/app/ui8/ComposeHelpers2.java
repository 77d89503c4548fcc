/*
 * Compose helpers that emit layout nodes by hand: each one opens a restart group, compares its
 * arguments with the last composition, and then either skips or creates or reuses a node, sets its
 * properties and composes its children before closing groups in reverse order. The scope from
 * endRestartGroup gets an update block holding the same arguments, so the runtime can run the
 * function again when it is invalidated. rememberLifecycleCallback instead caches an ActionRunner
 * in the remembered-value slot.
 */
package app.ui8;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.dispatch4.ActionRunner;
import app.dispatch4.ComposableLambda;
import app.lifecycle.ext.LifecycleOwner;
import app.lifecycle.ext.LifecycleState;
import blocks.ContentBlock;
import layout.HorizontalAlignment;
import layout.ItemAlignment;
import locals.LocalAppContext;
import nodes.Modifier2;
import nodes.NodeApplier;
import reflect.setters.ContentBuilder;
import reflect.setters.FieldSetter;
import reflect.setters.FirstInstanceFactory;
import reflect.setters.SecondInstanceFactory;
import runtime.snapshot.ComposeUtils;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerConstants;
import runtime.snapshot.ScopeInvalidated;
import util.ContentKeyedUpdate;

public abstract class ComposeHelpers2 {
    public static final void Content(Modifier2 modifier, Function1 content, Composer composer, int flags) {
        composer.startRestartGroup(1060451148);
        // Each argument adds a "same" or "different" bit: modifier 2 or 4, content 128 or 256,
        // plus 16. Masked with 731, the sum is 146 only when both are unchanged and flags add
        // nothing under the mask; e.g. unchanged arguments with flags 0 give 2|16|128 = 146 and
        // the body is skipped, while a changed modifier gives 4|16|128, which masks to 144 and
        // recomposes.
        if ((((composer.changed(modifier) ? 4 : 2) | flags | 16 | (composer.changed(content) ? 256 : 128)) & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((flags & 1) != 0 && !composer.defaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            FirstInstanceFactory factory = FirstInstanceFactory.INSTANCE;
            ItemAlignment alignment = new ItemAlignment(0, 1);
            ArrayList arrayList = new ArrayList();
            // The content callback fills the list through the builder before the list is wrapped
            // into the ContentBlock that the child lambda receives.
            content.invoke(new ContentBuilder(arrayList));
            ContentBlock block = new ContentBlock(2, arrayList, alignment);
            ComposableLambda lambda = new ComposableLambda(1748368075, true, block);
            composer.startReplaceableGroup(578571862);
            composer.startReplaceableGroup(-548224868);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeUtils.throwApplierError();
                throw null;
            }
            composer.startNode();
            // While inserting, a fresh node comes from the factory; on recomposition the existing
            // node is reused and only its properties are set again.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(modifier, FieldSetter.SETTER_0, composer);
            ComposeUtils.set(new HorizontalAlignment(0), FieldSetter.SETTER_1, composer);
            lambda.invoke(composer, 0);
            composer.end(true);
            composer.end(false);
            composer.end(false);
        }
        ScopeInvalidated endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateBlock = new ContentBlock(modifier, content, flags);
    }

    public static final void ContentKeyed(long itemId, ItemAlignment alignment, ComposableLambda composableLambda, Composer composer, int flags) {
        composer.startRestartGroup(-2015416678);
        int dirty;
        // A parameter's state bits are computed only when the caller left them zero: itemId uses
        // mask 14, alignment mask 112 and the lambda mask 896.
        if ((flags & 14) == 0) {
            dirty = (composer.changed(itemId) ? 4 : 2) | flags;
        } else {
            dirty = flags;
        }
        if ((flags & 112) == 0) {
            dirty |= composer.changed(alignment) ? 32 : 16;
        }
        if ((flags & 896) == 0) {
            dirty |= composer.changed(composableLambda) ? 256 : 128;
        }
        if ((dirty & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The movable group is keyed by itemId, so the node and its state follow the item when
            // its place among siblings changes.
            composer.startMovableGroup(-1488189941, itemId);
            SecondInstanceFactory factory = SecondInstanceFactory.INSTANCE;
            composer.startReplaceableGroup(578571862);
            int lambdaFlags = dirty & 896;
            composer.startReplaceableGroup(-548224868);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposeUtils.throwApplierError();
                throw null;
            }
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ComposeUtils.set(itemId, FieldSetter.SET_ITEM_ID, composer);
            ComposeUtils.set(alignment, FieldSetter.SET_ITEM_ALIGNMENT, composer);
            // Shifts the lambda's state bits down into the first-parameter slot of the call; e.g.
            // a changed lambda gives 256, and 256 >> 6 & 14 = 4.
            composableLambda.invoke(composer, lambdaFlags >> 6 & 14);
            composer.end(true);
            composer.end(false);
            composer.end(false);
            composer.end(false);
        }
        ScopeInvalidated endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.updateBlock = new ContentKeyedUpdate(itemId, alignment, composableLambda, flags);
    }

    public static final Function0 rememberLifecycleCallback(Function0 action, Composer composer) {
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.consume(LocalAppContext.lifecycleOwner);
        LifecycleState lifecycleState = LifecycleState.RESUMED;
        // The target state is fixed at RESUMED, so this check passes and the exception below is
        // not reached.
        if (lifecycleState != LifecycleState.DESTROYED) {
            boolean changed = composer.changedInstance(lifecycleOwner) | composer.changed(action);
            Object rememberedValue = composer.rememberedValue();
            // A new ActionRunner is built when the owner instance or the action changed, or when
            // the slot still holds the Default marker; otherwise the remembered one is returned.
            if (changed || rememberedValue == ComposerConstants.Default) {
                rememberedValue = new ActionRunner(lifecycleOwner, lifecycleState, action, 18);
                composer.updateRememberedValue(rememberedValue);
            }
            return (Function0) rememberedValue;
        }
        throw new IllegalArgumentException("Target state is not allowed to be `Lifecycle.State.DESTROYED` because Compose disposes of the composition before `Lifecycle.Event.ON_DESTROY` observers are invoked.");
    }
}
