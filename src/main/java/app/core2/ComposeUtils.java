/*
 * Emits one node into a Composer-driven tree and searches node trees for placeholders.
 * renderContent wraps the node in a restart group, two replaceable groups and a reusable node,
 * then hands them to NodeGroups.endGroups before ending the restart group. containsPlaceholder
 * walks GroupNode children depth first.
 */
package app.core2;

import java.util.ArrayList;

import nodes.GroupNode;
import nodes.Node;
import nodes.NodeApplier;
import runtime.snapshot.Composer;
import runtime.snapshot.ComposerChecks;
import runtime.snapshot.ScopeUpdateScope;
import util.NodeConstants;
import util.NodeFactory;
import util.NodeGroups;
import util.PlaceholderNode;
import util.RecomposeBlock;

public abstract class ComposeUtils {
    public static final int NONE = 0;

    public static final void renderContent(int mask, Composer composer) {
        composer.startRestartGroup(1257244356);
        // With a zero mask and a composer that is skipping, the group's content is passed over
        // rather than emitted again.
        if (mask == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int nodeKey = NodeConstants.KEY;
            composer.startReplaceableGroup(-1115894518);
            composer.startReplaceableGroup(1886828752);
            if (!(composer.applier instanceof NodeApplier)) {
                ComposerChecks.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is built from the factory; otherwise the node already
            // recorded at this position is reused.
            if (composer.inserting) {
                composer.createNode(new NodeFactory(0, 1));
            } else {
                composer.useNode();
            }
            NodeGroups.endGroups(composer, true, false, false);
        }
        ScopeUpdateScope it = composer.endRestartGroup();
        if (it == null) {
            return;
        }
        // Only a non-null scope gets a block, and that block carries the same mask this call
        // received.
        it.block = new RecomposeBlock(mask);
    }

    /**
     * Checks the node itself first, then each GroupNode child in list order, recursing into nested
     * groups; it returns true at the first PlaceholderNode found and false for any other node
     * type.
     */
    public static final boolean containsPlaceholder(Node node) {
        if (node instanceof PlaceholderNode) {
            return true;
        }
        if (node instanceof GroupNode) {
            ArrayList nodes = ((GroupNode) node).children;
            if (nodes == null || !nodes.isEmpty()) {
                int size = nodes.size();
                int index = 0;
                while (index < size) {
                    Object item = nodes.get(index);
                    index++;
                    if (ComposeUtils.containsPlaceholder((Node) item)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
