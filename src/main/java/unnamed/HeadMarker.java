/*
 * Modifier node that adds no behavior beyond printing as "<Head>".
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class HeadMarker extends Modifier.Node {
  @Override
  public final String toString() {
    return "<Head>";
  }
}
