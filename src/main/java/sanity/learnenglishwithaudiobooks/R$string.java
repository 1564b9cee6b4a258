/*
 * Gives each string resource of the app a fixed int ID: every field is a public static final int,
 * and Android code passes these IDs to lookups such as Context.getString or getText to get the
 * text. The class has no behaviour and no mutable state, and its only constructor is private, so
 * callers only read its static fields. Each field is a compile-time constant, so javac copies its
 * value into every class that reads it. A changed value here therefore reaches those classes only
 * after they are recompiled. Values start at 0x7f110000 and end at 0x7f11057f.
 */
package sanity.learnenglishwithaudiobooks;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated and
 * works only as a namespace of int constants. The ID for a piece of text is read as R$string.name,
 * with no object involved. Only the int is stored here, never the text it refers to.
 */
public final class R$string {
  /**
   * Numbering starts at 0x7f110000. From this field on, each following declaration takes the
   * previous value plus one: abc_action_bar_up_description gets 0x7f110001,
   * abc_action_menu_overflow_description gets 0x7f110002, and so on. The abc_ entries run without
   * gaps up to 0x7f11001a at abc_toolbar_collapse_description.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;

  public static final int abc_action_bar_up_description = 0x7f110001;

  public static final int abc_action_menu_overflow_description = 0x7f110002;

  public static final int abc_action_mode_done = 0x7f110003;

  /**
   * The order of neighbouring values follows the code-point order of the names, where '_' (0x5F)
   * sorts before lowercase letters. So abc_activity_chooser_view_see_all (0x7f110004) comes before
   * abc_activitychooserview_choose_application (0x7f110005), because after "activity" the '_' is
   * compared with 'c' and is smaller.
   */
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;

  public static final int abc_activitychooserview_choose_application = 0x7f110005;

  public static final int abc_capital_off = 0x7f110006;

  public static final int abc_capital_on = 0x7f110007;

  public static final int abc_menu_alt_shortcut_label = 0x7f110008;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;

  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;

  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;

  public static final int abc_menu_function_shortcut_label = 0x7f11000c;

  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;

  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;

  public static final int abc_menu_space_shortcut_label = 0x7f11000f;

  public static final int abc_menu_sym_shortcut_label = 0x7f110010;

  public static final int abc_prepend_shortcut_label = 0x7f110011;

  public static final int abc_search_hint = 0x7f110012;

  public static final int abc_searchview_description_clear = 0x7f110013;

  public static final int abc_searchview_description_query = 0x7f110014;

  public static final int abc_searchview_description_search = 0x7f110015;

  public static final int abc_searchview_description_submit = 0x7f110016;

  public static final int abc_searchview_description_voice = 0x7f110017;

  public static final int abc_shareactionprovider_share_with = 0x7f110018;

  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;

  public static final int abc_toolbar_collapse_description = 0x7f11001a;

  /**
   * After the abc_ block, the app's own entries such as about, bookmarks and history sit among
   * entries with other prefixes. They follow name order alone, so a prefix does not mark a numeric
   * range of its own here.
   */
  public static final int about = 0x7f11001b;

  public static final int androidx_startup = 0x7f11001c;

  public static final int app_name = 0x7f11001d;

  public static final int appbar_scrolling_view_behavior = 0x7f11001e;

  /**
   * The bookmark entries take consecutive values: bookmark_added 0x7f11001f, bookmark_deleted
   * 0x7f110020, bookmark_name 0x7f110021 and bookmarks 0x7f110022. bookmarks comes last because
   * the shorter prefix bookmark_ is followed by '_', which sorts before 's'.
   */
  public static final int bookmark_added = 0x7f11001f;

  public static final int bookmark_deleted = 0x7f110020;

  public static final int bookmark_name = 0x7f110021;

  public static final int bookmarks = 0x7f110022;

  public static final int bottom_sheet_behavior = 0x7f110023;

  public static final int bottomsheet_action_expand_halfway = 0x7f110024;

  /**
   * The cast_ entries run without gaps from 0x7f110025 here to 0x7f110050 at cast_unmute. Within
   * them, cast_forward (0x7f110033) comes before cast_forward_10 (0x7f110034) and cast_forward_30
   * (0x7f110035), because a name that is a prefix of another sorts first.
   */
  public static final int cast_ad_label = 0x7f110025;

  public static final int cast_casting_to_device = 0x7f110026;

  public static final int cast_closed_captions = 0x7f110027;

  public static final int cast_closed_captions_unavailable = 0x7f110028;

  public static final int cast_connecting_to_device = 0x7f110029;

  public static final int cast_disconnect = 0x7f11002a;

  public static final int cast_expanded_controller_ad_image_description = 0x7f11002b;

  public static final int cast_expanded_controller_ad_in_progress = 0x7f11002c;

  public static final int cast_expanded_controller_background_image = 0x7f11002d;

  public static final int cast_expanded_controller_live_head_description = 0x7f11002e;

  public static final int cast_expanded_controller_live_stream_indicator = 0x7f11002f;

  public static final int cast_expanded_controller_loading = 0x7f110030;

  public static final int cast_expanded_controller_skip_ad_label = 0x7f110031;

  public static final int cast_expanded_controller_skip_ad_text = 0x7f110032;

  public static final int cast_forward = 0x7f110033;

  /**
   * cast_forward_10 and cast_forward_30 are separate fields with adjacent values, not one field
   * with a parameter. Each digit suffix is part of the identifier, so code picks between them by
   * naming the field.
   */
  public static final int cast_forward_10 = 0x7f110034;

  public static final int cast_forward_30 = 0x7f110035;

  public static final int cast_intro_overlay_button_text = 0x7f110036;

  public static final int cast_invalid_stream_duration_text = 0x7f110037;

  public static final int cast_invalid_stream_position_text = 0x7f110038;

  public static final int cast_live_label = 0x7f110039;

  public static final int cast_mute = 0x7f11003a;

  public static final int cast_notification_connected_message = 0x7f11003b;

  public static final int cast_notification_connecting_message = 0x7f11003c;

  public static final int cast_notification_default_channel_name = 0x7f11003d;

  public static final int cast_notification_disconnect = 0x7f11003e;

  public static final int cast_pause = 0x7f11003f;

  public static final int cast_play = 0x7f110040;

  /**
   * The cast_rewind entries repeat the cast_forward pattern: cast_rewind 0x7f110041, then
   * cast_rewind_10 0x7f110042 and cast_rewind_30 0x7f110043.
   */
  public static final int cast_rewind = 0x7f110041;

  public static final int cast_rewind_10 = 0x7f110042;

  public static final int cast_rewind_30 = 0x7f110043;

  public static final int cast_seek_bar = 0x7f110044;

  public static final int cast_skip_next = 0x7f110045;

  public static final int cast_skip_prev = 0x7f110046;

  public static final int cast_stop = 0x7f110047;

  public static final int cast_stop_live_stream = 0x7f110048;

  /**
   * The cast_tracks_chooser_dialog_ entries fill 0x7f110049 to 0x7f11004f in name order: audio,
   * cancel, closed_captions, default_track_name, none, ok, subtitles.
   */
  public static final int cast_tracks_chooser_dialog_audio = 0x7f110049;

  public static final int cast_tracks_chooser_dialog_cancel = 0x7f11004a;

  public static final int cast_tracks_chooser_dialog_closed_captions = 0x7f11004b;

  public static final int cast_tracks_chooser_dialog_default_track_name = 0x7f11004c;

  public static final int cast_tracks_chooser_dialog_none = 0x7f11004d;

  public static final int cast_tracks_chooser_dialog_ok = 0x7f11004e;

  public static final int cast_tracks_chooser_dialog_subtitles = 0x7f11004f;

  public static final int cast_unmute = 0x7f110050;

  public static final int categories = 0x7f110051;

  public static final int change_bookmark_name = 0x7f110052;

  /**
   * The three character_counter_ fields take 0x7f110053, 0x7f110054 and 0x7f110055.
   * character_counter_content_description comes before
   * character_counter_overflowed_content_description because 'c' sorts before 'o' after the shared
   * prefix.
   */
  public static final int character_counter_content_description = 0x7f110053;

  public static final int character_counter_overflowed_content_description = 0x7f110054;

  public static final int character_counter_pattern = 0x7f110055;

  /**
   * The identifiers chepters, contin, varsion, desc_not_avaliable and recomendations are spelled
   * exactly as they stand. Every reference must use these spellings, so renaming a field means
   * updating each place that reads it.
   */
  public static final int chepters = 0x7f110056;

  public static final int chip_text = 0x7f110057;

  public static final int clear_recent_book = 0x7f110058;

  /**
   * clear_text_end_icon_content_description takes 0x7f110059. The next declaration does not take
   * 0x7f11005a; see the comments on the following fields.
   */
  public static final int clear_text_end_icon_content_description = 0x7f110059;

  /**
   * Numbering jumps here from 0x7f110059 to 0x7f11005b. 0x7f11005a belongs to
   * com_google_firebase_crashlytics_mapping_file_id, which is declared further down after the
   * com_facebook_ block. The com_facebook_ entries then run without gaps up to 0x7f11006b at
   * com_facebook_tooltip_default.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f11005b;

  public static final int com_facebook_image_download_unknown_error = 0x7f11005c;

  public static final int com_facebook_internet_permission_error_message = 0x7f11005d;

  public static final int com_facebook_internet_permission_error_title = 0x7f11005e;

  public static final int com_facebook_like_button_liked = 0x7f11005f;

  public static final int com_facebook_like_button_not_liked = 0x7f110060;

  public static final int com_facebook_loading = 0x7f110061;

  public static final int com_facebook_loginview_cancel_action = 0x7f110062;

  public static final int com_facebook_loginview_log_in_button = 0x7f110063;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f110064;

  public static final int com_facebook_loginview_log_out_action = 0x7f110065;

  public static final int com_facebook_loginview_log_out_button = 0x7f110066;

  /**
   * com_facebook_loginview_logged_in_as (0x7f110067) comes before
   * com_facebook_loginview_logged_in_using_facebook (0x7f110068). The two names match up to
   * "logged_in_" and then differ at 'a' versus 'u'.
   */
  public static final int com_facebook_loginview_logged_in_as = 0x7f110067;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110068;

  public static final int com_facebook_send_button_text = 0x7f110069;

  public static final int com_facebook_share_button_text = 0x7f11006a;

  public static final int com_facebook_tooltip_default = 0x7f11006b;

  /**
   * This field takes 0x7f11005a, a value smaller than those of the com_facebook_ fields declared
   * above it. By name it sorts after them, but by value it sits between
   * clear_text_end_icon_content_description (0x7f110059) and com_facebook_device_auth_instructions
   * (0x7f11005b). Declaration order and value order therefore differ at this one point, so the
   * values cannot be found by counting declarations.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11005a;

  /**
   * Numbering continues from 0x7f11006b to 0x7f11006c here, as if the com_google_ field above were
   * not between them. The common_google_play_services_ entries then run without gaps to
   * 0x7f11007a, followed by common_open_on_phone 0x7f11007b and the two common_signin_ entries at
   * 0x7f11007c and 0x7f11007d.
   */
  public static final int common_google_play_services_enable_button = 0x7f11006c;

  public static final int common_google_play_services_enable_text = 0x7f11006d;

  public static final int common_google_play_services_enable_title = 0x7f11006e;

  public static final int common_google_play_services_install_button = 0x7f11006f;

  public static final int common_google_play_services_install_text = 0x7f110070;

  public static final int common_google_play_services_install_title = 0x7f110071;

  public static final int common_google_play_services_notification_channel_name = 0x7f110072;

  public static final int common_google_play_services_notification_ticker = 0x7f110073;

  public static final int common_google_play_services_unknown_issue = 0x7f110074;

  public static final int common_google_play_services_unsupported_text = 0x7f110075;

  /**
   * The update entries end in button, text and title, plus the separate updating_text. They take
   * 0x7f110076 to 0x7f110079 in that order, because "update_" sorts before "updating" ('e' is less
   * than 'i').
   */
  public static final int common_google_play_services_update_button = 0x7f110076;

  public static final int common_google_play_services_update_text = 0x7f110077;

  public static final int common_google_play_services_update_title = 0x7f110078;

  public static final int common_google_play_services_updating_text = 0x7f110079;

  public static final int common_google_play_services_wear_update_text = 0x7f11007a;

  public static final int common_open_on_phone = 0x7f11007b;

  public static final int common_signin_button_text = 0x7f11007c;

  public static final int common_signin_button_text_long = 0x7f11007d;

  public static final int connection_problem = 0x7f11007e;

