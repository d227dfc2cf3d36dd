/*
 * Declares integer identifier constants, one per name, so other code can refer to each identifier
 * by a fixed name instead of a raw number. The values start at 2131296256 with ALT and rise by
 * exactly one from each constant to the next, ending at 2131297176 with zero_corner_chip. The
 * names are in character-code order: digits sort before uppercase letters, uppercase before the
 * underscore, and the underscore before lowercase, so the uppercase-led names come first. Nothing
 * is computed and no state changes, so there is no call order to respect. Every field is static,
 * final and set from an int literal, which makes each one a compile-time constant that can serve
 * as a switch case label.
 */
package daltavex.calmeria.mobile;

/**
 * Declared final and given only a private constructor, so it can neither be subclassed nor
 * instantiated from another class. Every member is a static constant read through the class name,
 * and no field is mutable, so no initialization order or threading concern applies.
 */
public final class R$id {
  /**
   * Private and empty, this constructor exists only to block instances from other classes. If it
   * were removed, Java would supply a public no-argument constructor, because the class is public,
   * and callers could then create objects that carry no data.
   */
  private R$id() {}

  /**
   * ALT holds the lowest value in the set, 2131296256, and acts as the base: each later constant
   * is one higher than the one above it. A constant's value is therefore the base plus its
   * zero-based position in the sorted list. For example, CTRL is fourth, so its value is
   * 2131296256 + 3 = 2131296259.
   */
  public static final int ALT = 2131296256;

  /**
   * Each field is static, final and initialized from a literal, so Java copies the number into any
   * class that reads it at compile time. Reading BOTTOM_END elsewhere compiles to the literal
   * 2131296257. If a value here changes, classes compiled against the old value keep the old
   * number until they are recompiled as well.
   */
  public static final int BOTTOM_END = 2131296257;

  /**
   * No two constants share a value, because each is one above its predecessor, and none is zero or
   * negative. A caller can therefore use 0 or -1 to mean no identifier without colliding with any
   * name here. BOTTOM_END comes before BOTTOM_START only because E sorts before S.
   */
  public static final int BOTTOM_START = 2131296258;

  /**
   * The modifier-like names ALT, CTRL, FUNCTION, META, SHIFT and SYM are plain consecutive ints,
   * not bit masks. For example, ALT | CTRL evaluates to 2131296256 | 2131296259 = 2131296259,
   * which equals CTRL alone. Combining these constants with bitwise OR therefore cannot record
   * which names were included, so compare them one by one for equality.
   */
  public static final int CTRL = 2131296259;

  /**
   * FUNCTION sorts ahead of FixedBehind because the order compares character codes, and uppercase
   * U (85) comes before lowercase i (105). The ordering is case-sensitive, not alphabetical in the
   * everyday sense. For the same reason META (2131296264) precedes MatchLayout (2131296265):
   * uppercase E comes before lowercase a.
   */
  public static final int FUNCTION = 2131296260;

  /**
   * FixedBehind (2131296261) and FixedFront (2131296262) share the prefix Fixed and are then split
   * by B against F. Their values are adjacent only because no other name sorts between them.
   */
  public static final int FixedBehind = 2131296261;

  public static final int FixedFront = 2131296262;

  /**
   * ImageView (2131296263) and the lowercase image (2131296649) are different identifiers because
   * Java names are case-sensitive, and their values are 386 apart. Both are plain ints, so passing
   * one where the other was meant still compiles and only shows up as a mismatch at run time.
   */
  public static final int ImageView = 2131296263;

  public static final int META = 2131296264;

  public static final int MatchLayout = 2131296265;

  public static final int NO_DEBUG = 2131296266;

  public static final int SHIFT = 2131296267;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take 2131296268 to 2131296270 and are not flags. For
   * example, SHOW_ALL | SHOW_PATH evaluates to 2131296268 | 2131296269 = 2131296269, because
   * SHOW_ALL is even and SHOW_PATH is one above it. The OR result equals SHOW_PATH, so any
   * combined value must be built another way.
   */
  public static final int SHOW_ALL = 2131296268;

  public static final int SHOW_PATH = 2131296269;

  public static final int SHOW_PROGRESS = 2131296270;

  public static final int SYM = 2131296271;

  /**
   * Scale (2131296272) and the lowercase scale (2131296918) are separate constants 646 apart. Keep
   * the exact case when referring to either, since each compares equal only to its own value.
   */
  public static final int Scale = 2131296272;

  public static final int TOP_END = 2131296273;

  public static final int TOP_START = 2131296274;

  /**
   * Translate is the last of the twenty names that begin with an uppercase letter, at base + 19 =
   * 2131296275. Capitals have lower character codes than the underscore and lowercase letters,
   * which is why they lead the list. about_bx follows at base + 20 = 2131296276.
   */
  public static final int Translate = 2131296275;

  public static final int about_bx = 2131296276;

  /**
   * about_version (2131296277) precedes about_version_tv (2131296278) because a name that is a
   * prefix of another sorts first. The same rule places add_vaccine_unit before add_vaccine_unit1,
   * decode before decode_failed, and wrap before wrap_content.
   */
  public static final int about_version = 2131296277;

  public static final int about_version_tv = 2131296278;

  public static final int accelerate = 2131296279;

  public static final int accessibility_action_clickable_span = 2131296280;

  /**
   * The thirty-two accessibility_custom_action_ constants, with suffixes 0 through 31, occupy
   * 2131296281 to 2131296312, but their values do not follow the numeric suffix. Names are
   * compared character by character, so _1 is followed by _10 through _19, and only then by _2. An
   * action's value therefore cannot be computed as _0 plus its suffix for any suffix above 1. Look
   * each one up by name, or build an array listed in suffix order.
   */
  public static final int accessibility_custom_action_0 = 2131296281;

  public static final int accessibility_custom_action_1 = 2131296282;

  /**
   * A worked example of the suffix order: _10 is 2131296283, only two above _0 (2131296281). _2 is
   * 2131296293, twelve above _0, because all ten names _10 to _19 sort between _1 and _2.
   */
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

  /**
   * _30 (2131296305) and _31 (2131296306) sit between _3 (2131296304) and _4 (2131296307). After
   * them, _4 through _9 continue at 2131296307 to 2131296312, closing the run.
   */
  public static final int accessibility_custom_action_30 = 2131296305;

  public static final int accessibility_custom_action_31 = 2131296306;

