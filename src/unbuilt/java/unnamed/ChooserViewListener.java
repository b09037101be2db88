/*
 * One listener object serves item clicks, clicks, long clicks and popup dismissal for an
 * ActivityChooserView, and it reads the chooser's fields on each call. Dismissal first forwards to
 * the chooser's own dismiss listener and then closes the menu controller reached through its
 * provider.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserViewListener
   implements AdapterView.OnItemClickListener, View.OnClickListener, View.OnLongClickListener, PopupWindow.OnDismissListener {
   public final ActivityChooserView chooser;

   public ChooserViewListener(ActivityChooserView chooser) {
      this.chooser = chooser;
   }

   @Override
   public final void onClick(View view) {
      ActivityChooserView chooser = this.chooser;
      ChooserAdapter adapter = chooser.a;
      if (view == chooser.f) {
         chooser.a();
         adapter.getClass();
         throw null;
      } else if (view == chooser.d) {
         adapter.getClass();
         throw new IllegalStateException("No data model. Did you call #setDataModel?");
      } else {
         throw new IllegalArgumentException();
      }
   }

   @Override
   public final void onDismiss() {
      ActivityChooserView chooser = this.chooser;
      PopupWindow.OnDismissListener dismissListener = chooser.j;
      if (dismissListener != null) {
         dismissListener.onDismiss();
      }

      ChooserProvider provider = chooser.g;
      if (provider != null) {
         ProviderListener listener = provider.visibilityListener;
         if (listener != null) {
            MenuController menuController = listener.menuController;
            if (menuController != null) {
               menuController.close(false);
               return;
            }
         }
      }

   }

   /**
    * The parent's adapter must be a ChooserAdapter, or the cast throws ClassCastException.
    */
   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      ((ChooserAdapter)parent.getAdapter()).getClass();
      ActivityChooserView chooser = this.chooser;
      chooser.a();
      chooser.a.getClass();
      throw null;
   }

   /**
    * Only the chooser's f view is handled, and any other view raises IllegalArgumentException.
    */
   @Override
   public final boolean onLongClick(View view) {
      ActivityChooserView chooser = this.chooser;
      if (view == chooser.f) {
         chooser.a.getClass();
         throw null;
      } else {
         throw new IllegalArgumentException();
      }
   }
}
