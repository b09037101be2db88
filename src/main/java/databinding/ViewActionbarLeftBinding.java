package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_actionbar_left; DataBinderMapperImpl builds it for a root tagged "layout/view_actionbar_left_0". */
public class ViewActionbarLeftBinding extends ViewDataBinding {
    public ViewActionbarLeftBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
