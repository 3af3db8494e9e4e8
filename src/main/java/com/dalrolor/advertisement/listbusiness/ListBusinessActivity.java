/*
 * Runs a three-step business listing form: a StepView shows the step titles, and each step has its
 * own fragment placed into the container view. currentStep is the shared index that the next
 * button, the back arrow, the system back key and taps on the step view change before calling
 * syncFragment. syncFragment picks the fragment for that index and relabels the button. The step
 * index and the shown fragment are saved with the instance state and read back in setupFragment.
 */
package com.dalrolor.advertisement.listbusiness;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalrolor.advertisement.R;
import com.dalrolor.advertisement.listbusiness.fragments.AdditionalInfoFragment;
import com.dalrolor.advertisement.listbusiness.fragments.BusinessDetailsFragment;
import com.dalrolor.advertisement.listbusiness.fragments.HoursOfOperationFragment;
import com.dalrolor.advertisement.utility.Globals;
import com.shuhart.stepview.StepView;

import java.util.ArrayList;

public class ListBusinessActivity extends AppCompatActivity {
    /**
     * Read from the "user_id" extra; 0 when the extra is absent.
     */
    int ruser_id;
    String fname;
    String lname;
    Globals globals;
    @BindView(R.id.iv_back)
    AppCompatImageView iv_back;
    @BindView(R.id.tv_title)
    AppCompatTextView tv_title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btn_next)
    public AppCompatButton btn_next;
    @BindView(R.id.step_view)
    public StepView stepView;
    /**
     * Zero-based step index; only 0 to 2 map to fragments in syncFragment.
     */
    public int currentStep = 0;
    int totalSteps;
    Fragment FragmentBusinessDetails;
    Fragment FragmentAdditionalInfo;
    Fragment FragmentHoursOfOperation;
    /**
     * Tracks the fragment last put into the container so onSaveInstanceState can store it.
     */
    Fragment Frag = new Fragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_a_business);
        init(savedInstanceState);
    }


    private void init(Bundle savedInstanceState) {
        // The cast holds only if the application class is Globals; otherwise it throws
        // ClassCastException here.
        globals = (Globals) getApplicationContext();
        // Binding must come before the setup calls below, since each of them touches bound views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            fname = getIntent().getStringExtra("first_name");
            lname = getIntent().getStringExtra("last_name");
            ruser_id = getIntent().getIntExtra("user_id", 0);
        }
        setupToolbar();
        // The step view is set up before the fragments because a restore calls stepView.go and
        // syncButton, and syncButton reads totalSteps.
        setupStepView();
        setupFragment(savedInstanceState);
    }

    private void setupToolbar() {
        setSupportActionBar(toolbar);
        tv_title.setText(getString(R.string.nav_list_a_business));
        iv_back.setVisibility(View.VISIBLE);
    }

    /**
     * Both views share this handler and are told apart by id.
     */
    @OnClick({R.id.btn_next, R.id.iv_back})
    public void OnClickListener(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.btn_next:
                nextStep();
                break;
            case R.id.iv_back:
                backStep();
                break;
            default:
                break;
        }
    }

    private void setupStepView() {
        stepView.setSteps(new ArrayList<String>() {{
            add(getString(R.string.tv_business_details));
            add(getString(R.string.tv_additional_info));
            add(getString(R.string.tv_hours_of_operation));
        }});


        stepView.getState().animationType(2);
        // Read after setSteps, so with the three titles above totalSteps is 3.
        totalSteps = stepView.getStepCount();
        currentStep = stepView.getCurrentStep();

        // A tapped step replaces currentStep directly, so the user can move by more than one step
        // at a time.
        stepView.setOnStepClickListener(step -> {
            currentStep = step;
            jumpStep();
        });


    }


    @Override
    public void onBackPressed() {
        // The system back key walks back through the steps and leaves the screen only from the
        // first one.
        if (currentStep == 0) {
            super.onBackPressed();
        } else backStep();
    }

    public void backStep() {
        if (currentStep == 0) {
            // Calls the superclass directly so it does not loop back into the override above.
            super.onBackPressed();
        } else {
            currentStep = currentStep - 1;
            stepView.go(currentStep, true);
            syncFragment();
        }

    }

    public void nextStep() {
        // At the last step the index is kept, so another tap (on the save label) reloads the same
        // fragment. For example, with totalSteps 3 a currentStep of 2 stays 2.
        if (totalSteps != currentStep + 1)
            currentStep = currentStep + 1;
        stepView.go(currentStep, true);
        syncFragment();
    }

    public void jumpStep() {
        stepView.go(currentStep, true);
        syncFragment();
    }

    private void setupFragment(Bundle savedInstanceState) {
        // New instances are made on every creation; after a restore they are not attached, and
        // Frag comes from the fragment manager instead.
        FragmentBusinessDetails = new BusinessDetailsFragment();
        FragmentAdditionalInfo = new AdditionalInfoFragment();
        FragmentHoursOfOperation = new HoursOfOperationFragment();

        // After a restore the fragment manager already holds the shown fragment, so nothing is
        // loaded again; the step view and button go back to the saved step.
        if (savedInstanceState != null) {
            Frag = getSupportFragmentManager().getFragment(savedInstanceState, "Frag");
            currentStep = savedInstanceState.getInt("step");
            stepView.go(currentStep, false);
            syncButton();
        } else {
            loadFragment(FragmentBusinessDetails);
        }
    }


    private void loadFragment(Fragment fragment) {
        // load fragment
        if (fragment != null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .hide(FragmentBusinessDetails).commit();

            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, fragment)
                    .commit();

            getSupportFragmentManager().beginTransaction().addToBackStack(null);
            getSupportFragmentManager()
                    .beginTransaction()
                    .show(fragment).commit();
            Frag = fragment;
        }
    }

    private void syncFragment() {
        // Stays null for any index other than 0, 1 or 2, so the button is still relabelled but no
        // fragment is loaded.
        Fragment currentFragment = null;
        switch (currentStep) {
            case 0:
                currentFragment = FragmentBusinessDetails;
                break;
            case 1:
                currentFragment = FragmentAdditionalInfo;
                break;
            case 2:
                currentFragment = FragmentHoursOfOperation;
                break;

        }

        syncButton();
        loadFragment(currentFragment);
    }

    private void syncButton() {
        // The last step shows the save label. For example, currentStep 2 with totalSteps 3 gives 2
        // + 1 == 3.
        if (currentStep + 1 == totalSteps) {
            btn_next.setText(R.string.btn_save);
        } else {
            btn_next.setText(R.string.btn_next);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the displayed fragment under "Frag" and its step under "step" so setupFragment
        // can pick them up on recreate.
        getSupportFragmentManager().putFragment(outState, "Frag", Frag);
        outState.putInt("step", currentStep);
    }
}
