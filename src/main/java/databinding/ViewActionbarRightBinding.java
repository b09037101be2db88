package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_actionbar_right; DataBinderMapperImpl builds it for a root tagged "layout/view_actionbar_right_0". */
public class ViewActionbarRightBinding extends ViewDataBinding {
    public ViewActionbarRightBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
