/*
 * Shows a list of crypto prices taken from the view model's live data and opens a detail screen
 * when a row is tapped. onViewCreated sets up the RecyclerView and its CurrencyAdapter and then
 * subscribes. Each Resource emission goes to handleResource, which toggles the progress dialog,
 * passes data to updateList and reports failures. updateList submits the rows and refreshes the
 * last-updated text. The view model, date formatter and binding are all lazy, so none is built
 * before first use, and the binding can be read only while the fragment has a view.
 */
package com.obvevia.premarket.ui.markets.cryptos;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.crypto.viewmodel.CryptoViewModel;
import app.crypto.viewmodel.CurrencyAdapter;
import app.realtime.OfflineHost;
import kotlin.reflect.KProperty;
import com.obvevia.premarket.databinding.FragmentMarketsCryptosBinding;
import app.util.ZurichTimeConfig;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.CryptoModel;
import com.obvevia.premarket.ui.base.BaseNFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Function;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import androidx.lifecycle.Observer;

public final class CryptosFragment extends Hilt_CryptosFragment implements OfflineHost {
   /**
    * Resolves CryptoViewModel through the store, creation-extras and factory providers built in
    * the constructor.
    */
   private final Lazy viewModelLazy;
   private final ViewBindingProperty binding$delegate;
   private final Lazy dateFormatterLazy;
   /**
    * Holds a single property reference, used as the key when reading the binding delegate.
    */
   static final KProperty[] cryptosBindingProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(CryptosFragment.class, "cryptosBinding", "getCryptosBinding()Lcom/obvevia/premarket/databinding/FragmentMarketsCryptosBinding;", 0))};

   public CryptosFragment() {
      super(2131492936);
      CryptosFragment fragment = this;
      FragmentProvider ownerProducer = new FragmentProvider(fragment);
      // NONE mode takes no lock, so the owner must first be read on one thread. This one lazy is
      // shared by the three providers below, so they all resolve the same owner.
      Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(ownerProducer));
      this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(CryptoViewModel.class), new ViewModelStoreProvider(lazy), new CreationExtrasProvider(null, lazy), new DefaultFactoryProvider(fragment, lazy));
      // Default lazy, built on the first getDateFormatter call. That call must come after attach,
      // because the pattern is read from a string resource.
      lazy = LazyKt.lazy(() -> {
         return createDateFormatter(this);
      })
      ;
      this.dateFormatterLazy = lazy;
      Function1 callback = by.kirich1409.viewbindingdelegate.internal.UtilsKt.emptyVbCallback();
      // The binding is created from the current view through CryptosBindingFactory and is read
      // through getBinding.
      this.binding$delegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new CryptosBindingFactory(), callback);
   }

   private final void observeResources() {
      // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
      // handleResource does not reach a binding that has no view.
      this.getViewModel().getLiveData().observe(this.getViewLifecycleOwner(), new CryptosFragment.FunctionObserver(new Function1() {
         public Object invoke(Object value) {
            this.invoke((Resource)value);
            return Unit.INSTANCE;
         }

         public final void invoke(Resource resource) {
            CryptosFragment.handleResource(CryptosFragment.this, resource);
         }
      }));
   }

   private final FragmentMarketsCryptosBinding getBinding() {
      return (FragmentMarketsCryptosBinding) this.binding$delegate.getValue(this, cryptosBindingProperties[0]);
   }

   private final CryptoViewModel getViewModel() {
      return (CryptoViewModel)this.viewModelLazy.getValue();
   }

   private final DateTimeFormatter getDateFormatter() {
      return (DateTimeFormatter)this.dateFormatterLazy.getValue();
   }

   /**
    * Success and Failure both dismiss the progress dialog, and Loading shows it, so the dialog
    * follows the latest state.
    */
   private static final Unit handleResource(CryptosFragment fragment, Resource resource) {
      if (resource instanceof Resource.Success) {
         fragment.getProgressDialog().dismiss();
         fragment.updateList((List)((Resource.Success)resource).getData());
      } else if (resource instanceof Resource.Failure) {
         fragment.getProgressDialog().dismiss();
         // A failure can still carry a list; it is shown before the error is reported.
         List<CryptoModel> data = (List)((Resource.Failure)resource).getData();
         if (data != null) {
            fragment.updateList(data);
         }

         Resource.Failure failure = (Resource.Failure)resource;
         // Already handled failures return early, so this check reports an error only for a
         // failure not yet marked handled.
         if (failure.getHasBeenHandled()) {
            return Unit.INSTANCE;
         }

         Exception exception = failure.getException();
         // Throws if an unhandled failure has no exception.
         Intrinsics.checkNotNull(exception);
         BaseNFragment.reportError$default(fragment, exception, false, 2, (Object)null);
      } else {
         // A Resource subtype other than these three ends in NoWhenBranchMatchedException.
         if (!(resource instanceof Resource.Loading)) {
            throw new NoWhenBranchMatchedException();
         }

         fragment.getProgressDialog().show();
      }

      return Unit.INSTANCE;
   }

   private static final DateTimeFormatter createDateFormatter(CryptosFragment fragment) {
      return DateTimeFormatter.ofPattern(fragment.getString(2131951757), Locale.ENGLISH);
   }

   private static final Unit navigateToDetail(CryptosFragment fragment, CryptoModel item) {
      Intrinsics.checkNotNullParameter(item, "item");
      // Passes both the item's id and the whole item to the detail screen.
      androidx.navigation.fragment.FragmentKt.findNavController(fragment).navigate(2131296454, CryptoDetailFragment.Args.createArgs$default(CryptoDetailFragment.ARGS, item.getId(), null, item, 2, null));
      return Unit.INSTANCE;
   }

   private final void updateList(List list) {
      RecyclerView.Adapter adapter = this.getBinding().list.getAdapter();
      int itemCount;
      if (adapter != null) {
         itemCount = adapter.getItemCount();
      } else {
         itemCount = 0;
      }

      int adapterCountBefore = itemCount;
      // If the adapter is missing or is not a CurrencyAdapter, submitList is skipped without
      // error, but the timestamp below is still updated.
      CurrencyAdapter currencyAdapter = (CurrencyAdapter)(this.getBinding().list.getAdapter() instanceof CurrencyAdapter ? this.getBinding().list.getAdapter() : null);
      if (currencyAdapter != null) {
         currencyAdapter.submitList(list);
      }
      // On the first load, show the time of the newest price in the list
      if (adapterCountBefore == 0) {
         Object latestItem = null;
         Iterator iterator = list.iterator();
         if (iterator.hasNext()) {
            Object candidate = iterator.next();
            // With one item, that item is picked without reading its time. With more, a null time
            // counts as 0, and only a strictly greater time replaces the candidate, so the first
            // maximum wins. Example: times 100, null, 300, 300 pick the third item.
            if (iterator.hasNext()) {
               Long priceDateTime = ((CryptoModel)candidate).getPriceDateTime();
               long maxPriceDateTime = priceDateTime != null ? priceDateTime : 0L;

               while(iterator.hasNext()) {
                  Object next = iterator.next();
                  Long nextPriceDateTime = ((CryptoModel)next).getPriceDateTime();
                  long value = nextPriceDateTime != null ? nextPriceDateTime : 0L;
                  if (maxPriceDateTime < value) {
                     candidate = next;
                     maxPriceDateTime = value;
                  }
               }
            }

            latestItem = candidate;
         }

         CryptoModel latest = (CryptoModel)latestItem;
         // An empty list, or a null time on the chosen item, leaves 0, which showLastUpdated turns
         // into the current time.
         long instant = 0L;
         if (latest != null) {
            Long latestPriceDateTime = latest.getPriceDateTime();
            if (latestPriceDateTime != null) {
               instant = latestPriceDateTime;
            }
         }

         this.showLastUpdated(instant);
      } else {
         // On later loads the label shows the current time rather than the time in the data.
         this.showLastUpdated(0L);
      }

   }

   // Epoch seconds; a value of zero or below means the current time
   private final void showLastUpdated(long instant) {
      // Example: 0 becomes currentTimeMillis divided by 1000, while 1700 stays 1700. Either value
      // is shown in ZurichTimeConfig's zone.
      LocalDateTime localDateTime = LocalDateTime.ofInstant(Instant.ofEpochSecond(instant <= 0L ? System.currentTimeMillis() / (long)1000 : instant), ZurichTimeConfig.INSTANCE.getZurichZone());
      // The formatted time is inserted into a format string resource and shown in emptyText.
      this.getBinding().emptyText.setText((CharSequence)this.getString(2131951756, new Object[]{localDateTime.format(this.getDateFormatter())}));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      // The value 1 is DividerItemDecoration.VERTICAL, which draws a divider between rows.
      this.getBinding().list.addItemDecoration(new DividerItemDecoration(this.requireContext(), 1));
      // With no item animator, list swaps redraw without change animations.
      this.getBinding().list.setItemAnimator((RecyclerView.ItemAnimator)null);
      this.getBinding().list.setHasFixedSize(true);
      // The adapter must be set before observeResources, because updateList reads it back to
      // submit data.
      this.getBinding().list.setAdapter((RecyclerView.Adapter)(new CurrencyAdapter((item) -> navigateToDetail(this, (CryptoModel) item))));
      this.observeResources();
   }

   @Override
   protected void showOfflineFragment() {
      RecyclerView.Adapter adapter = this.getBinding().list.getAdapter();
      // The offline screen is shown only when an adapter is attached and empty, so rows already on
      // screen stay visible. With no adapter, nothing is shown.
      if (adapter != null && adapter.getItemCount() == 0) {
         super.showOfflineFragment();
      }

   }

   /**
    * Wraps a Kotlin function as a LiveData Observer. Equality and hash follow the wrapped
    * function, so two wrappers of one function compare equal.
    */
   static final class FunctionObserver implements Observer, FunctionAdapter {
      private final Function1 function;

      FunctionObserver(Function1 function) {
         Intrinsics.checkNotNullParameter(function, "function");
         this.function = function;
      }

      @Override
      public final Function getFunctionDelegate() {
         return this.function;
      }

      @Override
      public final void onChanged(Object value) {
         this.function.invoke(value);
      }

      @Override
      public final boolean equals(Object other) {
         return !(other instanceof Observer) || !(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
      }

      @Override
      public final int hashCode() {
         return this.getFunctionDelegate().hashCode();
      }
   }
}
