/*
 * Fills a result card (icon, title, description and up to two buttons) from caller values, and
 * separately fills a titled message panel. The annotated fields are filled by
 * ItemResultView_ViewBinding, so the setters need binding to have happened first. Both setView
 * overloads hide each part whose input is empty (icon 0, null or empty text) and spin the icon
 * only when it is ic_waiting. Each overload clears any earlier spin first, so a reused card does
 * not keep rotating. setViewScreen always shows the panel, with texts from the given GraphDialog
 * or, when that is null, from string resources.
 */
package com.galmeza.claimdiconsumeroic.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.activity.BaseView;
import com.galmeza.consumerlibrary.graph.GraphDialog;

public class ItemResultView  extends BaseView{
    public ItemResultView(Activity activity) {
        super(activity);
    }

    public ItemResultView(Context context, View view) {
        super(context, view);
    }
    @BindView(R.id.btn)
    public Button btn;
    @BindView(R.id.btn_back)
    public Button btnBack;

    @BindView(R.id.tv_result_title)
    public TextView tvTitle;
    @BindView(R.id.tv_result_desc)
    public TextView tvDesc;

    @BindView(R.id.tv_title)
    public TextView tvTitleScreen;
    @BindView(R.id.tv_message)
    public TextView tvMessage;
    @BindView(R.id.ln_dialog)
    public LinearLayout lnDialog;

    @BindView(R.id.iv_result_icon)
    public ImageView ivIcon;
    /**
     * The panel is made visible in both branches; with a dialog, both texts come from its
     * getScreenAddCarSuccess screen.
     */
    public void setViewScreen(GraphDialog dialog){
        lnDialog.setVisibility(View.VISIBLE);
        if (dialog != null) {
            tvTitleScreen.setText(dialog.getScreenAddCarSuccess().getTitle());
            tvMessage.setText(dialog.getScreenAddCarSuccess().getMessage());
        }else{
            tvTitleScreen.setText(activity.getString(R.string.msg_screen_temp_title));
            tvMessage.setText(activity.getString(R.string.msg_screen_temp));
        }
    }

    /**
     * With isDisplayBtnBack true, both buttons are shown and share the one listener, so the
     * listener has to tell them apart by view. In that case btn shows even when btText is null or
     * empty. With the flag false, btn appears only for non-empty text, and btnBack keeps whatever
     * visibility it already had.
     */
    public void setView(int iconDrawable,String title,String desc,String btText,boolean isDisplayBtnBack,View.OnClickListener listnener){
        // Stops a rotation left running by an earlier call with ic_waiting, so a new icon does not
        // inherit the spin.
        ivIcon.clearAnimation();
        if(isDisplayBtnBack){
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(listnener);
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(listnener);
            btn.setText(btText);
        }
        else{
            if(btText!= null && !btText.equals("")){
                btn.setVisibility(View.VISIBLE);
                btn.setText(btText);
                btn.setOnClickListener(listnener);
            }
            else{
                btn.setVisibility(View.GONE);
            }
        }

        // A drawable id of 0 means "no icon": setView(0, ...) hides the image instead of loading a
        // resource.
        if(iconDrawable == 0){
            ivIcon.setVisibility(View.GONE);
        }else{
            ivIcon.setImageResource(iconDrawable);
            ivIcon.setVisibility(View.VISIBLE);
        }

        if(title==null || title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if(desc==null || desc.isEmpty()){
            tvDesc.setVisibility(View.GONE);
        }else{
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        // The spin starts only after the image and its visibility are set, and the animation is
        // loaded again on every call.
        if(iconDrawable== R.drawable.ic_waiting){
            Animation rotationAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation);
            ivIcon.startAnimation(rotationAnim);
        }

    }

    /**
     * Unlike the first overload, this one has no back-button flag and leaves btnBack as it is; btn
     * is shown only when btText is non-empty.
     */
    public void setView(int iconDrawable, String title,String desc,String descSub,String btTextDesc,String btText, View.OnClickListener listnener){
        // As in the other overload, a spin left from an earlier ic_waiting call stops first.
        ivIcon.clearAnimation();
        if(iconDrawable == 0){
            ivIcon.setVisibility(View.GONE);
        }else{
            ivIcon.setImageResource(iconDrawable);
            ivIcon.setVisibility(View.VISIBLE);
        }

        if(title==null || title.isEmpty()){
            tvTitle.setVisibility(View.GONE);
        }else{
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(title);
        }

        if(desc==null || desc.isEmpty()){
            tvDesc.setVisibility(View.GONE);
        }else{
            tvDesc.setVisibility(View.VISIBLE);
            tvDesc.setText(desc);
        }
        if(btText!= null && !btText.equals("")){
            btn.setVisibility(View.VISIBLE);
            btn.setText(btText);
            btn.setOnClickListener(listnener);
        }
        else{
            btn.setVisibility(View.GONE);
        }
        if(iconDrawable== R.drawable.ic_waiting){
            Animation rotationAnim = AnimationUtils.loadAnimation(activity, R.anim.rotate_animation);
            ivIcon.startAnimation(rotationAnim);
        }

    }

}
