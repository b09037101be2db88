package databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_forget_pass_word; DataBinderMapperImpl builds it for a root tagged "layout/activity_forget_pass_word_0". */
public class ActivityForgetPassWordBinding extends ViewDataBinding {
    public ActivityForgetPassWordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
