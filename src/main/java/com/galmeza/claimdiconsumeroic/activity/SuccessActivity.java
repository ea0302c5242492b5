/*
 * Result screen that shows a success message after account and car actions, with the flow code
 * from the launching intent choosing what an ItemResultView displays and where its click leads.
 * onCreate reads the flow code and the optional title and body extras, builds the view, prepares a
 * Runnable that finishes with RESULT_OK, and last calls setFlowText. Most flows send the user to
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP. Forgot-password goes to AccountActivity,
 * change-password just closes, and login success offers adding a first car, whose result comes
 * back through onActivityResult. onDestroy drops any close Runnable still pending on the handler.
 */
package com.galmeza.claimdiconsumeroic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.common.SharedPreferencesModule;
import com.galmeza.claimdiconsumeroic.manager.DialogManeger;
import com.galmeza.claimdiconsumeroic.utils.Constant;
import com.galmeza.claimdiconsumeroic.utils.Utils;
import com.galmeza.claimdiconsumeroic.view.ItemResultView;

public class SuccessActivity extends BaseActivity {


    /**
     * Extra keys read into messageTitle and messageBody, which only the default branch of
     * setFlowText displays.
     */
    public static final String REQUEST_MESSAGE_TITLE = "request_message_title";
    public static final String REQUEST_MESSAGE_BODY = "request_message_body";
    public static final int REQUEST_PROFILE = 1102;
    /**
     * Stays 0 when the intent has no extras, which selects the default branch of setFlowText.
     */
    private int flow;
    /**
     * When extras exist but lack a key, Bundle.getString replaces these empty defaults with null.
     */
    private String messageTitle = "";
    private String messageBody = "";
    private Handler handler;
    private Runnable runnable;
    private DialogManeger dialogManeger;
    /**
     * Must be assigned before setFlowText runs, since two flows read the dialog flag and config
     * from it.
     */
    SharedPreferencesModule sharedPreferencesModule;

