// Stand-in for BRV's adapter (com.drake.brv.BindingAdapter), written from this app's calls: each
// model's class picks its row layout through the registered type functions; the rows are the
// models (with the sublists of expanded ItemExpand models after them), then the footers.
package com.drake.brv

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.item.ItemBind
import com.drake.brv.item.ItemExpand
import com.drake.brv.item.ItemPosition

@SuppressLint("NotifyDataSetChanged")
open class BindingAdapter : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    /** Model class to the function giving a model's row layout from the model and its position. */
    val typePool = mutableMapOf<Class<*>, Any?.(Int) -> Int>()
    private val interfacePool = mutableMapOf<Class<*>, Any?.(Int) -> Int>()
    private var bindBlock: (BindingViewHolder.() -> Unit)? = null
    private var clickIds = intArrayOf()
    private var clickBlock: (BindingViewHolder.(Int) -> Unit)? = null
    private val rows = mutableListOf<Any?>()
    private val footers = mutableListOf<Any?>()

    /** The rows before the footers; setting it shows the list, expanded models' sublists included. */
    var models: List<Any?>?
        get() = rows
        set(value) {
            rows.clear()
            rows.addAll(shown(value.orEmpty()))
            notifyDataSetChanged()
        }

    /** Gives the layout of the models that are instances of the interface (or class) type. */
    fun addInterfaceType(type: Class<*>, block: Any?.(Int) -> Int) {
        interfacePool[type] = block
    }

    inline fun <reified M> addType(noinline block: M.(Int) -> Int) {
        @Suppress("UNCHECKED_CAST")
        val type = block as Any?.(Int) -> Int
        if (M::class.java.isInterface) addInterfaceType(M::class.java, type) else typePool[M::class.java] = type
    }

    fun onBind(block: BindingViewHolder.() -> Unit) {
        bindBlock = block
    }

    /** Runs block with the row's holder and the view id when a view with one of the ids is clicked. */
    fun onClick(vararg id: Int, block: BindingViewHolder.(viewId: Int) -> Unit) {
        clickIds = id
        clickBlock = block
    }

    /** Adds a footer row at index among the footers, or after them for -1. */
    @JvmOverloads
    fun addFooter(model: Any?, index: Int = -1, animation: Boolean = false) {
        val at = if (index == -1) footers.size else index
        footers.add(at, model)
        if (animation) notifyItemInserted(rows.size + at) else notifyDataSetChanged()
    }

    override fun getItemCount() = rows.size + footers.size

    private fun modelAt(position: Int) = if (position < rows.size) rows[position] else footers[position - rows.size]

    /** The row layout id. */
    override fun getItemViewType(position: Int): Int {
        val model = modelAt(position)
        val type = model?.let { typePool[it.javaClass] }
            ?: interfacePool.entries.firstOrNull { it.key.isInstance(model) }?.value
            ?: throw NoSuchElementException("No row type added for ${model?.javaClass?.name}")
        return type(model, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val holder = BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
        clickBlock?.let { block ->
            for (id in clickIds) {
                holder.itemView.findViewById<View>(id)?.setOnClickListener { block(holder, id) }
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val model = modelAt(position)
        holder.boundModel = model
        if (model is ItemPosition) model.itemPosition = position
        if (model is ItemBind) model.onBind(holder)
        bindBlock?.invoke(holder)
    }

    /** Each model followed by the rows shown under it while it is expanded. */
    private fun shown(models: List<Any?>): List<Any?> = models.flatMap {
        if (it is ItemExpand && it.itemExpand) listOf(it) + shown(it.itemSublist.orEmpty()) else listOf(it)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var boundModel: Any? = null

        @Suppress("UNCHECKED_CAST")
        fun <M> getModel(): M = boundModel as M

        /**
         * Expands the row's ItemExpand model, showing its sublist after it, or collapses it,
         * hiding those rows; returns how many rows were shown or hidden.
         */
        fun expandOrCollapse(): Int {
            val item = boundModel as ItemExpand
            val position = bindingAdapterPosition
            val children = shown(item.itemSublist.orEmpty())
            if (item.itemExpand) {
                item.itemExpand = false
                rows.subList(position + 1, position + 1 + children.size).clear()
                notifyItemRangeRemoved(position + 1, children.size)
            } else {
                item.itemExpand = true
                rows.addAll(position + 1, children)
                notifyItemRangeInserted(position + 1, children.size)
            }
            notifyItemChanged(position)
            return children.size
        }
    }
}