  /**
   * contin (0x7f11007f) sits between connection_problem (0x7f11007e) and copy_toast_msg
   * (0x7f110080) in name order. The field name is exactly contin.
   */
  public static final int contin = 0x7f11007f;

  public static final int copy_toast_msg = 0x7f110080;

  /**
   * default_web_client_id, like facebook_app_id, firebase_database_url, gcm_defaultSenderId,
   * google_api_key, google_app_id, google_crash_reporting_api_key, google_storage_bucket and
   * project_id, holds only an int ID here. Whatever text sits behind the ID is not part of this
   * class.
   */
  public static final int default_web_client_id = 0x7f110081;

  /**
   * The define_ entries run from 0x7f110082 to 0x7f11008b. Uppercase letters sort before lowercase
   * in code-point order, so define_MaterialDesignIcons (0x7f110085) precedes define_fastadapter
   * (0x7f110086). Likewise define_font_GoogleMaterial (0x7f110087) precedes
   * define_font_community_material (0x7f110088).
   */
  public static final int define_AndroidIconics = 0x7f110082;

  public static final int define_FontAwesome = 0x7f110083;

  /**
   * Each define_X entry whose X also appears as a library_X_ group below pairs with that group:
   * AndroidIconics, FontAwesome, GoogleMaterialDesignIcons, MaterialDesignIcons, fastadapter,
   * materialdrawer and materialize. The three define_font_ entries have no library_ group of
   * matching name.
   */
  public static final int define_GoogleMaterialDesignIcons = 0x7f110084;

  public static final int define_MaterialDesignIcons = 0x7f110085;

  public static final int define_fastadapter = 0x7f110086;

  public static final int define_font_GoogleMaterial = 0x7f110087;

  public static final int define_font_community_material = 0x7f110088;

  public static final int define_font_fontawesome = 0x7f110089;

  public static final int define_materialdrawer = 0x7f11008a;

  public static final int define_materialize = 0x7f11008b;

  /**
   * delete (0x7f11008c) and edit (0x7f110091) are plain one-word names. The app's own entries such
   * as these take the next free value after whatever name sorts just before them, here
   * define_materialize at 0x7f11008b.
   */
  public static final int delete = 0x7f11008c;

  public static final int desc_not_avaliable = 0x7f11008d;

  public static final int description = 0x7f11008e;

  public static final int dont_remind = 0x7f11008f;

  public static final int downloading = 0x7f110090;

  public static final int edit = 0x7f110091;

  public static final int empty_history = 0x7f110092;

  public static final int error_icon_content_description = 0x7f110093;

  /**
   * The exo_ entries run without gaps from 0x7f110094 here to 0x7f1100be at exo_track_unknown. The
   * exo_controls_ entries come first because "c" sorts before "d", "i", "m" and "t", which start
   * the later exo_ groups.
   */
  public static final int exo_controls_fastforward_description = 0x7f110094;

  public static final int exo_controls_fullscreen_description = 0x7f110095;

  public static final int exo_controls_hide = 0x7f110096;

  public static final int exo_controls_next_description = 0x7f110097;

  public static final int exo_controls_pause_description = 0x7f110098;

  public static final int exo_controls_play_description = 0x7f110099;

  public static final int exo_controls_previous_description = 0x7f11009a;

  /**
   * The three repeat descriptions take 0x7f11009b, 0x7f11009c and 0x7f11009d in the order all,
   * off, one, which is plain name order. The exo_media_action_ entries further down repeat the
   * same three suffixes at 0x7f1100ab to 0x7f1100ad.
   */
  public static final int exo_controls_repeat_all_description = 0x7f11009b;

  public static final int exo_controls_repeat_off_description = 0x7f11009c;

  public static final int exo_controls_repeat_one_description = 0x7f11009d;

  public static final int exo_controls_rewind_description = 0x7f11009e;

  public static final int exo_controls_show = 0x7f11009f;

  public static final int exo_controls_shuffle_off_description = 0x7f1100a0;

  public static final int exo_controls_shuffle_on_description = 0x7f1100a1;

  public static final int exo_controls_stop_description = 0x7f1100a2;

  public static final int exo_controls_vr_description = 0x7f1100a3;

  /**
   * The exo_download_ entries fill 0x7f1100a4 to 0x7f1100a9 in name order: completed, description,
   * downloading, failed, notification_channel_name, removing.
   */
  public static final int exo_download_completed = 0x7f1100a4;

  public static final int exo_download_description = 0x7f1100a5;

  public static final int exo_download_downloading = 0x7f1100a6;

  public static final int exo_download_failed = 0x7f1100a7;

  public static final int exo_download_notification_channel_name = 0x7f1100a8;

  public static final int exo_download_removing = 0x7f1100a9;

  public static final int exo_item_list = 0x7f1100aa;

  public static final int exo_media_action_repeat_all_description = 0x7f1100ab;

  public static final int exo_media_action_repeat_off_description = 0x7f1100ac;

  public static final int exo_media_action_repeat_one_description = 0x7f1100ad;

  public static final int exo_track_bitrate = 0x7f1100ae;

  public static final int exo_track_mono = 0x7f1100af;

  public static final int exo_track_resolution = 0x7f1100b0;

  public static final int exo_track_role_alternate = 0x7f1100b1;

  public static final int exo_track_role_closed_captions = 0x7f1100b2;

  public static final int exo_track_role_commentary = 0x7f1100b3;

  public static final int exo_track_role_supplementary = 0x7f1100b4;

  public static final int exo_track_selection_auto = 0x7f1100b5;

  public static final int exo_track_selection_none = 0x7f1100b6;

  public static final int exo_track_selection_title_audio = 0x7f1100b7;

  public static final int exo_track_selection_title_text = 0x7f1100b8;

  public static final int exo_track_selection_title_video = 0x7f1100b9;

  public static final int exo_track_stereo = 0x7f1100ba;

  /**
   * exo_track_surround (0x7f1100bb) precedes exo_track_surround_5_point_1 (0x7f1100bc) and
   * exo_track_surround_7_point_1 (0x7f1100bd). The bare name is a prefix of the other two and so
   * sorts first, and '5' sorts before '7'.
   */
  public static final int exo_track_surround = 0x7f1100bb;

  public static final int exo_track_surround_5_point_1 = 0x7f1100bc;

  public static final int exo_track_surround_7_point_1 = 0x7f1100bd;

  public static final int exo_track_unknown = 0x7f1100be;

  public static final int explore = 0x7f1100bf;

  public static final int explore_free_audiobooks = 0x7f1100c0;

  public static final int exposed_dropdown_menu_content_description = 0x7f1100c1;

  public static final int fab_transformation_scrim_behavior = 0x7f1100c2;

  public static final int fab_transformation_sheet_behavior = 0x7f1100c3;

  public static final int facebook_app_id = 0x7f1100c4;

  public static final int facebook_description = 0x7f1100c5;

  public static final int facebook_share_dialog = 0x7f1100c6;

  public static final int fallback_menu_item_copy_link = 0x7f1100c7;

  public static final int fallback_menu_item_open_in_browser = 0x7f1100c8;

  public static final int fallback_menu_item_share_link = 0x7f1100c9;

  /**
   * feedback, feedback_text and feedback_text2 are three separate fields at 0x7f1100ca, 0x7f1100cb
   * and 0x7f1100cc. The trailing 2 is part of the name, so feedback_text2 sorts right after
   * feedback_text.
   */
  public static final int feedback = 0x7f1100ca;

  public static final int feedback_text = 0x7f1100cb;

  public static final int feedback_text2 = 0x7f1100cc;

  public static final int firebase_database_url = 0x7f1100cd;

  public static final int from_recent_place = 0x7f1100ce;

  public static final int gcm_defaultSenderId = 0x7f1100cf;

  public static final int general = 0x7f1100d0;

  /**
   * The gmd_ entries form the longest run in the class, from 0x7f1100d1 here to 0x7f110474 at
   * gmd_zoom_out_map. A name starting with a digit, as in gmd_3d_rotation, sorts before those
   * starting with a letter, which is why it opens the run.
   */
  public static final int gmd_3d_rotation = 0x7f1100d1;

  public static final int gmd_ac_unit = 0x7f1100d2;

  /**
   * gmd_access_alarm (0x7f1100d3) precedes gmd_access_alarms (0x7f1100d4), and both precede
   * gmd_access_time (0x7f1100d5). The shorter name is a prefix of the longer one, and 'a' sorts
   * before 't'.
   */
  public static final int gmd_access_alarm = 0x7f1100d3;

  public static final int gmd_access_alarms = 0x7f1100d4;

  public static final int gmd_access_time = 0x7f1100d5;

  public static final int gmd_accessibility = 0x7f1100d6;

  public static final int gmd_accessible = 0x7f1100d7;

  public static final int gmd_account_balance = 0x7f1100d8;

  public static final int gmd_account_balance_wallet = 0x7f1100d9;

  public static final int gmd_account_box = 0x7f1100da;

  public static final int gmd_account_circle = 0x7f1100db;

  public static final int gmd_adb = 0x7f1100dc;

  /**
   * gmd_add (0x7f1100dd) comes before gmd_add_a_photo (0x7f1100de) and the other gmd_add_ names,
   * since a name sorts ahead of any longer name it is a prefix of.
   */
  public static final int gmd_add = 0x7f1100dd;

  public static final int gmd_add_a_photo = 0x7f1100de;

  public static final int gmd_add_alarm = 0x7f1100df;

  public static final int gmd_add_alert = 0x7f1100e0;

  public static final int gmd_add_box = 0x7f1100e1;

  public static final int gmd_add_circle = 0x7f1100e2;

  public static final int gmd_add_circle_outline = 0x7f1100e3;

  public static final int gmd_add_location = 0x7f1100e4;

  public static final int gmd_add_shopping_cart = 0x7f1100e5;

  public static final int gmd_add_to_photos = 0x7f1100e6;

  public static final int gmd_add_to_queue = 0x7f1100e7;

  public static final int gmd_adjust = 0x7f1100e8;

  public static final int gmd_airline_seat_flat = 0x7f1100e9;

  public static final int gmd_airline_seat_flat_angled = 0x7f1100ea;

  public static final int gmd_airline_seat_individual_suite = 0x7f1100eb;

  public static final int gmd_airline_seat_legroom_extra = 0x7f1100ec;

  public static final int gmd_airline_seat_legroom_normal = 0x7f1100ed;

  public static final int gmd_airline_seat_legroom_reduced = 0x7f1100ee;

  public static final int gmd_airline_seat_recline_extra = 0x7f1100ef;

  public static final int gmd_airline_seat_recline_normal = 0x7f1100f0;

  public static final int gmd_airplanemode_active = 0x7f1100f1;

  public static final int gmd_airplanemode_inactive = 0x7f1100f2;

  public static final int gmd_airplay = 0x7f1100f3;

  public static final int gmd_airport_shuttle = 0x7f1100f4;

  public static final int gmd_alarm = 0x7f1100f5;

  public static final int gmd_alarm_add = 0x7f1100f6;

  public static final int gmd_alarm_off = 0x7f1100f7;

  public static final int gmd_alarm_on = 0x7f1100f8;

  public static final int gmd_album = 0x7f1100f9;

  public static final int gmd_all_inclusive = 0x7f1100fa;

  public static final int gmd_all_out = 0x7f1100fb;

  public static final int gmd_android = 0x7f1100fc;

  public static final int gmd_announcement = 0x7f1100fd;

  public static final int gmd_apps = 0x7f1100fe;

  public static final int gmd_archive = 0x7f1100ff;

  public static final int gmd_arrow_back = 0x7f110100;

  public static final int gmd_arrow_downward = 0x7f110101;

  public static final int gmd_arrow_drop_down = 0x7f110102;

  public static final int gmd_arrow_drop_down_circle = 0x7f110103;

  public static final int gmd_arrow_drop_up = 0x7f110104;

  public static final int gmd_arrow_forward = 0x7f110105;

  public static final int gmd_arrow_upward = 0x7f110106;

  public static final int gmd_art_track = 0x7f110107;

  public static final int gmd_aspect_ratio = 0x7f110108;

  public static final int gmd_assessment = 0x7f110109;

  public static final int gmd_assignment = 0x7f11010a;

  public static final int gmd_assignment_ind = 0x7f11010b;

  public static final int gmd_assignment_late = 0x7f11010c;

  public static final int gmd_assignment_return = 0x7f11010d;

  public static final int gmd_assignment_returned = 0x7f11010e;

  public static final int gmd_assignment_turned_in = 0x7f11010f;

  public static final int gmd_assistant = 0x7f110110;

  public static final int gmd_assistant_photo = 0x7f110111;

  public static final int gmd_attach_file = 0x7f110112;

  public static final int gmd_attach_money = 0x7f110113;

