package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_base; DataBinderMapperImpl builds it for a root tagged "layout/activity_base_0". */
public class ActivityBaseBinding extends ViewDataBinding {
    public ActivityBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
