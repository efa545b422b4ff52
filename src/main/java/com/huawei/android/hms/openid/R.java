package com.huawei.android.hms.openid;

public final class R {

    public static final class color {
        public static final int emui_color_gray_1 = 2131099754;
        public static final int emui_color_gray_10 = 2131099755;
        public static final int emui_color_gray_7 = 2131099756;
        public static final int upsdk_color_gray_1 = 2131099950;
        public static final int upsdk_color_gray_10 = 2131099951;
        public static final int upsdk_color_gray_7 = 2131099952;

        private color() {
        }
    }

    public static final class dimen {
        public static final int upsdk_margin_l = 2131165439;
        public static final int upsdk_margin_m = 2131165440;
        public static final int upsdk_margin_xs = 2131165441;
        public static final int upsdk_master_body_2 = 2131165442;
        public static final int upsdk_master_subtitle = 2131165443;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int upsdk_cancel_bg = 2131231700;
        public static final int upsdk_cancel_normal = 2131231701;
        public static final int upsdk_cancel_pressed_bg = 2131231702;
        public static final int upsdk_third_download_bg = 2131231703;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action = 2131296354;
        public static final int allsize_textview = 2131296421;
        public static final int appsize_textview = 2131296433;
        public static final int cancel_bg = 2131296532;
        public static final int cancel_imageview = 2131296534;
        public static final int content_layout = 2131296619;
        public static final int content_textview = 2131296622;
        public static final int divider = 2131296710;
        public static final int download_info_progress = 2131296713;
        public static final int enable_service_text = 2131296738;
        public static final int hms_message_text = 2131296944;
        public static final int hms_progress_bar = 2131296945;
        public static final int hms_progress_text = 2131296946;
        public static final int name_layout = 2131297575;
        public static final int name_textview = 2131297576;
        public static final int scroll_layout = 2131298303;
        public static final int size_layout = 2131298412;
        public static final int third_app_dl_progress_text = 2131298552;
        public static final int third_app_dl_progressbar = 2131298553;
        public static final int third_app_warn_text = 2131298554;
        public static final int version_layout = 2131298920;
        public static final int version_textview = 2131298921;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_endisable_service = 2131427383;
        public static final int hms_download_progress = 2131427649;
        public static final int upsdk_app_dl_progress_dialog = 2131427932;
        public static final int upsdk_ota_update_view = 2131427933;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131689539;
        public static final int hms_abort = 2131689683;
        public static final int hms_abort_message = 2131689684;
        public static final int hms_bindfaildlg_message = 2131689685;
        public static final int hms_bindfaildlg_title = 2131689686;
        public static final int hms_cancel = 2131689687;
        public static final int hms_check_failure = 2131689688;
        public static final int hms_checking = 2131689689;
        public static final int hms_confirm = 2131689690;
        public static final int hms_download_failure = 2131689691;
        public static final int hms_download_no_space = 2131689692;
        public static final int hms_download_retry = 2131689693;
        public static final int hms_downloading_loading = 2131689694;
        public static final int hms_install = 2131689695;
        public static final int hms_install_message = 2131689696;
        public static final int hms_is_spoof = 2131689697;
        public static final int hms_retry = 2131689701;
        public static final int hms_spoof_hints = 2131689702;
        public static final int hms_update = 2131689703;
        public static final int hms_update_continue = 2131689704;
        public static final int hms_update_message = 2131689705;
        public static final int hms_update_message_new = 2131689706;
        public static final int hms_update_nettype = 2131689707;
        public static final int hms_update_title = 2131689708;
        public static final int push_cat_body = 2131689802;
        public static final int push_cat_head = 2131689803;
        public static final int upsdk_app_download_info_new = 2131690339;
        public static final int upsdk_app_download_installing = 2131690340;
        public static final int upsdk_app_size = 2131690341;
        public static final int upsdk_app_version = 2131690342;
        public static final int upsdk_appstore_install = 2131690343;
        public static final int upsdk_cancel = 2131690344;
        public static final int upsdk_checking_update_prompt = 2131690345;
        public static final int upsdk_choice_update = 2131690346;
        public static final int upsdk_detail = 2131690347;
        public static final int upsdk_getting_message_fail_prompt_toast = 2131690348;
        public static final int upsdk_mobile_dld_warn = 2131690349;
        public static final int upsdk_no_available_network_prompt_toast = 2131690350;
        public static final int upsdk_ota_app_name = 2131690351;
        public static final int upsdk_ota_cancel = 2131690352;
        public static final int upsdk_ota_force_cancel_new = 2131690353;
        public static final int upsdk_ota_notify_updatebtn = 2131690354;
        public static final int upsdk_ota_title = 2131690355;
        public static final int upsdk_storage_utils = 2131690356;
        public static final int upsdk_store_url = 2131690357;
        public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 2131690358;
        public static final int upsdk_third_app_dl_install_failed = 2131690359;
        public static final int upsdk_third_app_dl_sure_cancel_download = 2131690360;
        public static final int upsdk_update_check_no_new_version = 2131690361;

        private string() {
        }
    }

    public static final class style {
        public static final int Base_Translucent = 2131755177;

        private style() {
        }
    }

    private R() {
    }
}
