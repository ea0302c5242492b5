/*
 * Holds relative endpoint path strings grouped by area, with no base URL and no logic of its own.
 * None start with a slash, so a standard URL resolver appends them to the path of whatever base
 * they are resolved against; a leading slash would replace the base path instead. All are
 * compile-time constants, including the ones derived from CAR, and are inlined into callers.
 */
package com.galmeza.consumerlibrary.internal;

public class UrlHelper {
    //    Master
    public static final String SYNC_MASTER_DATA = "master/sync_oic";
    public static final String WORD_BY_LANGUAGE = "master/word_by_language";
    //    user
    public static final String SIGN_IN = "user/signin";
    public static final String SIGN_UP = "user/signup";
    /**
     * The capital S in "user/Subscribe" is kept as written; URL paths compare case-sensitively.
     */
    public static final String SUBSCRIBE = "user/Subscribe";
    public static final String CHANGE_PASSWORD = "user/change_password";
    public static final String FORGOT_PASSWORD = "user/forgot_password";
    public static final String SAVE_USER_INFO = "user/save_user_info";
    public static final String SIGN_UP_FACEBOOK = "user/signin_by_facebook";
    public static final String SIGN_OUT = "user/signout";
    public static final String VERIFY_EMAIL = "user/verify_email";
    public static final String UPLOAD_IMAGE_PROFILE = "user/upload_image";
    /**
     * USER and CAR end with a slash so that a segment appended after them forms a nested path,
     * e.g. USER + "5" gives "user/5".
     */
    public static final String USER = "user/";
    //File
    public static final String UPLOAD_IMAGE = "taskinfo/upload_image";
    public static final String FLAG_UPLOADED_IMAGE = "taskinfo/update_flag_upload_image";
    public static final String GET_SECRET_KEY = "authentication/secret_key";

    //    K4k
    public static final String K4K_REQUEST = "k4k/request_k4k";
    public static final String K4K_UPDATE_MATCHING = "k4k/update_matching";
    public static final String K4K_MATCHING = "k4k/k4k_matching";
    public static final String K4K_MATCHING_LATEST = "k4k/k4k_matching_latest";
    public static final String K4K_UPDATE_ACCEPT = "k4k/update_k4k_accept";
    public static final String K4K_TASK_DETAIL = "k4k/task_k4k_detail";
    public static final String K4K_TASK_BY_OWNER = "k4k/task_by_owner";
    public static final String K4K_VALIDATE_POLICY = "k4k/validate_policy";
    public static final String K4K_CANCEL_TOKEN = "k4k/cancel_token";
    public static final String K4K_CLEAR_ACTION_TOKEN = "k4k/clear_action_token";
    //    CAR
    public static final String CAR = "carinfo/";
    /**
     * These are built from CAR, so changing CAR moves all four car paths; SAVE_CAR and CARS_DETAIL
     * both come out as "carinfo/car".
     */
    public static final String CARS = CAR + "cars";
    public static final String SAVE_CAR = CAR + "car";
    public static final String CARS_DETAIL = CAR + "car";
    public static final String DELETE_CAR = CAR + "delete_car";
    //Car accident
    public static final String CAR_ACCIDENT_MATHCHING = "oic/matching";
    public static final String CAR_ACCIDENT_REQUEST = "oic/request_token";
    public static final String CAR_ACCIDENT_UPDATE_STATS = "oic/update_status";
    public static final String CAR_ACCIDENT_CANCEL = "oic/cancel_task";
    //    Task
    public static final String TAKS = "taskinfo/tasks";
    public static final String TASK_SCAN = "taskbikeinfo/scan_task_qrcode";
    public static final String TASK_BIKE = "taskbikeinfo/task";
    public static final String TASK_BIKES = "taskbikeinfo/tasks";
    //Ilert
    public static final String LERT_ACCIDENT = "ilertu/accident";
    public static final String LERT_ROAD_SIDE = "ilertu/road_side";
    //    Dry Claim
    public static final String UPDATE_STATUS_NA_WAIT_APPROVE = "na/update_status_wait_approve";
    public static final String DRY_CLAIM_VALIDATE_POLICY = "na/validate_policy_na";
    public static final String DRY_CLAIM_ADD_TASK = "na/add_task_na";
    public static final String DRY_CLAIM_DETAIL = "na/task_na_detail";
    public static final String DRY_CLAIM_UPDATE_TASK = "na/update_task_na";
    //    Inspection
    public static final String INSPECTION_ADD_TASK = "inspection/add_task_inspection";
    public static final String INSPECTION_DETAIL = "inspection/task_inspection_detail";
    public static final String INSPECTION_UPDATE = "inspection/update_task_inspection";
    /**
     * Both this group and the dry-claim group define an update_status_wait_approve path, told
     * apart only by the "inspection/" or "na/" prefix.
     */
    public static final String INSPECTION_UPDATE_STATUS = "inspection/update_status_wait_approve";
}