  public static final int accessibility_custom_action_4 = 2131296307;

  public static final int accessibility_custom_action_5 = 2131296308;

  public static final int accessibility_custom_action_6 = 2131296309;

  public static final int accessibility_custom_action_7 = 2131296310;

  public static final int accessibility_custom_action_8 = 2131296311;

  public static final int accessibility_custom_action_9 = 2131296312;

  /**
   * action0 (2131296313) comes before action_bar (2131296314) because the digit 0 (48) has a lower
   * character code than the underscore (95). Digits also sort before lowercase letters, which is
   * why options1, options2 and options3 come directly before optionspicker further down.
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

  public static final int activity_farm_trace_query_result_activty = 2131296333;

  public static final int activity_immune_detail = 2131296334;

  public static final int activity_query_immune_information = 2131296335;

  public static final int activity_search_eartag_new = 2131296336;

  public static final int add = 2131296337;

  public static final int add_animal_location__ll = 2131296338;

  /**
   * 地址
   */
  public static final int add_animal_owner_address = 2131296339;

  /**
   * The add_animal_owner_ names run unbroken from add_animal_owner_address (2131296339) to
   * add_animal_owner_type_tv (2131296358), twenty values. A range test between those two bounds
   * matches exactly this group as listed. Any new name that sorts inside the run would join the
   * range and push every later value up by one.
   */
  public static final int add_animal_owner_area_ll = 2131296340;

  public static final int add_animal_owner_area_tv = 2131296341;

  public static final int add_animal_owner_id = 2131296342;

  public static final int add_animal_owner_id_tv = 2131296343;

  /**
   * 纬度
   */
  public static final int add_animal_owner_location_latitude = 2131296344;

  /**
   * 经度
   */
  public static final int add_animal_owner_location_longitude = 2131296345;

  public static final int add_animal_owner_name = 2131296346;

  public static final int add_animal_owner_name_tv = 2131296347;

  public static final int add_animal_owner_ph = 2131296348;

  /**
   * add_animal_owner_phone_type (2131296349) comes before add_animal_owner_phonenum_tv
   * (2131296350) because, after the shared text phone, the underscore (95) sorts below lowercase n
   * (110).
   */
  public static final int add_animal_owner_phone_type = 2131296349;

  public static final int add_animal_owner_phonenum_tv = 2131296350;

  public static final int add_animal_owner_photo_iv = 2131296351;

  public static final int add_animal_owner_photo_ll = 2131296352;

  public static final int add_animal_owner_tel_area = 2131296353;

  public static final int add_animal_owner_tel_extension = 2131296354;

  public static final int add_animal_owner_tel_main = 2131296355;

  /**
   * add_animal_owner_tels (2131296356) follows add_animal_owner_tel_main (2131296355) for the same
   * underscore rule: in tel_ against tels, the underscore wins over s. The plural name therefore
   * lands after every tel_ variant.
   */
  public static final int add_animal_owner_tels = 2131296356;

  public static final int add_animal_owner_type_ll = 2131296357;

  public static final int add_animal_owner_type_tv = 2131296358;

  public static final int add_batch_immune_animalowner = 2131296359;

  public static final int add_batch_immune_fyy = 2131296360;

  public static final int add_batch_immune_fyy_tv = 2131296361;

  public static final int add_batch_immune_plan = 2131296362;

  public static final int add_batch_immune_spinner = 2131296363;

  public static final int add_batch_immune_town_tv = 2131296364;

  public static final int add_eartag_end = 2131296365;

  public static final int add_eartag_num = 2131296366;

  public static final int add_eartag_start = 2131296367;

  public static final int add_eartag_type = 2131296368;

  public static final int add_type_tv = 2131296369;

  public static final int add_vaccine_amount = 2131296370;

  public static final int add_vaccine_batch = 2131296371;

  public static final int add_vaccine_code = 2131296372;

  public static final int add_vaccine_contact = 2131296373;

  public static final int add_vaccine_name = 2131296374;

  public static final int add_vaccine_producer = 2131296375;

  public static final int add_vaccine_producer_yes = 2131296376;

  public static final int add_vaccine_producer_yes_ll = 2131296377;

  public static final int add_vaccine_pzwh = 2131296378;

  public static final int add_vaccine_spinner = 2131296379;

  /**
   * add_vaccine_unit, add_vaccine_unit1, add_vaccine_unit2 and add_vaccine_unit3 take 2131296380
   * to 2131296383. Each numbered one is currently the bare name plus its digit, but that relation
   * comes only from sort position, not from any rule in the code.
   */
  public static final int add_vaccine_unit = 2131296380;

  public static final int add_vaccine_unit1 = 2131296381;

  public static final int add_vaccine_unit2 = 2131296382;

  public static final int add_vaccine_unit3 = 2131296383;

  /**
   * address (2131296384) comes after every add_ name. At the fourth character, r (114) is above
   * the underscore (95), while add (2131296337) comes before them all because it is a prefix of
   * each.
   */
  public static final int address = 2131296384;

  public static final int again_immune = 2131296385;

  public static final int alertTitle = 2131296386;

  public static final int aligned = 2131296387;

  public static final int all = 2131296388;

  public static final int all_check_ll = 2131296389;

  public static final int all_check_num = 2131296390;

  public static final int all_ll = 2131296391;

  public static final int always = 2131296392;

  public static final int animal = 2131296393;

  public static final int animal_tv = 2131296394;

  public static final int animal_type_textview = 2131296395;

  public static final int animalowner_info = 2131296396;

  public static final int animalowner_name_textview = 2131296397;

  public static final int animalowner_textview = 2131296398;

  public static final int animalowner_tv = 2131296399;

  public static final int animalowner_type_textview = 2131296400;

  public static final int animaltype_textview = 2131296401;

  public static final int animateToEnd = 2131296402;

  public static final int animateToStart = 2131296403;

  public static final int asConfigured = 2131296404;

  public static final int async = 2131296405;

  public static final int auto = 2131296406;

  public static final int autoComplete = 2131296407;

  public static final int autoCompleteToEnd = 2131296408;

  public static final int autoCompleteToStart = 2131296409;

  public static final int barrier = 2131296410;

  public static final int baseline = 2131296411;

  public static final int batch_textview = 2131296412;

  public static final int beginOnFirstDraw = 2131296413;

  public static final int beginning = 2131296414;

  public static final int blocking = 2131296415;

