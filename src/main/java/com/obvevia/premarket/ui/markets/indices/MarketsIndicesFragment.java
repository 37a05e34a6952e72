package com.obvevia.premarket.ui.markets.indices;

import P5.E_2;
import P5.i_2;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.IndexModel;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.indexDetail.IndexDetailFragment;

import d1.f_2;

import databinding.FragmentMarketsIndicesBinding;

import e6.H_2;
import e6.s_2;
import e6.z_2;

import formatting.PriceFormatter;

import h0.n_2;

import app.premarket.viewmodel2.MarketViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executor;

import app.sources.h_2;

import app.realtime.OfflineHost;

public final class MarketsIndicesFragment extends Hilt_MarketsIndicesFragment implements OfflineHost {

	/**
	 * Entry 0 is the property key handed to viewBindingProperty.a in getIndicesBinding.
	 */
	static final h_2[] $$delegatedProperties = { H_2.e(
			new z_2(MarketsIndicesFragment.class, "indicesBinding",
					"getIndicesBinding()Lcom/obvevia/premarket/databinding/FragmentMarketsIndicesBinding;", 0)) };

	private final d1.j_2 viewBindingProperty;

	private final P5.h_2 viewModel$delegate;

	public Executor backgroundExecutor;

	public MarketsIndicesFragment() {
		super(2131492938);
		FragmentProvider fragmentProvider = new FragmentProvider(this);
		// The view model store owner is this fragment, obtained lazily through FragmentProvider.
		P5.h_2 ownerLazy = i_2.a(P5.l_2.NONE, new StoreOwnerProvider(fragmentProvider));
		this.viewModel$delegate =
				d0.o_2.b(this, H_2.b(MarketViewModel.class),
						new ViewModelStoreProvider(ownerLazy),
						new CreationExtrasProvider(null, ownerLazy),
						new FactoryProvider(this, ownerLazy));
		d6.l_2 viewBinder = e1.a_2.a();
		this.viewBindingProperty = f_2.e(this, new FragmentBindingFactory(), viewBinder);
	}

	private final FragmentMarketsIndicesBinding getIndicesBinding() {
		return (FragmentMarketsIndicesBinding) this.viewBindingProperty.a(this, $$delegatedProperties[0]);
	}

	private final MarketViewModel getViewModel() {
		return (MarketViewModel) this.viewModel$delegate.getValue();
	}

	public final Executor getBackgroundExecutor() {
		Executor executor = this.backgroundExecutor;
		if (executor != null) {
			return executor;
		}
		// When the field was never set, s_2.u receives its name; the null return is reached only
		// if that call returns.
		s_2.u("backgroundExecutor");
		return null;
	}

	@Override
	public void X0(View view, Bundle savedInstanceState) {
		s_2.h(view, "view");
		super.X0(view, savedInstanceState);
		this.getIndicesBinding().list.setHasFixedSize(true);
		// The adapter is set before observeIndices runs, so updateIndices and showOfflineFragment
		// find it.
		this.getIndicesBinding().list.setAdapter(new IndexListAdapter(this.getBackgroundExecutor(), new IndexListAdapter.OnIndexClickListener() {
			@Override
			public void onIndexClick(IndexModel index) {
				s_2.h(index, "index");
				androidx.navigation.fragment.a_2.a(MarketsIndicesFragment.this)
						.B(2131296660,
								IndexDetailFragment.Factory.newArgsDefault(IndexDetailFragment.factory, index.getId(), null, index, 2, null));
			}
		}));
		this.observeIndices();
	}

	private static final E_2 handleResource$lambda$0(MarketsIndicesFragment fragment, Resource resource) {
		if (resource instanceof Resource.Success) {
			fragment.getProgressDialog().dismiss();
			fragment.updateIndices((List) ((Resource.Success) resource).getData());
		} else if (resource instanceof Resource.Failure) {
			fragment.getProgressDialog().dismiss();
			Resource.Failure failure = (Resource.Failure) resource;
			// Data carried by a failure is still shown; the error is reported only while the
			// failure is not yet marked handled.
			List data = (List) failure.getData();
			if (data != null) {
				fragment.updateIndices(data);
			}

			if (!failure.getHasBeenHandled()) {
				Exception error = failure.getException();
				s_2.e(error);
				BaseNFragment.reportErrorDefault$default(fragment, error, false, 2, null);
			}
		} else {
			// Any resource other than Success, Failure or Loading throws P5.m_2.
			if (!(resource instanceof Resource.Loading)) {
				throw new P5.m_2();
			}

			fragment.getProgressDialog().show();
		}

		return E_2.a;
	}

	@Override
	protected void showOfflineFragment() {
		RecyclerView.Adapter adapter = this.getIndicesBinding().list.getAdapter();
		// When rows are already shown, or there is no adapter, the offline screen is not shown.
		if (adapter != null && adapter.getItemCount() == 0) {
			super.showOfflineFragment();
		}
	}

	private final void observeIndices() {
		q_2 result = this.getViewModel().getResult();
		// Observing with the view's lifecycle owner ties delivery to the view rather than the
		// fragment.
		n_2 owner = this.getViewLifecycleOwner();
		d6.l_2 handler = resource -> handleResource$lambda$0(this, (Resource) resource);
		result.i(owner, new FunctionObserver(handler));
	}

	private final void updateIndices(List indices) {
		RecyclerView.Adapter currentAdapter = this.getIndicesBinding().list.getAdapter();
		// Read before submitList so it reflects the list shown before this update.
		int previousCount = currentAdapter != null ? currentAdapter.getItemCount() : 0;

		RecyclerView.Adapter adapter = this.getIndicesBinding().list.getAdapter();
		IndexListAdapter adapter2;
		if (adapter instanceof IndexListAdapter) {
			adapter2 = (IndexListAdapter) adapter;
		} else {
			adapter2 = null;
		}

		if (adapter2 != null) {
			adapter2.submitList(indices);
		}

		// Only when the list was empty does the label take the newest item date. A null date
		// counts as 0, and ties keep the earlier item: dates null, 5, 5 pick the second item, time
		// 5. An empty list leaves the label blank.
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
		// Later updates use the current time in seconds, e.g. 12345 ms gives 12.
		this.setLastUpdated(System.currentTimeMillis() / 1000);
	}

	private final void setLastUpdated(Long date) {
		TextView emptyText = this.getIndicesBinding().emptyText;
		String text;
		// A null date or a null formatted result leaves the text empty.
		if (date == null || (text = PriceFormatter.formatDate(date,
						" dd/MM/yyyy, HH:mm", "Last updated at:")) == null) {
			text = "";
		}

		emptyText.setText(text);
	}
}
