/*
 * Gathers shared constants in one class: an OkHttp JPEG media type, folder and file names, image
 * widths, preference key strings and response code strings. The String, int and boolean values are
 * compile-time constants, so referencing code gets them inlined and needs recompiling when one
 * changes.
 */
package com.galmeza.consumerlibrary.internal;

import okhttp3.MediaType;

public class Constants {

    public static final boolean isDebug = true;
    /**
     * MediaType.parse returns null for a malformed string; "image/jpeg" parses, so this holds a
     * non-null value built once when the class loads.
     */
    public static final MediaType MEDIA_TYPE_JPEG = MediaType.parse("image/jpeg");

    //File
    public static final String FOLDER_K4K = "k4k";
    public static final String FOLDER_TEMP_FILE_FROM_SERVER = "temp_file_from_server";
    public static final String FOLDER_FILE_TO_UPLOAD = "folder_file_toupload";
    public static final String FOLDER_DRY_DAMAGE = "dry_damage";
    public static final String FOLDER_DRY_CAR_REGIS = "dry_car_regis";
    public static final String FOLDER_DRY_DRIVER_LICENSE = "dry_driver_license";
    public static final String FILE_PROVIDER_AUTHORITY = "com.galmeza.claimdiconsumeroic.fileprovider";
    public static final String TEMP_IMAGE = "temp.jpg";
    public static final int IMAGE_WIDTH = 1600;
    public static final int IMAGE_WIDTH_PROFILE = 800;
    /**
     * THUMB_EXTENSION already contains its ".jpg", so appending it to a base name "abc" gives
     * "abc_thumb.jpg", while IMAGE_EXTENSION gives "abc.jpg".
     */
    public static final String THUMB_EXTENSION = "_thumb.jpg";
    public static final String IMAGE_EXTENSION = ".jpg";
    public static final String FOLDER_SIGNATURE = "signatures";
    /**
     * FOLDER_IMAGE_PROFILE and FOLDER_PROFILE_IMAGE have different values, "profile" and
     * "profile_images"; swapping them points at a different folder.
     */
    public static final String FOLDER_IMAGE_PROFILE = "profile";
    public static final String FOLDER_PROFILE_IMAGE = "profile_images";

    //Cache
    public static final String PREF_APP_KEY = "claim_id_library_app_key";
    public static final String PREF_DOMAIN_URL = "claim_id_library_mode";
    public static final String PREF_SYNC_VERSION_CODE = "pref_sync_version_code";
    public static final String PREF_SYNC_MASTER_DATA_LANGUAGES = "pref_sync_master_data_languages";
    public static final String PREF_SYNC_WORD_LANGUAGES = "pref_sync_word_languages";

    //Pref
    public static final String USER_KEY = "YOUR_USER_KEY";
    public static final String APP_KEY = "YOUR_APP_KEY";
    public static final String PASSWORD_KEY = "YOUR_PASSWORD_KEY";
    public static final String DEFAULT_LANGUAGES = "TH";
    /**
     * Key strings mix prefixes (claim_id_library_, claim_id_sdk_, or none); each must stay unique,
     * since two constants with the same value would address the same entry.
     */
    public static final String PREF_PASSWORD = "claim_id_library_password";
    public static final String PREF_USER_KEY = "claim_id_library_user_key";
    public static final String PREF_SECRET_KEY = "claim_id_library_secret_key";
    public static final String PREF_IS_AVAILABLE = "claim_id_sdk_is_available";
    public static final String PREF_USER_ID = "claim_id_sdk_user_id_v2";
    public static final String PREF_USER_FB_ID = "claim_id_sdk_user_fb_id_v2";
    public static final String PREF_USER_PASSWORD = "claim_id_sdk_user_password";
    public static final String PREF_USER_NAME = "claim_id_sdk_user_name";
    public static final String PREF_COM_ID = "com_id";
    public static final String PREF_ROLE_ID = "role_id";
    public static final String PREF_FIRSTNAME = "first_name";
    public static final String PREF_LASTNAME = "last_name";
    public static final String PREF_TEL = "tel";
    public static final String PREF_ROLE_NAME = "role_name";
    public static final String PREF_CAll_CENTER_TEL = "claim_id_sdk_call_center_tel";
    //Code
    public static final String CODE_SUCCESS = "200";
    public static final String CODE_SECRET_KEY_EXPIRED = "401";
    public static final String CODE_CHANGE_PASS_CURRENT_IS_INVALID = "417";
    public static final String CODE_K4K_TIME_OUT = "411";
    public static final String CODE_DATA_NOTFOUND = "403";
    public static final String CODE_NO_INTERNET = "-1";
    public static final String CODE_UPDATE_APP = "409";
    public static final String CODE_TIME_OUT="5001";


}
