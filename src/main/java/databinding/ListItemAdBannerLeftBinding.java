package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_ad_banner_left; DataBinderMapperImpl builds it for a root tagged "layout/list_item_ad_banner_left_0". */
public class ListItemAdBannerLeftBinding extends ViewDataBinding {
    public ListItemAdBannerLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
