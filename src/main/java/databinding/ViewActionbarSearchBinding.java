package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_actionbar_search; DataBinderMapperImpl builds it for a root tagged "layout/view_actionbar_search_0". */
public class ViewActionbarSearchBinding extends ViewDataBinding {
    public ViewActionbarSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
