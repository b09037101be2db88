package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_draggableview; DataBinderMapperImpl builds it for a root tagged "layout/view_draggableview_0". */
public class ViewDraggableviewBinding extends ViewDataBinding {
    public ViewDraggableviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
