/*
 * Generic RecyclerView adapter base that keeps items in a list and pairs each mutation with a
 * matching change notification, leaving subclasses to create and bind view holders. The inflater
 * is resolved from the context at construction; the image handler stays null unless the
 * two-argument constructor is used.
 */
package tech.dravebex.common.view.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tech.dravebex.common.clients.image.ImageHandler;

public abstract class BaseRecyclerAdapter<T, N extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<N> {

    protected List<T> items = new ArrayList<>();
    protected ImageHandler imageHandler;
    protected Context context;
    protected LayoutInflater inflater;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseRecyclerAdapter(Context context, ImageHandler imageHandler) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.imageHandler = imageHandler;
    }

    public T getItem(int i) {
        return items.get(i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list, so changes made through it bypass the notifications below.
     */
    public List<T> getItems() {
        return items;
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Clears with a removal notice, then inserts the item with its own.
     */
    public void replaceItem(T i) {
        clearItems();
        addItem(i);
    }

    public void addItems(Collection<T> items) {
        this.items.addAll(items);
        // Notifies a full change rather than an inserted range, so no per-item animations run.
        notifyDataSetChanged();
    }

    public void clearItems() {
        // The count is read before clearing because the removal notice needs the old size.
        int removedCount = items.size();
        items.clear();
        notifyItemRangeRemoved(0, removedCount);
    }

    public void replaceItems(Collection<T> items) {
        // Clears without a notice of its own; the full-change notice from addItems covers both
        // steps.
        this.items.clear();
        addItems(items);
    }

    public void removeItem(int position) {
        items.remove(position);
        this.notifyItemRemoved(position);
    }

    public void removeItems(Collection<Integer> positions) {
        Iterator<T> iter = items.iterator();

        // The counter follows indices in the original order, so positions stay valid as items go:
        // removing {0, 2} from [a, b, c] leaves [b].
        int counter = 0;
        while (iter.hasNext()) {
            iter.next();
            if (positions.contains(counter)) {
                iter.remove();
            }
            counter++;
        }
        notifyDataSetChanged();
    }
}
