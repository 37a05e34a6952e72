/*
 * RecyclerView adapter whose first offset positions come before the list items held by an
 * AsyncListDiffer. submitList hands lists to the differ, which reports changes through
 * OffsetListUpdateCallback. That callback adds offset to every position before notifying this
 * adapter, while getItem subtracts it and getItemCount adds it, so adapter positions and list
 * indices stay aligned.
 */
package app.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.AsyncDifferConfig;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class OffsetListAdapter extends RecyclerView.Adapter {
    private final AsyncListDiffer.ListListener differListener;
    private final int offset;
    private final AsyncListDiffer differ;

    protected OffsetListAdapter(AsyncDifferConfig config, int offset) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.differListener = (AsyncListDiffer.ListListener) (new AsyncListDiffer.ListListener() {
            public final void onCurrentListChanged(List previousList, List currentList) {
                Intrinsics.checkNotNullParameter(previousList, "previousList");
                Intrinsics.checkNotNullParameter(currentList, "currentList");
                OffsetListAdapter.this.onCurrentListChanged(previousList, currentList);
            }
        });
        this.offset = offset;
        this.differ = new AsyncListDiffer((ListUpdateCallback)(new OffsetListUpdateCallback(this, offset)), config);
        // Registers the listener that forwards every current-list change to onCurrentListChanged.
        this.differ.addListListener(this.differListener);
    }

    protected final Object getItem(int position) {
        // Position 3 with offset 1 reads list index 2; positions below offset give a negative
        // index and the list throws.
        return this.differ.getCurrentList().get(position - this.offset);
    }

    public final void onCurrentListChanged(@NonNull List previousList, @NonNull List currentList) {
        Intrinsics.checkNotNullParameter(previousList, "previousList");
        Intrinsics.checkNotNullParameter(currentList, "currentList");
    }

    public final void submitList(List list) {
        // Diffing runs off the main thread; null clears the list, and resubmitting the same list
        // instance is ignored.
        this.differ.submitList(list);
    }

    @Override
    public int getItemCount() {
        // The reserved rows always count, so offset 1 and an empty list still report one item.
        return this.differ.getCurrentList().size() + this.offset;
    }

    private static final class OffsetListUpdateCallback implements ListUpdateCallback {
        private final RecyclerView.Adapter mAdapter;
        private final int offset;

        public OffsetListUpdateCallback(RecyclerView.Adapter mAdapter, int offset) {
            Intrinsics.checkNotNullParameter(mAdapter, "mAdapter");
            this.mAdapter = mAdapter;
            this.offset = offset;
        }

        private final int toAdapterPosition(int position) {
            return position + this.offset;
        }

        @Override
        public void onInserted(int position, int count) {
            // With offset 2, an insert of 3 items at list index 0 is announced as adapter
            // positions 2 to 4.
            this.mAdapter.notifyItemRangeInserted(this.toAdapterPosition(position), count);
        }

        @Override
        public void onRemoved(int position, int count) {
            this.mAdapter.notifyItemRangeRemoved(this.toAdapterPosition(position), count);
        }

        @Override
        public void onMoved(int fromPosition, int toPosition) {
            this.mAdapter.notifyItemMoved(this.toAdapterPosition(fromPosition), this.toAdapterPosition(toPosition));
        }

        @Override
        public void onChanged(int position, int count, @Nullable Object payload) {
            this.mAdapter.notifyItemRangeChanged(this.toAdapterPosition(position), count, payload);
        }
    }
}
