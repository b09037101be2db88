/*
 * Presents a MenuBuilder as a list and opens submenus as dialogs. initForMenu binds the menu, and
 * an adapter, created lazily, supplies rows; a row click is sent back to the menu as an item
 * action. Choosing a submenu with visible items builds a second ListMenuPresenter inside an alert
 * dialog, with a MenuDialogHelper wired as its callback and listener. List view state is saved to
 * and restored from a Bundle under the key "android:menu:list".
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {

    /**
     * Replaced by initForMenu only when a context is already held here.
     */
    public Context context;

    /**
     * Created from the constructor's context; initForMenu builds one only when this is null.
     */
    public LayoutInflater inflater;

    /**
     * Set by initForMenu; onItemClick relies on it being set first.
     */
    public MenuBuilder menu;

    /**
     * When null, onSaveInstanceState returns null and no list state is saved.
     */
    public ExpandedMenuView menuView;

    /**
     * Optional; close and submenu-open events are forwarded only when it is non-null.
     */
    public MenuPresenterCallback callback;

    /**
     * Built lazily in onSubMenuSelected for submenu presenters; the other methods skip it while it
     * is null.
     */
    public MenuAdapter adapter;

    public ListMenuPresenter(ContextWrapper context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public final void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // Reads the field once, so the null check and the call use the same callback.
        MenuPresenterCallback presenterCallback = this.callback;
        if (presenterCallback != null) {
            presenterCallback.onCloseMenu(menuBuilder, z);
        }
    }

    @Override
    public final void updateMenuView(boolean z) {
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items opens no dialog, and the method returns false.
        boolean hasVisibleItems = subMenu.hasVisibleItems();
        Context context = subMenu.context;
        if (hasVisibleItems) {
            MenuDialogHelper helper = new MenuDialogHelper();
            helper.menu = subMenu;
            AlertDialogBuilder builder = new AlertDialogBuilder(context);
            AlertParams params = (AlertParams) builder.params;
            // The submenu presenter uses the dialog builder's context, so its rows inflate with
            // the dialog's theme.
            ListMenuPresenter listMenuPresenter = new ListMenuPresenter(params.context);
            helper.presenter = listMenuPresenter;
            // The helper receives the submenu presenter's close events, which ties closing the
            // submenu to the dialog.
            listMenuPresenter.callback = helper;
            // Registration comes before the adapter is read, so the presenter is bound to the
            // submenu first.
            subMenu.addMenuPresenter(listMenuPresenter, context);
            ListMenuPresenter presenter = helper.presenter;
            MenuAdapter menuAdapter = presenter.adapter;
            // Creates the adapter on first use and keeps it on the presenter, so later refreshes
            // reach the same instance.
            if (menuAdapter == null) {
                menuAdapter = new MenuAdapter(presenter);
                presenter.adapter = menuAdapter;
            }
            params.adapter = menuAdapter;
            params.onClickListener = helper;
            // A custom header view takes precedence; icon and title are used only when there is no
            // header view.
            View view = subMenu.headerView;
            if (view != null) {
                params.customTitleView = view;
            } else {
                params.icon = subMenu.headerIcon;
                params.title = subMenu.headerTitle;
            }
            params.onKeyListener = helper;
            (helper.dialog = builder.create()).setOnDismissListener(helper);
            // The window attributes are changed after create() and before show(), so they are in
            // place when the dialog appears.
            WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
            attributes.type = 1003;
            attributes.flags |= 131072;
            helper.dialog.show();
            // The return value is true whether or not a callback is set; the callback only hears
            // that the submenu opened.
            MenuPresenterCallback presenterCallback = this.callback;
            if (presenterCallback != null) {
                presenterCallback.onOpenSubMenu(subMenu);
                return true;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean flagActionItems() {
        // This presenter marks no items as action items.
        return false;
    }

    @Override
    public final boolean expandItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The bundle must have come from onSaveInstanceState under the same key; if the array is
        // present, menuView must already be set.
        SparseArray<Parcelable> sparseParcelableArray = ((Bundle) parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }

    @Override
    public final int getId() {
        // Always reports id 0.
        return 0;
    }

    @Override
    public final void setCallback(MenuPresenterCallback presenterCallback) {
        throw null;
    }

    @Override
    public final boolean collapseItemActionView(MenuItemImpl item) {
        return false;
    }

    @Override
    public final void initForMenu(Context context, MenuBuilder menuBuilder) {
        // The new context, and an inflater built from it, are taken only when a context is already
        // held.
        if (this.context != null) {
            this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context);
            }
        }
        // The menu is always rebound and an existing adapter is refreshed, whether or not the
        // context changed.
        this.menu = menuBuilder;
        MenuAdapter menuAdapter = this.adapter;
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        if (this.menuView == null) {
            return null;
        }
        // The hierarchy state goes into a SparseArray stored under the key that
        // onRestoreInstanceState reads.
        Bundle bundle = new Bundle();
        SparseArray<Parcelable> sparseArray = new SparseArray<>();
        View view = this.menuView;
        if (view != null) {
            view.saveHierarchyState(sparseArray);
        }
        bundle.putSparseParcelableArray("android:menu:list", sparseArray);
        return bundle;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // Row position i is mapped to the adapter item and sent to the menu with flags 0, so menu
        // and adapter must both be set.
        this.menu.performItemAction(this.adapter.getItem(i), this, 0);
    }
}
