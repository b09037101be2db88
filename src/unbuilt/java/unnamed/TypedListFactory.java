/*
 * ListBase over a list that builds a presenter chosen by the type byte; the superclass is always
 * given byte 1.
 */
package unnamed;

import java.util.List;

public final class TypedListFactory extends ListBase {
  public final byte type;

  public TypedListFactory(List items, byte type) {
    super(items, (byte) 1);
    this.type = type;
  }

  @Override
  public final Presenter createPresenter() {
    // Types 0 to 5 map to fixed presenter and byte pairs, for example 3 gives GridPresenter with
    // 1. Any other value falls back to ItemPresenter with 2.
    switch (this.type) {
      case 0:
        return new ItemPresenter((List) this.items, (byte) 0);
      case 1:
        return new GridPresenter((List) this.items, (byte) 0);
      case 2:
        return new ItemPresenter((List) this.items, (byte) 1);
      case 3:
        return new GridPresenter((List) this.items, (byte) 1);
      case 4:
        return new GridPresenter((List) this.items, (byte) 2);
      case 5:
        return new SimplePresenter((List) this.items);
      default:
        return new ItemPresenter((List) this.items, (byte) 2);
    }
  }
}