  /**
   * 查询按钮
   */
  public static final int bn_query = 2131296416;

  public static final int bottom = 2131296417;

  public static final int bounce = 2131296418;

  public static final int brief_layout = 2131296419;

  public static final int bt_get_sms_code = 2131296420;

  public static final int bt_sign_in_other = 2131296421;

  public static final int bt_sign_in_xdr = 2131296422;

  /**
   * btnCancel, btnSearch and btnSubmit (2131296423 to 2131296425) come before every btn_ name
   * because uppercase letters sort ahead of the underscore. btn_cancel is 2131296426, three above
   * btnCancel. The camel-case and underscore spellings are therefore different identifiers.
   */
  public static final int btnCancel = 2131296423;

  /**
   * 搜索
   */
  public static final int btnSearch = 2131296424;

  public static final int btnSubmit = 2131296425;

  public static final int btn_cancel = 2131296426;

  /**
   * btn_cancle (2131296427) and btn_cancel (2131296426) are separate constants one apart. A value
   * compared against one never equals the other, so each must be written exactly as declared.
   */
  public static final int btn_cancle = 2131296427;

  public static final int btn_commit = 2131296428;

  public static final int btn_pickphoto = 2131296429;

  public static final int btn_submit = 2131296430;

  public static final int btn_takephoto = 2131296431;

  public static final int buttonPanel = 2131296432;

  public static final int cache_measures = 2131296433;

  public static final int camera = 2131296434;

  public static final int camerapreview = 2131296435;

  public static final int cancel_action = 2131296436;

  public static final int cancel_button = 2131296437;

  public static final int cancel_tv = 2131296438;

  public static final int capacity_textview = 2131296439;

  public static final int capture_container = 2131296440;

  public static final int capture_crop_view = 2131296441;

  public static final int capture_mask_bottom = 2131296442;

  public static final int capture_mask_top = 2131296443;

  public static final int capture_preview = 2131296444;

  public static final int capture_scan_line = 2131296445;

  public static final int card_view_all = 2131296446;

  public static final int cb_selected = 2131296447;

  public static final int center = 2131296448;

  public static final int center_horizontal = 2131296449;

  public static final int center_vertical = 2131296450;

  public static final int chain = 2131296451;

  public static final int chains = 2131296452;

  /**
   * check, checkbox, checkbox_select_xdr and checked run from 2131296453 to 2131296456. checkbox
   * sorts before checked because b precedes e. checkbox_select_xdr lands between them because it
   * extends checkbox.
   */
  public static final int check = 2131296453;

  public static final int checkbox = 2131296454;

  public static final int checkbox_select_xdr = 2131296455;

  public static final int checked = 2131296456;

  /**
   * chip (2131296457) is followed by chip1, chip2 and chip3 (2131296458 to 2131296460) and then
   * chip_group (2131296461). The digits sort before the underscore, so the numbered chips sit
   * between the bare name and the group name.
   */
  public static final int chip = 2131296457;

  public static final int chip1 = 2131296458;

  public static final int chip2 = 2131296459;

  public static final int chip3 = 2131296460;

  public static final int chip_group = 2131296461;

  public static final int chronometer = 2131296462;

  public static final int clear_iv = 2131296463;

  public static final int clear_text = 2131296464;

  public static final int clip_horizontal = 2131296465;

  public static final int clip_vertical = 2131296466;

  public static final int collapseActionView = 2131296467;

  public static final int confirm_button = 2131296468;

  public static final int container = 2131296469;

  public static final int content = 2131296470;

  public static final int contentPanel = 2131296471;

  public static final int content_container = 2131296472;

  public static final int content_tv = 2131296473;

  public static final int coordinator = 2131296474;

  public static final int cos = 2131296475;

  public static final int count_tv = 2131296476;

  public static final int custom = 2131296477;

  public static final int customPanel = 2131296478;

  public static final int cut = 2131296479;

  public static final int data_time_tv = 2131296480;

  /**
   * Each data_updat_ name is directly followed by its _time partner: animal 2131296481 then
   * animal_time 2131296482, up to vaccine 2131296489 then vaccine_time 2131296490.
   * data_updat_animal_time sorts before data_updat_animalowner because the underscore is below o.
   * Today each partner is its base name plus one, but that holds only while no other name sorts
   * between them.
   */
  public static final int data_updat_animal = 2131296481;

  public static final int data_updat_animal_time = 2131296482;

  public static final int data_updat_animalowner = 2131296483;

  public static final int data_updat_animalowner_time = 2131296484;

  public static final int data_updat_fyy = 2131296485;

  public static final int data_updat_fyy_time = 2131296486;

  public static final int data_updat_immune = 2131296487;

  public static final int data_updat_immune_time = 2131296488;

  public static final int data_updat_vaccine = 2131296489;

  public static final int data_updat_vaccine_time = 2131296490;

  public static final int date_picker_actions = 2131296491;

  public static final int date_textview = 2131296492;

  public static final int day = 2131296493;

  public static final int decelerate = 2131296494;

  public static final int decelerateAndComplete = 2131296495;

  /**
   * decode, decode_failed and decode_succeeded are three distinct values, 2131296496 to
   * 2131296498. As constant expressions they can all be case labels in one switch statement. The
   * compiler would reject such a switch only if two labels shared a value, and no two constants
   * here do.
   */
  public static final int decode = 2131296496;

  public static final int decode_failed = 2131296497;

  public static final int decode_succeeded = 2131296498;

  public static final int decor_content_parent = 2131296499;

  public static final int default_activity_button = 2131296500;

  public static final int del = 2131296501;

  public static final int deltaRelative = 2131296502;

  public static final int dependency_ordering = 2131296503;

  public static final int design_bottom_sheet = 2131296504;

  public static final int design_menu_item_action_area = 2131296505;

  public static final int design_menu_item_action_area_stub = 2131296506;

  public static final int design_menu_item_text = 2131296507;

  public static final int design_navigation_view = 2131296508;

  public static final int deviceinfo_layout = 2131296509;

  public static final int dialog_button = 2131296510;

  public static final int dialog_view = 2131296511;

  /**
   * dimensions is exactly base + 256 (2131296512 - 2131296256). Its offset from ALT gives its
   * position in the sorted list. Any value from this set lies between 2131296256 and 2131297176
   * inclusive, which gives a quick bounds check.
   */
  public static final int dimensions = 2131296512;

  public static final int direct = 2131296513;

