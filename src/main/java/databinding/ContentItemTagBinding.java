package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout content_item_tag; DataBinderMapperImpl builds it for a root tagged "layout/content_item_tag_0". */
public class ContentItemTagBinding extends ViewDataBinding {
    public ContentItemTagBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
