/*
 * Binds the hidden audio files to grid cells and keeps track of which positions are selected. Taps
 * and long presses go through each ViewHolder to a listener that the screen supplies, and that
 * listener decides when to call toggle. Selection is keyed by position, not by file, so it holds
 * only while the items list keeps its order and length. Each bind reads the selection to pick the
 * cell colour, and toggle rebinds only the cell that changed.
 */
package com.personal.reliable.apps.applock.pstr.audio;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.threestar.securityapplock.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Cells of the hidden audio grid: each shows the file's name and is coloured while selected.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.ViewHolder> {


    /**
     * The caller's list, returned unchanged by getItems so the screen can map selected positions
     * back to files.
     */
    private ArrayList<AudioItem> items;
    private ViewHolder.AudioItemListener listener;
    /**
     * Positions of the selected items
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();


    public AudioAdapter(ArrayList<AudioItem> items, ViewHolder.AudioItemListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * select the item if it is not selected, else deselect it
     * @param position => position of the item
     */
    public void toggle(int position) {
        // SparseBooleanArray.get returns false for a missing key, so a position that was never
        // touched counts as unselected.
        if (selectedItems.get(position)) {
            // Deletes the key rather than storing false, so that size() counts only selected
            // positions.
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        // Rebinds just this cell, which repaints its background in the new colour.
        notifyItemChanged(position);
    }

    public boolean isSelected(int position) {
        return selectedItems.get(position);
    }

    /**
     * This equals the number of selected positions because deselecting removes the key. For
     * example, toggling 0, then 1, then 0 again leaves a count of 1.
     */
    public int getSelectedCount() {
        return selectedItems.size();
    }

    public ArrayList<AudioItem> getItems() {
        return items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new ViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Shows only the last part of the path, so a path ending in /.AppLockAudio/a.mp3 displays
        // as a.mp3.
        holder.nameView.setText(new File(items.get(position).getPath()).getName());
        holder.itemView.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(),
                isSelected(position) ? R.color.audio_item_selected : R.color.audio_item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hands a tap and a long press on its cell to the listener
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {


        TextView nameView;
        private AudioItemListener listener;


        public ViewHolder(View itemView, AudioItemListener listener) {
            super(itemView);
            this.listener = listener;
            nameView = itemView.findViewById(R.id.audio_name);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be RecyclerView.NO_POSITION while a change is pending; the
            // listener receives it as it is.
            listener.onItemClick(getAdapterPosition());
        }

        @Override
        public boolean onLongClick(View v) {
            // The listener's return value tells the framework whether the long press was consumed;
            // when it is true, no tap follows the long press.
            return listener.onItemLongClick(getAdapterPosition());
        }

        /**
         * Implemented by the screen that owns the grid; both methods receive adapter positions.
         */
        public interface AudioItemListener {
            void onItemClick(int position);

            boolean onItemLongClick(int position);
        }
    }
}
