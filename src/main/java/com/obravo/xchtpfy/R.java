package com.obravo.xchtpfy;

/**
 * Resource IDs.
 */
public final class R {
  private R() { }

  public static final class attr {
    private attr() { }

    public static final int menu_model = 0x7f030337;
  }

  public static final class color {
    private color() { }

    public static final int black = 0x7f050023;
    public static final int color_0f6eff = 0x7f050035;
    public static final int color_21368a = 0x7f050037;
    public static final int color_434343 = 0x7f050038;
    public static final int color_6b6d71 = 0x7f050039;
    public static final int color_784c14 = 0x7f05003a;
    public static final int color_8993bc = 0x7f05003b;
    public static final int color_919191 = 0x7f05003c;
    public static final int color_bca389 = 0x7f05003d;
    public static final int color_crop_bg = 0x7f05003e;
    public static final int purple_200 = 0x7f050270;
    public static final int purple_500 = 0x7f050271;
    public static final int purple_700 = 0x7f050272;
    public static final int teal_200 = 0x7f050280;
    public static final int teal_700 = 0x7f050281;
    public static final int white = 0x7f0502f6;
  }

  public static final class dimen {
    private dimen() { }

    public static final int dp_14 = 0x7f060099;
    public static final int dp_6 = 0x7f0600a3;
    public static final int vip_banner_blur_height = 0x7f060365;
  }

  public static final class drawable {
    private drawable() { }

    public static final int ic_launcher_background = 0x7f0700d5;
    public static final int ic_launcher_foreground = 0x7f0700d6;
    public static final int logo = 0x7f0701da;
    public static final int shape_corner_10_solid_f6f7f9 = 0x7f07020b;
    public static final int shape_corner_10_solid_ffffff = 0x7f07020c;
    public static final int shape_corner_15_solid_f8f9fb = 0x7f07020e;
    public static final int shape_corner_15_solid_ffffff = 0x7f07020f;
    public static final int shape_corner_4_solid_f2f4f9 = 0x7f070210;
    public static final int shape_corner_7_solid_0f6eff = 0x7f070211;
    public static final int shape_corner_7_solid_f1f2f3 = 0x7f070212;
    public static final int shape_corner_7_solid_transparent = 0x7f070213;
    public static final int shape_corner_top_15_solid_ffffff = 0x7f070214;
    public static final int shape_photo_translate_result_tab_normal = 0x7f07021b;
    public static final int shape_photo_translate_result_tab_selected = 0x7f07021c;
    public static final int shape_rectangle_solid_0f6eff = 0x7f070223;
    public static final int shape_rectangle_solid_f1f2f3 = 0x7f070224;
    public static final int shape_top_corner_15_solid_ffffff = 0x7f070225;
    public static final int shape_vip_banner_indicator_normal_bg = 0x7f070228;
    public static final int shape_vip_banner_indicator_selected_bg = 0x7f070229;
    public static final int shape_vip_bg = 0x7f07022a;
    public static final int shape_vip_blur_bg = 0x7f07022b;
    public static final int shape_vip_normal_btn_bg = 0x7f07022c;
    public static final int vertical_seekbar_thumb = 0x7f0702f6;
    public static final int vertical_seekbar_track = 0x7f0702f7;
  }

  public static final class id {
    private id() { }

