/*
 * Single-method callback that is handed one Fragment through onFragment.
 */
package unnamed;

public interface FragmentCallback {
   void onFragment(androidx.fragment.app.Fragment fragment);
}
