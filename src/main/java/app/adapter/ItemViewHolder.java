/*
 * Holds one list row's view and caches child views by id in a sparse array, so repeated lookups
 * skip findViewById. requireView throws when an id is absent, findView returns null instead, and
 * setText builds on requireView.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import core.ViewNotFoundException;

import util.NullChecks;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public static final Companion companion = new Companion();
    public final View itemView;
    public final SparseArray<View> views;

    public ItemViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.views = new SparseArray<>();
    }

    public static final class Companion {
    }

    public final <T extends View> T requireView(int id) {
        View l;
        View findViewById;
        View v = this.views.get(id);
        // A null cache entry triggers a fresh search. An id that was not found is stored as null,
        // so it is searched again on every call.
        if (v == null) {
            findViewById = this.itemView.findViewById(id);
            l = findViewById;
            this.views.put(id, l);
        } else {
            l = v;
        }
        if (l != null) {
            return (T) l;
        }
        throw new ViewNotFoundException();
    }

    public final <T extends View> T findView(int id) {
        View l;
        View findViewById;
        View v = this.views.get(id);
        if (v == null) {
            findViewById = this.itemView.findViewById(id);
            l = findViewById;
            this.views.put(id, l);
        } else {
            l = v;
        }
        return (T) l;
    }

    public final ItemViewHolder setText(int i, CharSequence text) {
        NullChecks.checkParameter(text, "text");
        View requireView = requireView(i);
        ((TextView) requireView).setText(text);
        return this;
    }
}