  public static final int disableHome = 2131296514;

  public static final int disablePostScroll = 2131296515;

  public static final int disableScroll = 2131296516;

  public static final int divider = 2131296517;

  public static final int divider_batch = 2131296518;

  public static final int divider_fyy = 2131296519;

  public static final int dragDown = 2131296520;

  public static final int dragEnd = 2131296521;

  public static final int dragLeft = 2131296522;

  public static final int dragRight = 2131296523;

  public static final int dragStart = 2131296524;

  public static final int dragUp = 2131296525;

  public static final int drawer_layout = 2131296526;

  public static final int dropdown_menu = 2131296527;

  public static final int ear_qianshou = 2131296528;

  public static final int ear_tag_num_tips = 2131296529;

  public static final int ear_tag_num_tv = 2131296530;

  public static final int ear_tag_prefix_tv = 2131296531;

  public static final int ear_tag_type = 2131296532;

  public static final int eartag_cnt_textview = 2131296533;

  public static final int eartag_length = 2131296534;

  public static final int eartag_no_textview = 2131296535;

  public static final int earteg_list = 2131296536;

  public static final int easeIn = 2131296537;

  public static final int easeInOut = 2131296538;

  public static final int easeOut = 2131296539;

  /**
   * edit (2131296540) and edit_query (2131296541) come before the edt_ group starting at
   * edt_animal_count (2131296542). After the shared ed, the third letters i and t decide the
   * order.
   */
  public static final int edit = 2131296540;

  public static final int edit_query = 2131296541;

  public static final int edt_animal_count = 2131296542;

  public static final int edt_animal_immune_count = 2131296543;

  public static final int edt_note = 2131296544;

  public static final int edt_phone_num = 2131296545;

  public static final int edt_sms_code = 2131296546;

  public static final int end = 2131296547;

  public static final int end_number_tv = 2131296548;

  public static final int end_padder = 2131296549;

  public static final int enterAlways = 2131296550;

  public static final int enterAlwaysCollapsed = 2131296551;

  public static final int epc_name_textview = 2131296552;

  public static final int exitUntilCollapsed = 2131296553;

  public static final int expand_activities_button = 2131296554;

  public static final int expanded_menu = 2131296555;

  public static final int expansion_btn = 2131296556;

  public static final int factory_textview = 2131296557;

  public static final int fade = 2131296558;

  public static final int farm_trace_area_ll = 2131296559;

  public static final int farm_trace_area_tv = 2131296560;

  public static final int farm_trace_btn = 2131296561;

  public static final int farm_trace_camera = 2131296562;

  public static final int farm_trace_eartag = 2131296563;

  public static final int farm_trace_fyy = 2131296564;

  public static final int farm_trace_fyy_tv = 2131296565;

  public static final int farm_trace_owner = 2131296566;

  public static final int farm_trace_owner_tv = 2131296567;

  /**
   * farm_trace_rb1 (2131296568) and farm_trace_rb2 (2131296569) precede farm_trace_rg
   * (2131296570). The second letter of the suffix, b against g, decides this before the digits are
   * reached.
   */
  public static final int farm_trace_rb1 = 2131296568;

  public static final int farm_trace_rb2 = 2131296569;

  public static final int farm_trace_rg = 2131296570;

  public static final int farm_trace_type = 2131296571;

  public static final int farm_trace_type_tv = 2131296572;

  public static final int fill = 2131296573;

  public static final int fill_horizontal = 2131296574;

  public static final int fill_vertical = 2131296575;

  public static final int filled = 2131296576;

  public static final int first_image = 2131296577;

  public static final int first_immune = 2131296578;

  public static final int first_item_img = 2131296579;

  public static final int first_item_name = 2131296580;

  public static final int fitToContents = 2131296581;

  public static final int fixed = 2131296582;

  public static final int fl_content = 2131296583;

  public static final int flip = 2131296584;

  public static final int floating = 2131296585;

  public static final int folder_list = 2131296586;

  public static final int forever = 2131296587;

  public static final int fragment_container_view_tag = 2131296588;

  public static final int fy_home_income = 2131296589;

  public static final int fy_home_items1 = 2131296590;

  public static final int fy_home_items2 = 2131296591;

  public static final int fy_home_items3 = 2131296592;

  public static final int fy_home_items4 = 2131296593;

  public static final int ghost_view = 2131296594;

  public static final int ghost_view_holder = 2131296595;

  public static final int give_eartag_age = 2131296596;

  public static final int give_eartag_age_tv = 2131296597;

  public static final int give_eartag_age_two = 2131296598;

  public static final int give_eartag_animal_day = 2131296599;

  public static final int give_eartag_animal_day_two = 2131296600;

  public static final int give_eartag_animal_fyy = 2131296601;

  public static final int give_eartag_animal_fyy_tv = 2131296602;

  public static final int give_eartag_animal_month = 2131296603;

  public static final int give_eartag_animal_month_two = 2131296604;

  public static final int give_eartag_animal_type = 2131296605;

  public static final int give_eartag_animal_type_tv = 2131296606;

  public static final int give_eartag_owner = 2131296607;

  /**
   * give_eartag_owner_id (2131296608), give_eartag_owner_id2 (2131296609) and
   * give_eartag_owner_id_tv (2131296610) appear in that order. The digit 2 has code 50, below the
   * underscore at 95, so id2 sits between the bare name and the _tv form.
   */
  public static final int give_eartag_owner_id = 2131296608;

  public static final int give_eartag_owner_id2 = 2131296609;

  public static final int give_eartag_owner_id_tv = 2131296610;

  public static final int give_eartag_owner_name = 2131296611;

  public static final int give_eartag_owner_name_tv = 2131296612;

  public static final int give_eartag_owner_tel = 2131296613;

  public static final int give_eartag_owner_tel_tv = 2131296614;

  public static final int give_eartag_owner_town = 2131296615;

  public static final int give_eartag_owner_town_tv = 2131296616;

  public static final int give_eartag_owner_tv = 2131296617;

  public static final int give_eartag_owner_type = 2131296618;

  public static final int give_eartag_owner_type_tv = 2131296619;

  public static final int give_eartag_select = 2131296620;

  public static final int give_eartag_select_tv = 2131296621;

  public static final int give_eartag_time = 2131296622;

  public static final int give_eartag_town_tv = 2131296623;

  public static final int give_eartag_xzym = 2131296624;

  public static final int give_eartag_xzym_name = 2131296625;

