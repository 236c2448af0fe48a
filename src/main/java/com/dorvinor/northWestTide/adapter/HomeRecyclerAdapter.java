/*
 * Binds editions to grid cells, loading covers with Picasso, and by default turns a tap into a
 * selection change. setEditions replaces the list and the view model together and redraws
 * everything. Subclasses override onTap and use the shared editions and viewModel fields. The
 * default onTap clears the selected flag on every other stored edition, then marks the tapped one,
 * writing each change through the view model.
 */
package com.dorvinor.northWestTide.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvinor.northWestTide.R;
import com.dorvinor.northWestTide.entity.Edition;
import com.dorvinor.northWestTide.viewModel.EditionViewModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Editions with their cover and name. On the home screen a tap makes the edition the selected one,
 * which the hero shows.
 */
public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.EditionHolder> {

    /**
     * Starts empty so that getItemCount returns 0 before setEditions is first called.
     */
    protected List<Edition> editions = new ArrayList<>();
    protected EditionViewModel viewModel;

    public void setEditions(List<Edition> editions, EditionViewModel viewModel) {
        this.editions = editions;
        this.viewModel = viewModel;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public EditionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EditionHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_edition, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EditionHolder holder, int position) {
        Edition edition = editions.get(position);
        Picasso.get().load(edition.getCoverURL()).into(holder.cover);
        holder.name.setText(edition.getEditionName());
        holder.itemView.setOnClickListener(v -> onTap(edition));
    }

    /**
     * Reads the view model's full list, so getAllEditions must already hold a loaded value when a
     * tap arrives.
     */
    protected void onTap(Edition edition) {
        // The edition selected before may be an older one that this list does not hold.
        for (Edition ed : viewModel.getAllEditions().getValue()) {
            if (ed.isSelected() && !ed.getEditionID().equals(edition.getEditionID())) {
                ed.setSelected(false);
                viewModel.update(ed);
            }
        }
        // Set after the others are cleared, so the tapped edition ends up as the only selected one
        // among the stored editions.
        edition.setSelected(true);
        viewModel.update(edition);
    }

    @Override
    public long getItemId(int position) {
        return editions.get(position).getEditionID().hashCode();
    }

    @Override
    public int getItemCount() {
        return editions.size();
    }

    public static class EditionHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;
        final TextView state;

        EditionHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_edition_cover);
            name = itemView.findViewById(R.id.tv_edition_name);
            state = itemView.findViewById(R.id.tv_edition_state);
        }
    }
}
