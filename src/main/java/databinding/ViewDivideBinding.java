package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_divide; DataBinderMapperImpl builds it for a root tagged "layout/view_divide_0". */
public class ViewDivideBinding extends ViewDataBinding {
    public ViewDivideBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
