/*
 * Declares a composable that stacks a 120-sized icon above bold, centered text, and a suspend
 * extension that searches up the node tree for a DataFetcher. The search scans the current chain
 * from this node's parent toward the head, then each parent tree node's chain from its tail,
 * examining only nodes whose kind set has bit 0x80000 and descending into delegating nodes. A
 * found fetcher gets this node's layout coordinates and a dispatcher wrapping the block; otherwise
 * nothing runs.
 */
package app.ui7

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.about.compose.LambdaDispatcher
import app.compose.util.Column
import app.compose.util.padding
import app.compose.util.size
import app.text.TextAlign
import app.ui.compose4.ColorSchemeLocal
import app.ui8.transparentArgb
import app.widget.StyledText
import data.fetch.DataFetcher
import jp.co.toyota.myroute.R
import runtime.collection.NodeArray
import ui.modifier.Alignment
import ui.modifier.Modifier2
import ui.node.DelegatingNode
import ui.node.NodeHandle
import ui.node.NodeUtils
import ui.node.TreeNode

@Composable
fun displayText(
    modifier : Modifier,
    text : String,
){
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
        ) {
        app.compose5.Image(
            modifier = Modifier2.size(120),
            painter = painterResource(R.drawable.no_icon2),
            contentDescription = "",
        )
        // The text sits 20 below the icon, and its colour comes from the current colour scheme
        // through transparentArgb.
        StyledText(
            text = text,                      // 引数のテキスト
            modifier = Modifier2.padding(top = 20),
            fontWeight = FontWeight.Bold,     // 太文字
            textAlign = TextAlign.Center,     // テキスト自体の行揃え
            color = transparentArgb(ColorSchemeLocal.current)
        )
    }
}

/**
 * Finds the nearest ancestor [DataFetcher] of this node, including delegated nodes, and hands it
 * this node's layout coordinates together with [block].
 */
suspend fun NodeHandle.runOnAncestor(block: () -> Any?) {
    val self = node
    val attached = self.isAttached
    // An unattached node returns silently, so block never runs.
    if (!attached) return
    if (!attached) error("visitAncestors called on an unattached node")

    // Starts at the parent in the chain, so this node itself is never matched.
    var ancestor: Modifier.Node? = self.parent
    var treeNode: TreeNode? = NodeUtils.requireTreeNode(this)
    var fetcher: DataFetcher? = null
    // 0x80000 is the node kind bit carried by the searched ancestors
    search@ while (treeNode != null) {
        // When the head's aggregate kind set lacks the bit, no node of this chain is examined and
        // the loop moves to the parent tree node.
        if (treeNode.nodes.head.aggregateChildKindSet and 0x80000 != 0) {
            while (ancestor != null) {
                if (ancestor.kindSet and 0x80000 != 0) {
                    var current: Modifier.Node? = ancestor
                    // Holds extra delegates still to examine when a delegating node has two or
                    // more matching delegates; it is created with 16 slots only when first needed.
                    var branches: NodeArray<Modifier.Node>? = null
                    while (current != null) {
                        if (current is DataFetcher) {
                            fetcher = current
                            break@search
                        }
                        if (current.kindSet and 0x80000 != 0 && current is DelegatingNode) {
                            // Delegate to children to look for more nodes
                            var delegate = current.delegate
                            var count = 0
                            while (delegate != null) {
                                if (delegate.kindSet and 0x80000 != 0) {
                                    // Example: delegates A (bit set), B (unset), C (set) give
                                    // count 1 so current = A, B is skipped, then count 2 pushes A
                                    // and C onto branches and clears current.
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        if (branches == null) {
                                            branches = NodeArray(arrayOfNulls<Modifier.Node>(16), 0)
                                        }
                                        if (current != null) {
                                            branches.add(current)
                                            current = null
                                        }
                                        branches.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            // With exactly one matching delegate, that delegate is examined next
                            // directly; otherwise the next node comes from branches, and the inner
                            // loop ends once that yields null.
                            if (count == 1) continue
                        }
                        current = NodeUtils.pop(branches)
                    }
                }
                ancestor = ancestor.parent
            }
        }
        treeNode = treeNode.parent
        // The parent's chain is scanned from its tail toward the head.
        ancestor = treeNode?.nodes?.tail
    }
    // If no fetcher is found anywhere up the tree, block is never dispatched.
    if (fetcher == null) return
    val coordinates = NodeUtils.requireLayoutCoordinates(this)
    fetcher.fetch(coordinates, LambdaDispatcher(28, block, coordinates))
}
