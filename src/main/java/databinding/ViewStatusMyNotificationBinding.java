package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_status_my_notification; DataBinderMapperImpl builds it for a root tagged "layout/view_status_my_notification_0". */
public class ViewStatusMyNotificationBinding extends ViewDataBinding {
    public ViewStatusMyNotificationBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
