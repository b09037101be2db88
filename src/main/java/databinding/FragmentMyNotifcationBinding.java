package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_my_notifcation; DataBinderMapperImpl builds it for a root tagged "layout/fragment_my_notifcation_0". */
public class FragmentMyNotifcationBinding extends ViewDataBinding {
    public FragmentMyNotifcationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
