/*
 * Collects RememberObserver holders in a growable vector and, when abandoned, drops each wrapped
 * observer from a set shared through the constructor and then forwards onAbandoned to it.
 * Remembering and forgetting do nothing.
 */
package unnamed;

import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.RememberObserverHolder;
import androidx.compose.runtime.collection.MutableVector;

import java.util.Set;

public final class DisposableSet implements RememberObserver {
   public final Set disposables;
   public final MutableVector entries;

   public DisposableSet(Set disposables) {
      this.disposables = disposables;
      // The vector starts with room for 16 holders and a size of zero.
      this.entries = new MutableVector(new RememberObserverHolder[16], 0);
   }

   @Override
   public final void onRemembered() {
   }

   @Override
   public final void onForgotten() {
   }

   @Override
   public final void onAbandoned() {
      // Size is read once, and slots of the content array past it are spare capacity that the loop
      // never touches.
      Object[] content = entries.getContent();
      int size = entries.getSize();

      for(int index = 0; index < size; ++index) {
         RememberObserver observer = ((RememberObserverHolder)content[index]).getWrapped();
         this.disposables.remove(observer);
         observer.onAbandoned();
      }

   }
}
