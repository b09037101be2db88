package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_ad_banner; DataBinderMapperImpl builds it for a root tagged "layout/list_item_ad_banner_0". */
public class ListItemAdBannerBinding extends ViewDataBinding {
    public ListItemAdBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
