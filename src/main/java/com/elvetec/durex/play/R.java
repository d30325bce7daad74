package com.elvetec.durex.play;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050001;
        public static final int pink=0x7f050002;
        public static final int purple=0x7f050004;
        public static final int white=0x7f050000;
        public static final int yellow=0x7f050003;
    }
    public static final class drawable {
        public static final int background_blue=0x7f020000;
        public static final int background_pink=0x7f020001;
        public static final int background_purple=0x7f020002;
        public static final int background_yellow=0x7f020003;
        public static final int button_info=0x7f020004;
        public static final int button_instellingen=0x7f020005;
        public static final int button_massage=0x7f020006;
        public static final int button_orgamse=0x7f020007;
        public static final int button_play=0x7f020008;
        public static final int button_sex=0x7f020009;
        public static final int button_share=0x7f02000a;
        public static final int button_stimulatie=0x7f02000b;
        public static final int button_tips=0x7f02000c;
        public static final int button_tips_vd_dag=0x7f02000d;
        public static final int button_verleiding=0x7f02000e;
        public static final int durex_logo=0x7f02000f;
        public static final int filter_both_active=0x7f020010;
        public static final int filter_both_inactive=0x7f020011;
        public static final int filter_female_active=0x7f020012;
        public static final int filter_female_inactive=0x7f020013;
        public static final int filter_male_active=0x7f020014;
        public static final int filter_male_inactive=0x7f020015;
        public static final int header_tips=0x7f020016;
        public static final int icon=0x7f020017;
        public static final int img10=0x7f020018;
        public static final int img11=0x7f020019;
        public static final int img12=0x7f02001a;
        public static final int img13=0x7f02001b;
        public static final int img14=0x7f02001c;
        public static final int img15=0x7f02001d;
        public static final int img16=0x7f02001e;
        public static final int img2=0x7f02001f;
        public static final int img3=0x7f020020;
        public static final int img4=0x7f020021;
        public static final int img5=0x7f020022;
        public static final int img6=0x7f020023;
        public static final int img7=0x7f020024;
        public static final int img8=0x7f020025;
        public static final int img9=0x7f020026;
        public static final int info_pressed=0x7f020027;
        public static final int info_producten_category_title_play_glijmiddel=0x7f020028;
        public static final int info_producten_category_title_play_massage=0x7f020029;
        public static final int info_producten_category_title_play_o=0x7f02002a;
        public static final int info_producten_category_title_play_toys=0x7f02002b;
        public static final int info_title=0x7f02002c;
        public static final int info_unpressed=0x7f02002d;
        public static final int medium10=0x7f02002e;
        public static final int medium11=0x7f02002f;
        public static final int medium12=0x7f020030;
        public static final int medium13=0x7f020031;
        public static final int medium14=0x7f020032;
        public static final int medium15=0x7f020033;
        public static final int medium16=0x7f020034;
        public static final int medium2=0x7f020035;
        public static final int medium3=0x7f020036;
        public static final int medium4=0x7f020037;
        public static final int medium5=0x7f020038;
        public static final int medium6=0x7f020039;
        public static final int medium7=0x7f02003a;
        public static final int medium8=0x7f02003b;
        public static final int medium9=0x7f02003c;
        public static final int menu_active=0x7f02003d;
        public static final int menu_background=0x7f02003e;
        public static final int menu_divider=0x7f02003f;
        public static final int overview10=0x7f020040;
        public static final int overview11=0x7f020041;
        public static final int overview12=0x7f020042;
        public static final int overview13=0x7f020043;
        public static final int overview14=0x7f020044;
        public static final int overview15=0x7f020045;
        public static final int overview16=0x7f020046;
        public static final int overview2=0x7f020047;
        public static final int overview3=0x7f020048;
        public static final int overview4=0x7f020049;
        public static final int overview5=0x7f02004a;
        public static final int overview6=0x7f02004b;
        public static final int overview7=0x7f02004c;
        public static final int overview8=0x7f02004d;
        public static final int overview9=0x7f02004e;
        public static final int play_both=0x7f02004f;
        public static final int play_equation_equals=0x7f020050;
        public static final int play_equation_her=0x7f020051;
        public static final int play_equation_him=0x7f020052;
        public static final int play_equation_outcome=0x7f020053;
        public static final int play_equation_plus=0x7f020054;
        public static final int play_equation_together=0x7f020055;
        public static final int play_female=0x7f020056;
        public static final int play_male=0x7f020057;
        public static final int play_next_button=0x7f020058;
        public static final int play_next_button_disabled=0x7f020059;
        public static final int play_pressed=0x7f02005a;
        public static final int play_previous_button=0x7f02005b;
        public static final int play_previous_button_disabled=0x7f02005c;
        public static final int play_separator=0x7f02005d;
        public static final int play_surprise=0x7f02005e;
        public static final int play_title=0x7f02005f;
        public static final int play_unpressed=0x7f020060;
        public static final int row_arrow=0x7f020061;
        public static final int row_background=0x7f020062;
        public static final int separator=0x7f020063;
        public static final int small10=0x7f020064;
        public static final int small11=0x7f020065;
        public static final int small12=0x7f020066;
        public static final int small13=0x7f020067;
        public static final int small14=0x7f020068;
        public static final int small15=0x7f020069;
        public static final int small16=0x7f02006a;
        public static final int small2=0x7f02006b;
        public static final int small3=0x7f02006c;
        public static final int small4=0x7f02006d;
        public static final int small5=0x7f02006e;
        public static final int small6=0x7f02006f;
        public static final int small7=0x7f020070;
        public static final int small8=0x7f020071;
        public static final int small9=0x7f020072;
        public static final int tab_info=0x7f020073;
        public static final int tab_play=0x7f020074;
        public static final int tab_tips=0x7f020075;
        public static final int tips_button_massage=0x7f020076;
        public static final int tips_button_massage_pressed=0x7f020077;
        public static final int tips_button_orgasm=0x7f020078;
        public static final int tips_button_orgasm_pressed=0x7f020079;
        public static final int tips_button_sex=0x7f02007a;
        public static final int tips_button_sex_pressed=0x7f02007b;
        public static final int tips_button_stimulation=0x7f02007c;
        public static final int tips_button_stimulation_pressed=0x7f02007d;
        public static final int tips_button_temptation=0x7f02007e;
        public static final int tips_button_temptation_pressed=0x7f02007f;
        public static final int tips_button_tip_of_the_day=0x7f020080;
        public static final int tips_button_tip_of_the_day_pressed=0x7f020081;
        public static final int tips_info_button=0x7f020082;
        public static final int tips_pressed=0x7f020083;
        public static final int tips_tip_your_partner=0x7f020084;
        public static final int tips_title_massage=0x7f020085;
        public static final int tips_title_orgasm=0x7f020086;
        public static final int tips_title_sex=0x7f020087;
        public static final int tips_title_stimulation=0x7f020088;
        public static final int tips_title_temptation=0x7f020089;
        public static final int tips_title_tip_of_the_day=0x7f02008a;
        public static final int tips_unpressed=0x7f02008b;
    }
    public static final class id {
        public static final int back=0x7f090033;
        public static final int banner=0x7f090016;
        public static final int both=0x7f09001c;
        public static final int btn_info=0x7f090019;
        public static final int btn_massage=0x7f09002d;
        public static final int btn_orgasm=0x7f090030;
        public static final int btn_play=0x7f090018;
        public static final int btn_settings=0x7f09001a;
        public static final int btn_sex=0x7f09002f;
        public static final int btn_share=0x7f09001b;
        public static final int btn_stimulation=0x7f09002e;
        public static final int btn_temptation=0x7f09002c;
        public static final int btn_tip_vd_dag=0x7f09002b;
        public static final int btn_tipjepartner=0x7f090015;
        public static final int btn_tips=0x7f090017;
        public static final int female=0x7f09001e;
        public static final int filter_both=0x7f090028;
        public static final int filter_female=0x7f09002a;
        public static final int filter_male=0x7f090029;
        public static final int gender=0x7f090024;
        public static final int image1=0x7f090034;
        public static final int image10=0x7f090002;
        public static final int image11=0x7f09000a;
        public static final int image12=0x7f09000e;
        public static final int image13=0x7f09000b;
        public static final int image14=0x7f09000d;
        public static final int image15=0x7f09000c;
        public static final int image16=0x7f090009;
        public static final int image2=0x7f090000;
        public static final int image3=0x7f090001;
        public static final int image4=0x7f090003;
        public static final int image5=0x7f090004;
        public static final int image6=0x7f090008;
        public static final int image7=0x7f090005;
        public static final int image8=0x7f090006;
        public static final int image9=0x7f090007;
        public static final int kenmerken=0x7f090014;
        public static final int male=0x7f09001f;
        public static final int menu_info=0x7f090036;
        public static final int menu_play=0x7f090035;
        public static final int menu_tips=0x7f090032;
        public static final int menubar=0x7f090031;
        public static final int next=0x7f090023;
        public static final int omschrijving=0x7f090012;
        public static final int previous=0x7f090020;
        public static final int product=0x7f090021;
        public static final int product_image=0x7f09000f;
        public static final int product_image_big=0x7f090013;
        public static final int product_image_info=0x7f090027;
        public static final int product_naam=0x7f090011;
        public static final int product_title=0x7f090022;
        public static final int settings=0x7f090037;
        public static final int surprise=0x7f09001d;
        public static final int tip=0x7f090026;
        public static final int tip_naam=0x7f090025;
        public static final int title_image=0x7f090010;
    }
    public static final class layout {
        public static final int act_info_home=0x7f030000;
        public static final int act_info_product=0x7f030001;
        public static final int act_main=0x7f030002;
        public static final int act_play_home=0x7f030003;
        public static final int act_play_select=0x7f030004;
        public static final int act_play_tip=0x7f030005;
        public static final int act_tips_cat=0x7f030006;
        public static final int act_tips_detail=0x7f030007;
        public static final int act_tips_home=0x7f030008;
        public static final int inc_menu=0x7f030009;
        public static final int inc_titlebar=0x7f03000a;
        public static final int list_row_tip=0x7f03000b;
    }
    public static final class menu {
        public static final int menu=0x7f080000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int intro_text=0x7f060002;
        public static final int settings=0x7f060001;
    }
    public static final class style {
        public static final int tipsButton=0x7f070000;
    }
    public static final class xml {
        public static final int settings=0x7f040000;
    }
}
