package com.obvevia.premarket.ui.company.topWarrants;

import app.realtime.OfflineHost;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import extensions.PhoneDialer;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import app.news.WarrantSelectionListener;
import kotlin.reflect.KProperty;
import com.obvevia.premarket.databinding.AppBarSectionsBinding;
import app.warrants.WarrantsAdapter;
import app.warrants.WarrantsViewModel;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.models.serverModels.WarrantModel;
import com.obvevia.premarket.ui.detailWarrant.WarrantDetailFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import kotlin.jvm.functions.Function1;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Lists the warrants of one collection, whose id comes from the "collectionId" argument. A
 * progress dialog is shown while loading, and a text replaces the list when it is empty.
 */
public final class CompanyTopWarrantsFragment extends Hilt_CompanyTopWarrantsFragment implements OfflineHost {
  public static final Companion Companion = new Companion(null);

  /**
   * Property descriptor handed to the binding delegate on every read. Index 0 is the only entry,
   * and getBinding uses it.
   */
  static final KProperty[] propertyDelegates = new KProperty[] { Reflection.property1(new PropertyReference1Impl(CompanyTopWarrantsFragment.class, "topWarrantsBinding", "getTopWarrantsBinding()Lcom/obvevia/premarket/databinding/FragmentCompanyTopWarrantsBinding;", 0)) };

  private final ViewBindingProperty binding;

  public Executor backgroundExecutor;

  private final Lazy collectionId$delegate;

  private final Lazy viewModel$delegate;

