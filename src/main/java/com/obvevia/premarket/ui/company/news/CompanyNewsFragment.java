/*
 * Shows the news items of one collection in a RecyclerView. The user can delete an item after
 * confirming, or open its detail screen. In onViewCreated the collection id from the arguments
 * goes to the view model, and then two LiveData streams drive the UI: the list stream feeds
 * showNews and the progress dialog, and the second stream only toggles the progress dialog and
 * reports errors. Delete requests go from an adapter action through the nested confirmation
 * dialog, which finds this fragment as its parent and calls requestDelete. The binding, the view
 * model and the collection id are all resolved lazily on first access.
 */
package com.obvevia.premarket.ui.company.news;

import app.news.NewsAdapter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.os.BundleKt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.fragment.FragmentKt;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevia.premarket.R;
import com.obvevia.premarket.models.responseModel.Resource;
import com.obvevia.premarket.ui.base.BaseNFragment;
import com.obvevia.premarket.ui.detailNews.NewsDetailFragment;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import databinding.FragmentCompanyNewsBinding;

import by.kirich1409.viewbindingdelegate.internal.UtilsKt;

import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import news.viewmodel.NewsViewModel;

public final class CompanyNewsFragment extends Hilt_CompanyNewsFragment {

    /**
     * Argument key read with getInt, which yields 0 when the key is absent.
     */
    private static final String COLLECTION_ID = "collectionId";

    /**
     * Binding delegate built from BindingFactory, which binds through requireView, so the first
     * read must happen while the view exists.
     */
    private final ViewBindingProperty binding = FragmentViewBindings.viewBindingFragmentWithCallbacks(this, new BindingFactory(), UtilsKt.emptyVbCallback());
    /**
     * Lazily created NewsViewModel, scoped to the owner from FragmentOwnerProvider, which is this
     * fragment itself.
     */
    private final Lazy viewModelDelegate;
    /**
     * Lazily read collection id, so the arguments are touched only on first use, after the
     * fragment was created with them.
     */
    private final Lazy collectionIdLazy;

