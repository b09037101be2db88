package unnamed;

public final class HeadMarker extends FunctionState {
  @Override
  public final String toString() {
    return "<Head>";
  }
}
