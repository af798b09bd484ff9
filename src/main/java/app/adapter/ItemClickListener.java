/*
 * Forwards a click on a list row to the adapter's item-click listener with the row's position
 * minus the header rows. Nothing happens when no listener is set.
 */
package app.adapter;

import android.view.View;

import util.NullChecks;

public final class ItemClickListener implements View.OnClickListener {
    public final BaseQuickAdapter $this_run;
    public final ItemViewHolder $vh;

    public ItemClickListener(BaseQuickAdapter baseQuickAdapter, ItemViewHolder itemViewHolder) {
        this.$this_run = baseQuickAdapter;
        this.$vh = itemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        BaseQuickAdapter.OnItemClickListener listener;
        if (this.$this_run.onItemClickListener != null) {
            // Adapter positions count header rows. With 2 headers, the first data row sits at
            // adapter position 2 and is reported as index 0.
            int i = this.$vh.getAdapterPosition() - this.$this_run.getHeaderCount();
            listener = this.$this_run.onItemClickListener;
            if (listener == null) {
                NullChecks.throwNullPointer();
                throw null;
            }
            NullChecks.checkValue(v, "v");
            listener.onItemClick(i);
        }
    }
}