    // Keeps the list at the top when items are inserted at its start.
    private final RecyclerView.AdapterDataObserver adapterDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // Only insertions at the front scroll. For example, three new items at the start fire
            // (0, 3) and the list jumps to the top, while items added at position 10 leave the
            // scroll position alone.
            if (positionStart == 0) {
                getBinding().recyclerView.scrollToPosition(0);
            }
        }
    };

    @Inject
    public Executor backgroundExecutor;

    public CompanyNewsFragment() {
        super(R.layout.fragment_company_news);
        // FragmentOwnerProvider yields this fragment, and one non-synchronized lazy wraps it. The
        // store, extras and factory providers all read that same lazy, so the view model lives in
        // this fragment's own store. Passing null as the extras producer makes
        // CreationExtrasProvider fall back to the owner's default extras.
        Function0<Fragment> ownerProducer = new FragmentOwnerProvider(this);
        Lazy<ViewModelStoreOwner> owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProducer));
        viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NewsViewModel.class),
                new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner),
                new ViewModelFactoryProvider(this, owner)
        );
        // Boxes the int from readCollectionId; getCollectionId unboxes it again.
        collectionIdLazy = LazyKt.lazy(() -> (Integer) readCollectionId(this));
    }

    private static final int readCollectionId(CompanyNewsFragment companyNewsFragment) {
        // requireArguments throws if the fragment was created without arguments.
        return companyNewsFragment.requireArguments().getInt(COLLECTION_ID);
    }

    @Override
    public void onDestroyView() {
        // The observer was registered on this adapter in onViewCreated. Removing it here means the
        // adapter no longer calls back into this fragment's binding once the view is gone.
        RecyclerView.Adapter<?> adapter = getBinding().recyclerView.getAdapter();
        if (adapter != null) {
            adapter.unregisterAdapterDataObserver(adapterDataObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().recyclerView.setHasFixedSize(true);
        RecyclerView recyclerView = getBinding().recyclerView;
        // The primary action asks for confirmation before deleting; the secondary action opens the
        // detail screen.
        RecyclerView.Adapter<?> adapter = new NewsAdapter(getBackgroundExecutor(), new NewsAdapter.NewsActionListener() {
            @Override
            public void onPrimaryAction(int newsId) {
                // Shown on the child fragment manager so that getParentFragment in
                // onDeleteConfirmed returns this fragment, which it needs to reach requestDelete.
                DeleteNewsDialog.Companion.newInstance(newsId).show(getChildFragmentManager(), "deleteNews");
            }

            @Override
            public void onSecondaryAction(int newsId) {
                // Only the news id is supplied; the remaining argument of createArgs keeps its
                // default.
                FragmentKt.findNavController(CompanyNewsFragment.this)
                        .navigate(R.id.businessNewsFragment,
                                NewsDetailFragment.Companion.createArgs$default(NewsDetailFragment.Companion,
                                        newsId, null, 2, null));
            }
        });
        // Registered before setAdapter, so the first submitted list already goes through the
        // scroll-to-top check.
        adapter.registerAdapterDataObserver(adapterDataObserver);
        recyclerView.setAdapter(adapter);

        // Runs last so the adapter exists before the first list arrives; showNews looks the
        // adapter up and skips submitList if none is set.
        observeViewModel();
    }

    private void observeViewModel() {
        // The collection id is handed over before subscribing. Both observers are tied to the view
        // lifecycle, so they stop at onDestroyView and are added again on the next onViewCreated.
        getViewModel().setPage(getCollectionId());
        getViewModel().getPagedNews().observe(getViewLifecycleOwner(),
                new ResultObserver(value -> handleNewsListState(this, (Resource) value)));
        getViewModel().getResources().observe(getViewLifecycleOwner(),
                new ResultObserver(value -> handleDeleteState(this, (Resource) value)));
    }

    public final Executor getBackgroundExecutor() {
        return backgroundExecutor;
    }

    private final int getCollectionId() {
        return ((Number) collectionIdLazy.getValue()).intValue();
    }

    /**
     * Called only from the confirmation dialog's positive button; the id is passed to the view
     * model's refresh.
     */
    private final void requestDelete(int newsId) {
        getViewModel().refresh(newsId);
    }

    private final NewsViewModel getViewModel() {
        return (NewsViewModel) viewModelDelegate.getValue();
    }

    /**
     * Success dismisses the progress dialog and shows the list. Failure dismisses it, still shows
     * any data carried with the failure, and reports the exception only while getHasBeenHandled is
     * false. Loading shows the progress dialog. Any other Resource subtype throws
     * NoWhenBranchMatchedException.
     */
    private static final Unit handleNewsListState(CompanyNewsFragment companyNewsFragment, Resource value) {
        if (value instanceof Resource.Success) {
            companyNewsFragment.getProgressDialog().dismiss();
            companyNewsFragment.showNews((List) ((Resource.Success) value).getData());
        } else if (value instanceof Resource.Failure) {
            companyNewsFragment.getProgressDialog().dismiss();
            Resource.Failure failure = (Resource.Failure) value;
            List data = (List) failure.getData();
            if (data != null) {
                companyNewsFragment.showNews(data);
            }
            if (!failure.getHasBeenHandled()) {
                Exception e = failure.getException();
                // An unhandled Failure must carry an exception; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(e);
                // Reported with the base reporting routine's default second argument, unlike the
                // delete path, which passes true.
                BaseNFragment.reportError$default(companyNewsFragment, e, false, 2, null);
            }
        } else if (value instanceof Resource.Loading) {
            companyNewsFragment.getProgressDialog().show();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same progress handling as the list path, but Success only dismisses the dialog, and an
     * unhandled failure is reported with true.
     */
    private static final Unit handleDeleteState(CompanyNewsFragment companyNewsFragment, Resource it) {
        if (it instanceof Resource.Success) {
            companyNewsFragment.getProgressDialog().dismiss();
        } else if (it instanceof Resource.Failure) {
            companyNewsFragment.getProgressDialog().dismiss();
            Resource.Failure failure = (Resource.Failure) it;
            if (!failure.getHasBeenHandled()) {
                Exception e = failure.getException();
                Intrinsics.checkNotNull(e);
                companyNewsFragment.reportError(e, true);
            }
        } else if (it instanceof Resource.Loading) {
            companyNewsFragment.getProgressDialog().show();
        } else {
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }

    private final FragmentCompanyNewsBinding getBinding() {
        // bindingProperties[0] is the property reference the delegate takes as its key.
        return (FragmentCompanyNewsBinding) binding.getValue(this, bindingProperties[0]);
    }

    /**
     * Submits the list to the NewsAdapter if one is set, then toggles visibility. An empty list
     * hides the RecyclerView and shows txtNoNews; a list of three items shows the RecyclerView and
     * hides the text.
     */
    private final void showNews(List newsList) {
        RecyclerView.Adapter<?> adapter = getBinding().recyclerView.getAdapter();
        NewsAdapter commonNewsAdapter = adapter instanceof NewsAdapter ? (NewsAdapter) adapter : null;
        if (commonNewsAdapter != null) {
            commonNewsAdapter.submitList(newsList);
        }

        boolean isEmpty = newsList.isEmpty();
        getBinding().recyclerView.setVisibility(!isEmpty ? View.VISIBLE : View.GONE);
        getBinding().txtNoNews.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirmation dialog that keeps the news id in its arguments, so the id is still there if the
     * dialog is recreated. The id is read back only when the yes button is pressed.
     */
    public static final class DeleteNewsDialog extends DialogFragment {

        public static final DeleteNewsDialogCompanion Companion = new DeleteNewsDialogCompanion(null);

        public static final class DeleteNewsDialogCompanion {

            public final DeleteNewsDialog newInstance(int newsId) {
                DeleteNewsDialog dialog = new DeleteNewsDialog();
                // Stored under "newsId", the same key onDeleteConfirmed reads.
                dialog.setArguments(BundleKt.bundleOf(TuplesKt.to("newsId", Integer.valueOf(newsId))));
                return dialog;
            }

            private DeleteNewsDialogCompanion() {
            }

            public DeleteNewsDialogCompanion(DefaultConstructorMarker
                                                     defaultConstructorMarker) {
                this();
            }
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    onDeleteConfirmed(DeleteNewsDialog.this, dialogInterface, which);
                }
            };

            // The builder shows the dialog and returns it. The negative button has a null
            // listener, so "no" only closes the dialog.
            AlertDialog dialog = new AlertDialog.Builder(requireContext())
                    .setMessage(R.string.question_delete_news)
                    .setPositiveButton(R.string.yes, onClickListener)
                    .setNegativeButton(R.string.no, null)
                    .show();
            return dialog;
        }

        private static void onDeleteConfirmed(DeleteNewsDialog deleteNewsDialog,
                                              DialogInterface dialogInterface, int i) {
            // If the dialog is not hosted by a CompanyNewsFragment, the confirmation does nothing.
            Fragment target = deleteNewsDialog.getParentFragment();
            CompanyNewsFragment companyNewsFragment = target instanceof CompanyNewsFragment
                    ? (CompanyNewsFragment) target : null;

            if (companyNewsFragment != null) {
                companyNewsFragment.requestDelete(deleteNewsDialog.requireArguments().getInt("newsId"));
            }
        }
    }

    /**
     * Single property reference that getBinding passes to the binding delegate.
     */
    static final KProperty[] bindingProperties = {
            Reflection.property1(new PropertyReference1Impl(CompanyNewsFragment.class, "companyNewsBinding",
                    "getCompanyNewsBinding()Lcom/obvevia/premarket/databinding/FragmentCompanyNewsBinding;",
                    0))
    };

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
