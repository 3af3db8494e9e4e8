/*
 * Shows business search results in a RecyclerView. Each row has the first active image, the name,
 * address, average rating, review count and today's opening hours. The list starts null, so no
 * rows appear until doRefresh supplies one; doRefresh keeps the list by reference and redraws
 * everything. onBindViewHolder hands each item and the adapter's listener to
 * MyViewHolder.setDatatoView, which fills the views and binds a row tap to onBusinessSelected for
 * that item. Today's hours come from the device calendar: the current weekday is matched by name
 * against the item's business_time entries, and if no entry matches, the closed message is shown
 * in red.
 */
package com.dalrolor.advertisement.searchdata.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.SearchBusinessCategoryModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;
import java.util.Calendar;

public class SearchListAdapter extends RecyclerView.Adapter<SearchListAdapter.MyViewHolder> {
    Context context;
    /**
     * Null until the first doRefresh, and getItemCount treats that as an empty list.
     */
    private ArrayList<SearchBusinessCategoryModel.Data> categoryData;
    private AdapterView.OnItemClickListener onItemClickListener;
    /**
     * Receives the tapped business. It is passed into each bind as an argument rather than read
     * from this field inside the holder.
     */
    SearchServiceListAdapterListener listener;
    Globals globals;

    /**
     * Callback for a tap on a row, given that row's Data item.
     */
    public interface SearchServiceListAdapterListener {
        void onBusinessSelected(SearchBusinessCategoryModel.Data data);
    }

    /**
     * Takes no list, so the adapter shows nothing until doRefresh is called.
     */
    public SearchListAdapter(Context context, SearchServiceListAdapterListener searchServiceListAdapterListener) {
        this.context = context;
        this.listener = searchServiceListAdapterListener;
        // The application object must be a Globals, or this cast throws ClassCastException.
        globals = (Globals) context.getApplicationContext();
    }

