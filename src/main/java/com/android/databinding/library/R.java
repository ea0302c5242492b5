package com.android.databinding.library;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int font = 2130903280;
        public static final int fontProviderAuthority = 2130903282;
        public static final int fontProviderCerts = 2130903283;
        public static final int fontProviderFetchStrategy = 2130903284;
        public static final int fontProviderFetchTimeout = 2130903285;
        public static final int fontProviderPackage = 2130903286;
        public static final int fontProviderQuery = 2130903287;
        public static final int fontStyle = 2130903288;
        public static final int fontWeight = 2130903290;
    }

    public static final class bool {
        private bool() {
        }

        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class color {
        private color() {
        }

        public static final int notification_action_color_filter = 2131034252;
        public static final int notification_icon_bg_color = 2131034253;
        public static final int ripple_material_light = 2131034272;
        public static final int secondary_text_default_material_light = 2131034274;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int compat_button_inset_horizontal_material = 2131099734;
        public static final int compat_button_inset_vertical_material = 2131099735;
        public static final int compat_button_padding_horizontal_material = 2131099736;
        public static final int compat_button_padding_vertical_material = 2131099737;
        public static final int compat_control_corner_material = 2131099738;
        public static final int notification_action_icon_size = 2131099909;
        public static final int notification_action_text_size = 2131099910;
        public static final int notification_big_circle_margin = 2131099911;
        public static final int notification_content_margin_start = 2131099912;
        public static final int notification_large_icon_height = 2131099913;
        public static final int notification_large_icon_width = 2131099914;
        public static final int notification_main_column_padding_top = 2131099915;
        public static final int notification_media_narrow_margin = 2131099916;
        public static final int notification_right_icon_size = 2131099917;
        public static final int notification_right_side_padding_top = 2131099918;
        public static final int notification_small_icon_background_padding = 2131099919;
        public static final int notification_small_icon_size_as_large = 2131099920;
        public static final int notification_subtext_size = 2131099921;
        public static final int notification_top_pad = 2131099922;
        public static final int notification_top_pad_large_text = 2131099923;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int notification_action_background = 2131165489;
        public static final int notification_bg = 2131165490;
        public static final int notification_bg_low = 2131165491;
        public static final int notification_bg_low_normal = 2131165492;
        public static final int notification_bg_low_pressed = 2131165493;
        public static final int notification_bg_normal = 2131165494;
        public static final int notification_bg_normal_pressed = 2131165495;
        public static final int notification_icon_background = 2131165496;
        public static final int notification_template_icon_bg = 2131165497;
        public static final int notification_template_icon_low_bg = 2131165498;
        public static final int notification_tile_bg = 2131165499;
        public static final int notify_panel_notification_icon_bg = 2131165500;
    }

    public static final class id {
        public static final int dataBinding = 2131296339;
        private id() {
        }

        public static final int action_container = 2131296270;
        public static final int action_divider = 2131296272;
        public static final int action_image = 2131296273;
        public static final int action_text = 2131296279;
        public static final int actions = 2131296280;
        public static final int async = 2131296294;
        public static final int blocking = 2131296298;
        public static final int chronometer = 2131296327;
        public static final int forever = 2131296380;
        public static final int icon = 2131296392;
        public static final int icon_group = 2131296393;
        public static final int info = 2131296401;
        public static final int italic = 2131296403;
        public static final int line1 = 2131296437;
        public static final int line3 = 2131296438;
        public static final int normal = 2131296478;
        public static final int notification_background = 2131296479;
        public static final int notification_main_column = 2131296480;
        public static final int notification_main_column_container = 2131296481;
        public static final int right_icon = 2131296497;
        public static final int right_side = 2131296498;
        public static final int text = 2131296568;
        public static final int text2 = 2131296569;
        public static final int time = 2131296592;
        public static final int title = 2131296593;
    }

    public static final class integer {
        private integer() {
        }

        public static final int status_bar_notification_info_maxnum = 2131361818;
    }

    public static final class layout {
        private layout() {
        }

        public static final int notification_action = 2131492954;
        public static final int notification_action_tombstone = 2131492955;
        public static final int notification_template_custom_big = 2131492962;
        public static final int notification_template_icon_group = 2131492963;
        public static final int notification_template_part_chronometer = 2131492967;
        public static final int notification_template_part_time = 2131492968;
    }

    public static final class string {
        private string() {
        }

        public static final int status_bar_notification_info_overflow = 2131689616;
    }

    public static final class style {
        private style() {
        }

        public static final int TextAppearance_Compat_Notification = 2131755308;
        public static final int TextAppearance_Compat_Notification_Info = 2131755309;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755311;
        public static final int TextAppearance_Compat_Notification_Time = 2131755314;
        public static final int TextAppearance_Compat_Notification_Title = 2131755316;
        public static final int Widget_Compat_NotificationActionContainer = 2131755510;
        public static final int Widget_Compat_NotificationActionText = 2131755511;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamily = {2130903282, 2130903283, 2130903284, 2130903285, 2130903286, 2130903287};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130903280, 2130903288, 2130903289, 2130903290, 2130903594};
    }
}
