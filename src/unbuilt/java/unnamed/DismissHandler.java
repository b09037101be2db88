/*
 * Dialog dismiss listener that sets the owner's k flag to false. Modes 0 and 1 call
 * owner.getClass() first and other modes do not, but every mode ends the same way.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissHandler implements DialogInterface.OnDismissListener {
   public final byte mode;
   public final ads_mobile_sdk.ok0 owner;

   public DismissHandler(ads_mobile_sdk.ok0 owner, byte mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      switch(this.mode) {
         case 0:
            this.owner.getClass();
            this.owner.k.set(false);
            return;
         case 1:
            this.owner.getClass();
            this.owner.k.set(false);
            return;
         default:
            this.owner.k.set(false);
      }
   }
}
