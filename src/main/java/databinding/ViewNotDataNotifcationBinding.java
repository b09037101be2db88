package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_not_data_notifcation; DataBinderMapperImpl builds it for a root tagged "layout/view_not_data_notifcation_0". */
public class ViewNotDataNotifcationBinding extends ViewDataBinding {
    public ViewNotDataNotifcationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
