package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_articles; DataBinderMapperImpl builds it for a root tagged "layout/list_item_articles_0". */
public class ListItemArticlesBinding extends ViewDataBinding {
    public ListItemArticlesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