  public static final int gmd_attachment = 0x7f110114;

  public static final int gmd_audiotrack = 0x7f110115;

  public static final int gmd_autorenew = 0x7f110116;

  public static final int gmd_av_timer = 0x7f110117;

  public static final int gmd_backspace = 0x7f110118;

  public static final int gmd_backup = 0x7f110119;

  public static final int gmd_battery_alert = 0x7f11011a;

  public static final int gmd_battery_charging_full = 0x7f11011b;

  public static final int gmd_battery_full = 0x7f11011c;

  public static final int gmd_battery_std = 0x7f11011d;

  public static final int gmd_battery_unknown = 0x7f11011e;

  public static final int gmd_beach_access = 0x7f11011f;

  public static final int gmd_beenhere = 0x7f110120;

  public static final int gmd_block = 0x7f110121;

  public static final int gmd_bluetooth = 0x7f110122;

  public static final int gmd_bluetooth_audio = 0x7f110123;

  public static final int gmd_bluetooth_connected = 0x7f110124;

  public static final int gmd_bluetooth_disabled = 0x7f110125;

  public static final int gmd_bluetooth_searching = 0x7f110126;

  public static final int gmd_blur_circular = 0x7f110127;

  public static final int gmd_blur_linear = 0x7f110128;

  public static final int gmd_blur_off = 0x7f110129;

  public static final int gmd_blur_on = 0x7f11012a;

  public static final int gmd_book = 0x7f11012b;

  public static final int gmd_bookmark = 0x7f11012c;

  public static final int gmd_bookmark_border = 0x7f11012d;

  public static final int gmd_border_all = 0x7f11012e;

  public static final int gmd_border_bottom = 0x7f11012f;

  public static final int gmd_border_clear = 0x7f110130;

  public static final int gmd_border_color = 0x7f110131;

  public static final int gmd_border_horizontal = 0x7f110132;

  public static final int gmd_border_inner = 0x7f110133;

  public static final int gmd_border_left = 0x7f110134;

  public static final int gmd_border_outer = 0x7f110135;

  public static final int gmd_border_right = 0x7f110136;

  public static final int gmd_border_style = 0x7f110137;

  public static final int gmd_border_top = 0x7f110138;

  public static final int gmd_border_vertical = 0x7f110139;

  public static final int gmd_branding_watermark = 0x7f11013a;

  /**
   * gmd_brightness_1 to gmd_brightness_7 take 0x7f11013b to 0x7f110141. Digits sort before
   * letters, so gmd_brightness_auto, _high, _low and _medium follow at 0x7f110142 to 0x7f110145.
   */
  public static final int gmd_brightness_1 = 0x7f11013b;

  public static final int gmd_brightness_2 = 0x7f11013c;

  public static final int gmd_brightness_3 = 0x7f11013d;

  public static final int gmd_brightness_4 = 0x7f11013e;

  public static final int gmd_brightness_5 = 0x7f11013f;

  public static final int gmd_brightness_6 = 0x7f110140;

  public static final int gmd_brightness_7 = 0x7f110141;

  public static final int gmd_brightness_auto = 0x7f110142;

  public static final int gmd_brightness_high = 0x7f110143;

  public static final int gmd_brightness_low = 0x7f110144;

  public static final int gmd_brightness_medium = 0x7f110145;

  public static final int gmd_broken_image = 0x7f110146;

  public static final int gmd_brush = 0x7f110147;

  public static final int gmd_bubble_chart = 0x7f110148;

  public static final int gmd_bug_report = 0x7f110149;

  public static final int gmd_build = 0x7f11014a;

  public static final int gmd_burst_mode = 0x7f11014b;

  public static final int gmd_business = 0x7f11014c;

  public static final int gmd_business_center = 0x7f11014d;

  public static final int gmd_cached = 0x7f11014e;

  public static final int gmd_cake = 0x7f11014f;

  public static final int gmd_call = 0x7f110150;

  public static final int gmd_call_end = 0x7f110151;

  public static final int gmd_call_made = 0x7f110152;

  public static final int gmd_call_merge = 0x7f110153;

  public static final int gmd_call_missed = 0x7f110154;

  public static final int gmd_call_missed_outgoing = 0x7f110155;

  public static final int gmd_call_received = 0x7f110156;

  public static final int gmd_call_split = 0x7f110157;

  public static final int gmd_call_to_action = 0x7f110158;

  public static final int gmd_camera = 0x7f110159;

  public static final int gmd_camera_alt = 0x7f11015a;

  public static final int gmd_camera_enhance = 0x7f11015b;

  public static final int gmd_camera_front = 0x7f11015c;

  public static final int gmd_camera_rear = 0x7f11015d;

  public static final int gmd_camera_roll = 0x7f11015e;

  public static final int gmd_cancel = 0x7f11015f;

  public static final int gmd_card_giftcard = 0x7f110160;

  public static final int gmd_card_membership = 0x7f110161;

  public static final int gmd_card_travel = 0x7f110162;

  public static final int gmd_casino = 0x7f110163;

  public static final int gmd_cast = 0x7f110164;

  public static final int gmd_cast_connected = 0x7f110165;

  public static final int gmd_center_focus_strong = 0x7f110166;

  public static final int gmd_center_focus_weak = 0x7f110167;

  public static final int gmd_change_history = 0x7f110168;

  public static final int gmd_chat = 0x7f110169;

  public static final int gmd_chat_bubble = 0x7f11016a;

  public static final int gmd_chat_bubble_outline = 0x7f11016b;

  public static final int gmd_check = 0x7f11016c;

  public static final int gmd_check_box = 0x7f11016d;

  public static final int gmd_check_box_outline_blank = 0x7f11016e;

  public static final int gmd_check_circle = 0x7f11016f;

  public static final int gmd_chevron_left = 0x7f110170;

  public static final int gmd_chevron_right = 0x7f110171;

  public static final int gmd_child_care = 0x7f110172;

  public static final int gmd_child_friendly = 0x7f110173;

  public static final int gmd_chrome_reader_mode = 0x7f110174;

  public static final int gmd_class = 0x7f110175;

  public static final int gmd_clear = 0x7f110176;

  public static final int gmd_clear_all = 0x7f110177;

  public static final int gmd_close = 0x7f110178;

  public static final int gmd_closed_caption = 0x7f110179;

  public static final int gmd_cloud = 0x7f11017a;

  public static final int gmd_cloud_circle = 0x7f11017b;

  public static final int gmd_cloud_done = 0x7f11017c;

  public static final int gmd_cloud_download = 0x7f11017d;

  public static final int gmd_cloud_off = 0x7f11017e;

  public static final int gmd_cloud_queue = 0x7f11017f;

  public static final int gmd_cloud_upload = 0x7f110180;

  public static final int gmd_code = 0x7f110181;

  public static final int gmd_collections = 0x7f110182;

  public static final int gmd_collections_bookmark = 0x7f110183;

  public static final int gmd_color_lens = 0x7f110184;

  public static final int gmd_colorize = 0x7f110185;

  public static final int gmd_comment = 0x7f110186;

  public static final int gmd_compare = 0x7f110187;

  public static final int gmd_compare_arrows = 0x7f110188;

  public static final int gmd_computer = 0x7f110189;

  public static final int gmd_confirmation_number = 0x7f11018a;

  public static final int gmd_contact_mail = 0x7f11018b;

  public static final int gmd_contact_phone = 0x7f11018c;

  public static final int gmd_contacts = 0x7f11018d;

  public static final int gmd_content_copy = 0x7f11018e;

  public static final int gmd_content_cut = 0x7f11018f;

  public static final int gmd_content_paste = 0x7f110190;

  public static final int gmd_control_point = 0x7f110191;

  public static final int gmd_control_point_duplicate = 0x7f110192;

  public static final int gmd_copyright = 0x7f110193;

  public static final int gmd_create = 0x7f110194;

  public static final int gmd_create_new_folder = 0x7f110195;

  public static final int gmd_credit_card = 0x7f110196;

  public static final int gmd_crop = 0x7f110197;

  /**
   * The crop ratio names sort by their digits as characters: gmd_crop_16_9 (0x7f110198),
   * gmd_crop_3_2, gmd_crop_5_4, gmd_crop_7_5 (0x7f11019b). "16" comes before "3" because '1' is
   * less than '3', not because of the numeric value.
   */
  public static final int gmd_crop_16_9 = 0x7f110198;

  public static final int gmd_crop_3_2 = 0x7f110199;

  public static final int gmd_crop_5_4 = 0x7f11019a;

  public static final int gmd_crop_7_5 = 0x7f11019b;

  public static final int gmd_crop_din = 0x7f11019c;

  public static final int gmd_crop_free = 0x7f11019d;

  public static final int gmd_crop_landscape = 0x7f11019e;

  public static final int gmd_crop_original = 0x7f11019f;

  public static final int gmd_crop_portrait = 0x7f1101a0;

  public static final int gmd_crop_rotate = 0x7f1101a1;

  public static final int gmd_crop_square = 0x7f1101a2;

  public static final int gmd_dashboard = 0x7f1101a3;

  public static final int gmd_data_usage = 0x7f1101a4;

  public static final int gmd_date_range = 0x7f1101a5;

  public static final int gmd_dehaze = 0x7f1101a6;

  public static final int gmd_delete = 0x7f1101a7;

  public static final int gmd_delete_forever = 0x7f1101a8;

  public static final int gmd_delete_sweep = 0x7f1101a9;

  public static final int gmd_description = 0x7f1101aa;

  public static final int gmd_desktop_mac = 0x7f1101ab;

  public static final int gmd_desktop_windows = 0x7f1101ac;

  public static final int gmd_details = 0x7f1101ad;

  public static final int gmd_developer_board = 0x7f1101ae;

  public static final int gmd_developer_mode = 0x7f1101af;

  public static final int gmd_device_hub = 0x7f1101b0;

  public static final int gmd_devices = 0x7f1101b1;

  public static final int gmd_devices_other = 0x7f1101b2;

  public static final int gmd_dialer_sip = 0x7f1101b3;

  public static final int gmd_dialpad = 0x7f1101b4;

  public static final int gmd_directions = 0x7f1101b5;

  public static final int gmd_directions_bike = 0x7f1101b6;

  public static final int gmd_directions_boat = 0x7f1101b7;

  public static final int gmd_directions_bus = 0x7f1101b8;

  public static final int gmd_directions_car = 0x7f1101b9;

  public static final int gmd_directions_railway = 0x7f1101ba;

  public static final int gmd_directions_run = 0x7f1101bb;

  public static final int gmd_directions_subway = 0x7f1101bc;

  public static final int gmd_directions_transit = 0x7f1101bd;

  public static final int gmd_directions_walk = 0x7f1101be;

  public static final int gmd_disc_full = 0x7f1101bf;

  public static final int gmd_dns = 0x7f1101c0;

  public static final int gmd_do_not_disturb = 0x7f1101c1;

  public static final int gmd_do_not_disturb_alt = 0x7f1101c2;

  public static final int gmd_do_not_disturb_off = 0x7f1101c3;

  public static final int gmd_do_not_disturb_on = 0x7f1101c4;

  public static final int gmd_dock = 0x7f1101c5;

  public static final int gmd_domain = 0x7f1101c6;

  public static final int gmd_done = 0x7f1101c7;

  public static final int gmd_done_all = 0x7f1101c8;

  public static final int gmd_donut_large = 0x7f1101c9;

  public static final int gmd_donut_small = 0x7f1101ca;

  public static final int gmd_drafts = 0x7f1101cb;

  public static final int gmd_drag_handle = 0x7f1101cc;

  public static final int gmd_drive_eta = 0x7f1101cd;

  public static final int gmd_dvr = 0x7f1101ce;

  public static final int gmd_edit = 0x7f1101cf;

  public static final int gmd_edit_location = 0x7f1101d0;

  public static final int gmd_eject = 0x7f1101d1;

  public static final int gmd_email = 0x7f1101d2;

  public static final int gmd_enhanced_encryption = 0x7f1101d3;

  public static final int gmd_equalizer = 0x7f1101d4;

  public static final int gmd_error = 0x7f1101d5;

  public static final int gmd_error_outline = 0x7f1101d6;

  public static final int gmd_euro_symbol = 0x7f1101d7;

  public static final int gmd_ev_station = 0x7f1101d8;

  public static final int gmd_event = 0x7f1101d9;

  public static final int gmd_event_available = 0x7f1101da;

  public static final int gmd_event_busy = 0x7f1101db;

  public static final int gmd_event_note = 0x7f1101dc;

  public static final int gmd_event_seat = 0x7f1101dd;

  public static final int gmd_exit_to_app = 0x7f1101de;

  public static final int gmd_expand_less = 0x7f1101df;

