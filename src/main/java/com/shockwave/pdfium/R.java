package com.shockwave.pdfium;

public final class R {
  private R() {}

  public static final class attr {
    public static final int font = 0x7f0400f9;
    public static final int fontProviderAuthority = 0x7f0400fb;
    public static final int fontProviderCerts = 0x7f0400fc;
    public static final int fontProviderFetchStrategy = 0x7f0400fd;
    public static final int fontProviderFetchTimeout = 0x7f0400fe;
    public static final int fontProviderPackage = 0x7f0400ff;
    public static final int fontProviderQuery = 0x7f040100;
    public static final int fontStyle = 0x7f040101;
    public static final int fontWeight = 0x7f040103;

    private attr() {}
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 0x7f050000;

    private bool() {}
  }

  public static final class color {
    public static final int notification_action_color_filter = 0x7f060095;
    public static final int notification_icon_bg_color = 0x7f060096;
    public static final int notification_material_background_media_default_color = 0x7f060097;
    public static final int primary_text_default_material_dark = 0x7f06009c;
    public static final int ripple_material_light = 0x7f0600a1;
    public static final int secondary_text_default_material_dark = 0x7f0600a2;
    public static final int secondary_text_default_material_light = 0x7f0600a3;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f070056;
    public static final int compat_button_inset_vertical_material = 0x7f070057;
    public static final int compat_button_padding_horizontal_material = 0x7f070058;
    public static final int compat_button_padding_vertical_material = 0x7f070059;
    public static final int compat_control_corner_material = 0x7f07005a;
    public static final int notification_action_icon_size = 0x7f07024f;
    public static final int notification_action_text_size = 0x7f070250;
    public static final int notification_big_circle_margin = 0x7f070251;
    public static final int notification_content_margin_start = 0x7f070252;
    public static final int notification_large_icon_height = 0x7f070253;
    public static final int notification_large_icon_width = 0x7f070254;
    public static final int notification_main_column_padding_top = 0x7f070255;
    public static final int notification_media_narrow_margin = 0x7f070256;
    public static final int notification_right_icon_size = 0x7f070257;
    public static final int notification_right_side_padding_top = 0x7f070258;
    public static final int notification_small_icon_background_padding = 0x7f070259;
    public static final int notification_small_icon_size_as_large = 0x7f07025a;
    public static final int notification_subtext_size = 0x7f07025b;
    public static final int notification_top_pad = 0x7f07025c;
    public static final int notification_top_pad_large_text = 0x7f07025d;

    private dimen() {}
  }

  public static final class drawable {
    public static final int notification_action_background = 0x7f080089;
    public static final int notification_bg = 0x7f08008a;
    public static final int notification_bg_low = 0x7f08008b;
    public static final int notification_bg_low_normal = 0x7f08008c;
    public static final int notification_bg_low_pressed = 0x7f08008d;
    public static final int notification_bg_normal = 0x7f08008e;
    public static final int notification_bg_normal_pressed = 0x7f08008f;
    public static final int notification_icon_background = 0x7f080090;
    public static final int notification_template_icon_bg = 0x7f080091;
    public static final int notification_template_icon_low_bg = 0x7f080092;
    public static final int notification_tile_bg = 0x7f080093;
    public static final int notify_panel_notification_icon_bg = 0x7f080094;

    private drawable() {}
  }

  public static final class id {
    public static final int action0 = 0x7f09002c;
    public static final int action_container = 0x7f090034;
    public static final int action_divider = 0x7f090036;
    public static final int action_image = 0x7f090037;
    public static final int action_text = 0x7f09003d;
    public static final int actions = 0x7f09003e;
    public static final int async = 0x7f09004d;
    public static final int blocking = 0x7f09005a;
    public static final int cancel_action = 0x7f090068;
    public static final int chronometer = 0x7f090076;
    public static final int end_padder = 0x7f0900b7;
    public static final int forever = 0x7f0900d5;
    public static final int icon = 0x7f0900e5;
    public static final int icon_group = 0x7f0900e6;
    public static final int info = 0x7f0900f3;
    public static final int italic = 0x7f0900fa;
    public static final int line1 = 0x7f09011d;
    public static final int line3 = 0x7f09011e;
    public static final int media_actions = 0x7f090157;
    public static final int normal = 0x7f090171;
    public static final int notification_background = 0x7f090172;
    public static final int notification_main_column = 0x7f090176;
    public static final int notification_main_column_container = 0x7f090177;
    public static final int right_icon = 0x7f0901a9;
    public static final int right_side = 0x7f0901aa;
    public static final int status_bar_latest_event_content = 0x7f09021f;
    public static final int text = 0x7f09023f;
    public static final int text2 = 0x7f090240;
    public static final int time = 0x7f09024b;
    public static final int title = 0x7f09024c;

    private id() {}
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 0x7f0a0004;
    public static final int status_bar_notification_info_maxnum = 0x7f0a000e;

    private integer() {}
  }

  public static final class layout {
    public static final int notification_action = 0x7f0c0095;
    public static final int notification_action_tombstone = 0x7f0c0096;
    public static final int notification_media_action = 0x7f0c0097;
    public static final int notification_media_cancel_action = 0x7f0c0098;
    public static final int notification_template_big_media = 0x7f0c0099;
    public static final int notification_template_big_media_custom = 0x7f0c009a;
    public static final int notification_template_big_media_narrow = 0x7f0c009b;
    public static final int notification_template_big_media_narrow_custom = 0x7f0c009c;
    public static final int notification_template_custom_big = 0x7f0c009d;
    public static final int notification_template_icon_group = 0x7f0c009e;
    public static final int notification_template_lines_media = 0x7f0c009f;
    public static final int notification_template_media = 0x7f0c00a0;
    public static final int notification_template_media_custom = 0x7f0c00a1;
    public static final int notification_template_part_chronometer = 0x7f0c00a2;
    public static final int notification_template_part_time = 0x7f0c00a3;

    private layout() {}
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 0x7f0f012c;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f10011a;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f10011b;
    public static final int TextAppearance_Compat_Notification_Info_Media = 0x7f10011c;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f10011d;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 0x7f10011e;
    public static final int TextAppearance_Compat_Notification_Media = 0x7f10011f;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f100120;
    public static final int TextAppearance_Compat_Notification_Time_Media = 0x7f100121;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f100122;
    public static final int TextAppearance_Compat_Notification_Title_Media = 0x7f100123;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f1001cd;
    public static final int Widget_Compat_NotificationActionText = 0x7f1001ce;

    private style() {}
  }

  public static final class styleable {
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

    private styleable() {}
  }
}
