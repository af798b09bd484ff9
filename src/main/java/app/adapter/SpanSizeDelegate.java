/*
 * Adapts a caller-supplied function into a grid span-size lookup. Each query passes the layout
 * manager, the stored lookup and the position to the function, and returns its numeric result as
 * the span count.
 */
package app.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import function.SpanSizeFunction;

import util.NullChecks;

public final class SpanSizeDelegate extends GridLayoutManager.SpanSizeLookup {
    public final SpanSizeFunction $spanSizeFunction;
    public final RecyclerView.LayoutManager $layoutManager;
    /**
     * A second lookup handed to the function on every query; a null value fails the check in
     * getSpanSize before the function runs.
     */
    public final GridLayoutManager.SpanSizeLookup $spanSizeLookup;

    public SpanSizeDelegate(SpanSizeFunction spanSizeFunction, RecyclerView.LayoutManager layoutManager, GridLayoutManager.SpanSizeLookup spanSizeLookup) {
        this.$spanSizeFunction = spanSizeFunction;
        this.$layoutManager = layoutManager;
        this.$spanSizeLookup = spanSizeLookup;
    }

    @Override
    public final int getSpanSize(int note) {
        SpanSizeFunction spanSizeFunction = this.$spanSizeFunction;
        RecyclerView.LayoutManager layoutManager = this.$layoutManager;
        GridLayoutManager.SpanSizeLookup spanSizeLookup = this.$spanSizeLookup;
        NullChecks.checkValue(spanSizeLookup, "spanSizeLookup");
        Object invoke = spanSizeFunction.invoke(layoutManager, spanSizeLookup, Integer.valueOf(note));
        // Any Number result is accepted and truncated by intValue; a null result throws
        // NullPointerException.
        return ((Number) invoke).intValue();
    }
}
