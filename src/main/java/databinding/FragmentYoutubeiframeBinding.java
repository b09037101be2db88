package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_youtubeiframe; DataBinderMapperImpl builds it for a root tagged "layout/fragment_youtubeiframe_0". */
public class FragmentYoutubeiframeBinding extends ViewDataBinding {
    public FragmentYoutubeiframeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
