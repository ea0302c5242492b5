/*
 * Holds the guide image URL lists used by the carousel: five for the accident flow and four for
 * the damage flow. It also has a small object that reads the chosen language from default shared
 * preferences and keeps page links for each language.
 */
package com.galmeza.claimdiconsumeroic.example;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class UrlManager {

    /**
     * Its length sets the page count for the accident guide, and each entry is loaded by page
     * position.
     */
    public static final String[] urlGuideline = new String[]{
            "http://images.example/consumer_meclaim/CAR_ACCIDENT/acc-01.png",
            "http://images.example/consumer_meclaim/CAR_ACCIDENT/acc-02.png",
            "http://images.example/consumer_meclaim/CAR_ACCIDENT/acc-03.png",
            "http://images.example/consumer_meclaim/CAR_ACCIDENT/acc-04.png",
            "http://images.example/consumer_meclaim/CAR_ACCIDENT/acc-05.png",
    };

    /**
     * Same role for the damage guide.
     */
    public static final String[] urlGuidelineDMG = new String[]{
            "http://images.example/consumer_meclaim/CLOSE_UP/clo-06.png",
            "http://images.example/consumer_meclaim/CLOSE_UP/clo-07.png",
            "http://images.example/consumer_meclaim/CLOSE_UP/clo-08.png",
            "http://images.example/consumer_meclaim/CLOSE_UP/clo-09.png",
    };

    private String lang;
    private Context context;
    private SharedPreferences preferences;
    private static UrlManager instance = null;
    private final String aboutUsTH = "http://www.images.example/consumer/th/aboutus.html";
    private final String aboutUsEN = "http://www.images.example/consumer/en/aboutus.html";
    private final String termOfUseTH = "http://www.policy.example/policy.html";
    private final String termOfUseEN = "http://www.policy.example/policy.html";
    private final String faqTH = "http://www.images.example/consumer/th/faq.html";
    private final String faqEN = "http://www.images.example/consumer/en/faq.html";
    private final String promotionTH = "http://www.images.example/consumer/th/promotion.html";
    private final String promotionEN = " http://www.images.example/consumer/en/promotion.html";

    /**
     * Each call builds a new instance and replaces the static one, so the language is read again
     * from preferences every time.
     */
    public static UrlManager getInstance(Context context) {

        instance = new UrlManager(context);
        return instance;
    }

    private UrlManager(Context context) {
        this.context = context;

        preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // Falls back to TH when the preference has no value.
        lang = preferences.getString("pref_sync_master_data_languages", "TH");

    }
}
