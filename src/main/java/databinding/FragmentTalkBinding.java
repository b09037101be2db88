package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_talk; DataBinderMapperImpl builds it for a root tagged "layout/fragment_talk_0". */
public class FragmentTalkBinding extends ViewDataBinding {
    public FragmentTalkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
