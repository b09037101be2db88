package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_my_notifcation; DataBinderMapperImpl builds it for a root tagged "layout/activity_my_notifcation_0". */
public class ActivityMyNotifcationBinding extends ViewDataBinding {
    public ActivityMyNotifcationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