    public static final int ad_iv = 0x7f080049;
    public static final int ad_layout = 0x7f08004a;
    public static final int agree_iv = 0x7f080060;
    public static final int annual_tv = 0x7f080068;
    public static final int avatar_iv = 0x7f08007d;
    public static final int back_iv = 0x7f08007e;
    public static final int banner = 0x7f080080;
    public static final int banner_iv = 0x7f080084;
    public static final int bao_cun_tv = 0x7f080086;
    public static final int bei_an_hao_tv = 0x7f08008f;
    public static final int blur_iv = 0x7f080093;
    public static final int buy_iv = 0x7f0800a4;
    public static final int camera_iv = 0x7f0800ac;
    public static final int camera_view = 0x7f0800ad;
    public static final int cancel_tv = 0x7f0800b0;
    public static final int change_camera_iv = 0x7f0800b8;
    public static final int chong_pai_tv = 0x7f0800c0;
    public static final int close_iv = 0x7f0800c8;
    public static final int confirm_tv = 0x7f0800d2;
    public static final int content_tv = 0x7f0800dc;
    public static final int controls_wrapper = 0x7f0800e0;
    public static final int copy_iv = 0x7f0800e2;
    public static final int copy_tv = 0x7f0800e3;
    public static final int delete_iv = 0x7f0800f0;
    public static final int download_translate_image_tv = 0x7f080105;
    public static final int email_tv = 0x7f080118;
    public static final int en_tv = 0x7f080119;
    public static final int exchange_iv = 0x7f08011f;
    public static final int exchange_tv = 0x7f080120;
    public static final int fan_yi_iv = 0x7f080125;
    public static final int from_et = 0x7f080135;
    public static final int home_bottom_menu_view = 0x7f08014b;
    public static final int home_iv = 0x7f08014c;
    public static final int home_layout = 0x7f08014d;
    public static final int home_tv = 0x7f08014e;
    public static final int id_tv = 0x7f080156;
    public static final int image_view_logo = 0x7f08015c;
    public static final int indicator_1_view = 0x7f080167;
    public static final int indicator_2_view = 0x7f080168;
    public static final int indicator_3_view = 0x7f080169;
    public static final int item_layout = 0x7f080173;
    public static final int language_tab_menuv_view = 0x7f080415;
    public static final int language_tv = 0x7f080416;
    public static final int limit_time_tv = 0x7f080421;
    public static final int login_iv = 0x7f08042d;
    public static final int logoff_cv = 0x7f08042e;
    public static final int logout_cv = 0x7f08042f;
    public static final int lxkf_layout = 0x7f080431;
    public static final int mine_iv = 0x7f08044e;
    public static final int mine_layout = 0x7f08044f;
    public static final int mine_tv = 0x7f080450;
    public static final int more_record_tv = 0x7f080459;
    public static final int name_tv = 0x7f080474;
    public static final int original_image_iv = 0x7f080494;
    public static final int original_price_tv = 0x7f080495;
    public static final int permanent_tv = 0x7f0804a6;
    public static final int photo_menu_layout = 0x7f0804ac;
    public static final int photo_translate_iv = 0x7f0804ad;
    public static final int pjyx_layout = 0x7f0804af;
    public static final int qd_layout = 0x7f0804c1;
    public static final int recycler_view = 0x7f0804d2;
    public static final int reduce_tv = 0x7f0804d3;
    public static final int request_camera_permission_tv = 0x7f0804d9;
    public static final int rmb_tv = 0x7f0804f8;
    public static final int sdk_layout = 0x7f08050c;
    public static final int select_image_iv = 0x7f08051a;
    public static final int select_iv = 0x7f08051b;
    public static final int show_iv = 0x7f080525;
    public static final int source_language_layout = 0x7f080534;
    public static final int source_language_tv = 0x7f080535;
    public static final int source_sanjiao_iv = 0x7f080536;
    public static final int source_text_tv = 0x7f080537;
    public static final int splash_pb = 0x7f080540;
    public static final int surface_view = 0x7f08055c;
    public static final int switch_iv = 0x7f08055d;
    public static final int take_picture_iv = 0x7f08056c;
    public static final int take_picture_tv = 0x7f08056d;
    public static final int target_language_layout = 0x7f08056e;
    public static final int target_language_tv = 0x7f08056f;
    public static final int target_sanjiao_iv = 0x7f080570;
    public static final int text_translate_iv = 0x7f080581;
    public static final int to_tv = 0x7f080593;
    public static final int toolbar = 0x7f080596;
    public static final int toolbar_title = 0x7f080597;
    public static final int top_view = 0x7f08059a;
    public static final int translate_cv = 0x7f0805a3;
    public static final int translate_image_iv = 0x7f0805a4;
    public static final int translate_text_tv = 0x7f0805a5;
    public static final int ucrop = 0x7f0805de;
    public static final int ucrop_frame = 0x7f0805df;
    public static final int ucrop_photobox = 0x7f0805e0;
    public static final int view_pager = 0x7f0805f0;
    public static final int vip_bottom_bg_iv = 0x7f0805f7;
    public static final int vip_btn_tv = 0x7f0805f8;
    public static final int vip_iv = 0x7f0805f9;
    public static final int vip_proxy_tv = 0x7f0805fa;
    public static final int vip_remark_tv = 0x7f0805fb;
    public static final int vip_status_iv = 0x7f0805fc;
    public static final int vip_tv = 0x7f0805fd;
    public static final int wx_layout = 0x7f08060d;
    public static final int wx_select_iv = 0x7f08060e;
    public static final int xuan_zhuan_tv = 0x7f080611;
    public static final int yhxy_layout = 0x7f080612;
    public static final int yhxy_tv = 0x7f080613;
    public static final int yjfk_layout = 0x7f080614;
    public static final int yszc_layout = 0x7f080615;
    public static final int yszc_tv = 0x7f080616;
    public static final int zfb_layout = 0x7f080618;
    public static final int zfb_select_iv = 0x7f080619;
    public static final int zh_tv = 0x7f08061a;
  }

