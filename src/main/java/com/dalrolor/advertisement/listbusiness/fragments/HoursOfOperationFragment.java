/*
 * Collects a start and an end time for each of seven day rows, plus the referral that is shown or
 * picked on another screen. The views are bound against the host activity, and two arrays then
 * line up the start and end views by row so the static helpers can work on a row by its index.
 * Tapping a time field opens a picker that writes the time back into that field. Delete taps clear
 * a row, and the select-all box copies the first row to the others. Save reads the rows as they
 * are at that moment and hands them, with the referral values from Globals, to the singleton.
 */
package com.dalrolor.advertisement.listbusiness.fragments;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.listbusiness.ReferenceByAcitivity;
import com.dalrolor.advertisement.model.BusinessTimeModel;
import com.dalrolor.advertisement.subscription.SubscriptionActivity;
import com.dalrolor.advertisement.utility.Globals;
import com.dalrolor.advertisement.utility.SingletonListBusiness;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Step 3 of the list-business flow: opening hours for each day (row 0 is Monday) and the referral.
 * Save (the activity's btn_next, bound here) stores them in SingletonListBusiness and opens
 * SubscriptionActivity.
 */
public class HoursOfOperationFragment extends Fragment {

    @BindView(R.id.tv_time_start)
    AppCompatTextView tv_time_start;
    @BindView(R.id.tv_time_start1)
    AppCompatTextView tv_time_start1;
    @BindView(R.id.tv_time_start2)
    AppCompatTextView tv_time_start2;
    @BindView(R.id.tv_time_start3)
    AppCompatTextView tv_time_start3;
    @BindView(R.id.tv_time_start4)
    AppCompatTextView tv_time_start4;
    @BindView(R.id.tv_time_start5)
    AppCompatTextView tv_time_start5;
    @BindView(R.id.tv_time_start6)
    AppCompatTextView tv_time_start6;
    @BindView(R.id.tv_time_end)
    AppCompatTextView tv_time_end;
    @BindView(R.id.tv_time_end1)
    AppCompatTextView tv_time_end1;
    @BindView(R.id.tv_time_end2)
    AppCompatTextView tv_time_end2;
    @BindView(R.id.tv_time_end3)
    AppCompatTextView tv_time_end3;
    @BindView(R.id.tv_time_end4)
    AppCompatTextView tv_time_end4;
    @BindView(R.id.tv_time_end5)
    AppCompatTextView tv_time_end5;
    @BindView(R.id.tv_time_end6)
    AppCompatTextView tv_time_end6;
    @BindView(R.id.check_select_all)
    AppCompatCheckBox check_select_all;
    @BindView(R.id.et_refer_code)
    AppCompatEditText et_refer_code;
    @BindView(R.id.ll_refer_code_not_editable1)
    LinearLayoutCompat ll_refer_code_not_editable1;
    @BindView(R.id.ll_refer_code1)
    LinearLayoutCompat ll_refer_code1;
    @BindView(R.id.tv_refer_code)
    AppCompatTextView tv_refer_code;
    @BindView(R.id.tv_refer_code_name)
    AppCompatTextView tv_refer_code_name;

    /**
     * The application object cast to Globals; it holds the user's own refer code and the reference
     * that the chooser screen sets.
     */
    Globals globals;
    SingletonListBusiness singletonListBusiness;
    /**
     * Index i is day row i; both arrays are filled in onViewCreated, so they are null before then,
     * and the static helpers assume seven entries in each.
     */
    AppCompatTextView[] startViews;
    AppCompatTextView[] endViews;
    /**
     * Position i is the delete button of row i, so clearRow finds a row by matching the tapped
     * id's index; the order must match startViews and endViews.
     */
    int[] deleteIds = {R.id.iv_del_1, R.id.iv_del_2, R.id.iv_del_3, R.id.iv_del_4, R.id.iv_del_5, R.id.iv_del_6, R.id.iv_del_7};

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hours_of_operation, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding against the activity also routes its btn_next (Save on this step) here.
        ButterKnife.bind(this, requireActivity());
        globals = (Globals) requireActivity().getApplicationContext();
        singletonListBusiness = SingletonListBusiness.getInstance();
        // Built only after ButterKnife.bind, because the bound fields are still null before it
        // runs.
        startViews = new AppCompatTextView[]{tv_time_start, tv_time_start1, tv_time_start2, tv_time_start3, tv_time_start4, tv_time_start5, tv_time_start6};
        endViews = new AppCompatTextView[]{tv_time_end, tv_time_end1, tv_time_end2, tv_time_end3, tv_time_end4, tv_time_end5, tv_time_end6};

        // Only a change to checked copies the rows; unchecking keeps the copied times, and later
        // edits to the first row are copied only when the box goes from unchecked to checked
        // again.
        check_select_all.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                copyFirstDayToAll(startViews, endViews);
            }
        });

        // A user with a refer code of their own sees it fixed; others pick who referred them.
        if (!globals.getReferCode().isEmpty()) {
            ll_refer_code_not_editable1.setVisibility(View.VISIBLE);
            ll_refer_code1.setVisibility(View.GONE);
            tv_refer_code.setText(globals.getReferCode());
            tv_refer_code_name.setText(globals.getReferCode_name());
        } else {
            ll_refer_code_not_editable1.setVisibility(View.GONE);
            ll_refer_code1.setVisibility(View.VISIBLE);
            // Only this branch makes the field open the chooser; when the user has their own code,
            // the field is hidden and has no listener.
            et_refer_code.setOnClickListener(v -> startActivity(new Intent(getActivity(), ReferenceByAcitivity.class)));
        }
    }

    /**
     * Runs on first display and after each return from the chooser, so the field shows whatever
     * reference name Globals holds at that moment, including one set earlier.
     */
    @Override
    public void onResume() {
        super.onResume();
        // ReferenceByAcitivity keeps the chosen user in Globals and closes.
        et_refer_code.setText(globals.getReferenceName());
    }

    /**
     * Every id here except btn_next is a time text view, which is why the cast in the else branch
     * holds.
     */
    @OnClick({R.id.tv_time_start, R.id.tv_time_start1, R.id.tv_time_start2, R.id.tv_time_start3, R.id.tv_time_start4, R.id.tv_time_start5, R.id.tv_time_start6,
            R.id.tv_time_end, R.id.tv_time_end1, R.id.tv_time_end2, R.id.tv_time_end3, R.id.tv_time_end4, R.id.tv_time_end5, R.id.tv_time_end6, R.id.btn_next})
    public void onClickListener(View view) {
        if (view.getId() == R.id.btn_next) {
            save();
        } else {
            showTimePicker(getActivity(), (AppCompatTextView) view);
        }
    }

    @OnClick({R.id.iv_del_1, R.id.iv_del_2, R.id.iv_del_3, R.id.iv_del_4, R.id.iv_del_5, R.id.iv_del_6, R.id.iv_del_7})
    public void onclick(View view) {
        clearRow(view.getId(), deleteIds, startViews, endViews);
    }

    /** The first day's times go to every day (the edit twin's hours tab shares these rows' rules). */
    public static void copyFirstDayToAll(AppCompatTextView[] startViews, AppCompatTextView[] endViews) {
        // Starts at 1 because row 0 is the source; the text is copied as shown, so an empty first
        // row blanks every other row.
        for (int i = 1; i < 7; i++) {
            startViews[i].setText(startViews[0].getText());
            endViews[i].setText(endViews[0].getText());
        }
    }

    /** Clears the row whose delete button was tapped. */
    public static void clearRow(int deleteId, int[] deleteIds, AppCompatTextView[] startViews, AppCompatTextView[] endViews) {
        for (int i = 0; i < 7; i++) {
            // Each id appears once in deleteIds, so at most one row is cleared; an id not in the
            // array clears nothing.
            if (deleteIds[i] == deleteId) {
                startViews[i].setText("");
                endViews[i].setText("");
            }
        }
    }

    /** The hours of the days with both times; day 1 is Monday. */
    public static ArrayList<BusinessTimeModel> getHours(AppCompatTextView[] startViews, AppCompatTextView[] endViews) {
        ArrayList<BusinessTimeModel> hours = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            String start = startViews[i].getText().toString();
            String end = endViews[i].getText().toString();
            // A row with only one time is dropped without any message; for example, a row at index
            // 2 with start "09:00 AM" and end "" is skipped, while with both times set it would
            // become day 3.
            if (!start.isEmpty() && !end.isEmpty())
                hours.add(new BusinessTimeModel(i + 1, start, end));
        }
        return hours;
    }

    /**
     * The dialog opens at the current time on a 12-hour clock (the false argument) and writes its
     * result straight into the given view.
     */
    public static void showTimePicker(Activity activity, AppCompatTextView textView) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(activity, (timePicker, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // The calendar keeps today's date and only the time is formatted; 14:05 becomes "02:05
            // PM", and the English locale keeps the AM/PM letters whatever the device language.
            textView.setText(new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(calendar.getTime()));
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false).show();
    }

    private void save() {
        // The hours come from the rows on screen at the moment of the tap, not from any earlier
        // state.
        singletonListBusiness.setHour_operation(getHours(startViews, endViews));
        // The referral values come from Globals, not from et_refer_code, which only displays the
        // chosen name.
        singletonListBusiness.setRefer_code(globals.getReferCode());
        singletonListBusiness.setRefer_code_name(globals.getReferCode_name());
        singletonListBusiness.setReference_id(globals.getReferenceid());
        // This step is not finished here, so going back from the subscription screen returns to
        // these rows as they were.
        startActivity(new Intent(getActivity(), SubscriptionActivity.class));
    }
}