  public static final int give_eartag_xzym_tv = 2131296626;

  public static final int gone = 2131296627;

  public static final int graph = 2131296628;

  public static final int graph_wrap = 2131296629;

  public static final int group_divider = 2131296630;

  public static final int grouping = 2131296631;

  public static final int groups = 2131296632;

  public static final int hideable = 2131296633;

  public static final int home = 2131296634;

  public static final int homeAsUp = 2131296635;

  public static final int home_before_gv = 2131296636;

  public static final int home_items = 2131296637;

  public static final int honorRequest = 2131296638;

  public static final int hour = 2131296639;

  public static final int icon = 2131296640;

  public static final int icon_group = 2131296641;

  public static final int id_ll_ok = 2131296642;

  public static final int id_ll_root = 2131296643;

  public static final int id_titleBar = 2131296644;

  public static final int ifRoom = 2131296645;

  public static final int ignore = 2131296646;

  public static final int ignoreRequest = 2131296647;

  public static final int im_icon = 2131296648;

  public static final int image = 2131296649;

  public static final int image_num = 2131296650;

  public static final int image_view_crop = 2131296651;

  public static final int image_view_state_aspect_ratio = 2131296652;

  public static final int image_view_state_rotate = 2131296653;

  public static final int image_view_state_scale = 2131296654;

  public static final int imei_textview = 2131296655;

  public static final int img_arrow = 2131296656;

  public static final int img_back = 2131296657;

  public static final int immersion_fits_layout_overlap = 2131296658;

  public static final int immersion_navigation_bar_view = 2131296659;

  public static final int immersion_status_bar_view = 2131296660;

  public static final int immune_date_textview = 2131296661;

  public static final int immune_detail_explistview = 2131296662;

  public static final int immune_info_animaltype = 2131296663;

  public static final int immune_info_animaltype_tv = 2131296664;

  public static final int immune_info_eartagnum_tv = 2131296665;

  public static final int immune_info_epcname = 2131296666;

  public static final int immune_info_epcname_tv = 2131296667;

  public static final int immune_info_immenudate = 2131296668;

  public static final int immune_info_immenudate_tv = 2131296669;

  public static final int immune_info_xdrname = 2131296670;

  public static final int immune_info_xdrname_tv = 2131296671;

  public static final int immune_info_xdrtype_tv = 2131296672;

  /**
   * immune_plan_anum (2131296673) is a prefix of immune_plan_anumt (2131296674), so it comes
   * first. Both precede immune_plan_atnum (2131296675) because n sorts below t at the second
   * letter of the suffix.
   */
  public static final int immune_plan_anum = 2131296673;

  public static final int immune_plan_anumt = 2131296674;

  public static final int immune_plan_atnum = 2131296675;

  public static final int immune_plan_line = 2131296676;

  public static final int immune_plan_name = 2131296677;

  public static final int immune_plan_type = 2131296678;

  public static final int immune_rb = 2131296679;

  public static final int immune_type_disease = 2131296680;

  public static final int immune_type_etnum = 2131296681;

  public static final int immune_type_tvnum = 2131296682;

  public static final int indicator = 2131296683;

  /**
   * 信息
   */
  public static final int info = 2131296684;

  public static final int invisible = 2131296685;

  public static final int italic = 2131296686;

  public static final int item_count_tv = 2131296687;

  /**
   * item_immune_10 (2131296688) sits before item_immune_2ll (2131296689) because comparison stops
   * at the first differing character, 1 against 2. A number inside a name says nothing about where
   * its value falls.
   */
  public static final int item_immune_10 = 2131296688;

  public static final int item_immune_2ll = 2131296689;

  public static final int item_immune_3ll = 2131296690;

  public static final int item_immune_4ll = 2131296691;

  public static final int item_immune_5ll = 2131296692;

  public static final int item_immune_6ll = 2131296693;

  public static final int item_immune_7ll = 2131296694;

  public static final int item_immune_8ll = 2131296695;

  public static final int item_select_child_cb = 2131296696;

  public static final int item_select_eartag_cb = 2131296697;

  public static final int item_select_eartag_name = 2131296698;

  public static final int item_select_eartag_num = 2131296699;

  public static final int item_select_vaccine_cb = 2131296700;

  public static final int item_select_vaccine_num = 2131296701;

  public static final int item_select_vaccine_sta = 2131296702;

  public static final int item_touch_helper_previous_elevation = 2131296703;

  public static final int iv_delete = 2131296704;

  public static final int iv_dot = 2131296705;

  public static final int iv_photo = 2131296706;

  public static final int iv_picture = 2131296707;

  public static final int iv_play = 2131296708;

  public static final int iv_record = 2131296709;

  public static final int jumpToEnd = 2131296710;

  public static final int jumpToStart = 2131296711;

  public static final int labeled = 2131296712;

  public static final int largeLabel = 2131296713;

  public static final int lay_age_in_days = 2131296714;

  public static final int lay_animal_count = 2131296715;

  public static final int lay_animal_immune_count = 2131296716;

  public static final int lay_search = 2131296717;

  public static final int lay_sign_in_type = 2131296718;

  public static final int lay_sign_in_xdr = 2131296719;

  public static final int lay_top = 2131296720;

  public static final int lay_un_immune = 2131296721;

  public static final int lay_vaccine_detail = 2131296722;

  /**
   * 疫苗二维码
   */
  public static final int lay_vaccine_qr = 2131296723;

  public static final int layout = 2131296724;

  public static final int layout_aspect_ratio = 2131296725;

  public static final int layout_msg_tv = 2131296726;

  public static final int layout_rotate_wheel = 2131296727;

  public static final int layout_scale_wheel = 2131296728;

  public static final int left = 2131296729;

  public static final int left_back = 2131296730;

  /**
   * line1 and line3 are adjacent values, 2131296731 and 2131296732. Values follow only sorted
   * position, so a gap in a name's numbering leaves no gap in values: line3 - line1 is 1, not 2.
   */
  public static final int line1 = 2131296731;

  public static final int line3 = 2131296732;

  public static final int linear = 2131296733;

  public static final int linearlayout1 = 2131296734;

  public static final int listMode = 2131296735;

  public static final int list_item = 2131296736;

  public static final int list_search_result = 2131296737;

  public static final int list_sub = 2131296738;

  public static final int listview_dialog = 2131296739;

  public static final int ll = 2131296740;