  public static final class layout {
    private layout() { }

    public static final int activity_account = 0x7f0b001c;
    public static final int activity_crop_image = 0x7f0b001e;
    public static final int activity_guide = 0x7f0b0020;
    public static final int activity_home = 0x7f0b0021;
    public static final int activity_language = 0x7f0b0023;
    public static final int activity_login = 0x7f0b0024;
    public static final int activity_main = 0x7f0b0025;
    public static final int activity_photo_translate = 0x7f0b0027;
    public static final int activity_photo_translate_result = 0x7f0b0028;
    public static final int activity_record = 0x7f0b002a;
    public static final int activity_splash = 0x7f0b002c;
    public static final int activity_text_translate = 0x7f0b002d;
    public static final int activity_vip = 0x7f0b0031;
    public static final int dialog_notify = 0x7f0b004a;
    public static final int dialog_recommend = 0x7f0b004c;
    public static final int dialog_unlock = 0x7f0b004d;
    public static final int fragment_home = 0x7f0b0053;
    public static final int fragment_language = 0x7f0b0054;
    public static final int fragment_mine = 0x7f0b0055;
    public static final int item_language = 0x7f0b005a;
    public static final int item_record = 0x7f0b005b;
    public static final int item_vip = 0x7f0b0060;
    public static final int item_vip_banner = 0x7f0b0061;
    public static final int layout_crop = 0x7f0b010a;
    public static final int widget_camera_view = 0x7f0b019c;
    public static final int widget_home_bottoom_menu_view = 0x7f0b019e;
    public static final int widget_language_tab_menu_view = 0x7f0b019f;
  }

  public static final class mipmap {
    private mipmap() { }

