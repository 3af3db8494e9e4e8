/*
 * Lists reference people by full name in a RecyclerView, and tapping a row passes that person's
 * data to ReferenceListAdapterListener. The list is null until doRefresh is called, which shows
 * zero rows. A second route, setOnItemClickListener with onItemHolderClick, forwards a holder's
 * adapter position and id to an AdapterView-style listener.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ReferenceNameModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class ReferenceByAdapter extends RecyclerView.Adapter<ReferenceByAdapter.ViewHolder> {

    private ArrayList<ReferenceNameModel.Data> referencelist;
    ReferenceListAdapterListener listener;
    Context context;
    Globals globals;
    private AdapterView.OnItemClickListener onItemClickListener;

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void doRefresh(ArrayList<ReferenceNameModel.Data> references) {
        this.referencelist = references;
        notifyDataSetChanged();
    }

    public ReferenceByAdapter(Context context, ReferenceListAdapterListener listener) {
        this.context = context;
        this.listener = listener;
        globals = (Globals) context.getApplicationContext();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * Passes a null parent because no AdapterView exists here. getItemId is not overridden, so
     * RecyclerView's default NO_ID is what arrives. Nothing happens when no listener is set.
     */
    public void onItemHolderClick(ViewHolder holder) {

        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(null, holder.itemView, holder.getAdapterPosition(), holder.getItemId());
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service_search, parent, false);
        return new ViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The adapter's listener is passed in because the static holder cannot read the adapter's
        // fields.
        holder.setDatatoView(referencelist.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return referencelist == null ? 0 : referencelist.size();
    }

    /**
     * Static nested class, so it holds an explicit adapter reference to reach onItemHolderClick.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        String referencename;
        ReferenceByAdapter referenceByAdapter;


        @BindView(R.id.textViewService)
        AppCompatTextView textViewService;

        public ViewHolder(View itemView, ReferenceByAdapter referenceByAdapter) {
            super(itemView);
            this.referenceByAdapter = referenceByAdapter;
            ButterKnife.bind(this, itemView);
        }


        public void setDatatoView(final ReferenceNameModel.Data data, ReferenceListAdapterListener listener) {
            // Joins the first and last name with one space, so "A" and "B" become "A B".
            referencename = data.first_name + " " + data.last_name;
            textViewService.setText(referencename);
            // The lambda is set on every bind, so a tap always reports the data bound to this row
            // most recently.
            itemView.setOnClickListener(view -> listener.onReferenceBySelect(data));
        }

        @Override
        public void onClick(View view) {
            // Hands the holder to the adapter, which reads its current adapter position at click
            // time.
            referenceByAdapter.onItemHolderClick(ViewHolder.this);
        }
    }

    public interface ReferenceListAdapterListener {
        void onReferenceBySelect(ReferenceNameModel.Data referenceBy);
    }
}
