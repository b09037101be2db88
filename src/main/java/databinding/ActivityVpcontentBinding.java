package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_vpcontent; DataBinderMapperImpl builds it for a root tagged "layout/activity_vpcontent_0". */
public class ActivityVpcontentBinding extends ViewDataBinding {
    public ActivityVpcontentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