  public static final int gmd_expand_more = 0x7f1101e0;

  public static final int gmd_explicit = 0x7f1101e1;

  public static final int gmd_explore = 0x7f1101e2;

  public static final int gmd_exposure = 0x7f1101e3;

  public static final int gmd_exposure_neg_1 = 0x7f1101e4;

  public static final int gmd_exposure_neg_2 = 0x7f1101e5;

  public static final int gmd_exposure_plus_1 = 0x7f1101e6;

  public static final int gmd_exposure_plus_2 = 0x7f1101e7;

  public static final int gmd_exposure_zero = 0x7f1101e8;

  public static final int gmd_extension = 0x7f1101e9;

  public static final int gmd_face = 0x7f1101ea;

  public static final int gmd_fast_forward = 0x7f1101eb;

  public static final int gmd_fast_rewind = 0x7f1101ec;

  public static final int gmd_favorite = 0x7f1101ed;

  public static final int gmd_favorite_border = 0x7f1101ee;

  public static final int gmd_featured_play_list = 0x7f1101ef;

  public static final int gmd_featured_video = 0x7f1101f0;

  public static final int gmd_feedback = 0x7f1101f1;

  public static final int gmd_fiber_dvr = 0x7f1101f2;

  public static final int gmd_fiber_manual_record = 0x7f1101f3;

  public static final int gmd_fiber_new = 0x7f1101f4;

  public static final int gmd_fiber_pin = 0x7f1101f5;

  public static final int gmd_fiber_smart_record = 0x7f1101f6;

  public static final int gmd_file_download = 0x7f1101f7;

  public static final int gmd_file_upload = 0x7f1101f8;

  public static final int gmd_filter = 0x7f1101f9;

  /**
   * gmd_filter_1 to gmd_filter_9 take 0x7f1101fa to 0x7f110202, then gmd_filter_9_plus takes
   * 0x7f110203. gmd_filter_9 is a prefix of gmd_filter_9_plus and sorts first.
   */
  public static final int gmd_filter_1 = 0x7f1101fa;

  public static final int gmd_filter_2 = 0x7f1101fb;

  public static final int gmd_filter_3 = 0x7f1101fc;

  public static final int gmd_filter_4 = 0x7f1101fd;

  public static final int gmd_filter_5 = 0x7f1101fe;

  public static final int gmd_filter_6 = 0x7f1101ff;

  public static final int gmd_filter_7 = 0x7f110200;

  public static final int gmd_filter_8 = 0x7f110201;

  public static final int gmd_filter_9 = 0x7f110202;

  public static final int gmd_filter_9_plus = 0x7f110203;

  public static final int gmd_filter_b_and_w = 0x7f110204;

  public static final int gmd_filter_center_focus = 0x7f110205;

  public static final int gmd_filter_drama = 0x7f110206;

  public static final int gmd_filter_frames = 0x7f110207;

  public static final int gmd_filter_hdr = 0x7f110208;

  public static final int gmd_filter_list = 0x7f110209;

  public static final int gmd_filter_none = 0x7f11020a;

  public static final int gmd_filter_tilt_shift = 0x7f11020b;

  public static final int gmd_filter_vintage = 0x7f11020c;

  public static final int gmd_find_in_page = 0x7f11020d;

  public static final int gmd_find_replace = 0x7f11020e;

  public static final int gmd_fingerprint = 0x7f11020f;

  public static final int gmd_first_page = 0x7f110210;

  public static final int gmd_fitness_center = 0x7f110211;

  public static final int gmd_flag = 0x7f110212;

  public static final int gmd_flare = 0x7f110213;

  public static final int gmd_flash_auto = 0x7f110214;

  public static final int gmd_flash_off = 0x7f110215;

  public static final int gmd_flash_on = 0x7f110216;

  public static final int gmd_flight = 0x7f110217;

  public static final int gmd_flight_land = 0x7f110218;

  public static final int gmd_flight_takeoff = 0x7f110219;

  public static final int gmd_flip = 0x7f11021a;

  public static final int gmd_flip_to_back = 0x7f11021b;

  public static final int gmd_flip_to_front = 0x7f11021c;

  public static final int gmd_folder = 0x7f11021d;

  public static final int gmd_folder_open = 0x7f11021e;

  public static final int gmd_folder_shared = 0x7f11021f;

  public static final int gmd_folder_special = 0x7f110220;

  public static final int gmd_font_download = 0x7f110221;

  public static final int gmd_format_align_center = 0x7f110222;

  public static final int gmd_format_align_justify = 0x7f110223;

  public static final int gmd_format_align_left = 0x7f110224;

  public static final int gmd_format_align_right = 0x7f110225;

  public static final int gmd_format_bold = 0x7f110226;

  public static final int gmd_format_clear = 0x7f110227;

  public static final int gmd_format_color_fill = 0x7f110228;

  public static final int gmd_format_color_reset = 0x7f110229;

  public static final int gmd_format_color_text = 0x7f11022a;

  public static final int gmd_format_indent_decrease = 0x7f11022b;

  public static final int gmd_format_indent_increase = 0x7f11022c;

  public static final int gmd_format_italic = 0x7f11022d;

  public static final int gmd_format_line_spacing = 0x7f11022e;

  public static final int gmd_format_list_bulleted = 0x7f11022f;

  public static final int gmd_format_list_numbered = 0x7f110230;

  public static final int gmd_format_paint = 0x7f110231;

  public static final int gmd_format_quote = 0x7f110232;

  public static final int gmd_format_shapes = 0x7f110233;

  public static final int gmd_format_size = 0x7f110234;

  public static final int gmd_format_strikethrough = 0x7f110235;

  public static final int gmd_format_textdirection_l_to_r = 0x7f110236;

  public static final int gmd_format_textdirection_r_to_l = 0x7f110237;

  public static final int gmd_format_underlined = 0x7f110238;

  public static final int gmd_forum = 0x7f110239;

  public static final int gmd_forward = 0x7f11023a;

  /**
   * Character order gives gmd_forward_10 0x7f11023b, gmd_forward_30 0x7f11023c and gmd_forward_5
   * 0x7f11023d. "5" follows "30" because '5' is greater than '3', even though 5 is the smallest
   * number.
   */
  public static final int gmd_forward_10 = 0x7f11023b;

  public static final int gmd_forward_30 = 0x7f11023c;

  public static final int gmd_forward_5 = 0x7f11023d;

  public static final int gmd_free_breakfast = 0x7f11023e;

  public static final int gmd_fullscreen = 0x7f11023f;

  public static final int gmd_fullscreen_exit = 0x7f110240;

  public static final int gmd_functions = 0x7f110241;

  public static final int gmd_g_translate = 0x7f110242;

  public static final int gmd_gamepad = 0x7f110243;

  public static final int gmd_games = 0x7f110244;

  public static final int gmd_gavel = 0x7f110245;

  public static final int gmd_gesture = 0x7f110246;

  public static final int gmd_get_app = 0x7f110247;

  public static final int gmd_gif = 0x7f110248;

  public static final int gmd_golf_course = 0x7f110249;

  public static final int gmd_gps_fixed = 0x7f11024a;

  public static final int gmd_gps_not_fixed = 0x7f11024b;

  public static final int gmd_gps_off = 0x7f11024c;

  public static final int gmd_grade = 0x7f11024d;

  public static final int gmd_gradient = 0x7f11024e;

  public static final int gmd_grain = 0x7f11024f;

  public static final int gmd_graphic_eq = 0x7f110250;

  public static final int gmd_grid_off = 0x7f110251;

  public static final int gmd_grid_on = 0x7f110252;

  public static final int gmd_group = 0x7f110253;

  public static final int gmd_group_add = 0x7f110254;

  public static final int gmd_group_work = 0x7f110255;

  public static final int gmd_hd = 0x7f110256;

  public static final int gmd_hdr_off = 0x7f110257;

  public static final int gmd_hdr_on = 0x7f110258;

  public static final int gmd_hdr_strong = 0x7f110259;

  public static final int gmd_hdr_weak = 0x7f11025a;

  public static final int gmd_headset = 0x7f11025b;

  public static final int gmd_headset_mic = 0x7f11025c;

  public static final int gmd_healing = 0x7f11025d;

  public static final int gmd_hearing = 0x7f11025e;

  public static final int gmd_help = 0x7f11025f;

  public static final int gmd_help_outline = 0x7f110260;

  public static final int gmd_high_quality = 0x7f110261;

  public static final int gmd_highlight = 0x7f110262;

  public static final int gmd_highlight_off = 0x7f110263;

  public static final int gmd_history = 0x7f110264;

  public static final int gmd_home = 0x7f110265;

  public static final int gmd_hot_tub = 0x7f110266;

  public static final int gmd_hotel = 0x7f110267;

  public static final int gmd_hourglass_empty = 0x7f110268;

  public static final int gmd_hourglass_full = 0x7f110269;

  public static final int gmd_http = 0x7f11026a;

  public static final int gmd_https = 0x7f11026b;

  public static final int gmd_image = 0x7f11026c;

  public static final int gmd_image_aspect_ratio = 0x7f11026d;

  public static final int gmd_import_contacts = 0x7f11026e;

  public static final int gmd_import_export = 0x7f11026f;

  public static final int gmd_important_devices = 0x7f110270;

  public static final int gmd_inbox = 0x7f110271;

  public static final int gmd_indeterminate_check_box = 0x7f110272;

  public static final int gmd_info = 0x7f110273;

  public static final int gmd_info_outline = 0x7f110274;

  public static final int gmd_input = 0x7f110275;

  public static final int gmd_insert_chart = 0x7f110276;

  public static final int gmd_insert_comment = 0x7f110277;

  public static final int gmd_insert_drive_file = 0x7f110278;

  public static final int gmd_insert_emoticon = 0x7f110279;

  public static final int gmd_insert_invitation = 0x7f11027a;

  public static final int gmd_insert_link = 0x7f11027b;

  public static final int gmd_insert_photo = 0x7f11027c;

  public static final int gmd_invert_colors = 0x7f11027d;

  public static final int gmd_invert_colors_off = 0x7f11027e;

  public static final int gmd_iso = 0x7f11027f;

  public static final int gmd_keyboard = 0x7f110280;

  public static final int gmd_keyboard_arrow_down = 0x7f110281;

  public static final int gmd_keyboard_arrow_left = 0x7f110282;

  public static final int gmd_keyboard_arrow_right = 0x7f110283;

  public static final int gmd_keyboard_arrow_up = 0x7f110284;

  public static final int gmd_keyboard_backspace = 0x7f110285;

  public static final int gmd_keyboard_capslock = 0x7f110286;

  public static final int gmd_keyboard_hide = 0x7f110287;

  public static final int gmd_keyboard_return = 0x7f110288;

  public static final int gmd_keyboard_tab = 0x7f110289;

  public static final int gmd_keyboard_voice = 0x7f11028a;

  public static final int gmd_kitchen = 0x7f11028b;

  public static final int gmd_label = 0x7f11028c;

  public static final int gmd_label_outline = 0x7f11028d;

  public static final int gmd_landscape = 0x7f11028e;

  public static final int gmd_language = 0x7f11028f;

  public static final int gmd_laptop = 0x7f110290;

  public static final int gmd_laptop_chromebook = 0x7f110291;

  public static final int gmd_laptop_mac = 0x7f110292;

  public static final int gmd_laptop_windows = 0x7f110293;

  public static final int gmd_last_page = 0x7f110294;

  public static final int gmd_launch = 0x7f110295;

  public static final int gmd_layers = 0x7f110296;

  public static final int gmd_layers_clear = 0x7f110297;

  public static final int gmd_leak_add = 0x7f110298;

  public static final int gmd_leak_remove = 0x7f110299;

  public static final int gmd_lens = 0x7f11029a;

  public static final int gmd_library_add = 0x7f11029b;

  public static final int gmd_library_books = 0x7f11029c;

  public static final int gmd_library_music = 0x7f11029d;

  public static final int gmd_lightbulb_outline = 0x7f11029e;

  public static final int gmd_line_style = 0x7f11029f;

  public static final int gmd_line_weight = 0x7f1102a0;

  public static final int gmd_linear_scale = 0x7f1102a1;

  public static final int gmd_link = 0x7f1102a2;

  public static final int gmd_linked_camera = 0x7f1102a3;

  public static final int gmd_list = 0x7f1102a4;

  public static final int gmd_live_help = 0x7f1102a5;

  public static final int gmd_live_tv = 0x7f1102a6;

  public static final int gmd_local_activity = 0x7f1102a7;

  public static final int gmd_local_airport = 0x7f1102a8;

  public static final int gmd_local_atm = 0x7f1102a9;

