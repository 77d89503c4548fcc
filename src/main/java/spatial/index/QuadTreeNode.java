/*
 * Node of a point quadtree of SpatialItems. A leaf keeps items in an insertion-ordered set until
 * it holds more than 50. It then splits into four equal quadrants and reinserts those items by
 * their positions. insert routes a point down to the leaf whose quadrant holds it, and query
 * prunes nodes whose bounds miss the query rectangle, collecting matches into the caller's list.
 * After a split a node has children and no items.
 */
package spatial.index;

import items.SpatialItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import bounds.Bounds2D;
import points.Point2D;

public final class QuadTreeNode {
    public final Bounds2D bounds;
    public final int depth;
    /**
     * Null until the first insert into this leaf; set back to null when the node splits.
     */
    public LinkedHashSet items;
    /**
     * Null while the node is a leaf. After a split it holds four children in this order: low x/low
     * y, high x/low y, low x/high y, high x/high y.
     */
    public ArrayList children = null;

    public QuadTreeNode(double minX, double maxX, double minY, double maxY, int depth) {
        this(new Bounds2D(minX, maxX, minY, maxY), depth);
    }

    public QuadTreeNode(Bounds2D bounds, int depth) {
        this.bounds = bounds;
        this.depth = depth;
    }

    public final void insert(double x, double y, SpatialItem item) {
        ArrayList targetChildren = this.children;
        Bounds2D boundingBox = this.bounds;
        if (targetChildren != null) {
            double centerY = boundingBox.centerY;
            double centerX = boundingBox.centerX;
            // The comparisons are strict, so a point on a center line goes to the higher quadrant;
            // with centerX 5, x = 5 routes to child 1 or 3. Points outside the bounds are routed
            // by the same comparisons without any range check.
            if (y < centerY) {
                if (x < centerX)
                    ((QuadTreeNode) targetChildren.get(0)).insert(x, y, item);
                else
                    ((QuadTreeNode) targetChildren.get(1)).insert(x, y, item);
            } else if (x < centerX)
                ((QuadTreeNode) targetChildren.get(2)).insert(x, y, item);
            else
                ((QuadTreeNode) targetChildren.get(3)).insert(x, y, item);
            return;
        }
        if (this.items == null)
            this.items = new LinkedHashSet();
        // An item already in the set (by equals) is not added again, so it does not count toward
        // the split threshold.
        this.items.add(item);
        // A full leaf splits into four quadrants and hands its items down
        if (this.items.size() > 50 && this.depth < 40) {
            final int depthSubLevel = this.depth + 1;
            ArrayList children = this.children = new ArrayList(4);
            children.add(new QuadTreeNode(boundingBox.minX, boundingBox.centerX, boundingBox.minY, boundingBox.centerY, depthSubLevel));
            this.children.add(new QuadTreeNode(boundingBox.centerX, boundingBox.maxX, boundingBox.minY, boundingBox.centerY, depthSubLevel));
            this.children.add(new QuadTreeNode(boundingBox.minX, boundingBox.centerX, boundingBox.centerY, boundingBox.maxY, depthSubLevel));
            this.children.add(new QuadTreeNode(boundingBox.centerX, boundingBox.maxX, boundingBox.centerY, boundingBox.maxY, depthSubLevel));
            Set oldItems = this.items;
            // Clearing items before reinserting lets the recursive insert see the new children and
            // route each item down instead of re-adding it here.
            this.items = null;
            for (SpatialItem spatialItem : (Set<SpatialItem>) oldItems) {
                Point2D coords = spatialItem.position;
                // Redistribution uses each item's own position, which may differ from the x and y
                // first passed to insert.
                insert(coords.x, coords.y, spatialItem);
            }
        }
    }

    public final void query(Bounds2D queryBounds, ArrayList result) {
        Bounds2D localBounds = this.bounds;
        double qMinX = queryBounds.minX;
        double qMaxX = queryBounds.maxX;
        double qMinY = queryBounds.minY;
        double qMaxY = queryBounds.maxY;
        // Touching edges count as no overlap; a query whose maxX equals this node's minX skips the
        // node.
        if (qMinX >= localBounds.maxX
                || localBounds.minX >= qMaxX
                || qMinY >= localBounds.maxY
                || localBounds.minY >= qMaxY) {
            return;
        }
        ArrayList targetChildren = this.children;
        if (targetChildren != null) {
            for (QuadTreeNode node : (ArrayList<QuadTreeNode>) targetChildren)
                node.query(queryBounds, result);
            return;
        }
        Set targetItems = this.items;
        if (targetItems != null) {
            // A node lying wholly inside the query contributes all its items at once
            if (localBounds.minX >= qMinX
                    && localBounds.maxX <= qMaxX
                    && localBounds.minY >= qMinY
                    && localBounds.maxY <= qMaxY) {
                // This path adds the whole set without calling contains on each item.
                result.addAll(targetItems);
            } else {
                for (SpatialItem item : (Set<SpatialItem>) targetItems) {
                    Point2D coords = item.position;
                    // In a partly covered leaf, only items whose position passes
                    // queryBounds.contains are added.
                    if (queryBounds.contains(coords.x, coords.y))
                        result.add(item);
                }
            }
        }
    }
}
