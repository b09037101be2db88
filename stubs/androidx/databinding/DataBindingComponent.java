// Stand-in for androidx.databinding.DataBindingComponent of the androidx databinding runtime
// (androidx.databinding:databinding-runtime), which no registry serves. The generated component
// interface of an app extends it; this app declares no binding adapters, so it holds no members.
package androidx.databinding;

public interface DataBindingComponent {
}