    public static final int arrow_right_gray = 0x7f0d0000;
    public static final int default_avatar = 0x7f0d0002;
    public static final int home_frg_bottom_bg = 0x7f0d0005;
    public static final int home_frg_pzfy = 0x7f0d0006;
    public static final int home_frg_top_bg = 0x7f0d0007;
    public static final int home_frg_wbfy = 0x7f0d0008;
    public static final int ic_baocun = 0x7f0d0009;
    public static final int ic_camera = 0x7f0d000a;
    public static final int ic_chongpai = 0x7f0d000b;
    public static final int ic_close = 0x7f0d000c;
    public static final int ic_copy = 0x7f0d000d;
    public static final int ic_delete = 0x7f0d000e;
    public static final int ic_empty = 0x7f0d000f;
    public static final int ic_exchange = 0x7f0d0010;
    public static final int ic_exchange_blue = 0x7f0d0011;
    public static final int ic_exchange_camera = 0x7f0d0012;
    public static final int ic_gxhts = 0x7f0d0013;
    public static final int ic_home_bottom_menu_bg = 0x7f0d0014;
    public static final int ic_home_normal = 0x7f0d0015;
    public static final int ic_home_selected = 0x7f0d0016;
    public static final int ic_launcher = 0x7f0d0017;
    public static final int ic_launcher_round = 0x7f0d0018;
    public static final int ic_lijifanyi = 0x7f0d0019;
    public static final int ic_login_selected = 0x7f0d001a;
    public static final int ic_login_unselect = 0x7f0d001b;
    public static final int ic_lxkf = 0x7f0d001c;
    public static final int ic_mine_frg_vip = 0x7f0d001d;
    public static final int ic_mine_frg_vip_bg = 0x7f0d001e;
    public static final int ic_mine_normal = 0x7f0d001f;
    public static final int ic_mine_selected = 0x7f0d0020;
    public static final int ic_photo = 0x7f0d0021;
    public static final int ic_photo_translate_result_exchange = 0x7f0d0022;
    public static final int ic_pjyx = 0x7f0d0023;
    public static final int ic_qd = 0x7f0d0024;
    public static final int ic_sanjiao = 0x7f0d0025;
    public static final int ic_sanjiao_down_black = 0x7f0d0026;
    public static final int ic_sanjiao_right_white = 0x7f0d0027;
    public static final int ic_sanjiao_up_black = 0x7f0d0028;
    public static final int ic_sdk = 0x7f0d0029;
    public static final int ic_switch_close = 0x7f0d002a;
    public static final int ic_switch_open = 0x7f0d002b;
    public static final int ic_take_picture = 0x7f0d002c;
    public static final int ic_vip_banner_1 = 0x7f0d002d;
    public static final int ic_vip_banner_2 = 0x7f0d002e;
    public static final int ic_vip_banner_3 = 0x7f0d002f;
    public static final int ic_vip_buy = 0x7f0d0030;
    public static final int ic_vip_bxcs = 0x7f0d0031;
    public static final int ic_vip_cdyz = 0x7f0d0032;
    public static final int ic_vip_kfyxyd = 0x7f0d0033;
    public static final int ic_vip_mggtq = 0x7f0d0034;
    public static final int ic_vip_normal_bg = 0x7f0d0035;
    public static final int ic_vip_payway_normal = 0x7f0d0036;
    public static final int ic_vip_payway_selected = 0x7f0d0037;
    public static final int ic_vip_pzfy = 0x7f0d0038;
    public static final int ic_vip_selected_bg = 0x7f0d0039;
    public static final int ic_vip_selected_btn_bg = 0x7f0d003a;
    public static final int ic_vip_wbfy = 0x7f0d003b;
    public static final int ic_vip_wx = 0x7f0d003c;
    public static final int ic_vip_yxjszc = 0x7f0d003d;
    public static final int ic_vip_zfb = 0x7f0d003e;
    public static final int ic_vip_zgvipbs = 0x7f0d003f;
    public static final int ic_wechat_login = 0x7f0d0040;
    public static final int ic_xuanzhuan = 0x7f0d0041;
    public static final int ic_yhxy = 0x7f0d0042;
    public static final int ic_yjfk = 0x7f0d0043;
    public static final int ic_yszc = 0x7f0d0044;
    public static final int mine_frg_top_bg = 0x7f0d0054;
    public static final int unlock_ad = 0x7f0d0065;
    public static final int unlock_bg = 0x7f0d0066;
    public static final int unlock_close = 0x7f0d0067;
    public static final int unlock_vip = 0x7f0d0068;
    public static final int vip_blur_bg = 0x7f0d006a;
    public static final int vip_bottom_bg = 0x7f0d006b;
    public static final int vip_top_bg = 0x7f0d006c;
  }

  public static final class string {
    private string() { }

    public static final int app_name = 0x7f10001e;
    public static final int request_storage = 0x7f1000be;
  }

  public static final class style {
    private style() { }

    public static final int Theme_Translate = 0x7f110266;
  }

  public static final class styleable {
    private styleable() { }

    public static final int[] LanguageTabMenuView = { 0x7f030337 };
    public static final int LanguageTabMenuView_menu_model = 0;
  }

  public static final class xml {
    private xml() { }

    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130002;
  }
}
