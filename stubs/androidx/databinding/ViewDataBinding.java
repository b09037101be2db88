// Stand-in for androidx.databinding.ViewDataBinding of the androidx databinding runtime
// (androidx.databinding:databinding-runtime), which no registry serves: the base of every
// binding, holding the inflated root view (and the lifecycle owner callers hand it).
package androidx.databinding;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

public abstract class ViewDataBinding {
    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Runs the pending binding expressions now; the project's bindings hold none, so none are pending. */
    public void executePendingBindings() {
    }
}
