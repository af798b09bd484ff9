/*
 * Base for lists with a single layout. It wraps the subclass's convert method and the layoutId
 * field in one delegate and registers that delegate with the adapter's delegate manager, so rows
 * are bound through the delegate path.
 */
package app.adapter;

import android.util.SparseArray;

import java.util.List;
import java.util.Objects;

import delegate.ItemDelegateManager;

import util.NullChecks;

public abstract class ItemDelegateAdapter<T> extends BaseQuickAdapter<T> {
    public int layoutId;

    public abstract void convert(ItemViewHolder itemViewHolder, T t, int i);

    public ItemDelegateAdapter(List<? extends T> data, int mLayoutId) {
        super(data);
        NullChecks.checkParameter(data, "data");
        this.layoutId = mLayoutId;
        // The delegate reads layoutId each time it is asked, so a later change to the field
        // affects layouts requested after the change.
        ItemViewDelegate delegate = new ItemViewDelegate<T>() {
            @Override
            public final int getLayoutId() {
                return ItemDelegateAdapter.this.layoutId;
            }

            @Override
            public final void onDetach() {
            }

            @Override
            public final void convert(ItemViewHolder holder, T t, int position) {
                NullChecks.checkParameter(holder, "holder");
                ItemDelegateAdapter.this.convert(holder, t, position);
            }
        };
        // the delegate is registered under the next free view type
        ItemDelegateManager manager = this.delegateManager;
        Objects.requireNonNull(manager);
        // The current size is used as the key, so keys 0 to size-1 must already be taken. With no
        // delegates registered, this one gets view type 0.
        int viewType = ((SparseArray) manager.delegates).size();
        ((SparseArray) manager.delegates).put(viewType, delegate);
    }
}
