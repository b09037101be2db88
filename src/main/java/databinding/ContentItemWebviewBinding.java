package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout content_item_webview; DataBinderMapperImpl builds it for a root tagged "layout/content_item_webview_0". */
public class ContentItemWebviewBinding extends ViewDataBinding {
    public ContentItemWebviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