  public static final int gmd_local_bar = 0x7f1102aa;

  public static final int gmd_local_cafe = 0x7f1102ab;

  public static final int gmd_local_car_wash = 0x7f1102ac;

  public static final int gmd_local_convenience_store = 0x7f1102ad;

  public static final int gmd_local_dining = 0x7f1102ae;

  public static final int gmd_local_drink = 0x7f1102af;

  public static final int gmd_local_florist = 0x7f1102b0;

  public static final int gmd_local_gas_station = 0x7f1102b1;

  public static final int gmd_local_grocery_store = 0x7f1102b2;

  public static final int gmd_local_hospital = 0x7f1102b3;

  public static final int gmd_local_hotel = 0x7f1102b4;

  public static final int gmd_local_laundry_service = 0x7f1102b5;

  public static final int gmd_local_library = 0x7f1102b6;

  public static final int gmd_local_mall = 0x7f1102b7;

  public static final int gmd_local_movies = 0x7f1102b8;

  public static final int gmd_local_offer = 0x7f1102b9;

  public static final int gmd_local_parking = 0x7f1102ba;

  public static final int gmd_local_pharmacy = 0x7f1102bb;

  public static final int gmd_local_phone = 0x7f1102bc;

  public static final int gmd_local_pizza = 0x7f1102bd;

  public static final int gmd_local_play = 0x7f1102be;

  public static final int gmd_local_post_office = 0x7f1102bf;

  public static final int gmd_local_printshop = 0x7f1102c0;

  public static final int gmd_local_see = 0x7f1102c1;

  public static final int gmd_local_shipping = 0x7f1102c2;

  public static final int gmd_local_taxi = 0x7f1102c3;

  public static final int gmd_location_city = 0x7f1102c4;

  public static final int gmd_location_disabled = 0x7f1102c5;

  public static final int gmd_location_off = 0x7f1102c6;

  public static final int gmd_location_on = 0x7f1102c7;

  public static final int gmd_location_searching = 0x7f1102c8;

  public static final int gmd_lock = 0x7f1102c9;

  public static final int gmd_lock_open = 0x7f1102ca;

  public static final int gmd_lock_outline = 0x7f1102cb;

  public static final int gmd_looks = 0x7f1102cc;

  /**
   * gmd_looks_3 to gmd_looks_6 take 0x7f1102cd to 0x7f1102d0 before gmd_looks_one and
   * gmd_looks_two, because digits sort before letters. The bare gmd_looks at 0x7f1102cc comes
   * first of all.
   */
  public static final int gmd_looks_3 = 0x7f1102cd;

  public static final int gmd_looks_4 = 0x7f1102ce;

  public static final int gmd_looks_5 = 0x7f1102cf;

  public static final int gmd_looks_6 = 0x7f1102d0;

  public static final int gmd_looks_one = 0x7f1102d1;

  public static final int gmd_looks_two = 0x7f1102d2;

  public static final int gmd_loop = 0x7f1102d3;

  public static final int gmd_loupe = 0x7f1102d4;

  public static final int gmd_low_priority = 0x7f1102d5;

  public static final int gmd_loyalty = 0x7f1102d6;

  public static final int gmd_mail = 0x7f1102d7;

  public static final int gmd_mail_outline = 0x7f1102d8;

  public static final int gmd_map = 0x7f1102d9;

  public static final int gmd_markunread = 0x7f1102da;

  public static final int gmd_markunread_mailbox = 0x7f1102db;

  public static final int gmd_memory = 0x7f1102dc;

  public static final int gmd_menu = 0x7f1102dd;

  public static final int gmd_merge_type = 0x7f1102de;

  public static final int gmd_message = 0x7f1102df;

  public static final int gmd_mic = 0x7f1102e0;

  public static final int gmd_mic_none = 0x7f1102e1;

  public static final int gmd_mic_off = 0x7f1102e2;

  public static final int gmd_mms = 0x7f1102e3;

  public static final int gmd_mode_comment = 0x7f1102e4;

  public static final int gmd_mode_edit = 0x7f1102e5;

  public static final int gmd_monetization_on = 0x7f1102e6;

  public static final int gmd_money_off = 0x7f1102e7;

  public static final int gmd_monochrome_photos = 0x7f1102e8;

  public static final int gmd_mood = 0x7f1102e9;

  public static final int gmd_mood_bad = 0x7f1102ea;

  public static final int gmd_more = 0x7f1102eb;

  public static final int gmd_more_horiz = 0x7f1102ec;

  public static final int gmd_more_vert = 0x7f1102ed;

  public static final int gmd_motorcycle = 0x7f1102ee;

  public static final int gmd_mouse = 0x7f1102ef;

  public static final int gmd_move_to_inbox = 0x7f1102f0;

  public static final int gmd_movie = 0x7f1102f1;

  public static final int gmd_movie_creation = 0x7f1102f2;

  public static final int gmd_movie_filter = 0x7f1102f3;

  public static final int gmd_multiline_chart = 0x7f1102f4;

  public static final int gmd_music_note = 0x7f1102f5;

  public static final int gmd_music_video = 0x7f1102f6;

  public static final int gmd_my_location = 0x7f1102f7;

  public static final int gmd_nature = 0x7f1102f8;

  public static final int gmd_nature_people = 0x7f1102f9;

  public static final int gmd_navigate_before = 0x7f1102fa;

  public static final int gmd_navigate_next = 0x7f1102fb;

  public static final int gmd_navigation = 0x7f1102fc;

  public static final int gmd_near_me = 0x7f1102fd;

  public static final int gmd_network_cell = 0x7f1102fe;

  public static final int gmd_network_check = 0x7f1102ff;

  public static final int gmd_network_locked = 0x7f110300;

  public static final int gmd_network_wifi = 0x7f110301;

  public static final int gmd_new_releases = 0x7f110302;

  public static final int gmd_next_week = 0x7f110303;

  public static final int gmd_nfc = 0x7f110304;

  public static final int gmd_no_encryption = 0x7f110305;

  public static final int gmd_no_sim = 0x7f110306;

  public static final int gmd_not_interested = 0x7f110307;

  public static final int gmd_note = 0x7f110308;

  public static final int gmd_note_add = 0x7f110309;

  public static final int gmd_notifications = 0x7f11030a;

  public static final int gmd_notifications_active = 0x7f11030b;

  public static final int gmd_notifications_none = 0x7f11030c;

  public static final int gmd_notifications_off = 0x7f11030d;

  public static final int gmd_notifications_paused = 0x7f11030e;

  public static final int gmd_offline_pin = 0x7f11030f;

  public static final int gmd_ondemand_video = 0x7f110310;

  public static final int gmd_opacity = 0x7f110311;

  public static final int gmd_open_in_browser = 0x7f110312;

  public static final int gmd_open_in_new = 0x7f110313;

  public static final int gmd_open_with = 0x7f110314;

  public static final int gmd_pages = 0x7f110315;

  public static final int gmd_pageview = 0x7f110316;

  public static final int gmd_palette = 0x7f110317;

  public static final int gmd_pan_tool = 0x7f110318;

  public static final int gmd_panorama = 0x7f110319;

  public static final int gmd_panorama_fish_eye = 0x7f11031a;

  public static final int gmd_panorama_horizontal = 0x7f11031b;

  public static final int gmd_panorama_vertical = 0x7f11031c;

  public static final int gmd_panorama_wide_angle = 0x7f11031d;

  public static final int gmd_party_mode = 0x7f11031e;

  public static final int gmd_pause = 0x7f11031f;

  public static final int gmd_pause_circle_filled = 0x7f110320;

  public static final int gmd_pause_circle_outline = 0x7f110321;

  public static final int gmd_payment = 0x7f110322;

  public static final int gmd_people = 0x7f110323;

  public static final int gmd_people_outline = 0x7f110324;

  public static final int gmd_perm_camera_mic = 0x7f110325;

  public static final int gmd_perm_contact_calendar = 0x7f110326;

  public static final int gmd_perm_data_setting = 0x7f110327;

  public static final int gmd_perm_device_information = 0x7f110328;

  public static final int gmd_perm_identity = 0x7f110329;

  public static final int gmd_perm_media = 0x7f11032a;

  public static final int gmd_perm_phone_msg = 0x7f11032b;

  public static final int gmd_perm_scan_wifi = 0x7f11032c;

  public static final int gmd_person = 0x7f11032d;

  public static final int gmd_person_add = 0x7f11032e;

  public static final int gmd_person_outline = 0x7f11032f;

  public static final int gmd_person_pin = 0x7f110330;

  public static final int gmd_person_pin_circle = 0x7f110331;

  public static final int gmd_personal_video = 0x7f110332;

  public static final int gmd_pets = 0x7f110333;

  /**
   * gmd_phone_ names take 0x7f110335 to 0x7f11033c, before gmd_phonelink at 0x7f11033d. After
   * "phone", '_' (0x5F) is compared with 'l' (0x6C) and is smaller.
   */
  public static final int gmd_phone = 0x7f110334;

  public static final int gmd_phone_android = 0x7f110335;

  public static final int gmd_phone_bluetooth_speaker = 0x7f110336;

  public static final int gmd_phone_forwarded = 0x7f110337;

  public static final int gmd_phone_in_talk = 0x7f110338;

  public static final int gmd_phone_iphone = 0x7f110339;

  public static final int gmd_phone_locked = 0x7f11033a;

  public static final int gmd_phone_missed = 0x7f11033b;

  public static final int gmd_phone_paused = 0x7f11033c;

  public static final int gmd_phonelink = 0x7f11033d;

  public static final int gmd_phonelink_erase = 0x7f11033e;

  public static final int gmd_phonelink_lock = 0x7f11033f;

  public static final int gmd_phonelink_off = 0x7f110340;

  public static final int gmd_phonelink_ring = 0x7f110341;

  public static final int gmd_phonelink_setup = 0x7f110342;

  public static final int gmd_photo = 0x7f110343;

  public static final int gmd_photo_album = 0x7f110344;

  public static final int gmd_photo_camera = 0x7f110345;

  public static final int gmd_photo_filter = 0x7f110346;

  public static final int gmd_photo_library = 0x7f110347;

  public static final int gmd_photo_size_select_actual = 0x7f110348;

  public static final int gmd_photo_size_select_large = 0x7f110349;

  public static final int gmd_photo_size_select_small = 0x7f11034a;

  public static final int gmd_picture_as_pdf = 0x7f11034b;

  public static final int gmd_picture_in_picture = 0x7f11034c;

  public static final int gmd_picture_in_picture_alt = 0x7f11034d;

  public static final int gmd_pie_chart = 0x7f11034e;

  public static final int gmd_pie_chart_outlined = 0x7f11034f;

  public static final int gmd_pin_drop = 0x7f110350;

  public static final int gmd_place = 0x7f110351;

  public static final int gmd_play_arrow = 0x7f110352;

  public static final int gmd_play_circle_filled = 0x7f110353;

  public static final int gmd_play_circle_outline = 0x7f110354;

  public static final int gmd_play_for_work = 0x7f110355;

  public static final int gmd_playlist_add = 0x7f110356;

  public static final int gmd_playlist_add_check = 0x7f110357;

  public static final int gmd_playlist_play = 0x7f110358;

  public static final int gmd_plus_one = 0x7f110359;

  public static final int gmd_poll = 0x7f11035a;

  public static final int gmd_polymer = 0x7f11035b;

  public static final int gmd_pool = 0x7f11035c;

  public static final int gmd_portable_wifi_off = 0x7f11035d;

  public static final int gmd_portrait = 0x7f11035e;

  public static final int gmd_power = 0x7f11035f;

  public static final int gmd_power_input = 0x7f110360;

  public static final int gmd_power_settings_new = 0x7f110361;

  public static final int gmd_pregnant_woman = 0x7f110362;

  public static final int gmd_present_to_all = 0x7f110363;

  public static final int gmd_print = 0x7f110364;

  public static final int gmd_priority_high = 0x7f110365;

  public static final int gmd_public = 0x7f110366;

  public static final int gmd_publish = 0x7f110367;

  public static final int gmd_query_builder = 0x7f110368;

  public static final int gmd_question_answer = 0x7f110369;

  public static final int gmd_queue = 0x7f11036a;

  public static final int gmd_queue_music = 0x7f11036b;

  public static final int gmd_queue_play_next = 0x7f11036c;

  public static final int gmd_radio = 0x7f11036d;

  public static final int gmd_radio_button_checked = 0x7f11036e;

  public static final int gmd_radio_button_unchecked = 0x7f11036f;

  public static final int gmd_rate_review = 0x7f110370;

  public static final int gmd_receipt = 0x7f110371;

  public static final int gmd_recent_actors = 0x7f110372;

