package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_channel_main; DataBinderMapperImpl builds it for a root tagged "layout/fragment_channel_main_0". */
public class FragmentChannelMainBinding extends ViewDataBinding {
    public FragmentChannelMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