    /**
     * Filled by ButterKnife.bind through SuccessActivity_ViewBinding, which assigns the field
     * directly, so it cannot be private.
     */
    @BindView(R.id.ln_root)
    LinearLayout lnRoot;
    private ItemResultView view;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_success;
    }

    @Override
    protected boolean useToolbar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // lnRoot stays null until this call.
        ButterKnife.bind(this);
        view = new ItemResultView(SuccessActivity.this);
        // The button starts hidden; only the REQUEST_LOGIN_SUCCESS flow passes true as the boolean
        // argument of setView.
        view.btn.setVisibility(View.GONE);
        sharedPreferencesModule = SharedPreferencesModule.getInstance();

        Bundle bundle = getIntent()
                .getExtras();
        dialogManeger = DialogManeger.getInstance();
        dialogManeger.initRealTimeDatabaseDialog();
        if (bundle != null) {
            flow = bundle.getInt(Constant.REQUEST_CODE);
            messageTitle = bundle.getString(REQUEST_MESSAGE_TITLE);
            messageBody = bundle.getString(REQUEST_MESSAGE_BODY);
        }

        handler = new Handler();
        // Shared close action: RESULT_OK tells a caller that started this screen for a result that
        // it ended normally.
        runnable = new Runnable() {
            @Override
            public void run() {
                setResult(RESULT_OK);
                finish();
            }
        };
        // Runs last, after the extras and sharedPreferencesModule are in place.
        setFlowText(flow);
    }

    private void postDelayed() {
        // Schedules the shared close action after Constant.DURATION_MILLIS; onDestroy cancels it
        // if the activity is destroyed first.
        handler.postDelayed(runnable, Constant.DURATION_MILLIS);
    }

    private void rootClicked() {
        // A tap anywhere on the root layout closes the screen with RESULT_OK, the same way the
        // delayed runnable does.
        lnRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request ADD_CAR_FIRST is the AddCarActivity launch from flow REQUEST_LOGIN_SUCCESS.
        // Whatever its result, the user returns to MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes
        // anything above an existing MainActivity in the task.
        if (requestCode == AddCarActivity.ADD_CAR_FIRST) {
            Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Each known flow code picks its own icon, texts and click handler. Any other code, including
     * 0 when no extras were passed, uses the default branch, which shows the title and body
     * extras.
     */
    public void setFlowText(int flowCode) {
        switch (flowCode) {
            case REQUEST_PROFILE_EDIT:
                view.setView(R.drawable.ic_success,
                        getString(R.string.txt_bt_success),
                        "\u0e2d\u0e31\u0e1e\u0e40\u0e14\u0e17\u0e42\u0e1b\u0e23\u0e44\u0e1f\u0e25\u0e4c\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e40\u0e40\u0e25\u0e49\u0e27",
                        getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This activity is not finished here; CLEAR_TOP removes it only
                                // when a MainActivity already sits below it in the task.
                                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                break;
            case RESULT_EDIT_CAR_SUCCESS:
                // Flows RESULT_EDIT_CAR_SUCCESS and REQUEST_ADD_CAR first apply the stored dialog
                // config, but only when the active-dialog flag is set.
                if (sharedPreferencesModule.getIsActiveDialog()) {
                    // The stored dialog config string is converted by Utils.convertSringToJson and
                    // applied to the view before setView fills in the texts.
                    view.setViewScreen(Utils.convertSringToJson(sharedPreferencesModule.getDialogConfig()));
                }
                view.setView(R.drawable.ic_success,
                        "\u0e40\u0e40\u0e01\u0e49\u0e44\u0e02\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e16\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22",
                        "", getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                // finish runs before startActivity, so this screen closes even
                                // when no MainActivity sits below it to clear.
                                finish();
                                startActivity(intent);
                            }
                        });
                break;
            case REQUEST_FORGOT_PASSWORD:
                view.setView(R.drawable.ic_success, getString(R.string.txt_bt_success),
                        "\u0e2a\u0e48\u0e07\u0e02\u0e49\u0e2d\u0e04\u0e27\u0e32\u0e21\u0e44\u0e1b\u0e17\u0e35\u0e48\u0e2d\u0e35\u0e40\u0e21\u0e25\u0e4c\u0e02\u0e2d\u0e07\u0e04\u0e38\u0e13\u0e40\u0e40\u0e25\u0e49\u0e27",
                        getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Forgot password returns to AccountActivity, and CLEAR_TOP
                                // removes the activities above an existing one.
                                Intent i = new Intent(SuccessActivity.this, AccountActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                            }
                        });
                break;
            case REQUEST_LOGIN_SUCCESS:
                view.setView(R.drawable.ic_success,
                        "  \u0e25\u0e07\u0e17\u0e30\u0e40\u0e1a\u0e35\u0e22\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22",
                        getString(R.string.txt_add_car_first), getString(R.string.msg_add_car),
                        true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // One listener serves more than one view. A click on the view found by
                        // R.id.btn starts adding a first car, and any other click goes straight to
                        // MainActivity.
                        if (v == findViewById(R.id.btn)) {
                            Intent intent = new Intent(SuccessActivity.this, AddCarActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra(Constant.REQUEST_CODE, AddCarActivity.ADD_CAR_FIRST);
                            // Request code ADD_CAR_FIRST brings the result back to
                            // onActivityResult, which then opens MainActivity.
                            startActivityForResult(intent, AddCarActivity.ADD_CAR_FIRST);
                        } else {
                            Intent i = new Intent(SuccessActivity.this, MainActivity.class);
                            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(i);
                        }
                    }
                });

                break;
            case REQUEST_CHANGE_PASSWORD:
                view.setView(R.drawable.ic_success,
                        "\u0e40\u0e1b\u0e25\u0e35\u0e48\u0e22\u0e19\u0e23\u0e2b\u0e31\u0e2a\u0e1c\u0e48\u0e32\u0e19\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22\u0e40\u0e40\u0e25\u0e49\u0e27",
                        "", getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Closes without setResult, so a caller waiting for a result
                                // receives RESULT_CANCELED.
                                finish();
                            }
                        });
                break;
            case REQUEST_LERT_SUCCESS:
                view.setView(R.drawable.ic_success,
                        "\u0e04\u0e38\u0e13\u0e17\u0e33\u0e23\u0e32\u0e22\u0e01\u0e32\u0e23\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22",
                        "\u0e40\u0e08\u0e49\u0e32\u0e2b\u0e19\u0e49\u0e32\u0e17\u0e35\u0e48\u0e1b\u0e23\u0e30\u0e01\u0e31\u0e19\u0e20\u0e31\u0e22\u0e08\u0e30\u0e15\u0e34\u0e14\u0e15\u0e48\u0e2d\u0e01\u0e25\u0e31\u0e1a\u0e42\u0e14\u0e22\u0e40\u0e23\u0e47\u0e27\u0e17\u0e35\u0e48\u0e2a\u0e38\u0e14", getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        });
                break;
            case REQUEST_ADD_CAR:
                if (sharedPreferencesModule.getIsActiveDialog()) {
                    view.setViewScreen(Utils.convertSringToJson(sharedPreferencesModule.getDialogConfig()));
                }
                view.setView(R.drawable.ic_success,
                        "\u0e40\u0e1e\u0e34\u0e48\u0e21\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e16\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22",
                        "", getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                finish();
                                startActivity(intent);
                            }
                        });
                break;
            case REQUEST_DELETE_SUCCESS:
                view.setView(R.drawable.ic_success,
                        "\u0e25\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25\u0e23\u0e16\u0e40\u0e23\u0e35\u0e22\u0e1a\u0e23\u0e49\u0e2d\u0e22",
                        "", getString(R.string.txt_bt_success), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                finish();
                                startActivity(intent);
                            }
                        });
                break;
            default:
                // Shows the caller's title and body extras with no click listener.
                view.setView(R.drawable.ic_success, messageTitle,
                        messageBody,
                        getString(R.string.txt_bt_success), false, null);
                break;
        }
    }
}