  public static final int gmd_record_voice_over = 0x7f110373;

  public static final int gmd_redeem = 0x7f110374;

  public static final int gmd_redo = 0x7f110375;

  public static final int gmd_refresh = 0x7f110376;

  public static final int gmd_remove = 0x7f110377;

  public static final int gmd_remove_circle = 0x7f110378;

  public static final int gmd_remove_circle_outline = 0x7f110379;

  public static final int gmd_remove_from_queue = 0x7f11037a;

  public static final int gmd_remove_red_eye = 0x7f11037b;

  public static final int gmd_remove_shopping_cart = 0x7f11037c;

  public static final int gmd_reorder = 0x7f11037d;

  public static final int gmd_repeat = 0x7f11037e;

  public static final int gmd_repeat_one = 0x7f11037f;

  public static final int gmd_replay = 0x7f110380;

  /**
   * gmd_replay_10, gmd_replay_30 and gmd_replay_5 take 0x7f110381, 0x7f110382 and 0x7f110383, the
   * same character order as the gmd_forward_ entries.
   */
  public static final int gmd_replay_10 = 0x7f110381;

  public static final int gmd_replay_30 = 0x7f110382;

  public static final int gmd_replay_5 = 0x7f110383;

  public static final int gmd_reply = 0x7f110384;

  public static final int gmd_reply_all = 0x7f110385;

  public static final int gmd_report = 0x7f110386;

  public static final int gmd_report_problem = 0x7f110387;

  public static final int gmd_restaurant = 0x7f110388;

  public static final int gmd_restaurant_menu = 0x7f110389;

  public static final int gmd_restore = 0x7f11038a;

  public static final int gmd_restore_page = 0x7f11038b;

  public static final int gmd_ring_volume = 0x7f11038c;

  public static final int gmd_room = 0x7f11038d;

  public static final int gmd_room_service = 0x7f11038e;

  public static final int gmd_rotate_90_degrees_ccw = 0x7f11038f;

  public static final int gmd_rotate_left = 0x7f110390;

  public static final int gmd_rotate_right = 0x7f110391;

  public static final int gmd_rounded_corner = 0x7f110392;

  public static final int gmd_router = 0x7f110393;

  public static final int gmd_rowing = 0x7f110394;

  public static final int gmd_rss_feed = 0x7f110395;

  public static final int gmd_rv_hookup = 0x7f110396;

  public static final int gmd_satellite = 0x7f110397;

  public static final int gmd_save = 0x7f110398;

  public static final int gmd_scanner = 0x7f110399;

  public static final int gmd_schedule = 0x7f11039a;

  public static final int gmd_school = 0x7f11039b;

  public static final int gmd_screen_lock_landscape = 0x7f11039c;

  public static final int gmd_screen_lock_portrait = 0x7f11039d;

  public static final int gmd_screen_lock_rotation = 0x7f11039e;

  public static final int gmd_screen_rotation = 0x7f11039f;

  public static final int gmd_screen_share = 0x7f1103a0;

  public static final int gmd_sd_card = 0x7f1103a1;

  public static final int gmd_sd_storage = 0x7f1103a2;

  public static final int gmd_search = 0x7f1103a3;

  public static final int gmd_security = 0x7f1103a4;

  public static final int gmd_select_all = 0x7f1103a5;

  public static final int gmd_send = 0x7f1103a6;

  public static final int gmd_sentiment_dissatisfied = 0x7f1103a7;

  public static final int gmd_sentiment_neutral = 0x7f1103a8;

  public static final int gmd_sentiment_satisfied = 0x7f1103a9;

  public static final int gmd_sentiment_very_dissatisfied = 0x7f1103aa;

  public static final int gmd_sentiment_very_satisfied = 0x7f1103ab;

  public static final int gmd_settings = 0x7f1103ac;

  public static final int gmd_settings_applications = 0x7f1103ad;

  public static final int gmd_settings_backup_restore = 0x7f1103ae;

  public static final int gmd_settings_bluetooth = 0x7f1103af;

  public static final int gmd_settings_brightness = 0x7f1103b0;

  public static final int gmd_settings_cell = 0x7f1103b1;

  public static final int gmd_settings_ethernet = 0x7f1103b2;

  public static final int gmd_settings_input_antenna = 0x7f1103b3;

  public static final int gmd_settings_input_component = 0x7f1103b4;

  public static final int gmd_settings_input_composite = 0x7f1103b5;

  public static final int gmd_settings_input_hdmi = 0x7f1103b6;

  public static final int gmd_settings_input_svideo = 0x7f1103b7;

  public static final int gmd_settings_overscan = 0x7f1103b8;

  public static final int gmd_settings_phone = 0x7f1103b9;

  public static final int gmd_settings_power = 0x7f1103ba;

  public static final int gmd_settings_remote = 0x7f1103bb;

  public static final int gmd_settings_system_daydream = 0x7f1103bc;

  public static final int gmd_settings_voice = 0x7f1103bd;

  public static final int gmd_share = 0x7f1103be;

  public static final int gmd_shop = 0x7f1103bf;

  public static final int gmd_shop_two = 0x7f1103c0;

  public static final int gmd_shopping_basket = 0x7f1103c1;

  public static final int gmd_shopping_cart = 0x7f1103c2;

  public static final int gmd_short_text = 0x7f1103c3;

  public static final int gmd_show_chart = 0x7f1103c4;

  public static final int gmd_shuffle = 0x7f1103c5;

  public static final int gmd_signal_cellular_4_bar = 0x7f1103c6;

  public static final int gmd_signal_cellular_connected_no_internet_4_bar = 0x7f1103c7;

  public static final int gmd_signal_cellular_no_sim = 0x7f1103c8;

  public static final int gmd_signal_cellular_null = 0x7f1103c9;

  public static final int gmd_signal_cellular_off = 0x7f1103ca;

  public static final int gmd_signal_wifi_4_bar = 0x7f1103cb;

  public static final int gmd_signal_wifi_4_bar_lock = 0x7f1103cc;

  public static final int gmd_signal_wifi_off = 0x7f1103cd;

  public static final int gmd_sim_card = 0x7f1103ce;

  public static final int gmd_sim_card_alert = 0x7f1103cf;

  public static final int gmd_skip_next = 0x7f1103d0;

  public static final int gmd_skip_previous = 0x7f1103d1;

  public static final int gmd_slideshow = 0x7f1103d2;

  public static final int gmd_slow_motion_video = 0x7f1103d3;

  public static final int gmd_smartphone = 0x7f1103d4;

  public static final int gmd_smoke_free = 0x7f1103d5;

  public static final int gmd_smoking_rooms = 0x7f1103d6;

  public static final int gmd_sms = 0x7f1103d7;

  public static final int gmd_sms_failed = 0x7f1103d8;

  public static final int gmd_snooze = 0x7f1103d9;

  public static final int gmd_sort = 0x7f1103da;

  public static final int gmd_sort_by_alpha = 0x7f1103db;

  public static final int gmd_spa = 0x7f1103dc;

  public static final int gmd_space_bar = 0x7f1103dd;

  public static final int gmd_speaker = 0x7f1103de;

  public static final int gmd_speaker_group = 0x7f1103df;

  public static final int gmd_speaker_notes = 0x7f1103e0;

  public static final int gmd_speaker_notes_off = 0x7f1103e1;

  public static final int gmd_speaker_phone = 0x7f1103e2;

  public static final int gmd_spellcheck = 0x7f1103e3;

  public static final int gmd_star = 0x7f1103e4;

  public static final int gmd_star_border = 0x7f1103e5;

  public static final int gmd_star_half = 0x7f1103e6;

  public static final int gmd_stars = 0x7f1103e7;

  public static final int gmd_stay_current_landscape = 0x7f1103e8;

  public static final int gmd_stay_current_portrait = 0x7f1103e9;

  public static final int gmd_stay_primary_landscape = 0x7f1103ea;

  public static final int gmd_stay_primary_portrait = 0x7f1103eb;

  public static final int gmd_stop = 0x7f1103ec;

  public static final int gmd_stop_screen_share = 0x7f1103ed;

  public static final int gmd_storage = 0x7f1103ee;

  public static final int gmd_store = 0x7f1103ef;

  public static final int gmd_store_mall_directory = 0x7f1103f0;

  public static final int gmd_straighten = 0x7f1103f1;

  public static final int gmd_streetview = 0x7f1103f2;

  public static final int gmd_strikethrough_s = 0x7f1103f3;

  public static final int gmd_style = 0x7f1103f4;

  public static final int gmd_subdirectory_arrow_left = 0x7f1103f5;

  public static final int gmd_subdirectory_arrow_right = 0x7f1103f6;

  public static final int gmd_subject = 0x7f1103f7;

  public static final int gmd_subscriptions = 0x7f1103f8;

  public static final int gmd_subtitles = 0x7f1103f9;

  public static final int gmd_subway = 0x7f1103fa;

  public static final int gmd_supervisor_account = 0x7f1103fb;

  public static final int gmd_surround_sound = 0x7f1103fc;

  public static final int gmd_swap_calls = 0x7f1103fd;

  public static final int gmd_swap_horiz = 0x7f1103fe;

  public static final int gmd_swap_vert = 0x7f1103ff;

  public static final int gmd_swap_vertical_circle = 0x7f110400;

  public static final int gmd_switch_camera = 0x7f110401;

  public static final int gmd_switch_video = 0x7f110402;

  public static final int gmd_sync = 0x7f110403;

  public static final int gmd_sync_disabled = 0x7f110404;

  public static final int gmd_sync_problem = 0x7f110405;

  public static final int gmd_system_update = 0x7f110406;

  public static final int gmd_system_update_alt = 0x7f110407;

  public static final int gmd_tab = 0x7f110408;

  public static final int gmd_tab_unselected = 0x7f110409;

  public static final int gmd_tablet = 0x7f11040a;

  public static final int gmd_tablet_android = 0x7f11040b;

  public static final int gmd_tablet_mac = 0x7f11040c;

  public static final int gmd_tag_faces = 0x7f11040d;

  public static final int gmd_tap_and_play = 0x7f11040e;

  public static final int gmd_terrain = 0x7f11040f;

  public static final int gmd_text_fields = 0x7f110410;

  public static final int gmd_text_format = 0x7f110411;

  public static final int gmd_textsms = 0x7f110412;

  public static final int gmd_texture = 0x7f110413;

  public static final int gmd_theaters = 0x7f110414;

  public static final int gmd_thumb_down = 0x7f110415;

  public static final int gmd_thumb_up = 0x7f110416;

  public static final int gmd_thumbs_up_down = 0x7f110417;

  public static final int gmd_time_to_leave = 0x7f110418;

  public static final int gmd_timelapse = 0x7f110419;

  public static final int gmd_timeline = 0x7f11041a;

  public static final int gmd_timer = 0x7f11041b;

  /**
   * gmd_timer_10 (0x7f11041c) precedes gmd_timer_3 (0x7f11041d), since '1' sorts before '3'.
   * gmd_timer_off then follows at 0x7f11041e, because digits sort before letters.
   */
  public static final int gmd_timer_10 = 0x7f11041c;

  public static final int gmd_timer_3 = 0x7f11041d;

  public static final int gmd_timer_off = 0x7f11041e;

  public static final int gmd_title = 0x7f11041f;

  public static final int gmd_toc = 0x7f110420;

  public static final int gmd_today = 0x7f110421;

  public static final int gmd_toll = 0x7f110422;

  public static final int gmd_tonality = 0x7f110423;

  public static final int gmd_touch_app = 0x7f110424;

  public static final int gmd_toys = 0x7f110425;

  public static final int gmd_track_changes = 0x7f110426;

  public static final int gmd_traffic = 0x7f110427;

  public static final int gmd_train = 0x7f110428;

  public static final int gmd_tram = 0x7f110429;

  public static final int gmd_transfer_within_a_station = 0x7f11042a;

  public static final int gmd_transform = 0x7f11042b;

  public static final int gmd_translate = 0x7f11042c;

  public static final int gmd_trending_down = 0x7f11042d;

  public static final int gmd_trending_flat = 0x7f11042e;

  public static final int gmd_trending_up = 0x7f11042f;

  public static final int gmd_tune = 0x7f110430;

  public static final int gmd_turned_in = 0x7f110431;

  public static final int gmd_turned_in_not = 0x7f110432;

  public static final int gmd_tv = 0x7f110433;

  public static final int gmd_unarchive = 0x7f110434;

  public static final int gmd_undo = 0x7f110435;

  public static final int gmd_unfold_less = 0x7f110436;

  public static final int gmd_unfold_more = 0x7f110437;

  public static final int gmd_update = 0x7f110438;

  public static final int gmd_usb = 0x7f110439;

