/*
 * Shows concepts as cards, each with a logo loaded from the model's logo address, the concept
 * name, and a tap listener built from this adapter and the concept. onCreateViewHolder inflates a
 * row and caches its three views in the holder. onBindViewHolder fills them for each position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.helpers.ImageLoader;
import app.listeners.ActionClickListener3;

import com.tornevo.core.model.AllConceptModel;
import com.tornevo.dream_classes.R;

import java.util.List;

public final class ConceptAdapter extends RecyclerView.Adapter {
    public Context context;
    public String labelFour;
    public String labelOne;
    public String labelThree;
    public String labelTwo;
    public List<AllConceptModel> concepts;

    public final class ConceptViewHolder extends RecyclerView.ViewHolder {
        public CardView card;
        public ImageView logo;
        public TextView title;

        public ConceptViewHolder(View view) {
            super(view);
            // findViewById returns null when an ID is absent from the row, and that only fails
            // later, as a NullPointerException when onBindViewHolder uses the view.
            this.card = (CardView) itemView.findViewById(R.id.topicrowcard);
            this.title = (TextView) itemView.findViewById(R.id.textviewtopic);
            this.logo = (ImageView) itemView.findViewById(R.id.logo);
        }
    }

    public ConceptAdapter(Context context, List<AllConceptModel> list, String str, String str2, String str3, String str4) {
        this.context = context;
        this.concepts = list;
        this.labelOne = str;
        this.labelTwo = str2;
        this.labelThree = str3;
        this.labelFour = str4;
    }

    @Override
    public int getItemCount() {
        return this.concepts.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i10) {
        ConceptViewHolder conceptViewHolder = (ConceptViewHolder) viewHolder;
        AllConceptModel allConceptModel = this.concepts.get(i10);
        // Each bind reloads the logo, resets the name and replaces the card's listener, so a
        // recycled holder keeps nothing from its earlier concept.
        ImageLoader.load(this.context, conceptViewHolder.logo, allConceptModel.getConcept_logo());
        conceptViewHolder.title.setText(allConceptModel.getConcept_name());
        conceptViewHolder.card.setOnClickListener(new ActionClickListener3(this, allConceptModel, 28));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i10) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.alltopicrow, viewGroup, false);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each row spans the list's full width and
        // is as tall as its content, replacing whatever params inflation gave it.
        inflate.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        return new ConceptViewHolder(inflate);
    }
}
