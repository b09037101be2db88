package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_share; DataBinderMapperImpl builds it for a root tagged "layout/view_share_0". */
public class ViewShareBinding extends ViewDataBinding {
    public ViewShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
