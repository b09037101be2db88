// Stand-in for com.ittianyu:BottomNavigationViewEx (not served): material's BottomNavigationView with the members the
// main screen calls. enableAnimation(false) keeps the selected label at the size of the others (no scaling),
// enableShiftingMode(false) labels every item, enableItemShiftingMode(false) keeps items from sliding sideways,
// getIconAt gives an item's icon view and setCurrentItem selects an item by its position.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationBarView;

public class BottomNavigationViewEx extends BottomNavigationView {
    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Without animation the selected item's label keeps the size of the unselected labels. */
    public void enableAnimation(boolean enable) {
        ViewGroup menuView = (ViewGroup) getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            TextView small = menuView.getChildAt(i).findViewById(com.google.android.material.R.id.navigation_bar_item_small_label_view);
            TextView large = menuView.getChildAt(i).findViewById(com.google.android.material.R.id.navigation_bar_item_large_label_view);
            if (!enable && small != null && large != null) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
            }
        }
    }

    /** Shifting mode shows only the selected item's label; without it every item is labelled. */
    public void enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? NavigationBarView.LABEL_VISIBILITY_AUTO : NavigationBarView.LABEL_VISIBILITY_LABELED);
    }

    /** Item shifting moves the items sideways when one is selected. */
    public void enableItemShiftingMode(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
    }

    /** The icon view of the item at position index. */
    public ImageView getIconAt(int index) {
        ViewGroup menuView = (ViewGroup) getMenuView();
        return menuView.getChildAt(index).findViewById(com.google.android.material.R.id.navigation_bar_item_icon_view);
    }

    /** Selects the item at position index, as a tap on it would. */
    public void setCurrentItem(int index) {
        setSelectedItemId(getMenu().getItem(index).getItemId());
    }
}
