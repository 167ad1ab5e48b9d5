/*
 * Abstract binding base for the main fragment layout. Its constructor receives every view of the
 * layout in a fixed parameter order. It keeps the ad view, the root layout and seven text views as
 * public final fields. It also holds a mutable mViewModel that subclasses fill through
 * setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.ui.main.viewmodel.MainViewModel;

import com.google.android.gms.ads.AdView;

public abstract class MainFragmentBindingBase extends ViewDataBinding {

	/**
	 * Read by the subclass on each binding pass; null is allowed and leaves all four bound texts
	 * null.
	 */
	public MainViewModel mViewModel;

	public final AdView mAdView;
	public final TextView mPreviousText;
	public final TextView mCurrentText;
	public final ConstraintLayout mRootLayout;
	public final TextView mMinutesText;
	public final TextView mPrevious1Text;
	public final TextView mPrevious2Text;
	public final TextView mPrevious3Text;
	public final TextView mSecondsText;

	/**
	 * The parameter order must match the casts in the subclass's super call, since the views
	 * arrive by position from the bindings array.
	 */
	public MainFragmentBindingBase(Object bindingComponent, View root, int localFieldCount,
		AdView adView,
		ConstraintLayout backgroundContainer, TextView current, TextView previousText, TextView
		daysText, Guideline previousTimerBottom, Guideline previousTimerLeft,
		Guideline previousTimerRight,
		Guideline previousTimerTop, TextView currentText, TextView hoursText, ConstraintLayout rootLayout, TextView
		minutesText, TextView minutes, TextView nextText, TextView previous, TextView previous1Text, TextView previous2Text, TextView
		previous3Text,
		TextView secondsText, TextView seconds, TextView soonText, TextView topbar) {
		super(bindingComponent, root, localFieldCount);
		this.mAdView = adView;
		this.mRootLayout = rootLayout;
		this.mCurrentText = currentText;
		this.mMinutesText = minutesText;
		this.mPreviousText = previousText;
		this.mPrevious1Text = previous1Text;
		this.mPrevious2Text = previous2Text;
		this.mPrevious3Text = previous3Text;
		this.mSecondsText = secondsText;
	}

	public abstract void setViewModel(MainViewModel viewModel);
}
