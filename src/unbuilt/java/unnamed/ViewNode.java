/*
 * A node type whose view type is always the string "view".
 */
package unnamed;

public final class ViewNode extends BaseNode implements TypedNode {
    @Override
    public final String getViewType() {
        return "view";
    }
}
