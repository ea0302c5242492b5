/*
 * Supplies the pages of a guide carousel. It makes one ItemGuideFragment per image URL in
 * whichever UrlManager array the damage flag picks. It also enlarges or shrinks neighbouring pages
 * while the user swipes. getItem sets each new page's starting scale. instantiateItem and
 * destroyItem keep a position-to-fragment map of live pages. The listener installed by
 * addOnPageChangeListener reads that map to rescale the two visible root layouts, then forwards
 * each event to the caller's listener.
 */
package com.galmeza.claimdiconsumeroic.example;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.galmeza.claimdiconsumeroic.R;

public class GuideAdapter extends FragmentStatePagerAdapter {

    /**
     * Page count, fixed at construction from the length of the chosen URL array, so every position
     * is a valid index into that array.
     */
    private int countItem = 0;
    private float scale;
    private ViewPager pager;
    private Context context;
    private Boolean isDamage;
    /**
     * Live fragments keyed by position. It is filled in instantiateItem and cleared in
     * destroyItem, so scroll handling only reaches pages whose views still exist.
     */
    private SparseArray<Fragment> registeredFragments = new SparseArray<Fragment>();

    public GuideAdapter(Context context, ViewPager viewPager,
                        FragmentManager supportFragmentManager, Boolean isDamage) {
        super(supportFragmentManager);
        this.context = context;
        this.pager = viewPager;
        this.isDamage = isDamage;
        if (isDamage) {
            countItem = UrlManager.urlGuidelineDMG.length;
        } else {
            countItem = UrlManager.urlGuideline.length;
        }
    }


    @Override
    public int getCount() {
        return countItem;
    }

    @Override
    public Fragment getItem(int position) {
        try {
            if (position == 0){
                // First page starts enlarged
                scale = 0.95f;
            }else{
                scale = 0.7f;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return ItemGuideFragment.newInstance(context, position, scale, isDamage);
    }


    public void addOnPageChangeListener(
            final ViewPager.OnPageChangeListener onPageChangeListener) {
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                onPageChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Both scales move linearly with the offset. At offset 0.4, ratio0 is 0.1, so the
                // current page goes to 0.85 and the next to 0.8. At 1 they have swapped the 0.95
                // and 0.7 sizes set in getItem.
                if ((positionOffset >= 0f) && (positionOffset <= 1f)) {
                    // If either page is not in the map, as with position + 1 past the last page,
                    // getRootView throws. The catch keeps that from stopping the forward to the
                    // caller's listener.
                    try {
                        CarouselLinearLayout cur = getRootView(position);
                        CarouselLinearLayout next = getRootView(position + 1);
                        float ratio0 = positionOffset * 0.25f;
                        cur.setScaleBoth(0.95f - ratio0);
                        next.setScaleBoth(ratio0 + 0.7f);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                onPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                onPageChangeListener.onPageScrollStateChanged(state);
            }
        });

    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a fragment restored from saved state rather than a new one
        // from getItem, so the map records whichever it returns.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        registeredFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    private Fragment getRegisteredFragment(int position) {
        return registeredFragments.get(position);
    }

    private CarouselLinearLayout getRootView(int position) {
        return (CarouselLinearLayout)
                this.getRegisteredFragment(position)
                        .getView()
                        .findViewById(R.id.root_container);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed when the adapter is notified,
        // so all pages are rebuilt.
        return POSITION_NONE;
    }




}