  /**
   * Everything set up here is lazy. Arguments, the view and injected fields do not exist yet at
   * construction time.
   */
  public CompanyTopWarrantsFragment() {
    super(2131492924);
    final CompanyTopWarrantsFragment companyTopWarrantsFragment = this;
    final OwnerProvider ownerProvider = new OwnerProvider(companyTopWarrantsFragment);
    final Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProvider));
    // The view model is scoped to this fragment's own store, and the owner is resolved only on
    // first access.
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(companyTopWarrantsFragment, Reflection.getOrCreateKotlinClass(WarrantsViewModel.class), new ViewModelStoreProvider(owner), new CreationExtrasProvider(null, owner), new FactoryProvider(companyTopWarrantsFragment, owner));
    // Read on first use. requireArguments throws if no arguments were set, so build them with
    // Companion.createArguments. A missing key reads as 0.
    this.collectionId$delegate = LazyKt.lazy(() -> CompanyTopWarrantsFragment.collectionId_delegate$lambda$0(companyTopWarrantsFragment));
    final Function1 clearBinding = UtilsKt.emptyVbCallback();
    // The binding is created from the view on access and cleared through clearBinding, so it is
    // only valid while the view exists.
    this.binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(companyTopWarrantsFragment, new BindingFactory(), clearBinding);
  }

  /**
   * The page index is set before the warrants are read. Observing with the view lifecycle removes
   * the observer when the view is destroyed, so a recreated view does not collect duplicate
   * observers.
   */
  private final void loadAndObserveWarrants() {
    getViewModel().setPageIndex(getCollectionId());
    final LiveData warrants = getViewModel().getWarrants();
    final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
    final Function1 handler = resource -> handleResource(this, (Resource)resource);

    warrants.observe(viewLifecycleOwner, new FunctionObserver(handler));
  }

  private static final int collectionId_delegate$lambda$0(final CompanyTopWarrantsFragment this$0) {
    return this$0.requireArguments().getInt("collectionId");
  }

  /**
   * Only this one menu item is handled. Returning false leaves any other item unconsumed.
   */
  private static final boolean onMenuItemClick(final CompanyTopWarrantsFragment this$0, final MenuItem it) {
    int itemId = it.getItemId();

    if (itemId == 2131296395) {
      this$0.startCall();

      return true;
    }

    return false;
  }

  /**
   * Assigned by injection during onAttach. Reading it earlier throws
   * UninitializedPropertyAccessException, and the null return is never reached.
   */
  public final Executor getBackgroundExecutor() {
    final Executor executor;

    if ((executor = this.backgroundExecutor) != null) {
      return executor;
    }

    Intrinsics.throwUninitializedPropertyAccessException("backgroundExecutor");

    return null;
  }

  private final int getCollectionId() {
    return ((Number)this.collectionId$delegate.getValue()).intValue();
  }

  private final AppBarSectionsBinding getBinding() {
    return (AppBarSectionsBinding)this.binding.getValue(this, propertyDelegates[0]);
  }

  private final WarrantsViewModel getViewModel() {
    return (WarrantsViewModel)this.viewModel$delegate.getValue();
  }

  /**
   * Success and Failure both close the dialog. Failure replaces the list only when it carries
   * data, so otherwise the previous rows stay visible. Loading shows the dialog, and any other
   * subtype throws.
   */
  private static final Unit handleResource(final CompanyTopWarrantsFragment this$0, final Resource resource) {
    if (resource instanceof Resource.Success) {
      this$0.getProgressDialog().dismiss();
      this$0.showWarrants((List)((Resource.Success)resource).getData());
    } else { // !(it instanceof Resource.Success)
      Object data;
      if (resource instanceof Resource.Failure) {
        this$0.getProgressDialog().dismiss();

        if ((data = (List)((Resource.Failure)resource).getData()) != null) {
          this$0.showWarrants((List<WarrantModel>)data);
        }
      } else { // !(it is Resource.Failure)
        if (resource instanceof Resource.Loading) {
          this$0.getProgressDialog().show();
        } else { // !(it is Resource.Loading)
          throw new NoWhenBranchMatchedException();
        }
      }
    }

    return Unit.INSTANCE;
  }

  @Override // androidx.fragment.app.Fragment
  public void onViewCreated(final View view, final Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");

    super.onViewCreated(view, savedInstanceState);

    final Toolbar toolbar = this.getBinding().thirdSection.toolbarContainer.toolbar;

    Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");

    PhoneDialer.setupToolbar(this, toolbar);
    this.getBinding().thirdSection.toolbarContainer.toolbar.inflateMenu(2131623937);

    final CompanyTopWarrantsFragment companyTopWarrantsFragment = this;

    this.getBinding().thirdSection.toolbarContainer.toolbar.setOnMenuItemClickListener(it -> onMenuItemClick(companyTopWarrantsFragment, it));
    this.getBinding().thirdSection.title.setText(2131952019);

    final RecyclerView recyclerView = this.getBinding().firstSection.recyclerView;

    // A fixed size lets RecyclerView skip re-measuring itself when items change.
    recyclerView.setHasFixedSize(true);
    recyclerView.setAdapter(new WarrantsAdapter(this.getBackgroundExecutor(), new WarrantSelectionListener() {
      @Override // app.news.WarrantSelectionListener
      public void onWarrantSelected(final WarrantModel warrant) {
        Intrinsics.checkNotNullParameter(warrant, "warrant");

        // mask 2: the second argument takes its default value
        FragmentKt.findNavController(companyTopWarrantsFragment).navigate(2131297179, WarrantDetailFragment.Companion.createArgs$default(WarrantDetailFragment.Companion, warrant.getId(), null, warrant, 2, null));
      }
    }));

    // This must come after the adapter is set, because showWarrants submits only to an adapter
    // that is already attached.
    this.loadAndObserveWarrants();
  }

  // The offline screen is only shown while no warrants are listed.
  @Override
  protected void showOfflineFragment() {
    final RecyclerView recyclerView = this.getBinding().firstSection.recyclerView;

    // A missing adapter also suppresses the offline screen, for example before the view is set up.
    if ((recyclerView.getAdapter() == null) || (recyclerView.getAdapter().getItemCount() != 0)) {
      return;
    }

    super.showOfflineFragment();
  }

  /**
   * Even an empty list is submitted, so old rows are cleared before the placeholder text is shown.
   */
  private final void showWarrants(final List<WarrantModel> warrants) {
    final boolean empty = warrants.isEmpty();
    final RecyclerView.Adapter adapter = this.getBinding().firstSection.recyclerView.getAdapter();
    final WarrantsAdapter advert2 = ((adapter instanceof WarrantsAdapter) ? ((WarrantsAdapter)adapter) : null);

    if (advert2 != null) {
      advert2.submitList(warrants);
    }

    final RecyclerView recyclerView = this.getBinding().firstSection.recyclerView;

    Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");

    // 0 and 8 are View.VISIBLE and View.GONE, and exactly one of the two views is visible
    // afterwards.
    recyclerView.setVisibility(((!empty) ? 0 : 8));

    final View txtNoWarrants = this.getBinding().firstSection.txtNoWarrants;

    Intrinsics.checkNotNullExpressionValue(txtNoWarrants, "txtNoWarrants");

    txtNoWarrants.setVisibility(((empty != false) ? 0 : 8));
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * Builds the only arguments this fragment reads. collectionId becomes the view model's page
     * index.
     */
    public final Bundle createArguments(final int collectionId) {
      final Bundle bundle = new Bundle();

      bundle.putInt("collectionId", collectionId);

      return bundle;
    }

    public Companion(final DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

}