  public static final int ll_add_btn = 2131296741;

  public static final int ll_check = 2131296742;

  public static final int ll_ear_tag = 2131296743;

  public static final int ll_root = 2131296744;

  public static final int loading = 2131296745;

  public static final int login_checkBox_a = 2131296746;

  public static final int login_checkBox_p = 2131296747;

  public static final int login_img = 2131296748;

  public static final int login_name = 2131296749;

  public static final int login_pwd = 2131296750;

  public static final int login_tip = 2131296751;

  public static final int login_wel = 2131296752;

  public static final int longImg = 2131296753;

  public static final int lvBlue = 2131296754;

  public static final int mac_textview = 2131296755;

  public static final int masked = 2131296756;

  public static final int media_actions = 2131296757;

  public static final int menu_crop = 2131296758;

  public static final int menu_loader = 2131296759;

  public static final int message = 2131296760;

  public static final int messageText = 2131296761;

  public static final int message_tv = 2131296762;

  public static final int middle = 2131296763;

  public static final int min = 2131296764;

  public static final int mini = 2131296765;

  /**
   * 修改按钮
   */
  public static final int modify_btn = 2131296766;

  public static final int month = 2131296767;

  public static final int month_grid = 2131296768;

  public static final int month_navigation_bar = 2131296769;

  public static final int month_navigation_fragment_toggle = 2131296770;

  public static final int month_navigation_next = 2131296771;

  public static final int month_navigation_previous = 2131296772;

  public static final int month_title = 2131296773;

  public static final int motion_base = 2131296774;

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

  /**
   * mtrl_picker_text_input_range_end (2131296793) sorts before mtrl_picker_text_input_range_start
   * (2131296794) only because e precedes s. Comparing these values never encodes a
   * start-before-end relation, so none should be inferred from them.
   */
  public static final int mtrl_picker_text_input_range_end = 2131296793;

  public static final int mtrl_picker_text_input_range_start = 2131296794;

  public static final int mtrl_picker_title_text = 2131296795;

  public static final int multiply = 2131296796;

  public static final int musicSeekBar = 2131296797;

  public static final int my_fragment_gv = 2131296798;

  public static final int name = 2131296799;

  public static final int nav_account = 2131296800;

  public static final int nav_head = 2131296801;

  public static final int nav_name = 2131296802;

  public static final int nav_status = 2131296803;

  public static final int navdrawer = 2131296804;

  public static final int navigation_about = 2131296805;

  public static final int navigation_exit = 2131296806;

  public static final int navigation_header_container = 2131296807;

  public static final int navigation_help = 2131296808;

  public static final int navigation_items = 2131296809;

  public static final int navigation_update = 2131296810;

  public static final int negativeBtn = 2131296811;

  public static final int negativeLayout = 2131296812;

  public static final int negative_tv = 2131296813;

  public static final int never = 2131296814;

  /**
   * 下一步按钮
   */
  public static final int next_btn = 2131296815;

  public static final int noScroll = 2131296816;

  public static final int no_data_iv = 2131296817;

  public static final int no_data_rl = 2131296818;

  public static final int none = 2131296819;

  public static final int normal = 2131296820;

  public static final int notification_background = 2131296821;

  public static final int notification_main_column = 2131296822;

  public static final int notification_main_column_container = 2131296823;

  public static final int num_tv = 2131296824;

  public static final int off = 2131296825;

  public static final int on = 2131296826;

  public static final int onepice_more = 2131296827;

  public static final int onepice_name = 2131296828;

  public static final int onepice_name_ll = 2131296829;

  public static final int onepice_name_tv = 2131296830;

  public static final int onepice_num = 2131296831;

  public static final int onepice_num_ll = 2131296832;

  public static final int onepice_num_tv = 2131296833;

  public static final int onepice_type = 2131296834;

  public static final int onepice_type_ll = 2131296835;

  /**
   * 选项一
   */
  public static final int options1 = 2131296836;

  /**
   * 选项二
   */
  public static final int options2 = 2131296837;

  /**
   * 选项三
   */
  public static final int options3 = 2131296838;

  /**
   * 选项选择器
   */
  public static final int optionspicker = 2131296839;

  public static final int other_layout = 2131296840;

  public static final int outline = 2131296841;

  public static final int outmost_container = 2131296842;

  public static final int packed = 2131296843;

  public static final int parallax = 2131296844;

  public static final int parent = 2131296845;

  public static final int parentPanel = 2131296846;

  public static final int parentRelative = 2131296847;

  public static final int parent_matrix = 2131296848;

  public static final int password_toggle = 2131296849;

  public static final int path = 2131296850;

  public static final int pathRelative = 2131296851;

  public static final int peekHeight = 2131296852;

  public static final int percent = 2131296853;

  public static final int permissionIcon = 2131296854;

  public static final int permissionText = 2131296855;

  public static final int permissionsLayout = 2131296856;

  public static final int person_tv = 2131296857;

  public static final int phone_num = 2131296858;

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

  public static final int position = 2131296872;

  public static final int positiveBtn = 2131296873;

  public static final int positiveLayout = 2131296874;

  public static final int positive_tv = 2131296875;

  public static final int postLayout = 2131296876;

  public static final int prb_view = 2131296877;

  public static final int preview_image = 2131296878;

  public static final int preview_pager = 2131296879;

  public static final int progressBar1 = 2131296880;

  public static final int progress_circular = 2131296881;

  public static final int progress_horizontal = 2131296882;

  public static final int query_et = 2131296883;

  public static final int quick_selection_ll = 2131296884;

  public static final int quick_selection_one_bt = 2131296885;

  public static final int quick_selection_two_bt = 2131296886;

  public static final int quit = 2131296887;

  public static final int radio = 2131296888;

  public static final int ratio = 2131296889;

  public static final int rectangles = 2131296890;

  /**
   * recyclerView (2131296891) and recyclerview (2131296892) differ only in the case of one letter,
   * yet they are different constants one apart. Uppercase V sorts before lowercase v. Picking the
   * wrong spelling still compiles because both names exist.
   */
  public static final int recyclerView = 2131296891;

  public static final int recyclerview = 2131296892;

  public static final int refreshLayout = 2131296893;

  public static final int refresh_list_footer_progressbar = 2131296894;

  public static final int refresh_list_footer_text = 2131296895;

  public static final int refresh_list_header_last_update = 2131296896;

  public static final int refresh_list_header_progressbar = 2131296897;

