/*
 * Hosts the guide carousel for either the accident flow or the damage flow, chosen by a boolean
 * argument. newInstance caches one static instance and onCreate reads the flag. onCreateView sets
 * the host activity's title and guide text, builds the pager with a GuideAdapter on the child
 * fragment manager, and ties a dot indicator to it. The button and both teardown callbacks show
 * the activity's left toolbar item again after setGuide hides it. onDestroy also clears the cached
 * instance.
 */
package com.galmeza.claimdiconsumeroic.example;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.CarAcidentActivity;

import java.util.Objects;

import me.relex.circleindicator.CircleIndicator;

public class HelpGuideAppFragment extends Fragment {
    /**
     * Shared cached instance. newInstance reuses it while it is non-null, so the argument is only
     * stored when the instance is first built. onDestroy resets it to null.
     */
    static HelpGuideAppFragment fragment;
    public ViewPager viewPager;
    public GuideAdapter guideAdapter;
    Button btnNextStep;
    TextView tvGuide;
    public CircleIndicator indicator;
    private boolean isDamage = false;
    private boolean isOnPageScrolled = false;

    public static HelpGuideAppFragment newInstance(Boolean isAccOrDmg) {
        if (fragment == null) {
            fragment = new HelpGuideAppFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("is_car_dmg", isAccOrDmg);
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the flag stored by newInstance. It decides both the texts in setGuide and which
        // URL array the adapter uses.
        isDamage = getArguments().getBoolean("is_car_dmg", false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_help_guide_app, container, false);
        viewPager = view.findViewById(R.id.pager_help_guide);
        indicator = view.findViewById(R.id.indicator);
        btnNextStep = view.findViewById(R.id.btn_next_step_guide);
        tvGuide = view.findViewById(R.id.tv_guide);
        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((CarAcidentActivity) getActivity()).showToolbarLeft();
                // The left toolbar item hidden in setGuide is shown again before back navigation
                // leaves this screen. The cast needs the host to be a CarAcidentActivity.
                getActivity().onBackPressed();
            }
        });

        // Runs after the views are looked up, because it writes to tvGuide.
        setGuide();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int widthPixels = metrics.widthPixels;
        int hintOfNextImage = widthPixels / 10;

        // With clipping to padding off, pages can draw into the pager's padding, so parts of
        // neighbouring pages can show beside the current one.
        viewPager.setClipToPadding(false);
        viewPager.setPageMargin(16);

        // Keeps up to three pages on each side alive, so the adapter's map usually holds the
        // neighbour that the scroll listener rescales.
        viewPager.setOffscreenPageLimit(3);

        // Uses the child fragment manager because the pages are nested inside this fragment.
        guideAdapter = new GuideAdapter(getActivity(), viewPager, getChildFragmentManager(), isDamage);
        viewPager.setAdapter(guideAdapter);
        // The listener passed here does nothing itself. The call still matters, because the
        // wrapper that GuideAdapter registers performs the page scaling.
        guideAdapter.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Set after the adapter so the indicator can take its dot count from it.
        indicator.setViewPager(viewPager);

        // Posted so the selection runs after the pager has been laid out.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                viewPager.setCurrentItem(0);
            }
        });

        return view;
    }


    private void setGuide() {
        if (!isDamage) {
            ((CarAcidentActivity) getActivity()).setTitle(getString(R.string.txt_title_location));
            ((CarAcidentActivity) getActivity()).hideToolbarLeft();

            tvGuide.setText(getText(R.string.guide_location));
        } else {
            ((CarAcidentActivity) getActivity()).setTitle(getString(R.string.txt_title_damage));
            ((CarAcidentActivity) getActivity()).hideToolbarLeft();
            tvGuide.setText(getText(R.string.guide_damage));
        }
    }

    private void setButton(final int position) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(position + 1);
            }
        };
        btnNextStep.setOnClickListener(listener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((CarAcidentActivity) Objects.requireNonNull(getActivity())).showToolbarLeft();
        // Clearing the cache lets the next newInstance call build a fresh fragment with its own
        // argument.
        fragment = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((CarAcidentActivity) Objects.requireNonNull(getActivity())).showToolbarLeft();

    }
}