    public void doRefresh(ArrayList<SearchBusinessCategoryModel.Data> categoryData) {
        // The list is kept by reference, so later changes to it reach the screen only after
        // another doRefresh or notify call.
        this.categoryData = categoryData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void onItemHolderClick(MyViewHolder itemHolder) {
        if (onItemClickListener != null) {
            // The AdapterView argument is always null. The position is read at click time and can
            // be RecyclerView.NO_POSITION while a layout update is pending.
            onItemClickListener.onItemClick(null, itemHolder.itemView, itemHolder.getAdapterPosition(), itemHolder.getItemId());
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row its layout params, while
        // RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_searchlist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // categoryData is non-null here, because RecyclerView only binds positions below
        // getItemCount, which is 0 for a null list.
        holder.setDatatoView(categoryData.get(position), listener);
    }

    @Override
    public int getItemCount() {
        return categoryData != null ? categoryData.size() : 0;
    }

    /**
     * Holds one search result row. All filling happens in setDatatoView, which runs again each
     * time RecyclerView reuses the holder for another item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_image)
        AppCompatImageView iv_image;
        @BindView(R.id.tv_name)
        AppCompatTextView tv_name;
        @BindView(R.id.tv_address)
        AppCompatTextView tv_address;
        @BindView(R.id.rb_rating_bar)
        AppCompatRatingBar rb_rating_bar;
        @BindView(R.id.tv_rate)
        AppCompatTextView tv_rate;
        @BindView(R.id.tv_day)
        AppCompatTextView tv_day;
        @BindView(R.id.tv_available_time)
        AppCompatTextView tv_available_time;
        SearchListAdapter searchListAdapter;
        /**
         * Scratch list of image URLs for the item currently bound, reused by each bind of this
         * holder.
         */
        ArrayList<String> imageData = new ArrayList<>();

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills the row from data in a fixed order: image, name, address, rating, review count,
         * today's hours, then the tap target. business_media and business_time must both be
         * non-null, because their sizes are read without a check.
         */
        public void setDatatoView(SearchBusinessCategoryModel.Data data, SearchServiceListAdapterListener listener) {
            // the holder is recycled, so drop images collected for a previous item
            imageData.clear();
            if (data.business_media.size() != 0) {
                for (int i = 0; i < data.business_media.size(); i++) {
                    // Only media with is_active 1 and media_type 1 are kept, in list order. For
                    // example, [type 2 active, type 1 active URL A, type 1 inactive URL B] yields
                    // [A].
                    if (data.business_media.get(i).is_active == 1) {
                        if (data.business_media.get(i).media_type == 1) {
                            imageData.add(data.business_media.get(i).display_media_url);
                        }
                    }
                }
            }

            if (imageData.size() != 0) {
                // Only the first kept URL is loaded, and the same drawable covers both loading and
                // failure.
                Glide.with(context).load(imageData.get(0)).placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available).into(iv_image);
            } else {
                // With no kept URL, the fallback drawable is itself loaded through Glide. That
                // also cancels any earlier request still running on this recycled view.
                Glide.with(context).load(R.drawable.no_image_available).placeholder(R.drawable.no_image_available).error(R.drawable.no_image_available).into(iv_image);
            }

            tv_name.setText(data.business_name);

            // Four fields are joined with a comma and space in fixed order. A null field appears
            // as the text null, per Java string concatenation.
            tv_address.setText(data.building_name + ", " + data.area + ", " + data.city + ", " + data.pincode);

            if (data.avg_rating != null) {
                // avg_rating arrives as a string. For example, "3.5" fills three and a half stars,
                // subject to the bar's step size, while non-numeric text throws
                // NumberFormatException.
                rb_rating_bar.setRating(Float.parseFloat(data.avg_rating));
            } else {
                // A missing average resets the bar to zero, so a recycled row does not keep the
                // previous business's stars.
                rb_rating_bar.setRating(0.0f);
            }

            if (data.total_rating != null) {
                // For example, a total_rating of "12" shows as an opening bracket, 12, the
                // tv_review string and a closing bracket, with single spaces between each part.
                tv_rate.setText("( " + data.total_rating + " " + context.getString(R.string.tv_review) + " )");
            } else {
                // Cleared so a recycled row does not show another business's count.
                tv_rate.setText("");
            }

            // Calendar.getInstance uses the device's default time zone, so today means local time
            // at bind time. Rows bound on either side of midnight can show different days.
            Calendar calendar = Calendar.getInstance();
            // DAY_OF_WEEK runs from SUNDAY as 1 to SATURDAY as 7, and the switch has a case for
            // every value, so exactly one case runs.
            int day = calendar.get(Calendar.DAY_OF_WEEK);

            // An empty schedule shows the not-available message in the item text colour instead of
            // looking up a day.
            if (data.business_time.isEmpty()) {
                tv_available_time.setText(R.string.msg_timis_not_avail);
                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_item_text));
            } else {
                switch (day) {
                    case Calendar.SUNDAY:
                        // The label is the localised day name from resources followed by a space
                        // and a bar separator.
                        tv_day.setText(context.getString(R.string.tv_sunday) + " |");
                        // Each non-matching entry writes the closed text in red, and the first
                        // matching entry overwrites it with its hours and stops the loop. The
                        // result therefore depends only on whether any entry matches, not on its
                        // position.
                        for (int i = 0; i < data.business_time.size(); i++) {
                            // Day names compare ignoring case, so sunday or Sunday match as well,
                            // and only the first matching entry is shown.
                            if (data.business_time.get(i).day.equalsIgnoreCase("SUNDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                // Start_time and end_time are shown exactly as stored, joined by a
                                // spaced dash.
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.MONDAY:
                        tv_day.setText(context.getString(R.string.tv_monday) + " |");
                        // For example, on Monday with entries [SUNDAY, MONDAY 09:00 to 18:00], the
                        // first pass writes closed in red, then the second writes 09:00 - 18:00 in
                        // the normal colour and breaks.
                        for (int i = 0; i < data.business_time.size(); i++) {
                            if (data.business_time.get(i).day.equalsIgnoreCase("MONDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.TUESDAY:
                        tv_day.setText(context.getString(R.string.tv_tuesday) + " |");
                        for (int i = 0; i < data.business_time.size(); i++) {
                            // Same matching rule as the other days, keyed on TUESDAY.
                            if (data.business_time.get(i).day.equalsIgnoreCase("TUESDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.WEDNESDAY:
                        tv_day.setText(context.getString(R.string.tv_wednesday) + " |");
                        for (int i = 0; i < data.business_time.size(); i++) {
                            // Same matching rule, keyed on WEDNESDAY. A schedule with no WEDNESDAY
                            // entry ends with the closed text.
                            if (data.business_time.get(i).day.equalsIgnoreCase("WEDNESDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.THURSDAY:
                        tv_day.setText(context.getString(R.string.tv_thursday) + " |");
                        for (int i = 0; i < data.business_time.size(); i++) {
                            if (data.business_time.get(i).day.equalsIgnoreCase("THURSDAY")) {
                                // Logs the matched start time at error level under the tag
                                // starttime_tue before the hours are shown.
                                Log.e("starttime_tue", data.business_time.get(i).Start_time);
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.FRIDAY:
                        // As in every case, tv_day is set before the loop, so the day label
                        // appears even when no entry matches.
                        tv_day.setText(context.getString(R.string.tv_friday) + " |");
                        for (int i = 0; i < data.business_time.size(); i++) {
                            if (data.business_time.get(i).day.equalsIgnoreCase("FRIDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                    case Calendar.SATURDAY:
                        tv_day.setText(context.getString(R.string.tv_saturday) + " |");
                        for (int i = 0; i < data.business_time.size(); i++) {
                            // Same matching rule, keyed on SATURDAY, the last value DAY_OF_WEEK
                            // can return.
                            if (data.business_time.get(i).day.equalsIgnoreCase("SATURDAY")) {
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_text));
                                tv_available_time.setText(data.business_time.get(i).Start_time + " - " + data.business_time.get(i).end_time);
                                break;
                            } else {
                                tv_available_time.setText(context.getString(R.string.tv_business_close));
                                tv_available_time.setTextColor(context.getResources().getColor(R.color.color_red));
                            }
                        }
                        break;
                }
            }

            // Each bind installs a fresh lambda capturing this item, so a tap always reports the
            // item most recently bound to the holder. The listener passed in must be non-null by
            // the time of the tap.
            itemView.setOnClickListener(view -> listener.onBusinessSelected(data));
        }

        @Override
        public void onClick(View v) {
            // searchListAdapter is never assigned, and the bound click listener
            // replaces this one.
            searchListAdapter.onItemHolderClick(this);
        }
    }
}