  public static final int refresh_list_header_pull_down = 2131296898;

  public static final int refresh_list_header_text = 2131296899;

  public static final int restart_preview = 2131296900;

  public static final int return_scan_result = 2131296901;

  public static final int reverseSawtooth = 2131296902;

  public static final int right = 2131296903;

  public static final int right_icon = 2131296904;

  public static final int right_side = 2131296905;

  public static final int rl = 2131296906;

  public static final int rl_bottom = 2131296907;

  public static final int rl_first_image = 2131296908;

  public static final int rl_picture_title = 2131296909;

  public static final int rl_title = 2131296910;

  public static final int rotate_scroll_wheel = 2131296911;

  public static final int rounded = 2131296912;

  public static final int row_index_key = 2131296913;

  public static final int rv_topbar = 2131296914;

  public static final int save_non_transition_alpha = 2131296915;

  public static final int save_overlay_view = 2131296916;

  public static final int sawtooth = 2131296917;

  public static final int scale = 2131296918;

  public static final int scale_scroll_wheel = 2131296919;

  public static final int screen = 2131296920;

  public static final int scroll = 2131296921;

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

  public static final int search_ll = 2131296940;

  public static final int search_mag_icon = 2131296941;

  public static final int search_network_data_btn = 2131296942;

  public static final int search_network_data_pb = 2131296943;

  public static final int search_network_data_rl = 2131296944;

  public static final int search_plate = 2131296945;

  public static final int search_src_text = 2131296946;

  public static final int search_voice_btn = 2131296947;

  public static final int second = 2131296948;

  /**
   * select_area_city, select_area_county, select_area_province, select_area_town and
   * select_area_village take 2131296949 to 2131296953 in letter order, not in any nesting of
   * areas. Code that walks these levels in a fixed sequence has to list them explicitly rather
   * than step through the values.
   */
  public static final int select_area_city = 2131296949;

  public static final int select_area_county = 2131296950;

  public static final int select_area_province = 2131296951;

  public static final int select_area_town = 2131296952;

  public static final int select_area_village = 2131296953;

  public static final int select_bar_layout = 2131296954;

  public static final int select_cb = 2131296955;

  public static final int select_del = 2131296956;

  public static final int select_dialog_listview = 2131296957;

  public static final int select_eartag_checkbox = 2131296958;

  public static final int select_lv = 2131296959;

  public static final int select_num = 2131296960;

  public static final int select_num_tv = 2131296961;

  public static final int select_vaccine = 2131296962;

  public static final int selected = 2131296963;

  public static final int shortcut = 2131296964;

  public static final int showCustom = 2131296965;

  public static final int showHome = 2131296966;

  public static final int showTitle = 2131296967;

  /**
   * 收缩按钮
   */
  public static final int shrink_btn = 2131296968;

  /**
   * 收缩布局
   */
  public static final int shrink_ll = 2131296969;

  public static final int sign_in_button = 2131296970;

  public static final int sign_login = 2131296971;

  public static final int sign_register = 2131296972;

  public static final int sign_register_account = 2131296973;

  public static final int sign_register_button = 2131296974;

  public static final int sign_register_code = 2131296975;

  public static final int sign_register_code_button = 2131296976;

  public static final int sign_register_connet = 2131296977;

  public static final int sign_register_connet_button = 2131296978;

  public static final int sign_register_enable = 2131296979;

  public static final int sign_register_enable_button = 2131296980;

  public static final int sign_register_info = 2131296981;

  public static final int sign_register_password = 2131296982;

  public static final int sign_register_phone = 2131296983;

  public static final int sign_register_phone_info = 2131296984;

  public static final int sin = 2131296985;

  public static final int skipCollapsed = 2131296986;

  public static final int slide = 2131296987;

  public static final int smallLabel = 2131296988;

  public static final int snackbar_action = 2131296989;

  public static final int snackbar_text = 2131296990;

  public static final int snap = 2131296991;

  public static final int snapMargins = 2131296992;

  public static final int sp_un_immune_reason = 2131296993;

  public static final int spacer = 2131296994;

  public static final int special_effects_controller_view_tag = 2131296995;

  public static final int spline = 2131296996;

  public static final int split_action_bar = 2131296997;

  public static final int spread = 2131296998;

  public static final int spread_inside = 2131296999;

  /**
   * A worked check of the position rule: square is 2131297000, and 2131297000 - 2131296256 = 744,
   * so it is the 745th constant in sorted order.
   */
  public static final int square = 2131297000;

  public static final int src_atop = 2131297001;

  public static final int src_in = 2131297002;

  public static final int src_over = 2131297003;

  public static final int srl_classics_arrow = 2131297004;

  public static final int srl_classics_center = 2131297005;

  public static final int srl_classics_progress = 2131297006;

  public static final int srl_classics_title = 2131297007;

  public static final int srl_classics_update = 2131297008;

  public static final int srl_tag = 2131297009;

  public static final int standard = 2131297010;

  /**
   * start (2131297011) is followed by startHorizontal (2131297012) and startVertical (2131297013),
   * then start_number_tv (2131297014). Uppercase H and V sort before the underscore, so both
   * camel-case names come first.
   */
  public static final int start = 2131297011;

  public static final int startHorizontal = 2131297012;

  public static final int startVertical = 2131297013;

  public static final int start_number_tv = 2131297014;

  public static final int state_aspect_ratio = 2131297015;

  public static final int state_rotate = 2131297016;

  public static final int state_scale = 2131297017;

  public static final int staticLayout = 2131297018;

  public static final int staticPostLayout = 2131297019;

  public static final int status_bar_latest_event_content = 2131297020;

  public static final int status_btn = 2131297021;

  public static final int stop = 2131297022;

  public static final int stretch = 2131297023;

  public static final int sub_btn = 2131297024;

  public static final int submenuarrow = 2131297025;

  public static final int submit_area = 2131297026;

  public static final int submit_tv = 2131297027;

  public static final int tabMode = 2131297028;

  /**
   * The thirteen tag_ names form one contiguous run, from tag_accessibility_actions (2131297029)
   * to tag_window_insets_animation_callback (2131297041). Within it,
   * tag_on_receive_content_listener comes before tag_on_receive_content_mime_types because l
   * precedes m.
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

  /**
   * text, text2, textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textView take
   * 2131297046 to 2131297052. The digit 2 comes before every uppercase letter, and uppercase E, S
   * and V then follow in code order.
   */
  public static final int text = 2131297046;

