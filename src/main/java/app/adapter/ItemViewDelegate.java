/*
 * Contract for one row type: the layout it inflates, how it binds an item at a position, and a
 * detach hook.
 */
package app.adapter;

public interface ItemViewDelegate<T> {
    void convert(ItemViewHolder itemViewHolder, T t, int i);

    int getLayoutId();

    void onDetach();
}
