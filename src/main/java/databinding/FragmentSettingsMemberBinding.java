package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_settings_member; DataBinderMapperImpl builds it for a root tagged "layout/fragment_settings_member_0". */
public class FragmentSettingsMemberBinding extends ViewDataBinding {
    public FragmentSettingsMemberBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
