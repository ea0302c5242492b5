package android.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for android.databinding.DataBinderMapper of the data binding runtime (not served): maps
 * a layout id to its generated binding class. Each module has one; a mapper names the mappers of
 * the modules it depends on in collectDependencies.
 */
public abstract class DataBinderMapper {
    /**
     * Returns the binding of the layout whose root is view, or null when this mapper does not
     * know layoutId.
     */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                                  int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
                                                  int layoutId);

    /**
     * The layout id for a root tag such as "layout/item_car_0", or 0 when unknown.
     */
    public abstract int getLayoutId(String tag);

    public abstract String convertBrIdToString(int id);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
