/*
 * Holds one shared operation that takes an anchor from its first object argument, resolves it with
 * writer.c, and passes the result to writer.k.
 */
package unnamed;

public final class ListItemCollector
extends sy5 {
    public static final ListItemCollector DEFAULT_INSTANCE;

    static {
        ListItemCollector listItemCollector;
        // The counts 0, 1 and 1 go to the base unchanged.
        DEFAULT_INSTANCE = listItemCollector = new ListItemCollector(0, 1, 1);
    }

    @Override
    public final void a(ab3 args, b10 applier, yx7 writer, lv6 manager, ty5 context) {
        za3 anchor = (za3)args.c(0);
        anchor.getClass();
        writer.k(writer.c(anchor));
    }

    public ListItemCollector(int intCount, int objectCount, int kind) {
        super(intCount, objectCount, kind);
    }
}
