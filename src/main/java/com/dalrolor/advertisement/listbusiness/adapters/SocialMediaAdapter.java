/*
 * Shows one icon for each social media string in a RecyclerView and reports the tapped string to
 * ClickActionListener. The icon is picked by looking for known keywords in the lowercased text.
 * getItemCount reads the list's size without a null check, so the list passed at construction and
 * to doRefresh must not be null.
 */
package com.dalrolor.advertisement.listbusiness.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.utility.Constant;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;

public class SocialMediaAdapter extends RecyclerView.Adapter<SocialMediaAdapter.ViewHolder> {


    Context context;
    Globals globals;
    ArrayList<String> socialMediaList;
    ClickActionListener clickActionListener;

    public SocialMediaAdapter(Context context, ArrayList<String> list, ClickActionListener listener) {
        this.socialMediaList = list;
        this.context = context;
        clickActionListener = listener;
        globals = (Globals) context.getApplicationContext();
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void doRefresh(ArrayList<String> socialMediaList) {
        this.socialMediaList = socialMediaList;
        notifyDataSetChanged();
    }

    @Override
    public SocialMediaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_media_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SocialMediaAdapter.ViewHolder holder, final int position) {

        // The lambda below captures this local, so each row reports its own string from the latest
        // bind.
        String social_media = socialMediaList.get(position);

        holder.iv_social_icon.setImageDrawable(getIcon(social_media));

        holder.iv_social_icon.setOnClickListener(view -> {
            // A null listener turns taps into no-ops instead of throwing.
            if (clickActionListener != null)
                clickActionListener.onClickAction(social_media);
        });
    }

    @Override
    public int getItemCount() {
        return socialMediaList.size();
    }

    /**
     * Tests keywords in a fixed order, returns the first match, and falls back to the web icon.
     * Only the item is lowercased, so a Constant key matches only if it is lowercase itself. A
     * string containing both KEY_FACEBOOK and KEY_TWITTER gets the Facebook icon because that test
     * runs first.
     */
    private Drawable getIcon(String item) {

        if (item.toLowerCase().contains(Constant.KEY_FB) || item.toLowerCase().contains(Constant.KEY_FACEBOOK)) {
            return context.getResources().getDrawable(R.drawable.icon_facebook);
        } else if (item.toLowerCase().contains(Constant.KEY_INSTAGRAM)) {
            return context.getResources().getDrawable(R.drawable.icon_insta);
        } else if (item.toLowerCase().contains(Constant.KEY_TWITTER)) {
            return context.getResources().getDrawable(R.drawable.icon_twitter);
        } else if (item.toLowerCase().contains(Constant.KEY_LINKED_IN)) {
            return context.getResources().getDrawable(R.drawable.icon_linkedin);
        } else {
            return context.getResources().getDrawable(R.drawable.icon_web);
        }
    }

    public interface ClickActionListener {
        void onClickAction(String social_media);

    }

    /**
     * Finds its view with findViewById rather than through ButterKnife bindings.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public AppCompatImageView iv_social_icon;

        public ViewHolder(View itemView) {
            super(itemView);
            // The field is null if the layout has no iv_social_icon, and that only fails later in
            // onBindViewHolder.
            iv_social_icon = itemView.findViewById(R.id.iv_social_icon);

        }

    }
}
