/*
 * Lists the reviews of a business, with each row showing the reviewer's picture, full name, review
 * text and star rating. The list is kept by reference, replaced by doRefresh, and each bind reads
 * its item straight from that list by position. Descriptions longer than 50 characters are handed
 * to a ReadMoreTextView helper, which collapses them to three lines with More and Less toggle text
 * in the primary colour. Shorter or empty text is set as it is, and a null list shows no rows.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.ReviewDataModel;
import com.dalrolor.advertisement.utility.Globals;
import com.example.readmoretextview.ReadMoreTextView;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    Context context;
    ArrayList<ReviewDataModel.Data> reviewDataModel;
    Globals globals;

    public ReviewAdapter(Context context, ArrayList<ReviewDataModel.Data> reviewDataModel) {
        this.context = context;
        this.reviewDataModel = reviewDataModel;
        // The application object must be a Globals, or this cast throws ClassCastException.
        globals = (Globals) context.getApplicationContext();
    }

    /**
     * Swaps in the new list and redraws all rows.
     */
    public void doRefresh(ArrayList<ReviewDataModel.Data> reviewDataModel) {
        this.reviewDataModel = reviewDataModel;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail_reviews, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.ViewHolder holder, int position) {
        // Passes the whole list plus the position, so the holder reads every field through
        // reviewDataModel.get(pos).
        holder.setDatatoView(reviewDataModel, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before any reviews arrive.
        return reviewDataModel != null ? reviewDataModel.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_reviewer_name)
        AppCompatTextView tv_reviewer_name;
        @BindView(R.id.tv_review_description)
        AppCompatTextView tv_review_description;
        @BindView(R.id.rb_rateofbusiness)
        AppCompatRatingBar rb_rateofbusiness;
        /**
         * Each holder owns one helper, which is reused every time RecyclerView rebinds the holder
         * to another review.
         */
        ReadMoreTextView readMoreTextView = new ReadMoreTextView();

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setDatatoView(ArrayList<ReviewDataModel.Data> reviewDataModel, int pos) {
            // A missing or failing profile image falls back to the user placeholder.
            Glide.with(context).load(reviewDataModel.get(pos).user_rating.profile_image).placeholder(R.drawable.user_place_holder).error(R.drawable.user_place_holder).into(iv_image);
            // The full name is first_name and last_name joined by one space.
            tv_reviewer_name.setText(reviewDataModel.get(pos).user_rating.first_name + " " + reviewDataModel.get(pos).user_rating.last_name);
            if (!reviewDataModel.get(pos).rating_description.equals("")) {
                // The comparison is strictly greater than, so a 50-character text is set plainly
                // and a 51-character one gets the collapse treatment.
                if (reviewDataModel.get(pos).rating_description.length() > 50) {
                    tv_review_description.setText(reviewDataModel.get(pos).rating_description);
                    // The full text is placed on the view first, then the helper is pointed at
                    // that view and configured, and setReadMore runs last once every option is
                    // set.
                    readMoreTextView.setTextView(tv_review_description);
                    readMoreTextView.setMaximumLine(3);
                    readMoreTextView.setCollapseText("Less");
                    readMoreTextView.setExpandText("...More");
                    // Masking with 0xFFFFFF drops the alpha byte, leaving six hex digits. For
                    // example, 0xFF112233 formats as #112233.
                    readMoreTextView.setColorCode(String.format("#%06X",
                            0xFFFFFF & ContextCompat.getColor(context, R.color.colorPrimary)));
                    readMoreTextView.setReadMore();
                } else {
                    tv_review_description.setText(reviewDataModel.get(pos).rating_description);
                }
            } else {
                // An empty description takes this branch and leaves the view blank.
                tv_review_description.setText(reviewDataModel.get(pos).rating_description);
            }
            // rating_star goes straight to the bar, and the bar's own star count and step size
            // decide how it is drawn.
            rb_rateofbusiness.setRating(reviewDataModel.get(pos).rating_star);
        }
    }
}
