// Stand-in for androidx.databinding.DataBindingComponent (androidx.databinding:databinding-runtime,
// not served here). The annotation processor normally generates it with one getter per
// BindingAdapter-holding class; this app declares no BindingAdapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
