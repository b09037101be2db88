/*
 * Wraps a NodeValue, exposes it through getNode, and clones by returning copyNode() from the node
 * base.
 */
package unnamed;

public final class CloneableNode extends NodeBase implements NodeOwner {
    @Override
    public final NodeValue getNode() {
        return this.node;
    }

    @Override
    public final Object clone() {
        return this.copyNode();
    }

    public CloneableNode(NodeValue node) {
        super(node);
    }
}
