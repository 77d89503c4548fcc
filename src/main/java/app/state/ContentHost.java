/*
 * A modifier node that calls FragmentExtensions.traverse from itself with IndexedCollector. It
 * passes a RouteLambda built with 24 on update and with 25 on detach.
 */
package app.state;

import androidx.compose.ui.Modifier;
import nodes.ClickListenerAdapter;

import nodes.FragmentExtensions;

import kotlin.Unit;

import app.compose3.RouteLambda;

import views.AnimatedView;

public final class ContentHost extends Modifier.Node implements ClickListenerAdapter {
    public RouteLambda content;

    @Override
    public final void update(AnimatedView animatedView) {
        FragmentExtensions.traverse(this, IndexedCollector.INSTANCE, new RouteLambda(24));
        // Throws NullPointerException if content was never assigned.
        content.getClass();
        Unit unit = Unit.INSTANCE;
    }

    @Override
    public final void onDetach() {
        FragmentExtensions.traverse(this, IndexedCollector.INSTANCE, new RouteLambda(25));
    }
}
