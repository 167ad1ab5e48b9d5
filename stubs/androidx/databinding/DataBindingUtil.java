/*
 * Stand-in for the data-binding runtime's DataBindingUtil (androidx.databinding), which no registry
 * here serves: inflates a layout and finds its binding through the app's DataBinderMapperImpl and
 * the mappers that it names in collectDependencies.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

	private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

	public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
		activity.setContentView(layoutId);
		ViewGroup content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
		return bind(content.getChildAt(0), layoutId);
	}

	public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
			ViewGroup parent, boolean attachToParent) {
		View view = inflater.inflate(layoutId, parent, attachToParent);
		// With attachToParent this binds only the parent's last child; the library binds all added
		// children, as an array when there are several.
		return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
	}

	@SuppressWarnings("unchecked")
	private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
		return (T) find(sMapper, root, layoutId);
	}

	private static ViewDataBinding find(DataBinderMapper mapper, View root, int layoutId) {
		ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
		if (binding != null) {
			return binding;
		}
		for (DataBinderMapper dependency : mapper.collectDependencies()) {
			binding = find(dependency, root, layoutId);
			if (binding != null) {
				return binding;
			}
		}
		return null;
	}
}
