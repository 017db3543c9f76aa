/*
 * Adapter base holding items in a SortedList, which keeps them ordered and reports changes through
 * the supplied callback instead of explicit notify calls. The list stays null until setCallback
 * runs, so that call must come before items are added, counted or read.
 */
package tech.dravebex.common.view.adapters;

import android.content.Context;
import android.support.v7.util.SortedList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import tech.dravebex.common.clients.image.ImageHandler;

public abstract class BaseRecyclerAdapterSorted<T, N extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<N> {

    protected ImageHandler imageHandler;
    protected Context context;
    protected LayoutInflater inflater;
    protected SortedList<T> items;

    public BaseRecyclerAdapterSorted(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public BaseRecyclerAdapterSorted(Context context, ImageHandler imageHandler) {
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

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever sorting shifts it.
        return position;
    }

    public SortedList<T> getItems() {
        return items;
    }

    public void addItem(T item) {
        items.add(item);
    }

    public void clearItems() {
        // Removes from the end so each remaining index stays valid; every removal is reported
        // through the callback.
        for (int i = items.size() - 1; i >= 0; i--) {
            items.removeItemAt(i);
        }
    }

    public void setCallback(Class<T> tClass, SortedList.Callback<T> callback){
        // Calling this again replaces the list, dropping its items without any notification.
        items = new SortedList<>(tClass, callback);
    }

}