  public static final int text2 = 2131297047;

  public static final int textEnd = 2131297048;

  public static final int textSpacerNoButtons = 2131297049;

  public static final int textSpacerNoTitle = 2131297050;

  public static final int textStart = 2131297051;

  /**
   * textView (2131297052), textView1, textView2 and the textView_ names run through textView_type
   * (2131297058). text_input_end_icon follows at 2131297059 because, at the fifth character,
   * uppercase V (86) is lower than the underscore (95).
   */
  public static final int textView = 2131297052;

  public static final int textView1 = 2131297053;

  public static final int textView2 = 2131297054;

  public static final int textView_bluetooth = 2131297055;

  public static final int textView_rssi = 2131297056;

  public static final int textView_sort = 2131297057;

  public static final int textView_type = 2131297058;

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

  public static final int timepicker = 2131297072;

  public static final int times_tv = 2131297073;

  public static final int tips_tv = 2131297074;

  /**
   * title (2131297075) and titleDividerNoCustom (2131297076) come first. They are followed by the
   * title_ names from title_bar (2131297077) to title_tv (2131297083), and only then titlebar
   * (2131297084), because the underscore sorts before lowercase b. title_bar and titlebar are
   * therefore seven apart and distinct.
   */
  public static final int title = 2131297075;

  public static final int titleDividerNoCustom = 2131297076;

  public static final int title_bar = 2131297077;

  public static final int title_layout = 2131297078;

  public static final int title_right = 2131297079;

  public static final int title_right1 = 2131297080;

  public static final int title_template = 2131297081;

  public static final int title_time_tv = 2131297082;

  public static final int title_tv = 2131297083;

  public static final int titlebar = 2131297084;

  public static final int titlebar_left = 2131297085;

  public static final int titlebar_middle = 2131297086;

  public static final int titlebar_right1 = 2131297087;

  public static final int titlebar_right2 = 2131297088;

  public static final int titlebar_right3 = 2131297089;

  public static final int toggle = 2131297090;

  public static final int toolbar = 2131297091;

  public static final int toolbar_title = 2131297092;

  public static final int top = 2131297093;

  public static final int topPanel = 2131297094;

  public static final int touch_outside = 2131297095;

  public static final int town_layout = 2131297096;

  public static final int trace_webview = 2131297097;

  public static final int transitionToEnd = 2131297098;

  public static final int transitionToStart = 2131297099;

  public static final int transition_current_scene = 2131297100;

  public static final int transition_layout_save = 2131297101;

  public static final int transition_position = 2131297102;

  public static final int transition_scene_layoutid_cache = 2131297103;

  public static final int transition_transform = 2131297104;

  public static final int triangle = 2131297105;

  /**
   * tvTitle (2131297106) precedes every tv_ name. Within the tv_ names, the capitalized
   * tv_PlayPause, tv_Quit and tv_Stop (2131297107 to 2131297109) come before tv_content at
   * 2131297110.
   */
  public static final int tvTitle = 2131297106;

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

  public static final int tv_no = 2131297121;

  public static final int tv_ok = 2131297122;

  public static final int tv_record = 2131297123;

  public static final int tv_scanname = 2131297124;

  public static final int tv_sign = 2131297125;

  public static final int tv_title = 2131297126;

  public static final int tv_title_camera = 2131297127;

  public static final int txt_feedback_date = 2131297128;

  public static final int txt_immune_date = 2131297129;

  public static final int ucrop = 2131297130;

  public static final int ucrop_frame = 2131297131;

  public static final int ucrop_mulit_photobox = 2131297132;

  public static final int ucrop_photobox = 2131297133;

  public static final int unchecked = 2131297134;

  public static final int uniform = 2131297135;

  public static final int unit_textview = 2131297136;

  public static final int unlabeled = 2131297137;

  public static final int up = 2131297138;

  public static final int useLogo = 2131297139;

  public static final int vaccine_textview = 2131297140;

  public static final int version_textview = 2131297141;

  public static final int video_view = 2131297142;

  public static final int view_1 = 2131297143;

  public static final int view_bluetooth = 2131297144;

  public static final int view_offset_helper = 2131297145;

  public static final int view_overlay = 2131297146;

  public static final int view_rssi = 2131297147;

  public static final int view_sort = 2131297148;

  public static final int view_tree_lifecycle_owner = 2131297149;

  public static final int view_tree_saved_state_registry_owner = 2131297150;

  public static final int view_tree_view_model_store_owner = 2131297151;

  public static final int view_type = 2131297152;

  public static final int visible = 2131297153;

  public static final int visible_removing_fragment_view_tag = 2131297154;

  public static final int vs_login_type = 2131297155;

  public static final int withText = 2131297156;

  public static final int withinBounds = 2131297157;

  /**
   * wrap (2131297158) and wrap_content (2131297159) are distinct values even though one name
   * extends the other. Code that matches one will not match the other.
   */
  public static final int wrap = 2131297158;

  public static final int wrap_content = 2131297159;

  public static final int wrapper_controls = 2131297160;

  public static final int wrapper_reset_rotate = 2131297161;

  public static final int wrapper_rotate_by_angle = 2131297162;

  public static final int wrapper_states = 2131297163;

  public static final int xdr_address = 2131297164;

  public static final int xdr_layout = 2131297165;

  /**
   * The xlistview_footer_ names (2131297166 to 2131297168) come before the xlistview_header_ names
   * (2131297169 to 2131297174) because f sorts before h. The order carries no layout meaning.
   */
  public static final int xlistview_footer_content = 2131297166;

  public static final int xlistview_footer_hint_textview = 2131297167;

  public static final int xlistview_footer_progressbar = 2131297168;

  public static final int xlistview_header_arrow = 2131297169;

  public static final int xlistview_header_content = 2131297170;

  public static final int xlistview_header_hint_textview = 2131297171;

  public static final int xlistview_header_progressbar = 2131297172;

  public static final int xlistview_header_text = 2131297173;

  public static final int xlistview_header_time = 2131297174;

  public static final int year = 2131297175;

  /**
   * zero_corner_chip is the highest value, 2131297176, which is base + 920. Adding one gives
   * 2131297177, still 16186471 below Integer.MAX_VALUE (2147483647). Every value here is therefore
   * positive, and a single increment past the end cannot overflow an int.
   */
  public static final int zero_corner_chip = 2131297176;
}