  public static final int gmd_verified_user = 0x7f11043a;

  public static final int gmd_vertical_align_bottom = 0x7f11043b;

  public static final int gmd_vertical_align_center = 0x7f11043c;

  public static final int gmd_vertical_align_top = 0x7f11043d;

  public static final int gmd_vibration = 0x7f11043e;

  public static final int gmd_video_call = 0x7f11043f;

  public static final int gmd_video_label = 0x7f110440;

  public static final int gmd_video_library = 0x7f110441;

  public static final int gmd_videocam = 0x7f110442;

  public static final int gmd_videocam_off = 0x7f110443;

  public static final int gmd_videogame_asset = 0x7f110444;

  public static final int gmd_view_agenda = 0x7f110445;

  public static final int gmd_view_array = 0x7f110446;

  public static final int gmd_view_carousel = 0x7f110447;

  public static final int gmd_view_column = 0x7f110448;

  public static final int gmd_view_comfy = 0x7f110449;

  public static final int gmd_view_compact = 0x7f11044a;

  public static final int gmd_view_day = 0x7f11044b;

  public static final int gmd_view_headline = 0x7f11044c;

  public static final int gmd_view_list = 0x7f11044d;

  public static final int gmd_view_module = 0x7f11044e;

  public static final int gmd_view_quilt = 0x7f11044f;

  public static final int gmd_view_stream = 0x7f110450;

  public static final int gmd_view_week = 0x7f110451;

  public static final int gmd_vignette = 0x7f110452;

  public static final int gmd_visibility = 0x7f110453;

  public static final int gmd_visibility_off = 0x7f110454;

  public static final int gmd_voice_chat = 0x7f110455;

  public static final int gmd_voicemail = 0x7f110456;

  public static final int gmd_volume_down = 0x7f110457;

  public static final int gmd_volume_mute = 0x7f110458;

  public static final int gmd_volume_off = 0x7f110459;

  public static final int gmd_volume_up = 0x7f11045a;

  public static final int gmd_vpn_key = 0x7f11045b;

  public static final int gmd_vpn_lock = 0x7f11045c;

  public static final int gmd_wallpaper = 0x7f11045d;

  public static final int gmd_warning = 0x7f11045e;

  public static final int gmd_watch = 0x7f11045f;

  public static final int gmd_watch_later = 0x7f110460;

  public static final int gmd_wb_auto = 0x7f110461;

  public static final int gmd_wb_cloudy = 0x7f110462;

  public static final int gmd_wb_incandescent = 0x7f110463;

  public static final int gmd_wb_iridescent = 0x7f110464;

  public static final int gmd_wb_sunny = 0x7f110465;

  public static final int gmd_wc = 0x7f110466;

  public static final int gmd_web = 0x7f110467;

  public static final int gmd_web_asset = 0x7f110468;

  public static final int gmd_weekend = 0x7f110469;

  public static final int gmd_whatshot = 0x7f11046a;

  public static final int gmd_widgets = 0x7f11046b;

  public static final int gmd_wifi = 0x7f11046c;

  public static final int gmd_wifi_lock = 0x7f11046d;

  public static final int gmd_wifi_tethering = 0x7f11046e;

  public static final int gmd_work = 0x7f11046f;

  public static final int gmd_wrap_text = 0x7f110470;

  public static final int gmd_youtube_searched_for = 0x7f110471;

  public static final int gmd_zoom_in = 0x7f110472;

  public static final int gmd_zoom_out = 0x7f110473;

  /**
   * gmd_zoom_out_map closes the gmd_ run at 0x7f110474. The next name in order, google_api_key,
   * takes 0x7f110475.
   */
  public static final int gmd_zoom_out_map = 0x7f110474;

  /**
   * The four google_ fields take 0x7f110475 to 0x7f110478. Each is only an ID, like the other key-
   * and id-style names in this class.
   */
  public static final int google_api_key = 0x7f110475;

  public static final int google_app_id = 0x7f110476;

  public static final int google_crash_reporting_api_key = 0x7f110477;

  public static final int google_storage_bucket = 0x7f110478;

  public static final int hello_blank_fragment = 0x7f110479;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f11047a;

  public static final int history = 0x7f11047b;

  /**
   * i_listening (0x7f11047c) and i_listening2 (0x7f11047d) are distinct fields with adjacent
   * values. Reading one in place of the other gives a different entry.
   */
  public static final int i_listening = 0x7f11047c;

  public static final int i_listening2 = 0x7f11047d;

  public static final int icon_content_description = 0x7f11047e;

  public static final int install = 0x7f11047f;

  public static final int item_view_role_description = 0x7f110480;

  public static final int label = 0x7f110481;

  public static final int languages = 0x7f110482;

  public static final int languages_desc = 0x7f110483;

  public static final int later = 0x7f110484;

  /**
   * The library_ entries run from 0x7f110485 here to 0x7f1104cd at library_materialize_year, one
   * group per library name. Within a group the suffixes follow code-point order, so author
   * precedes authorWebsite, isOpenSource, libraryDescription, libraryName, libraryVersion,
   * libraryWebsite, licenseId, owner, repositoryLink and year.
   */
  public static final int library_AndroidIconics_author = 0x7f110485;

  public static final int library_AndroidIconics_authorWebsite = 0x7f110486;

  public static final int library_AndroidIconics_isOpenSource = 0x7f110487;

  public static final int library_AndroidIconics_libraryDescription = 0x7f110488;

  public static final int library_AndroidIconics_libraryName = 0x7f110489;

  public static final int library_AndroidIconics_libraryVersion = 0x7f11048a;

  public static final int library_AndroidIconics_libraryWebsite = 0x7f11048b;

  public static final int library_AndroidIconics_licenseId = 0x7f11048c;

  public static final int library_AndroidIconics_owner = 0x7f11048d;

  public static final int library_AndroidIconics_repositoryLink = 0x7f11048e;

  public static final int library_AndroidIconics_year = 0x7f11048f;

  /**
   * The groups do not all have the same suffixes. The library_FontAwesome_ group has no owner
   * field and goes straight from licenseId (0x7f110497) to repositoryLink (0x7f110498). A name
   * built as library_FontAwesome_owner therefore matches no field.
   */
  public static final int library_FontAwesome_author = 0x7f110490;

  public static final int library_FontAwesome_authorWebsite = 0x7f110491;

  public static final int library_FontAwesome_isOpenSource = 0x7f110492;

  public static final int library_FontAwesome_libraryDescription = 0x7f110493;

  public static final int library_FontAwesome_libraryName = 0x7f110494;

  public static final int library_FontAwesome_libraryVersion = 0x7f110495;

  public static final int library_FontAwesome_libraryWebsite = 0x7f110496;

  public static final int library_FontAwesome_licenseId = 0x7f110497;

  public static final int library_FontAwesome_repositoryLink = 0x7f110498;

  public static final int library_FontAwesome_year = 0x7f110499;

  /**
   * The library_GoogleMaterialDesignIcons_ group has neither owner nor year: it ends at
   * repositoryLink, 0x7f1104a2. The next value, 0x7f1104a3, starts the
   * library_MaterialDesignIcons_ group.
   */
  public static final int library_GoogleMaterialDesignIcons_author = 0x7f11049a;

  public static final int library_GoogleMaterialDesignIcons_authorWebsite = 0x7f11049b;

  public static final int library_GoogleMaterialDesignIcons_isOpenSource = 0x7f11049c;

  public static final int library_GoogleMaterialDesignIcons_libraryDescription = 0x7f11049d;

  public static final int library_GoogleMaterialDesignIcons_libraryName = 0x7f11049e;

  public static final int library_GoogleMaterialDesignIcons_libraryVersion = 0x7f11049f;

  public static final int library_GoogleMaterialDesignIcons_libraryWebsite = 0x7f1104a0;

  public static final int library_GoogleMaterialDesignIcons_licenseId = 0x7f1104a1;

  public static final int library_GoogleMaterialDesignIcons_repositoryLink = 0x7f1104a2;

  /**
   * The library_MaterialDesignIcons_ group has year (0x7f1104ac) but no owner, so licenseId at
   * 0x7f1104aa is followed directly by repositoryLink at 0x7f1104ab.
   */
  public static final int library_MaterialDesignIcons_author = 0x7f1104a3;

  public static final int library_MaterialDesignIcons_authorWebsite = 0x7f1104a4;

  public static final int library_MaterialDesignIcons_isOpenSource = 0x7f1104a5;

  public static final int library_MaterialDesignIcons_libraryDescription = 0x7f1104a6;

  public static final int library_MaterialDesignIcons_libraryName = 0x7f1104a7;

  public static final int library_MaterialDesignIcons_libraryVersion = 0x7f1104a8;

  public static final int library_MaterialDesignIcons_libraryWebsite = 0x7f1104a9;

  public static final int library_MaterialDesignIcons_licenseId = 0x7f1104aa;

  public static final int library_MaterialDesignIcons_repositoryLink = 0x7f1104ab;

  public static final int library_MaterialDesignIcons_year = 0x7f1104ac;

  /**
   * library_fastadapter_ has the full set of eleven suffixes, owner and year included, at
   * 0x7f1104ad to 0x7f1104b7. Uppercase group names such as MaterialDesignIcons sort before
   * lowercase ones such as fastadapter, which is why this group comes after them.
   */
  public static final int library_fastadapter_author = 0x7f1104ad;

  public static final int library_fastadapter_authorWebsite = 0x7f1104ae;

  public static final int library_fastadapter_isOpenSource = 0x7f1104af;

  public static final int library_fastadapter_libraryDescription = 0x7f1104b0;

  public static final int library_fastadapter_libraryName = 0x7f1104b1;

  public static final int library_fastadapter_libraryVersion = 0x7f1104b2;

  public static final int library_fastadapter_libraryWebsite = 0x7f1104b3;

  public static final int library_fastadapter_licenseId = 0x7f1104b4;

  public static final int library_fastadapter_owner = 0x7f1104b5;

  public static final int library_fastadapter_repositoryLink = 0x7f1104b6;

  public static final int library_fastadapter_year = 0x7f1104b7;

  /**
   * library_materialdrawer_ (0x7f1104b8 to 0x7f1104c2) and library_materialize_ (0x7f1104c3 to
   * 0x7f1104cd) each have the full eleven suffixes. "materiald" sorts before "materiali", so
   * drawer comes first.
   */
  public static final int library_materialdrawer_author = 0x7f1104b8;

  public static final int library_materialdrawer_authorWebsite = 0x7f1104b9;

  public static final int library_materialdrawer_isOpenSource = 0x7f1104ba;

  public static final int library_materialdrawer_libraryDescription = 0x7f1104bb;

  public static final int library_materialdrawer_libraryName = 0x7f1104bc;

  public static final int library_materialdrawer_libraryVersion = 0x7f1104bd;

  public static final int library_materialdrawer_libraryWebsite = 0x7f1104be;

  public static final int library_materialdrawer_licenseId = 0x7f1104bf;

  public static final int library_materialdrawer_owner = 0x7f1104c0;

  public static final int library_materialdrawer_repositoryLink = 0x7f1104c1;

  public static final int library_materialdrawer_year = 0x7f1104c2;

  public static final int library_materialize_author = 0x7f1104c3;

  public static final int library_materialize_authorWebsite = 0x7f1104c4;

  public static final int library_materialize_isOpenSource = 0x7f1104c5;

  public static final int library_materialize_libraryDescription = 0x7f1104c6;

  public static final int library_materialize_libraryName = 0x7f1104c7;

  public static final int library_materialize_libraryVersion = 0x7f1104c8;

  public static final int library_materialize_libraryWebsite = 0x7f1104c9;

  public static final int library_materialize_licenseId = 0x7f1104ca;

  public static final int library_materialize_owner = 0x7f1104cb;

  public static final int library_materialize_repositoryLink = 0x7f1104cc;

  public static final int library_materialize_year = 0x7f1104cd;

  /**
   * lifetime (0x7f1104ce) and loading (0x7f1104cf) continue straight after the last library_
   * entry, with no gap in the values.
   */
  public static final int lifetime = 0x7f1104ce;

  public static final int loading = 0x7f1104cf;

  /**
   * The m3_ entries run from 0x7f1104d0 to 0x7f1104de. m3_ref_ comes before m3_sys_ because 'r'
   * sorts before 's'. Within the easing names, emphasized precedes emphasized_accelerate,
   * emphasized_decelerate and emphasized_path_data because a prefix sorts first.
   */
  public static final int m3_ref_typeface_brand_medium = 0x7f1104d0;

  public static final int m3_ref_typeface_brand_regular = 0x7f1104d1;

  public static final int m3_ref_typeface_plain_medium = 0x7f1104d2;

