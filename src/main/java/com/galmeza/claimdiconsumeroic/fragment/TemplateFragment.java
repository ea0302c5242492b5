/*
 * Shows a screen built from the fragment_register layout, whose back arrow pops the fragment back
 * stack. Android calls onCreate, then onCreateView, which inflates the layout and looks up the
 * views through initInstances, then onActivityCreated, which needs tvTitle to be found already and
 * sets an empty title.
 */
package com.galmeza.claimdiconsumeroic.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;

/**
 * A placeholder fragment containing a simple view.
 */
public class TemplateFragment extends Fragment {

    /*****************************
     * DATA TYPE
     ********************************/
    int task;

    /*****************************
     * COMPONENT
     ********************************/
    TextView tvTitle;
    ImageView ivLeftHamberger;
    ImageView ivRight;
    ImageView  ivLeft;
    /**
     * Builds the fragment with an empty argument Bundle; setArguments has to be called before the
     * fragment is attached, so this is the place to add any arguments.
     */
    public static TemplateFragment newInstance() {
        final TemplateFragment fragment = new TemplateFragment();
        final Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        initInstances(view);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads task from a second, freshly built instance that never sets it, so it keeps the int
        // default 0.
        task = newInstance().task;
    }

    private void initInstances(View rootView) {
        tvTitle=(TextView) rootView.findViewById(R.id.tv_title);
        ivLeft=(ImageView)rootView.findViewById(R.id.iv_menu_left);
        ivLeftHamberger=(ImageView)rootView.findViewById(R.id.iv_alert_verify_in_hamburger);
        ivRight = (ImageView)rootView.findViewById(R.id.iv_right);
        ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Popping returns to whatever screen was shown before this fragment was added with
                // addToBackStack; with nothing on the stack it does nothing.
                getFragmentManager().popBackStack();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText("");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
