/*
 * Shows the news list screen. It observes the view model's news LiveData, feeds the items to a
 * NewsAdapter and switches between the list and an empty-text view. An item's primary action opens
 * a confirmation dialog whose positive button calls back into this fragment to delete through the
 * view model. The secondary action navigates to a detail screen. A progress dialog is shown during
 * loading and deletion and dismissed when results arrive. The adapter observer is registered in
 * onViewCreated and removed in onDestroyView.
 */
package com.obvevia.premarket.ui.news;

import androidx.core.os.BundleKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.news.NewsAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.detailNews.NewsDetailFragment;

import androidx.fragment.app.FragmentViewModelLazyKt;

import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;

import kotlin.jvm.functions.Function1;

import com.obvevia.premarket.databinding.FragmentNewsBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.Executor;

import kotlin.reflect.KProperty;


import app.realtime.OfflineHost;

import extensions.PhoneDialer;

import event.EventChannel;

public final class NewsFragment extends Hilt_NewsFragment implements OfflineHost {
    /**
     * Property metadata passed to the binding delegate's getValue. Its single entry is read at
     * index 0.
     */
    static final KProperty[] bindingProperties = {Reflection.property1(new PropertyReference1Impl(NewsFragment.class, "newsBinding", "getNewsBinding()Lcom/obvevia/premarket/databinding/FragmentNewsBinding;", 0))};
    private final ViewBindingProperty bindingDelegate;
    /**
     * Must be set before onViewCreated, where the adapter is built with it. getBackgroundExecutor
     * throws while it is null.
     */
    public Executor backgroundExecutor;
    private final Lazy viewModel;
    /**
     * Created once per fragment instance but registered on each new adapter in onViewCreated. It
     * is unregistered in onDestroyView so that an old view's adapter does not keep it.
     */
    private final RecyclerView.AdapterDataObserver scrollToTopObserver;

    /**
     * Confirmation dialog for one deletion. It finds its NewsFragment through getParentFragment,
     * so it must be shown with that fragment's child FragmentManager, as onPrimaryAction does.
     */
    public static final class DeleteNewsDialog extends DialogFragment {
        public static final Companion Companion = new Companion(null);

        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            /**
             * The id is kept in the arguments, not a field, so it survives when the
             * FragmentManager recreates the dialog.
             */
            public final DeleteNewsDialog newInstance(int newsId) {
                DeleteNewsDialog deleteNewsDialog = new DeleteNewsDialog();
                deleteNewsDialog.setArguments(BundleKt.bundleOf(TuplesKt.to("newsId", Integer.valueOf(newsId))));
                return deleteNewsDialog;
            }
        }

        private static final void onConfirmDelete(DeleteNewsDialog deleteNewsDialog, DialogInterface dialogInterface, int i10) {
            Object parent = deleteNewsDialog.getParentFragment();
            // If the dialog is not a child of a NewsFragment, confirming does nothing.
            NewsFragment newsFragment = parent instanceof NewsFragment ? (NewsFragment) parent : null;
            if (newsFragment != null) {
                NewsFragment.access$deleteNewsById(newsFragment, deleteNewsDialog.requireArguments().getInt("newsId"));
            }
        }

