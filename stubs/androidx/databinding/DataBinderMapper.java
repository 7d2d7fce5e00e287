// Stand-in for androidx.databinding:databinding-runtime's DataBinderMapper, not served here:
// maps a layout id (and the root view's "layout/..._0" tag) to the generated binding of that layout.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    // the mappers of the modules this one depends on
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
