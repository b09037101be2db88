package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout view_fontstyle; DataBinderMapperImpl builds it for a root tagged "layout/view_fontstyle_0". */
public class ViewFontstyleBinding extends ViewDataBinding {
    public ViewFontstyleBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