  public static final int m3_ref_typeface_plain_regular = 0x7f1104d3;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1104d4;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1104d5;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1104d6;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1104d7;

  public static final int m3_sys_motion_easing_legacy = 0x7f1104d8;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1104d9;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1104da;

  public static final int m3_sys_motion_easing_linear = 0x7f1104db;

  public static final int m3_sys_motion_easing_standard = 0x7f1104dc;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1104dd;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1104de;

  public static final int manage_sub = 0x7f1104df;

  /**
   * The material_ entries take 0x7f1104e0 to 0x7f1104f5. They come after manage_sub (0x7f1104df)
   * because "man" sorts before "mat".
   */
  public static final int material_clock_display_divider = 0x7f1104e0;

  public static final int material_clock_toggle_content_description = 0x7f1104e1;

  public static final int material_drawer_close = 0x7f1104e2;

  public static final int material_drawer_open = 0x7f1104e3;

  public static final int material_hour_selection = 0x7f1104e4;

  public static final int material_hour_suffix = 0x7f1104e5;

  public static final int material_minute_selection = 0x7f1104e6;

  public static final int material_minute_suffix = 0x7f1104e7;

  public static final int material_motion_easing_accelerated = 0x7f1104e8;

  public static final int material_motion_easing_decelerated = 0x7f1104e9;

  public static final int material_motion_easing_emphasized = 0x7f1104ea;

  public static final int material_motion_easing_linear = 0x7f1104eb;

  public static final int material_motion_easing_standard = 0x7f1104ec;

  public static final int material_slider_range_end = 0x7f1104ed;

  public static final int material_slider_range_start = 0x7f1104ee;

  /**
   * The material_timepicker_ names run from am (0x7f1104ef) through pm (0x7f1104f3) to
   * text_input_mode_description (0x7f1104f5), in plain alphabetical order rather than the order a
   * screen might show them in.
   */
  public static final int material_timepicker_am = 0x7f1104ef;

  public static final int material_timepicker_clock_mode_description = 0x7f1104f0;

  public static final int material_timepicker_hour = 0x7f1104f1;

  public static final int material_timepicker_minute = 0x7f1104f2;

  public static final int material_timepicker_pm = 0x7f1104f3;

  public static final int material_timepicker_select_time = 0x7f1104f4;

  public static final int material_timepicker_text_input_mode_description = 0x7f1104f5;

  public static final int messenger_send_button_text = 0x7f1104f6;

  /**
   * month, monthly and more take 0x7f1104f7, 0x7f1104f8 and 0x7f1104f9. month is a prefix of
   * monthly and sorts first, and "mont" precedes "more" because 'n' is less than 'r'.
   */
  public static final int month = 0x7f1104f7;

  public static final int monthly = 0x7f1104f8;

  public static final int more = 0x7f1104f9;

  /**
   * The mr_ entries take 0x7f1104fa to 0x7f110511, and the mtrl_ entries follow at 0x7f110512 to
   * 0x7f110535. "mr_" sorts before "mtrl" because 'r' is less than 't'.
   */
  public static final int mr_button_content_description = 0x7f1104fa;

  public static final int mr_cast_button_connected = 0x7f1104fb;

  public static final int mr_cast_button_connecting = 0x7f1104fc;

  public static final int mr_cast_button_disconnected = 0x7f1104fd;

  public static final int mr_cast_dialog_title_view_placeholder = 0x7f1104fe;

  public static final int mr_chooser_searching = 0x7f1104ff;

  public static final int mr_chooser_title = 0x7f110500;

  public static final int mr_controller_album_art = 0x7f110501;

  public static final int mr_controller_casting_screen = 0x7f110502;

  public static final int mr_controller_close_description = 0x7f110503;

  public static final int mr_controller_collapse_group = 0x7f110504;

  public static final int mr_controller_disconnect = 0x7f110505;

  public static final int mr_controller_expand_group = 0x7f110506;

  public static final int mr_controller_no_info_available = 0x7f110507;

  public static final int mr_controller_no_media_selected = 0x7f110508;

  public static final int mr_controller_pause = 0x7f110509;

  public static final int mr_controller_play = 0x7f11050a;

  public static final int mr_controller_stop = 0x7f11050b;

  public static final int mr_controller_stop_casting = 0x7f11050c;

  public static final int mr_controller_volume_slider = 0x7f11050d;

  public static final int mr_dialog_device_header = 0x7f11050e;

  public static final int mr_dialog_route_header = 0x7f11050f;

  public static final int mr_system_route_name = 0x7f110510;

  public static final int mr_user_route_category_name = 0x7f110511;

  public static final int mtrl_badge_numberless_content_description = 0x7f110512;

  public static final int mtrl_chip_close_icon_content_description = 0x7f110513;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f110514;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f110515;

  /**
   * mtrl_picker_a11y_next_month (0x7f110516) and mtrl_picker_a11y_prev_month (0x7f110517) begin
   * the mtrl_picker_ names. A digit inside a name is compared as a character like any other.
   */
  public static final int mtrl_picker_a11y_next_month = 0x7f110516;

  public static final int mtrl_picker_a11y_prev_month = 0x7f110517;

  public static final int mtrl_picker_announce_current_selection = 0x7f110518;

  public static final int mtrl_picker_cancel = 0x7f110519;

  public static final int mtrl_picker_confirm = 0x7f11051a;

  public static final int mtrl_picker_date_header_selected = 0x7f11051b;

  public static final int mtrl_picker_date_header_title = 0x7f11051c;

  public static final int mtrl_picker_date_header_unselected = 0x7f11051d;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f11051e;

  public static final int mtrl_picker_invalid_format = 0x7f11051f;

  public static final int mtrl_picker_invalid_format_example = 0x7f110520;

  public static final int mtrl_picker_invalid_format_use = 0x7f110521;

  public static final int mtrl_picker_invalid_range = 0x7f110522;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f110523;

  public static final int mtrl_picker_out_of_range = 0x7f110524;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f110525;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f110526;

  public static final int mtrl_picker_range_header_selected = 0x7f110527;

  public static final int mtrl_picker_range_header_title = 0x7f110528;

  public static final int mtrl_picker_range_header_unselected = 0x7f110529;

  public static final int mtrl_picker_save = 0x7f11052a;

  public static final int mtrl_picker_text_input_date_hint = 0x7f11052b;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f11052c;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f11052d;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f11052e;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f11052f;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f110530;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f110531;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f110532;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f110533;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f110534;

  public static final int mtrl_timepicker_confirm = 0x7f110535;

  /**
   * The native_ entries take 0x7f110536 to 0x7f110538, then need_internet, new_string, no and
   * no_results continue in order. no (0x7f11053b) precedes no_results (0x7f11053c) because a
   * prefix sorts first.
   */
  public static final int native_body = 0x7f110536;

  public static final int native_headline = 0x7f110537;

  public static final int native_media_view = 0x7f110538;

  public static final int need_internet = 0x7f110539;

  public static final int new_string = 0x7f11053a;

  public static final int no = 0x7f11053b;

  public static final int no_results = 0x7f11053c;

  public static final int no_textbook_available = 0x7f11053d;

  /**
   * The three notifications_permission_ entries take 0x7f11053e to 0x7f110540 in the order
   * confirm, decline, title. The offline_ entries follow at 0x7f110541 to 0x7f110547.
   */
  public static final int notifications_permission_confirm = 0x7f11053e;

  public static final int notifications_permission_decline = 0x7f11053f;

  public static final int notifications_permission_title = 0x7f110540;

  public static final int offline_notification_text = 0x7f110541;

  public static final int offline_notification_title = 0x7f110542;

  /**
   * offline_opt_in_confirm (0x7f110543) precedes offline_opt_in_confirmation (0x7f110544), which
   * precedes offline_opt_in_decline (0x7f110545). These are separate fields, so "confirm" and
   * "confirmation" are not interchangeable.
   */
  public static final int offline_opt_in_confirm = 0x7f110543;

  public static final int offline_opt_in_confirmation = 0x7f110544;

  public static final int offline_opt_in_decline = 0x7f110545;

  public static final int offline_opt_in_message = 0x7f110546;

  public static final int offline_opt_in_title = 0x7f110547;

  public static final int ok = 0x7f110548;

  public static final int oops = 0x7f110549;

  public static final int password_toggle_content_description = 0x7f11054a;

  /**
   * The path_password_ entries take 0x7f11054b to 0x7f11054e. They follow
   * password_toggle_content_description at 0x7f11054a because "pas" sorts before "pat".
   */
  public static final int path_password_eye = 0x7f11054b;

  public static final int path_password_eye_mask_strike_through = 0x7f11054c;

  public static final int path_password_eye_mask_visible = 0x7f11054d;

  public static final int path_password_strike_through = 0x7f11054e;

  public static final int pay_only_once = 0x7f11054f;

  public static final int polish = 0x7f110550;

  public static final int popular = 0x7f110551;

  public static final int pref_lock = 0x7f110552;

  public static final int pref_lock_desc = 0x7f110553;

  public static final int pref_recomendations = 0x7f110554;

  public static final int preferences = 0x7f110555;

  /**
   * privacyPolicy (0x7f110556) keeps its uppercase P inside the name. The comparison that matters
   * here is "pri" against "pro", so it lands between preferences (0x7f110555) and project_id
   * (0x7f110557).
   */
  public static final int privacyPolicy = 0x7f110556;

  public static final int project_id = 0x7f110557;

  /**
   * rate (0x7f110558) comes first, then the four rate_button_ entries at 0x7f110559 to 0x7f11055c,
   * then rate_dialog, rate_on_gp, rate_text and rate_text2 up to 0x7f110560. Each suffix makes a
   * separate field.
   */
  public static final int rate = 0x7f110558;

  public static final int rate_button_feedback = 0x7f110559;

  public static final int rate_button_later = 0x7f11055a;

  public static final int rate_button_never = 0x7f11055b;

  public static final int rate_button_yes = 0x7f11055c;

  public static final int rate_dialog = 0x7f11055d;

  public static final int rate_on_gp = 0x7f11055e;

  public static final int rate_text = 0x7f11055f;

  public static final int rate_text2 = 0x7f110560;

  public static final int recomendations = 0x7f110561;

  public static final int remove_ads = 0x7f110562;

  /**
   * s1 to s7 are seven separate fields with consecutive values 0x7f110563 to 0x7f110569. Their
   * names carry no further meaning in this class, so each must be read by its exact name.
   */
  public static final int s1 = 0x7f110563;

  public static final int s2 = 0x7f110564;

  public static final int s3 = 0x7f110565;

  public static final int s4 = 0x7f110566;

  public static final int s5 = 0x7f110567;

  public static final int s6 = 0x7f110568;

  public static final int s7 = 0x7f110569;

  /**
   * search (0x7f11056a) precedes search_by_category (0x7f11056b) and search_menu_title
   * (0x7f11056c), again because a prefix sorts first and "b" sorts before "m".
   */
  public static final int search = 0x7f11056a;

  public static final int search_by_category = 0x7f11056b;

  public static final int search_menu_title = 0x7f11056c;

  public static final int send = 0x7f11056d;

  public static final int send_feedback = 0x7f11056e;

  /**
   * share (0x7f11056f) and share_on_facebook (0x7f110570) are distinct adjacent fields. They are
   * not two forms of one entry.
   */
  public static final int share = 0x7f11056f;

  public static final int share_on_facebook = 0x7f110570;

  public static final int start_info = 0x7f110571;

  public static final int status_bar_notification_info_overflow = 0x7f110572;

  public static final int sub_is_auto = 0x7f110573;

  public static final int tap_to_continue = 0x7f110574;

  public static final int tap_to_load_more = 0x7f110575;

  public static final int test_description = 0x7f110576;

  public static final int thanks_for_feedback = 0x7f110577;

  public static final int try_premium = 0x7f110578;

  /**
   * varsion (0x7f110579) and version (0x7f11057a) are two distinct fields with adjacent values,
   * not aliases. Using one where the other is meant refers to a different entry. "va" sorts before
   * "ve", so varsion comes first.
   */
  public static final int varsion = 0x7f110579;

  public static final int version = 0x7f11057a;

  public static final int waiting_for_stream = 0x7f11057b;

  public static final int watermark_label_prefix = 0x7f11057c;

  public static final int what_do_you_want = 0x7f11057d;

  public static final int yearly = 0x7f11057e;

  /**
   * yes takes the highest value in the class, 0x7f11057f. That is still far below
   * Integer.MAX_VALUE, so every value here is a positive int.
   */
  public static final int yes = 0x7f11057f;

  /**
   * Private and empty so that no instance can be created from outside. All use of this class goes
   * through its static constant fields.
   */
  private R$string() {}
}
