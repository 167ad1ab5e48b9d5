/*
 * Stand-in for the data-binding runtime's DataBinderMapper (androidx.databinding), which no registry
 * here serves: gives the binding of a layout's root, or null for a layout it does not know.
 */
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * The library class also declares getLayoutId and convertBrIdToString, which this stub omits.
 */
public abstract class DataBinderMapper {

	public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
			int layoutId);

	public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
			int layoutId);

	/** Mappers to ask for the layouts that this one does not know. */
	public List<DataBinderMapper> collectDependencies() {
		return Collections.emptyList();
	}
}
