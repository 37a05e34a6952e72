/*
 * Screen that shows market indices from MarketViewModel results in a RecyclerView and opens an
 * index's detail screen when one is tapped. The constructor sets up a lazily created view model,
 * with the fragment itself as owner through the provider functions, and a view binding delegate.
 * onViewCreated installs the adapter and then starts observing results. Each result updates the
 * progress dialog, feeds the adapter and sets the last-updated text. The offline screen is shown
 * only when an adapter exists and holds no items.
 */
package com.obvevia.premarket.ui.markets.indices;

import kotlin.Unit;
import kotlin.LazyKt;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import com.obvevia.premarket.databinding.FragmentMarketsIndicesBinding;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;

import formatting.PriceFormatter;

import androidx.lifecycle.LifecycleOwner;

import app.premarket.viewmodel2.MarketViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.reflect.KProperty;

import app.realtime.OfflineHost;
import androidx.fragment.app.FragmentViewModelLazyKt;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.internal.UtilsKt;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import androidx.navigation.fragment.FragmentKt;

public final class MarketsIndicesFragment extends Hilt_MarketsIndicesFragment implements OfflineHost {

	/**
	 * Property reference used only as the key argument to the binding delegate's getValue.
	 */
	static final KProperty[] $$delegatedProperties = { Reflection.property1(
			new PropertyReference1Impl(MarketsIndicesFragment.class, "indicesBinding",
					"getIndicesBinding()Lcom/obvevia/premarket/databinding/FragmentMarketsIndicesBinding;", 0)) };

	private final ViewBindingProperty viewBindingProperty;

	private final Lazy viewModel$delegate;

	/**
	 * Starts null; getBackgroundExecutor throws if nothing has set it before the first use in
	 * onViewCreated.
	 */
	public Executor backgroundExecutor;

