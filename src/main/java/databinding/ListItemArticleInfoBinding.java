package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout list_item_article_info; DataBinderMapperImpl builds it for a root tagged "layout/list_item_article_info_0". */
public class ListItemArticleInfoBinding extends ViewDataBinding {
    public ListItemArticleInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
