package unnamed;

import java.util.Set;

public final class DisposableSet implements RememberCallback {
   public final Set disposables;
   public final ArrayVector entries;

   public DisposableSet(Set disposables) {
      this.disposables = disposables;
      this.entries = new ArrayVector(new ObserverEntry[16]);
   }

   @Override
   public final void onRemembered() {
   }

   @Override
   public final void onForgotten() {
   }

   @Override
   public final void onAbandoned() {
      ArrayVector entries = this.entries;
      Object[] content = entries.content;
      int size = entries.size;

      for(int index = 0; index < size; ++index) {
         RememberCallback observer = ((ObserverEntry)content[index]).observer;
         this.disposables.remove(observer);
         observer.onAbandoned();
      }

   }
}
