/*
 * Holds one named int constant per view identifier, each a compile-time constant that other
 * classes compare against or pass wherever an identifier int is expected. The class has no state
 * beyond these static final fields and no methods, so nothing here runs at call time and no call
 * order applies. The fields appear in lexicographic name order, and their values rise strictly
 * from the first field to the last. Because each value exceeds the one before it, no two constants
 * in the class share a value.
 */
package com.calmeria.xdrinfo;

/**
 * Declared final, with a private constructor, so that it can be neither subclassed nor
 * instantiated, and it is reached only through its static fields. Every field is a static final
 * int initialized with a literal, so the Java compiler inlines the value into each class that
 * reads it. A change to a value here reaches a caller only once that caller is compiled again, and
 * until then the old number stays baked into it.
 */
public final class R$id {
   /**
    * Uppercase names sort ahead of lowercase ones in this ordering. That is why BOTTOM_END,
    * BOTTOM_START, ImageView, TOP_END and TOP_START lead the list even though the lowercase names
    * that follow them start with earlier letters.
    */
   public static final int BOTTOM_END = 2131296257;
   public static final int BOTTOM_START = 2131296258;
   /**
    * ImageView here is only a field name that holds an int, and it is not the platform view type
    * of the same name. Inside code of this package, an unqualified reference to R$id.ImageView
    * yields this number and not a class.
    */
   public static final int ImageView = 2131296263;
   public static final int TOP_END = 2131296273;
   public static final int TOP_START = 2131296274;
   public static final int accessibility_action_clickable_span = 2131296280;
   /**
    * The numbered accessibility constants sort by character, not by number. The _10 through _19
    * entries therefore come between _1 and _2. For example, accessibility_custom_action_19 is
    * 2131296292 and accessibility_custom_action_2 is 2131296293, so the suffix number cannot be
    * used to compute a value. Any lookup keyed by the suffix has to name each field.
    */
   public static final int accessibility_custom_action_0 = 2131296281;
   public static final int accessibility_custom_action_1 = 2131296282;
   public static final int accessibility_custom_action_10 = 2131296283;
   public static final int accessibility_custom_action_11 = 2131296284;
   public static final int accessibility_custom_action_12 = 2131296285;
   public static final int accessibility_custom_action_13 = 2131296286;
   public static final int accessibility_custom_action_14 = 2131296287;
   public static final int accessibility_custom_action_15 = 2131296288;
   public static final int accessibility_custom_action_16 = 2131296289;
   public static final int accessibility_custom_action_17 = 2131296290;
   public static final int accessibility_custom_action_18 = 2131296291;
   public static final int accessibility_custom_action_19 = 2131296292;
   /**
    * This field sits after accessibility_custom_action_19, not after _1, because of the character
    * ordering. Its value is the next number in the sequence after the _19 entry.
    */
   public static final int accessibility_custom_action_2 = 2131296293;
   public static final int accessibility_custom_action_20 = 2131296294;
   public static final int accessibility_custom_action_21 = 2131296295;
   public static final int accessibility_custom_action_22 = 2131296296;
   public static final int accessibility_custom_action_23 = 2131296297;
   public static final int accessibility_custom_action_24 = 2131296298;
   public static final int accessibility_custom_action_25 = 2131296299;
   public static final int accessibility_custom_action_26 = 2131296300;
   public static final int accessibility_custom_action_27 = 2131296301;
   public static final int accessibility_custom_action_28 = 2131296302;
   public static final int accessibility_custom_action_29 = 2131296303;
   public static final int accessibility_custom_action_3 = 2131296304;
   public static final int accessibility_custom_action_30 = 2131296305;
   public static final int accessibility_custom_action_31 = 2131296306;
   public static final int accessibility_custom_action_4 = 2131296307;
   public static final int accessibility_custom_action_5 = 2131296308;
   public static final int accessibility_custom_action_6 = 2131296309;
   public static final int accessibility_custom_action_7 = 2131296310;
   public static final int accessibility_custom_action_8 = 2131296311;
   public static final int accessibility_custom_action_9 = 2131296312;
   /**
    * The values do not all step by one. Here accessibility_custom_action_9 is 2131296312 and
    * action0 is 2131296313, but gaps open elsewhere, such as 2131296332 to 2131296337 before add.
    * Code should treat each value as opaque and never derive a neighbour by adding or subtracting.
    */
   public static final int action0 = 2131296313;
   public static final int action_bar = 2131296314;
   public static final int action_bar_activity_content = 2131296315;
   public static final int action_bar_container = 2131296316;
   public static final int action_bar_root = 2131296317;
   public static final int action_bar_spinner = 2131296318;
   public static final int action_bar_subtitle = 2131296319;
   public static final int action_bar_title = 2131296320;
   public static final int action_container = 2131296321;
   public static final int action_context_bar = 2131296322;
   public static final int action_divider = 2131296323;
   public static final int action_image = 2131296324;
   public static final int action_menu_divider = 2131296325;
   public static final int action_menu_presenter = 2131296326;
   public static final int action_mode_bar = 2131296327;
   public static final int action_mode_bar_stub = 2131296328;
   public static final int action_mode_close_button = 2131296329;
   public static final int action_text = 2131296330;
   public static final int actions = 2131296331;
   public static final int activity_chooser_view_content = 2131296332;
   /**
    * Since every value is a compile-time constant, any of these fields can serve as a case label
    * in a switch over an int identifier. The distinct values keep two labels taken from this class
    * from colliding within one switch.
    */
   public static final int add = 2131296337;
   public static final int add_animal_location__ll = 2131296338;
   public static final int add_animal_owner_address = 2131296339;
   public static final int add_animal_owner_area_ll = 2131296340;
   public static final int add_animal_owner_area_tv = 2131296341;
   public static final int add_animal_owner_id = 2131296342;
   public static final int add_animal_owner_id_tv = 2131296343;
   public static final int add_animal_owner_location_latitude = 2131296344;
   public static final int add_animal_owner_location_longitude = 2131296345;
   public static final int add_animal_owner_name = 2131296346;
   public static final int add_animal_owner_name_tv = 2131296347;
   public static final int add_animal_owner_ph = 2131296348;
   public static final int add_animal_owner_phone_type = 2131296349;
   public static final int add_animal_owner_phonenum_tv = 2131296350;
   public static final int add_animal_owner_photo_iv = 2131296351;
   public static final int add_animal_owner_photo_ll = 2131296352;
   public static final int add_animal_owner_tel_area = 2131296353;
   public static final int add_animal_owner_tel_extension = 2131296354;
   public static final int add_animal_owner_tel_main = 2131296355;
   public static final int add_animal_owner_tels = 2131296356;
   public static final int add_animal_owner_type_ll = 2131296357;
   public static final int add_animal_owner_type_tv = 2131296358;
   public static final int alertTitle = 2131296386;
   public static final int animal_tv = 2131296394;
   public static final int async = 2131296405;
   public static final int auto = 2131296406;
   public static final int blocking = 2131296415;
   public static final int bottom = 2131296417;
   public static final int btn_cancel = 2131296426;
   /**
    * btn_cancel and btn_cancle are separate constants with different values, 2131296426 and
    * 2131296427. Each one matches only a view declared under that exact name, so swapping one for
    * the other selects a different identifier.
    */
   public static final int btn_cancle = 2131296427;
   public static final int btn_commit = 2131296428;
   public static final int btn_pickphoto = 2131296429;
   public static final int btn_takephoto = 2131296431;
   public static final int buttonPanel = 2131296432;
   public static final int camera = 2131296434;
   public static final int cancel_action = 2131296436;
   public static final int cancel_button = 2131296437;
   public static final int capture_container = 2131296440;
   public static final int capture_crop_view = 2131296441;
   public static final int capture_mask_bottom = 2131296442;
   public static final int capture_mask_top = 2131296443;
   public static final int capture_preview = 2131296444;
   public static final int capture_scan_line = 2131296445;
   public static final int center = 2131296448;
   public static final int check = 2131296453;
   public static final int checkbox = 2131296454;
   public static final int checkbox_select_xdr = 2131296455;
   public static final int checked = 2131296456;
   public static final int chip = 2131296457;
   public static final int chip1 = 2131296458;
   public static final int chip2 = 2131296459;
   public static final int chip3 = 2131296460;
   public static final int chip_group = 2131296461;
   public static final int chronometer = 2131296462;
   public static final int clear_text = 2131296464;
   public static final int confirm_button = 2131296468;
   public static final int container = 2131296469;
   public static final int content = 2131296470;
   public static final int contentPanel = 2131296471;
   public static final int coordinator = 2131296474;
   public static final int custom = 2131296477;
   public static final int customPanel = 2131296478;
   public static final int cut = 2131296479;
   public static final int date_picker_actions = 2131296491;
   public static final int decode = 2131296496;
   public static final int decode_failed = 2131296497;
   public static final int decode_succeeded = 2131296498;
   public static final int decor_content_parent = 2131296499;
   public static final int default_activity_button = 2131296500;
   public static final int design_bottom_sheet = 2131296504;
   public static final int design_menu_item_action_area = 2131296505;
   public static final int design_menu_item_action_area_stub = 2131296506;
   public static final int design_menu_item_text = 2131296507;
   public static final int design_navigation_view = 2131296508;
   public static final int dialog_button = 2131296510;
   public static final int dialog_view = 2131296511;
   public static final int dropdown_menu = 2131296527;
   public static final int edit_query = 2131296541;
   public static final int end = 2131296547;
   public static final int end_padder = 2131296549;
   public static final int expand_activities_button = 2131296554;
   public static final int expanded_menu = 2131296555;
   public static final int fade = 2131296558;
   public static final int fill = 2131296573;
   public static final int filled = 2131296576;
   public static final int first_image = 2131296577;
   public static final int fixed = 2131296582;
   public static final int fl_content = 2131296583;
   public static final int floating = 2131296585;
   public static final int folder_list = 2131296586;
   public static final int forever = 2131296587;
   public static final int fragment_container_view_tag = 2131296588;
   public static final int fy_home_income = 2131296589;
   public static final int fy_home_items1 = 2131296590;
   public static final int fy_home_items2 = 2131296591;
   public static final int fy_home_items3 = 2131296592;
   public static final int ghost_view = 2131296594;
   public static final int ghost_view_holder = 2131296595;
   public static final int gone = 2131296627;
   public static final int group_divider = 2131296630;
   public static final int home = 2131296634;
   public static final int icon = 2131296640;
   public static final int icon_group = 2131296641;
   /**
    * id_ll_ok and id_ll_root carry their own numbers apart from ll_root, which appears later with
    * 2131296744. A lookup has to use the field that matches the name the view was declared with.
    */
   public static final int id_ll_ok = 2131296642;
   public static final int id_ll_root = 2131296643;
   public static final int id_titleBar = 2131296644;
   public static final int im_icon = 2131296648;
   public static final int image = 2131296649;
   public static final int image_num = 2131296650;
   public static final int image_view_crop = 2131296651;
   public static final int image_view_state_aspect_ratio = 2131296652;
   public static final int image_view_state_rotate = 2131296653;
   public static final int image_view_state_scale = 2131296654;
   public static final int img_back = 2131296657;
   public static final int immersion_fits_layout_overlap = 2131296658;
   public static final int immersion_navigation_bar_view = 2131296659;
   public static final int immersion_status_bar_view = 2131296660;
   public static final int info = 2131296684;
   public static final int italic = 2131296686;
   public static final int item_immune_10 = 2131296688;
   public static final int item_immune_2ll = 2131296689;
   public static final int item_immune_3ll = 2131296690;
   public static final int item_immune_4ll = 2131296691;
   public static final int item_immune_5ll = 2131296692;
   public static final int item_immune_6ll = 2131296693;
   public static final int item_immune_7ll = 2131296694;
   public static final int item_immune_8ll = 2131296695;
   public static final int item_touch_helper_previous_elevation = 2131296703;
   public static final int iv_delete = 2131296704;
   public static final int iv_dot = 2131296705;
   public static final int iv_photo = 2131296706;
   public static final int iv_picture = 2131296707;
   public static final int iv_play = 2131296708;
   public static final int labeled = 2131296712;
   public static final int largeLabel = 2131296713;
   public static final int lay_search = 2131296717;
   public static final int layout = 2131296724;
   public static final int layout_aspect_ratio = 2131296725;
   public static final int layout_rotate_wheel = 2131296727;
   public static final int layout_scale_wheel = 2131296728;
   public static final int left = 2131296729;
   public static final int left_back = 2131296730;
   public static final int line1 = 2131296731;
   public static final int line3 = 2131296732;
   public static final int listMode = 2131296735;
   public static final int list_item = 2131296736;
   public static final int list_search_result = 2131296737;
   public static final int ll_check = 2131296742;
   public static final int ll_root = 2131296744;
   public static final int loading = 2131296745;
   public static final int longImg = 2131296753;
   public static final int masked = 2131296756;
   public static final int media_actions = 2131296757;
   public static final int menu_crop = 2131296758;
   public static final int menu_loader = 2131296759;
   public static final int message = 2131296760;
   public static final int messageText = 2131296761;
   public static final int message_tv = 2131296762;
   public static final int mini = 2131296765;
   public static final int month_grid = 2131296768;
   public static final int month_navigation_bar = 2131296769;
   public static final int month_navigation_fragment_toggle = 2131296770;
   public static final int month_navigation_next = 2131296771;
   public static final int month_navigation_previous = 2131296772;
   public static final int month_title = 2131296773;
   public static final int mtrl_calendar_day_selector_frame = 2131296775;
   public static final int mtrl_calendar_days_of_week = 2131296776;
   public static final int mtrl_calendar_frame = 2131296777;
   public static final int mtrl_calendar_main_pane = 2131296778;
   public static final int mtrl_calendar_months = 2131296779;
   public static final int mtrl_calendar_selection_frame = 2131296780;
   public static final int mtrl_calendar_text_input_frame = 2131296781;
   public static final int mtrl_calendar_year_selector_frame = 2131296782;
   public static final int mtrl_card_checked_layer_id = 2131296783;
   public static final int mtrl_child_content_container = 2131296784;
   public static final int mtrl_internal_children_alpha_tag = 2131296785;
   public static final int mtrl_motion_snapshot_view = 2131296786;
   public static final int mtrl_picker_fullscreen = 2131296787;
   public static final int mtrl_picker_header = 2131296788;
   public static final int mtrl_picker_header_selection_text = 2131296789;
   public static final int mtrl_picker_header_title_and_selection = 2131296790;
   public static final int mtrl_picker_header_toggle = 2131296791;
   public static final int mtrl_picker_text_input_date = 2131296792;
   public static final int mtrl_picker_text_input_range_end = 2131296793;
   public static final int mtrl_picker_text_input_range_start = 2131296794;
   public static final int mtrl_picker_title_text = 2131296795;
   public static final int multiply = 2131296796;
   public static final int musicSeekBar = 2131296797;
   public static final int navigation_header_container = 2131296807;
   public static final int negativeBtn = 2131296811;
   public static final int negativeLayout = 2131296812;
   public static final int none = 2131296819;
   public static final int normal = 2131296820;
   public static final int notification_background = 2131296821;
   public static final int notification_main_column = 2131296822;
   public static final int notification_main_column_container = 2131296823;
   public static final int off = 2131296825;
   public static final int on = 2131296826;
   public static final int onepice_more = 2131296827;
   public static final int onepice_name = 2131296828;
   public static final int onepice_name_ll = 2131296829;
   public static final int onepice_name_tv = 2131296830;
   public static final int onepice_num = 2131296831;
   public static final int onepice_num_tv = 2131296833;
   public static final int onepice_type = 2131296834;
   public static final int onepice_type_ll = 2131296835;
   public static final int outline = 2131296841;
   public static final int parallax = 2131296844;
   public static final int parentPanel = 2131296846;
   public static final int parent_matrix = 2131296848;
   public static final int password_toggle = 2131296849;
   public static final int permissionIcon = 2131296854;
   public static final int permissionText = 2131296855;
   public static final int permissionsLayout = 2131296856;
   public static final int picture_id_preview = 2131296859;
   public static final int picture_left_back = 2131296860;
   public static final int picture_recycler = 2131296861;
   public static final int picture_right = 2131296862;
   public static final int picture_title = 2131296863;
   public static final int picture_tv_cancel = 2131296864;
   public static final int picture_tv_img_num = 2131296865;
   public static final int picture_tv_ok = 2131296866;
   public static final int picture_tv_photo = 2131296867;
   public static final int picture_tv_video = 2131296868;
   public static final int pin = 2131296869;
   public static final int pop_owner_item_del = 2131296870;
   public static final int pop_owner_item_edit = 2131296871;
   public static final int positiveBtn = 2131296873;
   public static final int positiveLayout = 2131296874;
   public static final int preview_image = 2131296878;
   public static final int preview_pager = 2131296879;
   public static final int progress_circular = 2131296881;
   public static final int progress_horizontal = 2131296882;
   public static final int quit = 2131296887;
   public static final int radio = 2131296888;
   public static final int recyclerView = 2131296891;
   public static final int refresh_list_footer_progressbar = 2131296894;
   public static final int refresh_list_footer_text = 2131296895;
   public static final int refresh_list_header_last_update = 2131296896;
   public static final int refresh_list_header_progressbar = 2131296897;
   public static final int refresh_list_header_pull_down = 2131296898;
   public static final int refresh_list_header_text = 2131296899;
   public static final int restart_preview = 2131296900;
   public static final int return_scan_result = 2131296901;
   public static final int right = 2131296903;
   public static final int right_icon = 2131296904;
   public static final int right_side = 2131296905;
   public static final int rl_bottom = 2131296907;
   public static final int rl_first_image = 2131296908;
   public static final int rl_picture_title = 2131296909;
   public static final int rl_title = 2131296910;
   public static final int rotate_scroll_wheel = 2131296911;
   public static final int rounded = 2131296912;
   /**
    * row_index_key is an int like the others, so it can also act as a key wherever an identifier
    * int is accepted. It keeps the same uniqueness within this class as the fields around it.
    */
   public static final int row_index_key = 2131296913;
   public static final int save_non_transition_alpha = 2131296915;
   public static final int save_overlay_view = 2131296916;
   public static final int scale = 2131296918;
   public static final int scale_scroll_wheel = 2131296919;
   public static final int screen = 2131296920;
   public static final int scrollIndicatorDown = 2131296922;
   public static final int scrollIndicatorUp = 2131296923;
   public static final int scrollView = 2131296924;
   public static final int scrollable = 2131296925;
   public static final int search_animal_owner_area_ll = 2131296926;
   public static final int search_animal_owner_area_tv = 2131296927;
   public static final int search_animal_owner_name = 2131296928;
   public static final int search_animal_owner_name_tv = 2131296929;
   public static final int search_animal_owner_ph = 2131296930;
   public static final int search_animal_owner_type_ll = 2131296931;
   public static final int search_animal_owner_type_tv = 2131296932;
   public static final int search_badge = 2131296933;
   public static final int search_bar = 2131296934;
   public static final int search_btn = 2131296935;
   public static final int search_button = 2131296936;
   public static final int search_close_btn = 2131296937;
   public static final int search_edit_frame = 2131296938;
   public static final int search_go_btn = 2131296939;
   public static final int search_mag_icon = 2131296941;
   public static final int search_network_data_btn = 2131296942;
   public static final int search_network_data_pb = 2131296943;
   public static final int search_network_data_rl = 2131296944;
   public static final int search_plate = 2131296945;
   public static final int search_src_text = 2131296946;
   public static final int search_voice_btn = 2131296947;
   public static final int select_area_city = 2131296949;
   public static final int select_area_county = 2131296950;
   public static final int select_area_province = 2131296951;
   public static final int select_area_town = 2131296952;
   public static final int select_area_village = 2131296953;
   public static final int select_bar_layout = 2131296954;
   public static final int select_cb = 2131296955;
   public static final int select_del = 2131296956;
   public static final int select_dialog_listview = 2131296957;
   public static final int select_lv = 2131296959;
   public static final int select_num = 2131296960;
   public static final int select_num_tv = 2131296961;
   public static final int select_vaccine = 2131296962;
   public static final int selected = 2131296963;
   public static final int shortcut = 2131296964;
   public static final int slide = 2131296987;
   public static final int smallLabel = 2131296988;
   public static final int snackbar_action = 2131296989;
   public static final int snackbar_text = 2131296990;
   public static final int spacer = 2131296994;
   public static final int special_effects_controller_view_tag = 2131296995;
   public static final int split_action_bar = 2131296997;
   public static final int src_atop = 2131297001;
   public static final int src_in = 2131297002;
   public static final int src_over = 2131297003;
   public static final int start = 2131297011;
   public static final int state_aspect_ratio = 2131297015;
   public static final int state_rotate = 2131297016;
   public static final int state_scale = 2131297017;
   public static final int status_bar_latest_event_content = 2131297020;
   public static final int stretch = 2131297023;
   public static final int submenuarrow = 2131297025;
   public static final int submit_area = 2131297026;
   public static final int tabMode = 2131297028;
   /**
    * The tag_ constants follow the same rules as the rest and are plain int values with no
    * behaviour attached. Each is distinct from the others, so using two of them as separate keys
    * cannot make one overwrite the other through a shared number.
    */
   public static final int tag_accessibility_actions = 2131297029;
   public static final int tag_accessibility_clickable_spans = 2131297030;
   public static final int tag_accessibility_heading = 2131297031;
   public static final int tag_accessibility_pane_title = 2131297032;
   public static final int tag_on_apply_window_listener = 2131297033;
   public static final int tag_on_receive_content_listener = 2131297034;
   public static final int tag_on_receive_content_mime_types = 2131297035;
   public static final int tag_screen_reader_focusable = 2131297036;
   public static final int tag_state_description = 2131297037;
   public static final int tag_transition_group = 2131297038;
   public static final int tag_unhandled_key_event_manager = 2131297039;
   public static final int tag_unhandled_key_listeners = 2131297040;
   public static final int tag_window_insets_animation_callback = 2131297041;
   public static final int test_checkbox_android_button_tint = 2131297042;
   public static final int test_checkbox_app_button_tint = 2131297043;
   public static final int test_radiobutton_android_button_tint = 2131297044;
   public static final int test_radiobutton_app_button_tint = 2131297045;
   public static final int text = 2131297046;
   public static final int text2 = 2131297047;
   public static final int textSpacerNoButtons = 2131297049;
   public static final int textSpacerNoTitle = 2131297050;
   public static final int text_input_end_icon = 2131297059;
   public static final int text_input_start_icon = 2131297060;
   public static final int text_view_rotate = 2131297061;
   public static final int text_view_scale = 2131297062;
   public static final int textinput_counter = 2131297063;
   public static final int textinput_error = 2131297064;
   public static final int textinput_helper_text = 2131297065;
   public static final int textinput_placeholder = 2131297066;
   public static final int textinput_prefix_text = 2131297067;
   public static final int textinput_suffix_text = 2131297068;
   public static final int third_item_iv = 2131297069;
   public static final int third_item_name = 2131297070;
   public static final int time = 2131297071;
   public static final int title = 2131297075;
   public static final int titleDividerNoCustom = 2131297076;
   public static final int title_layout = 2131297078;
   public static final int title_template = 2131297081;
   public static final int titlebar_left = 2131297085;
   public static final int titlebar_middle = 2131297086;
   public static final int titlebar_right1 = 2131297087;
   public static final int titlebar_right2 = 2131297088;
   public static final int titlebar_right3 = 2131297089;
   public static final int toolbar = 2131297091;
   public static final int toolbar_title = 2131297092;
   public static final int top = 2131297093;
   public static final int topPanel = 2131297094;
   public static final int touch_outside = 2131297095;
   public static final int transition_current_scene = 2131297100;
   public static final int transition_layout_save = 2131297101;
   public static final int transition_position = 2131297102;
   public static final int transition_scene_layoutid_cache = 2131297103;
   public static final int transition_transform = 2131297104;
   public static final int tv_PlayPause = 2131297107;
   public static final int tv_Quit = 2131297108;
   public static final int tv_Stop = 2131297109;
   public static final int tv_content = 2131297110;
   public static final int tv_duration = 2131297111;
   public static final int tv_empty = 2131297112;
   public static final int tv_folder_name = 2131297113;
   public static final int tv_img_num = 2131297114;
   public static final int tv_isGif = 2131297115;
   public static final int tv_loading = 2131297116;
   public static final int tv_long_chart = 2131297117;
   public static final int tv_musicStatus = 2131297118;
   public static final int tv_musicTime = 2131297119;
   public static final int tv_musicTotal = 2131297120;
   public static final int tv_ok = 2131297122;
   public static final int tv_scanname = 2131297124;
   public static final int tv_sign = 2131297125;
   public static final int tv_title = 2131297126;
   public static final int tv_title_camera = 2131297127;
   public static final int ucrop = 2131297130;
   public static final int ucrop_frame = 2131297131;
   public static final int ucrop_mulit_photobox = 2131297132;
   public static final int ucrop_photobox = 2131297133;
   public static final int unchecked = 2131297134;
   public static final int uniform = 2131297135;
   public static final int unlabeled = 2131297137;
   public static final int up = 2131297138;
   public static final int video_view = 2131297142;
   public static final int view_offset_helper = 2131297145;
   public static final int view_overlay = 2131297146;
   public static final int view_tree_lifecycle_owner = 2131297149;
   public static final int view_tree_saved_state_registry_owner = 2131297150;
   public static final int view_tree_view_model_store_owner = 2131297151;
   public static final int visible = 2131297153;
   public static final int visible_removing_fragment_view_tag = 2131297154;
   /**
    * withinBounds sorts after visible_removing_fragment_view_tag, because in this ordering the
    * character i comes before r. Its value, 2131297157, follows that entry in the sequence.
    */
   public static final int withinBounds = 2131297157;
   public static final int wrap_content = 2131297159;
   public static final int wrapper_controls = 2131297160;
   public static final int wrapper_reset_rotate = 2131297161;
   public static final int wrapper_rotate_by_angle = 2131297162;
   public static final int wrapper_states = 2131297163;
   public static final int xdr_address = 2131297164;
   public static final int xlistview_footer_content = 2131297166;
   public static final int xlistview_footer_hint_textview = 2131297167;
   public static final int xlistview_footer_progressbar = 2131297168;
   public static final int xlistview_header_arrow = 2131297169;
   public static final int xlistview_header_content = 2131297170;
   public static final int xlistview_header_hint_textview = 2131297171;
   public static final int xlistview_header_progressbar = 2131297172;
   public static final int xlistview_header_text = 2131297173;
   public static final int xlistview_header_time = 2131297174;
   /**
    * This last field holds the largest value in the class, 2131297176. Any range check built from
    * the first and last fields would also admit the gap numbers that no field here uses.
    */
   public static final int zero_corner_chip = 2131297176;

   /**
    * Being the only constructor and private, it blocks instantiation from outside the class. Since
    * the class declares no instance members, an instance would carry nothing beyond what the
    * static fields already give.
    */
   private R$id() {
   }
}
