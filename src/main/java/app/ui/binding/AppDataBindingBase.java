/*
 * Abstract ViewDataBinding subclass that only passes the binding component, root view and
 * observed-field count to its parent.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class AppDataBindingBase extends ViewDataBinding {

	public AppDataBindingBase(Object bindingComponent, View root, int localFieldCount) {
		super(bindingComponent, root, localFieldCount);
	}
}
