package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_draggablepanel; DataBinderMapperImpl builds it for a root tagged "layout/view_draggablepanel_0". */
public class ViewDraggablepanelBinding extends ViewDataBinding {
    public ViewDraggablepanelBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
