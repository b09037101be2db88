package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_content_news; DataBinderMapperImpl builds it for a root tagged "layout/list_item_content_news_0". */
public class ListItemContentNewsBinding extends ViewDataBinding {
    public ListItemContentNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