        @Override // androidx.fragment.app.DialogFragment
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final DeleteNewsDialog deleteNewsDialog = this;
            // The negative button has a null listener, so it only dismisses the dialog.
            AlertDialog dialog = new AlertDialog.Builder(requireContext()).setMessage(2131951652).setPositiveButton(2131951726, new DialogInterface.OnClickListener() {
                @Override // android.content.DialogInterface.OnClickListener
                public final void onClick(DialogInterface dialogInterface, int i10) {
                    NewsFragment.DeleteNewsDialog.onConfirmDelete(deleteNewsDialog, dialogInterface, i10);
                }
            }).setNegativeButton(2131951932, null).show();
            Intrinsics.checkNotNullExpressionValue(dialog, "show(...)");
            return dialog;
        }
    }

    public NewsFragment() {
        super(2131492944);
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // NONE means the owner lazy is unsynchronized and assumes it is resolved from a single
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        // All three providers share the one owner lazy. The view model is created on the first
        // getViewModel call, not here.
        final Lazy lazy2 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsViewModel.class), new StoreProvider(owner), new ExtrasProvider(null, owner), new FactoryProvider(this, owner));
        this.viewModel = lazy2;
        Function1 viewBindingFactory = UtilsKt.emptyVbCallback();
        // BindingFactory binds to the already-inflated view, and the callback is empty. getBinding
        // therefore works only while the view exists.
        this.bindingDelegate = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), viewBindingFactory);
        // Keeps the list scrolled to the top when items are inserted at the start
        this.scrollToTopObserver = new RecyclerView.AdapterDataObserver() {
            @Override // androidx.recyclerview.widget.RecyclerView.AdapterDataObserver
            public void onItemRangeInserted(int positionStart, int itemCount) {
                // Only inserts at the start scroll the list. For example, three items inserted at
                // position 0 jump the list to the top, while items appended at position 10 leave
                // the scroll position unchanged.
                if (positionStart == 0) {
                    NewsFragment.this.getBinding().recyclerView.scrollToPosition(0);
                }
            }
        };
    }

    /**
     * Static bridge that lets the nested dialog reach the private startDeletion.
     */
    public static final void access$deleteNewsById(NewsFragment newsFragment, int i10) {
        newsFragment.startDeletion(i10);
    }

    public static final FragmentNewsBinding access$getBinding(NewsFragment newsFragment) {
        return newsFragment.getBinding();
    }

    private final void observeViewModel() {
        LiveData news = getViewModel().getNewsData();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Function1 onNews = resource -> observeViewModel$lambda$0(this, (Resource) resource);
        // Both observers use the view lifecycle. They stop when the view is destroyed and are
        // added again on each onViewCreated.
        news.observe(viewLifecycleOwner, new FunctionObserver(onNews));
        EventChannel deleteResult = getViewModel().getDeleteState();
        LifecycleOwner deleteOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(deleteOwner, "getViewLifecycleOwner(...)");
        deleteResult.observe(deleteOwner, resource -> observeViewModel$lambda$1(this, (Resource) resource));
    }

    /**
     * Success shows the data. Failure shows any list it carries and reports the error only if it
     * is not yet handled. Loading shows progress. Any other Resource subtype throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleNewsResource(NewsFragment newsFragment, Resource resource) {
        if (resource instanceof Resource.Success) {
            newsFragment.getProgressDialog().dismiss();
            newsFragment.showNews((List) ((Resource.Success) resource).getData());
        } else if (resource instanceof Resource.Failure) {
            newsFragment.getProgressDialog().dismiss();
            Resource.Failure failure = (Resource.Failure) resource;
            List list = (List) failure.getData();
            // A failure carrying a non-null list still displays those items alongside the error.
            if (list != null) {
                newsFragment.showNews(list);
            }
            // LiveData redelivers its last value when the view is recreated, so the same failure
            // can arrive again. It is reported only while its hasBeenHandled flag is false.
            if (!failure.getHasBeenHandled()) {
                Exception exception = failure.getException();
                Intrinsics.checkNotNull(exception);
                // Uses the base class's default for the second reporting argument, whereas
                // handleDeleteResult passes true.
                BaseNFragment.reportErrorDefault$default(newsFragment, exception, false, 2, null);
            }
        } else {
            if (!(resource instanceof Resource.Loading)) {
                throw new NoWhenBranchMatchedException();
            }
            newsFragment.getProgressDialog().show();
        }
        return Unit.INSTANCE;
    }

    private static final void handleDeleteResult(NewsFragment newsFragment, Resource resource) {
        Intrinsics.checkNotNullParameter(resource, "it");
        // Dismisses on every delete result, including Loading and Success, because startDeletion
        // showed the dialog before the request.
        newsFragment.getProgressDialog().dismiss();
        if ((resource instanceof Resource.Failure) && !((Resource.Failure) resource).getHasBeenHandled()) {
            Exception exception = ((Resource.Failure) resource).getException();
            Intrinsics.checkNotNull(exception);
            newsFragment.reportError(exception, true);
        }
    }

    public static void observeViewModel$lambda$1(NewsFragment newsFragment, Resource resource) {
        handleDeleteResult(newsFragment, resource);
    }

    public static Unit observeViewModel$lambda$0(NewsFragment newsFragment, Resource resource) {
        return handleNewsResource(newsFragment, resource);
    }

    private final FragmentNewsBinding getBinding() {
        return (FragmentNewsBinding) this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    private final NewsViewModel getViewModel() {
        return (NewsViewModel) this.viewModel.getValue();
    }

    private static final boolean onMenuItemSelected(NewsFragment newsFragment, MenuItem menuItem) {
        // Only one toolbar item id is handled. Returning false for any other item leaves it
        // unhandled for the toolbar.
        if (menuItem.getItemId() != 2131296395) {
            return false;
        }
        newsFragment.startCall();
        return true;
    }

    private final void startDeletion(int newsId) {
        // The progress dialog is shown before the request so that handleDeleteResult has a dialog
        // to dismiss.
        getProgressDialog().show();
        getViewModel().deleteNews(newsId);
    }

    private final void showNews(List news) {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        // If the adapter is missing or of another type, the list is not updated, but visibility
        // still switches below.
        ListAdapter newsAdapter = adapter instanceof NewsAdapter ? (NewsAdapter) adapter : null;
        if (newsAdapter != null) {
            newsAdapter.submitList(news);
        }
        // An empty list hides the recycler (GONE, 8) and shows the empty text (VISIBLE, 0). A list
        // with, say, four items does the reverse.
        boolean empty = news.isEmpty();
        RecyclerView recyclerView = getBinding().recyclerView;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setVisibility(!empty ? 0 : 8);
        View txtNoNews = getBinding().emptyText;
        Intrinsics.checkNotNullExpressionValue(txtNoNews, "txtNoNews");
        txtNoNews.setVisibility(empty ? 0 : 8);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        // Runs before super.onDestroyView, while the binding and its view can still be reached.
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(this.scrollToTopObserver);
        }
        super.onDestroyView();
    }

    public final Executor getBackgroundExecutor() {
        Executor executor = this.backgroundExecutor;
        if (executor != null) {
            return executor;
        }
        // This call always throws, so the return null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("backgroundExecutor");
        return null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().headerBinding.toolbarLayout.toolbar.inflateMenu(2131623937);
        getBinding().headerBinding.toolbarLayout.toolbar.setOnMenuItemClickListener(item -> onMenuItemSelected(this, item));
        Toolbar toolbar = getBinding().headerBinding.toolbarLayout.toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
        PhoneDialer.setupToolbar(this, toolbar);
        getBinding().headerBinding.titleView.setText(2131951931);
        getBinding().recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The adapter is built with the injected executor, so injection must have run before the
        // view is created.
        NewsAdapter newsAdapter = new NewsAdapter(getBackgroundExecutor(), new NewsAdapter.NewsActionListener() {
            @Override
            public void onPrimaryAction(int position) {
                // The clicked position is passed as the dialog's news id, and the dialog is shown
                // as a child so it can find this fragment.
                NewsFragment.DeleteNewsDialog.Companion.newInstance(position).show(NewsFragment.this.getChildFragmentManager(), "deleteNews");
            }

            @Override
            public void onSecondaryAction(int position) {
                // Navigates with arguments built from the clicked position. The second argument is
                // left at its default.
                FragmentKt.findNavController(NewsFragment.this).navigate(2131296798, NewsDetailFragment.Companion.newInstance$default(NewsDetailFragment.Companion, position, null, 2, null));
            }
        });
        // The observer is registered before the adapter is attached and before observation starts,
        // so the very first inserts can already scroll.
        newsAdapter.registerAdapterDataObserver(this.scrollToTopObserver);
        recyclerView.setAdapter(newsAdapter);
        // Observation starts last, after the adapter is set, so the first delivered value finds
        // the NewsAdapter in place for showNews.
        observeViewModel();
    }

    @Override // com.obvevia.premarket.ui.base.BaseNFragment
    protected void showOfflineFragment() {
        RecyclerView.Adapter adapter = getBinding().recyclerView.getAdapter();
        // The offline screen shows only when an adapter exists and holds zero items. With five
        // items, or with no adapter, it returns and the current view stays.
        if (adapter == null || adapter.getItemCount() != 0) {
            return;
        }
        super.showOfflineFragment();
    }
}
