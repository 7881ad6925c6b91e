/*
 * Concrete binding for the tabbed home screen. mapBindings fills fifteen slots. Slots 0 to 4 hold
 * the header layout, count text, subtitle text, inner root LinearLayout and empty text; the rest
 * come by id through sViewsWithIds. Each setter stores its variable and marks a dirty bit (1
 * title, 2 root listener, 4 action listener), and invalidateAll marks 8. executeBindings tests
 * these bits with masks so each view is touched only when one of its inputs changed: 9 for the two
 * title texts, 0xA for the root click and 0xC for the subtitle click.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public class TabbedHomeBindingImpl extends TabbedHomeBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	/**
	 * Reused across passes: one wrapper instance forwards to whichever action listener is current.
	 */
	private ClickListenerWrapperAlt actionClickWrapper;
	private long dirtyFlags;
	private ClickListenerWrapper rootClickWrapper;
	/**
	 * The slot 3 LinearLayout that receives the root click listener.
	 */
	private final LinearLayout rootLayout;

	public TabbedHomeBindingImpl(
			DataBindingComponent component,
			View root
	) {
		this(component, root, ViewDataBinding.mapBindings(component, root, 15, sIncludes, sViewsWithIds));
	}

	private TabbedHomeBindingImpl(
			DataBindingComponent component,
			View root,
			Object[] bindings
	) {
		// Each cast ties a slot to a parameter; for example, slot 8 is the AppBarLayout and slot
		// 14 the ViewPager2.
		super(component, root, 0, (AppBarLayout) bindings[8], (ImageView) bindings[12], (ConstraintLayout) bindings[0], (TextView) bindings[10], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (TextView) bindings[2], (TextView) bindings[1], (LinearLayout) bindings[9], (ViewPager2) bindings[14], (CoordinatorLayout) bindings[5], (TextView) bindings[4], (ConstraintLayout) bindings[11], (TabLayout) bindings[13]);
		this.dirtyFlags = -1L;
		// Views in slots 0 to 4 have no entry in sViewsWithIds; their tags are cleared after
		// mapping.
		this.headerLayout.setTag(null);
		this.subtitleText.setTag(null);
		this.countText.setTag(null);
		this.rootLayout = (LinearLayout) bindings[3];
		this.rootLayout.setTag(null);
		this.emptyText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		ClickListenerWrapperAlt clickActionWrapper;
		String emptyValue;
		ClickListenerWrapper clickRootWrapper;
		boolean isEmpty;
		long variableValue;
		// The bits are copied and cleared under the lock, so a setter called mid-pass schedules
		// another pass instead of being lost.
		synchronized (this) {
			variableValue = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String titleValue = this.title;
		View.OnClickListener clickRootListener = this.onRootClickListener;
		View.OnClickListener clickActionListener = this.onActionClickListener;
		if ((variableValue & 9L) != 0L) {
			// A null title does not count as empty: null is passed on to the text views, and only
			// "" gets the placeholder.
			isEmpty = titleValue != null && titleValue.isEmpty();
			if ((variableValue & 9L) != 0L)
				if (isEmpty) variableValue |= 0xA0L;
				else variableValue |= 0x50L;
		} else isEmpty = false;
		// A null root listener leaves the wrapper null, so the pass removes any click listener
		// previously set on rootLayout.
		if ((variableValue & 0xAL) != 0L && clickRootListener != null) {
			if (this.rootClickWrapper == null)
				this.rootClickWrapper = new ClickListenerWrapper();
			// The wrapper is created once, lazily, and afterwards only retargeted, so a new
			// listener swaps the delegate instead of building a new object.
			clickRootWrapper = this.rootClickWrapper.wrap(clickRootListener);
		} else clickRootWrapper = null;
		if ((variableValue & 0xCL) != 0L && clickActionListener != null) {
			if (this.actionClickWrapper == null)
				this.actionClickWrapper = new ClickListenerWrapperAlt();
			clickActionWrapper = this.actionClickWrapper.wrap(clickActionListener);
		} else clickActionWrapper = null;
		// An empty title is shown as the placeholder string resource
		if ((variableValue & 9L) != 0L) {
			// For example, a title of "" gives both countText and emptyText the resource string,
			// "Sales" puts "Sales" in both, and null clears both.
			String tmpCountText;
			if (isEmpty) {
				tmpCountText = this.countText.getResources().getString(2131952843);
			} else {
				tmpCountText = titleValue;
			}
			String tmpEmptyText;
			if (isEmpty) {
				tmpEmptyText = this.emptyText.getResources().getString(2131952843);
			} else {
				tmpEmptyText = titleValue;
			}
			// titleValue is reused to carry the countText string into the setText step below.
			titleValue = tmpCountText;
			emptyValue = tmpEmptyText;
		} else emptyValue = null;
		// Runs on action-listener changes and full rebinds; with no listener, subtitleText
		// receives null and loses its click handler.
		if ((0xCL & variableValue) != 0L)
			this.subtitleText.setOnClickListener(clickActionWrapper);
		if ((9L & variableValue) != 0L) {
			// countText and emptyText always receive the same computed string.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, titleValue);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emptyText, emptyValue);
		}
		if ((0xAL & variableValue) != 0L)
			this.rootLayout.setOnClickListener(clickRootWrapper);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Marks only bit 8, which every mask in executeBindings includes, so every bound view
			// is refreshed.
			this.dirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean setVariable(
			int variableId,
			Object value
	) {
		// Ids 103, 84 and 38 select the title, root listener and action listener; any other id
		// returns false without storing anything.
		if (103 == variableId) {
			setTitle((String) value);
		} else if (84 == variableId) {
			setOnRootClickListener((View.OnClickListener) value);
		} else
			if (38 != variableId)
				return false;
			else setOnActionClickListener((View.OnClickListener) value);
		return true;
	}

	@Override
	protected boolean onFieldChange(
			int localFieldId,
			Object object,
			int fieldId
	) {
		return false;
	}

	@Override
	public void setTitle(
			String title
	) {
		this.title = title;
		synchronized (this) {
			// OR-ing bit 1 keeps bits that other setters have already marked.
			this.dirtyFlags |= 1L;
		}
		// Notifies this binding's property observers before the rebind is scheduled.
		notifyPropertyChanged(103);
		super.requestRebind();
	}

	@Override
	public void setOnActionClickListener(
			View.OnClickListener onActionClickListener
	) {
		this.onActionClickListener = onActionClickListener;
		synchronized (this) {
			this.dirtyFlags |= 4L;
		}
		notifyPropertyChanged(38);
		super.requestRebind();
	}

	@Override
	public void setOnRootClickListener(
			View.OnClickListener onRootClickListener
	) {
		this.onRootClickListener = onRootClickListener;
		synchronized (this) {
			this.dirtyFlags |= 2L;
		}
		notifyPropertyChanged(84);
		super.requestRebind();
	}

	static {
		// Maps view ids to slots 5 to 14, matching the casts in the private constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131297849, 5);
		sViewsWithIds.put(2131297443, 6);
		sViewsWithIds.put(2131297442, 7);
		sViewsWithIds.put(2131296382, 8);
		sViewsWithIds.put(2131297559, 9);
		sViewsWithIds.put(2131297349, 10);
		sViewsWithIds.put(2131297936, 11);
		sViewsWithIds.put(2131296384, 12);
		sViewsWithIds.put(2131298060, 13);
		sViewsWithIds.put(2131297784, 14);
	}

	/**
	 * Keeps one View.OnClickListener instance on the view while the target listener changes
	 * between passes.
	 */
	public static class ClickListenerWrapper implements View.OnClickListener {
		private View.OnClickListener listener;

		public ClickListenerWrapper wrap(
				View.OnClickListener listener
		) {
			this.listener = listener;
			// Returns null for a null target, so the view gets no listener rather than one that
			// would forward to nothing.
			return listener == null ? null : this;
		}

		@Override
		public void onClick(
				View view
		) {
			// Forwards to the listener stored by the latest wrap call.
			this.listener.onClick(view);
		}
	}

	/**
	 * Uses the same forwarding scheme as ClickListenerWrapper, as a separate instance for the
	 * action listener.
	 */
	public static class ClickListenerWrapperAlt implements View.OnClickListener {
		private View.OnClickListener listener;

		public ClickListenerWrapperAlt wrap(
				View.OnClickListener listener
		) {
			this.listener = listener;
			return listener == null ? null : this;
		}

		@Override
		public void onClick(
				View view
		) {
			this.listener.onClick(view);
		}
	}
}
