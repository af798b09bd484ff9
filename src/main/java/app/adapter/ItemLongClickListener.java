/*
 * Answers a long press on a list row, and every path returns false, so the long press is reported
 * as unhandled. When the adapter has a long-click listener, the view and holder are null-checked
 * first.
 */
package app.adapter;

import android.view.View;

import java.util.Objects;

import util.NullChecks;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final BaseQuickAdapter $this_run;
    public final ItemViewHolder $vh;

    public ItemLongClickListener(BaseQuickAdapter baseQuickAdapter, ItemViewHolder itemViewHolder) {
        this.$this_run = baseQuickAdapter;
        this.$vh = itemViewHolder;
    }

    @Override
    public final boolean onLongClick(View v) {
        BaseQuickAdapter.OnItemLongClickListener listener;
        if (this.$this_run.onItemLongClickListener == null) {
            return false;
        }
        this.$vh.getAdapterPosition();
        this.$this_run.getHeaderCount();
        listener = this.$this_run.onItemLongClickListener;
        if (listener != null) {
            NullChecks.checkValue(v, "v");
            ItemViewHolder holder = this.$vh;
            Objects.requireNonNull(listener);
            NullChecks.checkParameter(holder, "holder");
            return false;
        }
        // Reached only if the listener field became null between the check above and the second
        // read.
        NullChecks.throwNullPointer();
        throw null;
    }
}