	public MarketsIndicesFragment() {
		super(2131492938);
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		// The lazy uses LazyThreadSafetyMode.NONE, so it must be reached from one thread only;
		// sharing it makes the store, extras and factory come from one owner.
		Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
		// Nothing is created here; createViewModelLazy builds the view model on the first
		// getViewModel call, which happens in observeIndices.
		this.viewModel$delegate =
				FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MarketViewModel.class),
						new ViewModelStoreProvider(ownerLazy),
						new CreationExtrasProvider(null, ownerLazy),
						new FactoryProvider(this, ownerLazy));
		Function1 viewBinder = UtilsKt.emptyVbCallback();
		this.viewBindingProperty = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new FragmentBindingFactory(), viewBinder);
	}

	/**
	 * Valid only while the view exists, because the binder goes through requireView.
	 */
	private final FragmentMarketsIndicesBinding getIndicesBinding() {
		return (FragmentMarketsIndicesBinding) this.viewBindingProperty.getValue(this, $$delegatedProperties[0]);
	}

	private final MarketViewModel getViewModel() {
		return (MarketViewModel) this.viewModel$delegate.getValue();
	}

	public final Executor getBackgroundExecutor() {
		Executor executor = this.backgroundExecutor;
		if (executor != null) {
			return executor;
		}
		// When the field was never set, Intrinsics.u receives its name; the null return is reached only
		// if that call returns.
		Intrinsics.throwUninitializedPropertyAccessException("backgroundExecutor");
		return null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");
		super.onViewCreated(view, savedInstanceState);
		// The adapter is set before observing, so the first result finds an IndexListAdapter;
		// fixed size means item changes do not re-measure the list.
		this.getIndicesBinding().list.setHasFixedSize(true);
		this.getIndicesBinding().list.setAdapter(new IndexListAdapter(this.getBackgroundExecutor(), new IndexListAdapter.OnIndexClickListener() {
			@Override
			public void onIndexClick(IndexModel index) {
				Intrinsics.checkNotNullParameter(index, "index");
				// Passes both the tapped index's id and the model itself to the detail screen's
				// argument builder.
				FragmentKt.findNavController(MarketsIndicesFragment.this)
						.navigate(2131296660,
								IndexDetailFragment.Factory.newArgs$default(IndexDetailFragment.Factory, index.getId(), null, index, 2, null));
			}
		}));
		this.observeIndices();
	}

	/**
	 * Success and Failure dismiss the progress dialog and Loading shows it. A Failure still shows
	 * any data it carries, and reports its exception only while getHasBeenHandled is false.
	 */
	private static final Unit handleResource$lambda$0(MarketsIndicesFragment fragment, Resource resource) {
		if (resource instanceof Resource.Success) {
			fragment.getProgressDialog().dismiss();
			fragment.updateIndices((List) ((Resource.Success) resource).getData());
		} else if (resource instanceof Resource.Failure) {
			fragment.getProgressDialog().dismiss();
			Resource.Failure failure = (Resource.Failure) resource;
			List data = (List) failure.getData();
			if (data != null) {
				fragment.updateIndices(data);
			}

			if (!failure.getHasBeenHandled()) {
				Exception error = failure.getException();
				// An unhandled failure must carry an exception; checkNotNull throws otherwise.
				Intrinsics.checkNotNull(error);
				BaseNFragment.reportErrorDefault$default(fragment, error, false, 2, null);
			}
		} else {
			// Any resource other than Success, Failure or Loading throws NoWhenBranchMatchedException.
			if (!(resource instanceof Resource.Loading)) {
				throw new NoWhenBranchMatchedException();
			}

			fragment.getProgressDialog().show();
		}

		return Unit.INSTANCE;
	}

	@Override
	protected void showOfflineFragment() {
		// With no adapter the offline screen is skipped; with one, it is shown only for zero
		// items.
		RecyclerView.Adapter adapter = this.getIndicesBinding().list.getAdapter();
		if (adapter != null && adapter.getItemCount() == 0) {
			super.showOfflineFragment();
		}
	}

	private final void observeIndices() {
		LiveData result = this.getViewModel().getResult();
		// Bound to the view lifecycle, so updates stop when the view is destroyed and the handler
		// never touches the binding without a view.
		LifecycleOwner owner = this.getViewLifecycleOwner();
		Function1 handler = resource -> handleResource$lambda$0(this, (Resource) resource);
		result.observe(owner, new FunctionObserver(handler));
	}

	private final void updateIndices(List indices) {
		RecyclerView.Adapter currentAdapter = this.getIndicesBinding().list.getAdapter();
		// Read before submitList, so the count is the list shown before this result.
		int previousCount = currentAdapter != null ? currentAdapter.getItemCount() : 0;

		RecyclerView.Adapter adapter = this.getIndicesBinding().list.getAdapter();
		IndexListAdapter adapter2;
		if (adapter instanceof IndexListAdapter) {
			adapter2 = (IndexListAdapter) adapter;
		} else {
			adapter2 = null;
		}

		// With any other adapter or none, the list is dropped but the date is still set.
		if (adapter2 != null) {
			adapter2.submitList(indices);
		}

		// Runs whenever the list showed no items before. Example: dates 100, null and 300 pick the
		// 300 item; a null date counts as 0, and ties keep the earlier item because only a
		// strictly later date replaces it. An empty list gives null, which clears the text.
		if (previousCount == 0) {
			// On the first load, show the date of the most recent index
			Iterator iterator = indices.iterator();
			Object newest;
			if (!iterator.hasNext()) {
				newest = null;
			} else {
				newest = iterator.next();
				if (iterator.hasNext()) {
					Long newestDate = ((IndexModel) newest).getDate();
					long newestTime = newestDate != null ? newestDate.longValue() : 0L;

					do {
						Object next = iterator.next();
						Long nextDate = ((IndexModel) next).getDate();
						long nextTime;
						if (nextDate != null) {
							nextTime = nextDate;
						} else {
							nextTime = 0L;
						}
						if (newestTime < nextTime) {
							newest = next;
							newestTime = nextTime;
						}
					} while (iterator.hasNext());
				}
			}

			IndexModel model = (IndexModel) newest;
			this.setLastUpdated(model != null ? model.getDate() : null);
			return;
		}
		// Later loads stamp the device time in whole seconds, for example 1700000000123 ms becomes
		// 1700000000.
		this.setLastUpdated(System.currentTimeMillis() / 1000);
	}

	private final void setLastUpdated(Long date) {
		TextView emptyText = this.getIndicesBinding().emptyText;
		String text;
		// A null date or a null result from formatDate clears the text rather than leaving an old
		// value.
		if (date == null || (text = PriceFormatter.formatDate(date,
						" dd/MM/yyyy, HH:mm", "Last updated at:")) == null) {
			text = "";
		}

		emptyText.setText(text);
	}
}
