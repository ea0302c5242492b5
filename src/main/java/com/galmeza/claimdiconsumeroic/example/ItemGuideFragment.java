/*
 * Shows one guide page. The image comes from the URL array picked by the damage flag, at the index
 * given by the page position, inside a root layout scaled to the size the adapter chose.
 */
package com.galmeza.claimdiconsumeroic.example;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class ItemGuideFragment extends android.support.v4.app.Fragment {
    private static final String POSITON = "position";
    private static final String SCALE = "scale";
    private static final String ISDAMAGE = "isDamage";
    private ImageView imageGuide;
    private TextView tvGuide;
    private Boolean isDamage = false;
    private String imageUrl;

    public static android.support.v4.app.Fragment newInstance(Context context, int position, float scale, Boolean isDamage) {
        Bundle b = new Bundle();
        b.putInt(POSITON, position);
        b.putFloat(SCALE, scale);
        b.putBoolean(ISDAMAGE, isDamage);
        // Values go through the arguments bundle, which the fragment manager keeps when it
        // recreates the fragment.
        return android.support.v4.app.Fragment.instantiate(context, ItemGuideFragment.class.getName(), b);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout linearLayout = (LinearLayout) inflater.inflate(R.layout.item_fragment_help_guide, container, false);
        CarouselLinearLayout root = linearLayout.findViewById(R.id.root_container);
        imageGuide = linearLayout.findViewById(R.id.image_guide);
        tvGuide = linearLayout.findViewById(R.id.tv_title_help_guide_app);
        int postion = getArguments().getInt(POSITON);
        Boolean isDamage = getArguments().getBoolean(ISDAMAGE, false);
        final float scale = getArguments().getFloat(SCALE);
        // The position must be below the chosen array's length, which holds because the adapter's
        // page count equals that length.
        if (!isDamage) {
            imageUrl = UrlManager.urlGuideline[postion];
        } else {
            imageUrl = UrlManager.urlGuidelineDMG[postion];
        }

        // ALL caches both the downloaded image and the center-cropped result on disk, so
        // revisiting a page avoids a new download.
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop();
        Glide.with(getActivity()).load(imageUrl).apply(options).into(imageGuide);
        // The starting scale comes from the adapter: 0.95 for the first page and 0.7 otherwise.
        // The pager's scroll listener changes it afterwards.
        root.setScaleBoth(scale);
        return linearLayout;
    }
}
