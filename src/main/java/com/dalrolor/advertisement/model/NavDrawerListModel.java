/*
 * Builds the fixed list of navigation-drawer rows. Each row pairs a drawable resource id, a label
 * resolved from string resources and a DrawerItemType that identifies the row apart from its
 * position or text. Callers get a fresh ArrayList on each call to initcategory, which they may
 * reorder or edit through the setters.
 */
package com.dalrolor.advertisement.model;

import android.content.Context;

import com.dalrolor.advertisement.R;

import java.util.ArrayList;

public class NavDrawerListModel {

    private int img_icon;
    private String displayText;
    private DrawerItemType drawerItemType;


    /**
     * Declaration order differs from display order: Subscription has ordinal 0 but sits at index 3
     * in initcategory's list. Dispatch on the enum value, not on ordinal() or list position.
     */
    public static enum DrawerItemType {
        Subscription,
        View_a_business,
        List_a_business,
        Edit_profile,
        Change_password,
        Privacy_policy,
        Share_app,
        Contact_us,
        Logout
    }

    public NavDrawerListModel(int img_icon, String displayText, DrawerItemType drawerItemType) {
        this.img_icon = img_icon;
        this.displayText = displayText;
        this.drawerItemType = drawerItemType;
    }

    /**
     * Reads the labels through the given Context in its current language. After a later language
     * change, the new text shows only once this is called again. View_a_business and
     * List_a_business share one icon, so only their text and type tell them apart.
     */
    public static ArrayList<NavDrawerListModel> initcategory(Context context) {
        ArrayList<NavDrawerListModel> list = new ArrayList<>();
        list.add(new NavDrawerListModel(R.drawable.icon_edit_profile, context.getString(R.string.nav_edit_profile), DrawerItemType.Edit_profile));
        list.add(new NavDrawerListModel(R.drawable.icon_list_business, context.getString(R.string.nav_view_a_business), DrawerItemType.View_a_business));
        list.add(new NavDrawerListModel(R.drawable.icon_list_business, context.getString(R.string.nav_list_a_business),DrawerItemType.List_a_business));
        list.add(new NavDrawerListModel(R.drawable.icon_trasaction, context.getString(R.string.nav_subscription), DrawerItemType.Subscription));
        list.add(new NavDrawerListModel(R.drawable.icon_key, context.getString(R.string.nav_change_pass),  DrawerItemType.Change_password));
        list.add(new NavDrawerListModel(R.drawable.icon_privacy, context.getString(R.string.nav_privacy),  DrawerItemType.Privacy_policy));
        list.add(new NavDrawerListModel(R.drawable.icon_share, context.getString(R.string.nav_share_app),  DrawerItemType.Share_app));
        list.add(new NavDrawerListModel(R.drawable.icon_call, context.getString(R.string.nav_contact_us), DrawerItemType.Contact_us));
        list.add(new NavDrawerListModel(R.drawable.icon_logout, context.getString(R.string.logout), DrawerItemType.Logout));

        return list;

    }

    public int getImg_icon() {
        return img_icon;
    }

    public void setImg_icon(int img_icon) {
        this.img_icon = img_icon;
    }

    public String getDisplayText() {
        return displayText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public DrawerItemType getDrawerItemType() {
        return drawerItemType;
    }

    public void setDrawerItemType(DrawerItemType drawerItemType) {
        this.drawerItemType = drawerItemType;
    }
}
