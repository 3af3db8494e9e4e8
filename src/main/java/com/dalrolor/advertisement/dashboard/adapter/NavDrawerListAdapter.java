/*
 * Shows the navigation drawer rows, each with an icon and a text, and reports row clicks to the
 * OnDrawerItemClickListener passed to the constructor. When a row is bound, its text is compared
 * with several string resources read in the language held by Globals. Depending on whether Globals
 * has user data and on its business flag, a matched row is shown or collapsed to 0x0. The rows
 * therefore depend on state held in Globals, and the list has to be refreshed through doReferesh
 * after that state changes so the rows are bound again.
 */
package com.dalrolor.advertisement.dashboard.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.model.NavDrawerListModel;
import com.dalrolor.advertisement.utility.Globals;

import java.util.ArrayList;
import java.util.Locale;

public class NavDrawerListAdapter extends RecyclerView.Adapter<NavDrawerListAdapter.ViewHolder> {
    Context context;
    /**
     * The list starts empty instead of null, so the drawer shows no rows before the first
     * doReferesh.
     */
    private ArrayList<NavDrawerListModel> navDrawerListModel = new ArrayList<>();
    Globals globals;

    public NavDrawerListAdapter(Context context, NavDrawerListAdapter.OnDrawerItemClickListener onDrawerItemClickListener) {
        this.context = context;
        this.onDrawerItemClickListener = onDrawerItemClickListener;
        // The cast requires the app's application class to be Globals. Every rule in setDatatoView
        // reads its language, user data and business flag.
        globals = (Globals) context.getApplicationContext();
    }

    /**
     * This is set once in the constructor and is called from each row's click handler with the row
     * index and its model.
     */
    NavDrawerListAdapter.OnDrawerItemClickListener onDrawerItemClickListener;

    public void doReferesh(ArrayList<NavDrawerListModel> navDrawerListModel) {
        // Passing null here makes getItemCount return 0, but a bind already requested would then
        // fail on the null list.
        this.navDrawerListModel = navDrawerListModel;
        notifyDataSetChanged();

    }

    @Override
    public NavDrawerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the root view layout params built
        // for the RecyclerView. The ViewHolder saves those params as shownLayoutParams.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_nav_drawer, parent, false);
        return new NavDrawerListAdapter.ViewHolder(view, this);
    }


    @Override
    public void onBindViewHolder(@NonNull NavDrawerListAdapter.ViewHolder holder, int position) {

        NavDrawerListModel model = navDrawerListModel.get(position);
        // An exception from any step of binding is printed and dropped. The row keeps whatever the
        // steps before the failure had already set.
        try {
            holder.setDatatoView(model, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return navDrawerListModel != null ? navDrawerListModel.size() : 0;
    }

    /**
     * Returns the text of resourceId as it reads in requestedLocale, whatever locale the context
     * currently uses. On API 17 and up it reads from a context built on a copy of the
     * configuration. Below that it briefly changes the shared Resources configuration. For
     * example, Locale("en") with R.string.logout gives the English logout text even while the app
     * shows another language.
     */
    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        String result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) { // API 17+ only.
            // Do not update the saved Locale.
            Configuration config = new Configuration(context.getResources().getConfiguration());
            config.setLocale(requestedLocale);
            // Calling toString drops any styling from the resource text, so callers compare plain
            // strings.
            result = context.createConfigurationContext(config).getText(resourceId).toString();
        } else {
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            // Below API 17 the shared Resources configuration is changed in place. The string is
            // read between switching to the requested locale and switching back.
            Locale savedLocale = config.locale;
            config.locale = requestedLocale;
            resources.updateConfiguration(config, null);
            result = resources.getString(resourceId);
            // Restore the modified Locale.
            config.locale = savedLocale;
            resources.updateConfiguration(config, null);
        }
        return result;
    }

    /**
     * This is an inner class because binding reads the adapter's globals, context, list and click
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        NavDrawerListAdapter navDrawerListAdapter;
        @BindView(R.id.iv_drawericon)
        AppCompatImageView iv_drawericon;
        @BindView(R.id.tv_draweritem)
        AppCompatTextView tv_draweritem;

        /** The row's own size, given back when a row hidden at 0x0 is shown again. */
        final ViewGroup.LayoutParams shownLayoutParams;

        public ViewHolder(View view, NavDrawerListAdapter navDrawerListAdapter) {
            super(view);
            // These params come from inflation against the RecyclerView. Hidden rows get their
            // size back from this object.
            shownLayoutParams = view.getLayoutParams();
            this.navDrawerListAdapter = navDrawerListAdapter;
            ButterKnife.bind(this, view);
        }

        /**
         * Each rule below matches a row only by its text. The logout, change password,
         * subscription, edit profile and edit business rows collapse when Globals has no user
         * data. The list a business row collapses when the business flag is true. The view a
         * business row shows only when the flag is true. For example, with no signed-in user and
         * the flag false, logout collapses, list a business shows and view a business collapses.
         */
        public void setDatatoView(NavDrawerListModel model, int position) {
            iv_drawericon.setImageResource(model.getImg_icon());
            tv_draweritem.setText(model.getDisplayText());
            // A recycled holder may have been hidden by an earlier bind, so every row starts shown.
            itemView.setVisibility(View.VISIBLE);
            itemView.setLayoutParams(shownLayoutParams);

            // Rows are recognised by comparing displayed text with the string in the app's chosen
            // language; if the text in the model was built in another language, no rule matches
            // and the row shows.
            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.logout, context))) {
                if (globals.getUserData() == null) {
                    itemView.setVisibility(View.GONE);
                    // A collapsed row is GONE and also gets a 0x0 size. A later bind gives back
                    // its size from shownLayoutParams.
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    // Recycled holders must be made visible again, with their size, because an
                    // earlier bind may have hidden them.
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }
            // Each check builds a new Locale and does its own resource lookup, so one bind does
            // seven lookups.
            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.tv_change_password, context))) {
                if (globals.getUserData() == null) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }

            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.nav_subscription, context))) {
                if (globals.getUserData() == null) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }

            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.nav_list_a_business, context))) {
                // This rule and the next use opposite conditions on the same flag. Whenever both
                // rows are in the list, exactly one of them is visible.
                if (globals.getBusinessFlag()) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }

            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.nav_view_a_business, context))) {
                if (globals.getBusinessFlag()) {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                } else {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                }
            }

            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.nav_edit_profile, context))) {
                if (globals.getUserData() == null) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }
            if (model.getDisplayText().equals(getLocaleStringResource(new Locale(globals.getLanguage()), R.string.nav_edit_business, context))) {
                if (globals.getUserData() == null) {
                    itemView.setVisibility(View.GONE);
                    itemView.setLayoutParams(new LinearLayout.LayoutParams(0, 0));
                } else {
                    itemView.setVisibility(View.VISIBLE);
                    itemView.setLayoutParams(shownLayoutParams);
                }
            }
            // The click uses the position captured when the row was bound, and reads the model at
            // that index from the list as it is when the click happens.
            itemView.setOnClickListener(v -> {

                onDrawerItemClickListener.onDrawerItemClick(position, navDrawerListModel.get(position));

            });

        }

    }

    /**
     * The drawer's owner implements this to receive the clicked row's index and its model.
     */
    public interface OnDrawerItemClickListener {
        void onDrawerItemClick(int pos, NavDrawerListModel navDrawerListModel);
    }
}
