/*
 * Holds a flat table of named int constants for other code to use in place of literal numbers. The
 * values form one ascending sequence from 2131623936 to 2131624096, with gaps. They are split into
 * two groups: names given their value in the declaration, and blank names filled in by the static
 * initializer. The class has no methods and keeps no state beyond these fixed values.
 */
package app.resources;

/**
 * Final and made only of static members, so it acts purely as a namespace; nothing in it needs an
 * instance.
 */
public final class ResourceIds {

	/**
	 * Each of these gets its value in the declaration, which makes it a compile-time constant.
	 * javac copies the number into every class that reads it, so a changed value here does not
	 * reach those classes until they are recompiled too.
	 */
	public static final int abc_action_bar_home_description = 2131623938, abc_action_bar_up_description = 2131623939,
			abc_action_menu_overflow_description = 2131623940, abc_action_mode_done = 2131623941,
			abc_activity_chooser_view_see_all = 2131623942, abc_activitychooserview_choose_application = 2131623943,
			abc_capital_off = 2131623944, abc_capital_on = 2131623945,
			abc_font_family_body_1_material = 2131623946, abc_font_family_body_2_material = 2131623947,
			abc_font_family_button_material = 2131623948, abc_font_family_caption_material = 2131623949,
			abc_font_family_display_1_material = 2131623950, abc_font_family_display_2_material = 2131623951,
			abc_font_family_display_3_material = 2131623952, abc_font_family_display_4_material = 2131623953,
			abc_font_family_headline_material = 2131623954, abc_font_family_menu_material = 2131623955,
			abc_font_family_subhead_material = 2131623956, abc_font_family_title_material = 2131623957,
			abc_menu_alt_shortcut_label = 2131623958, abc_menu_ctrl_shortcut_label = 2131623959,
			abc_menu_delete_shortcut_label = 2131623960, abc_menu_enter_shortcut_label = 2131623961,
			abc_menu_function_shortcut_label = 2131623962, abc_menu_meta_shortcut_label = 2131623963,
			abc_menu_shift_shortcut_label = 2131623964, abc_menu_space_shortcut_label = 2131623965,
			abc_menu_sym_shortcut_label = 2131623966, abc_prepend_shortcut_label = 2131623967,
			abc_search_hint = 2131623968, abc_searchview_description_clear = 2131623969,
			abc_searchview_description_query = 2131623970, abc_searchview_description_search = 2131623971,
			abc_searchview_description_submit = 2131623972, abc_searchview_description_voice = 2131623973,
			abc_shareactionprovider_share_with = 2131623974, abc_shareactionprovider_share_with_application = 2131623975,
			abc_toolbar_collapse_description = 2131623976, appbar_scrolling_view_behavior = 2131623985,
			bottom_sheet_behavior = 2131623990, character_counter_content_description = 2131623994,
			character_counter_pattern = 2131623995, common_google_play_services_unknown_issue = 2131623998,
			delete_file = 2131624004, delete_now = 2131624005,
			fab_transformation_scrim_behavior = 2131624014, fab_transformation_sheet_behavior = 2131624015,
			google_play_not_found = 2131624019, hide_bottom_view_on_scroll_behavior = 2131624021,
			mtrl_chip_close_icon_content_description = 2131624040, no_thanks = 2131624042,
			ok_sure = 2131624047, open_file = 2131624050,
			password_toggle_content_description = 2131624053, path_password_eye = 2131624054,
			path_password_eye_mask_strike_through = 2131624055, path_password_eye_mask_visible = 2131624056,
			path_password_strike_through = 2131624057, rate_sub_text = 2131624061, rate_us = 2131624062,
			s1 = 2131624063, s2 = 2131624064, s3 = 2131624065, s4 = 2131624066, s5 = 2131624067,
			s6 = 2131624068, s7 = 2131624069, sd_content_1 = 2131624075, sd_content_2 = 2131624076,
			sd_title = 2131624077, search_menu_title = 2131624078, share_file = 2131624080,
			status_bar_notification_info_overflow = 2131624082, storage = 2131624083, yes = 2131624095;

	/**
	 * These are blank finals, so they are not compile-time constants: a read fetches the field at
	 * run time, which first runs the static initializer below. Java requires each one to be
	 * assigned exactly once there, so a name added here without an assignment, or assigned twice,
	 * fails to compile.
	 */
	public static final int _3gp, aac, amr, apk, app_name, are_you_sure_to_delete, audios, bmp, cache, cancel, css,
			dat, delete, delete_content, delete_title, doc, documents, docx, emptyshow, flac, gif, grant_permission,
			html, images, jpeg, jpg, js, m4a, mkv, mp3, mp4, no_app_found, nomedia, ogg, ok, others, pdf, png,
			scan_all_file, scan_audio_file, scan_doc_file, scan_image_file, scan_video_file, storage_permission, txt,
			vcf, videos, wav, webm, xlsx, xml, zip;

	static {
		// These numbers fill gaps in the list above rather than following on from it. For example,
		// _3gp and aac take 2131623936 and 2131623937, and abc_action_bar_home_description starts
		// at 2131623938. A new value therefore has to be checked against both groups.
		_3gp = 2131623936;
		aac = 2131623937;
		amr = 2131623977;
		apk = 2131623978;
		app_name = 2131623984;
		are_you_sure_to_delete = 2131623986;
		audios = 2131623987;
		bmp = 2131623989;
		cache = 2131623991;
		cancel = 2131623993;
		css = 2131623999;
		dat = 2131624000;
		delete = 2131624001;
		delete_content = 2131624003;
		delete_title = 2131624006;
		doc = 2131624008;
		documents = 2131624009;
		docx = 2131624010;
		emptyshow = 2131624013;
		flac = 2131624017;
		gif = 2131624018;
		grant_permission = 2131624020;
		html = 2131624022;
		images = 2131624023;
		jpeg = 2131624029;
		jpg = 2131624030;
		js = 2131624031;
		m4a = 2131624034;
		mkv = 2131624036;
		mp3 = 2131624038;
		mp4 = 2131624039;
		no_app_found = 2131624041;
		nomedia = 2131624043;
		ogg = 2131624045;
		ok = 2131624046;
		others = 2131624052;
		pdf = 2131624058;
		png = 2131624059;
		scan_all_file = 2131624070;
		scan_audio_file = 2131624071;
		scan_doc_file = 2131624072;
		scan_image_file = 2131624073;
		scan_video_file = 2131624074;
		storage_permission = 2131624084;
		txt = 2131624086;
		vcf = 2131624088;
		videos = 2131624089;
		wav = 2131624091;
		webm = 2131624092;
		xlsx = 2131624093;
		xml = 2131624094;
		// zip holds the highest value, 2131624096, one above yes at 2131624095 in the inline
		// group.
		zip = 2131624096;
	}
}
