package com.elrinex.officewars;

/** Автоматически сгенерированный класс. Не изменяет это */
public final class R {
    public static final class anim {
        public static final int an=0x7f040000;
    }
    public static final class attr {
        public static final int guidelines=0x7f010000;
        public static final int fixAspectRatio=0x7f010001;
        public static final int aspectRatioX=0x7f010002;
        public static final int aspectRatioY=0x7f010003;
        public static final int imageResource=0x7f010004;
    }
    public static final class color {
        public static final int black_translucent=0x7f080000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
    }
    public static final class drawable {
        public static final int alert=0x7f020000;
        public static final int b_buy=0x7f020001;
        public static final int b_del=0x7f020002;
        public static final int b_game=0x7f020003;
        public static final int b_game1=0x7f020004;
        public static final int b_game2=0x7f020005;
        public static final int b_komp=0x7f020006;
        public static final int b_komp1=0x7f020007;
        public static final int b_komp2=0x7f020008;
        public static final int b_m=0x7f020009;
        public static final int b_minus=0x7f02000a;
        public static final int b_minus1=0x7f02000b;
        public static final int b_minus2=0x7f02000c;
        public static final int b_mm3=0x7f02000d;
        public static final int b_mm4=0x7f02000e;
        public static final int b_plus=0x7f02000f;
        public static final int b_pluss=0x7f020010;
        public static final int b_pluss1=0x7f020011;
        public static final int b_pluss2=0x7f020012;
        public static final int b_reit=0x7f020013;
        public static final int b_rel=0x7f020014;
        public static final int b_rel1=0x7f020015;
        public static final int b_rel2=0x7f020016;
        public static final int b_shar=0x7f020017;
        public static final int b_vp=0x7f020018;
        public static final int b_vp1=0x7f020019;
        public static final int b_vp2=0x7f02001a;
        public static final int banan=0x7f02001b;
        public static final int bl1=0x7f02001c;
        public static final int bl1_1=0x7f02001d;
        public static final int bl1_2=0x7f02001e;
        public static final int bl2=0x7f02001f;
        public static final int bl2_1=0x7f020020;
        public static final int bl2_2=0x7f020021;
        public static final int bm0=0x7f020022;
        public static final int bm2=0x7f020023;
        public static final int bm3_1=0x7f020024;
        public static final int bm3_2=0x7f020025;
        public static final int bm4_1=0x7f020026;
        public static final int bm4_2=0x7f020027;
        public static final int bn1=0x7f020028;
        public static final int bn1_1=0x7f020029;
        public static final int bn1_2=0x7f02002a;
        public static final int bn2=0x7f02002b;
        public static final int bn2_1=0x7f02002c;
        public static final int bn2_2=0x7f02002d;
        public static final int bonus_banan=0x7f02002e;
        public static final int bonus_mozg=0x7f02002f;
        public static final int bonus_nokia=0x7f020030;
        public static final int bonus_nozh=0x7f020031;
        public static final int boss1=0x7f020032;
        public static final int boss10=0x7f020033;
        public static final int boss1_pr=0x7f020034;
        public static final int boss2=0x7f020035;
        public static final int boss2_pr=0x7f020036;
        public static final int boss3=0x7f020037;
        public static final int boss3_pr=0x7f020038;
        public static final int boss4=0x7f020039;
        public static final int boss4_pr=0x7f02003a;
        public static final int boss5=0x7f02003b;
        public static final int boss5_pr=0x7f02003c;
        public static final int bp1=0x7f02003d;
        public static final int bp1_1=0x7f02003e;
        public static final int bp1_2=0x7f02003f;
        public static final int bp2=0x7f020040;
        public static final int bp2_1=0x7f020041;
        public static final int bp2_2=0x7f020042;
        public static final int bt_buy=0x7f020043;
        public static final int bt_del1=0x7f020044;
        public static final int bt_del2=0x7f020045;
        public static final int bt_plus1=0x7f020046;
        public static final int bt_plus2=0x7f020047;
        public static final int bt_shar=0x7f020048;
        public static final int btn_toggle=0x7f020049;
        public static final int bv1=0x7f02004a;
        public static final int bv1_1=0x7f02004b;
        public static final int bv1_2=0x7f02004c;
        public static final int bv2=0x7f02004d;
        public static final int bv2_1=0x7f02004e;
        public static final int bv2_2=0x7f02004f;
        public static final int center=0x7f020050;
        public static final int fon2=0x7f020051;
        public static final int fon4=0x7f020052;
        public static final int fon_fon=0x7f020053;
        public static final int fon_seting=0x7f020054;
        public static final int h_icon=0x7f020055;
        public static final int h_o1=0x7f020056;
        public static final int h_o2=0x7f020057;
        public static final int h_o3=0x7f020058;
        public static final int h_o4=0x7f020059;
        public static final int h_pr=0x7f02005a;
        public static final int h_s_1=0x7f02005b;
        public static final int h_s_2=0x7f02005c;
        public static final int h_s_3=0x7f02005d;
        public static final int h_sm=0x7f02005e;
        public static final int help=0x7f02005f;
        public static final int ic_launcher=0x7f020060;
        public static final int karandash=0x7f020061;
        public static final int mozg=0x7f020062;
        public static final int no_face=0x7f020063;
        public static final int no_foto=0x7f020064;
        public static final int nokia=0x7f020065;
        public static final int nozh=0x7f020066;
        public static final int o1=0x7f020067;
        public static final int o2=0x7f020068;
        public static final int o3=0x7f020069;
        public static final int o4=0x7f02006a;
        public static final int off=0x7f02006b;
        public static final int on=0x7f02006c;
        public static final int pustoi=0x7f02006d;
        public static final int reit1=0x7f02006e;
        public static final int reit2=0x7f02006f;
        public static final int soob_ro=0x7f020070;
        public static final int soob_unp=0x7f020071;
        public static final int soob_up=0x7f020072;
        public static final int strelka=0x7f020073;
        public static final int test3=0x7f020074;
        public static final int toglefon=0x7f020075;
        public static final int ur_0=0x7f020076;
        public static final int ur_1=0x7f020077;
        public static final int ur_2=0x7f020078;
        public static final int ur_3=0x7f020079;
        public static final int ur_b=0x7f02007a;
        public static final int vopros=0x7f02007b;
        public static final int yt2=0x7f02007c;
    }
    public static final class id {
        public static final int CropOverlayView=0x7f07000f;
        public static final int ImageView_image=0x7f07000e;
        public static final int LinearLayout1=0x7f07002c;
        public static final int RelativeLayout1=0x7f070008;
        public static final int RelativeLayout2=0x7f07002b;
        public static final int action_settings=0x7f070051;
        public static final int bodyImageView=0x7f07002d;
        public static final int button1=0x7f070005;
        public static final int button10=0x7f070018;
        public static final int button11=0x7f070031;
        public static final int button2=0x7f070006;
        public static final int button3=0x7f070011;
        public static final int button4=0x7f070012;
        public static final int button5=0x7f070013;
        public static final int button6=0x7f070014;
        public static final int button7=0x7f070015;
        public static final int button8=0x7f070016;
        public static final int button9=0x7f070017;
        public static final int buy=0x7f07001b;
        public static final int croppedImage=0x7f07000b;
        public static final int editText1=0x7f070033;
        public static final int faceImageView=0x7f07002e;
        public static final int fm=0x7f070024;
        public static final int imageView1=0x7f070004;
        public static final int imageView2=0x7f07000c;
        public static final int imageView3=0x7f07000d;
        public static final int imageView4=0x7f07003b;
        public static final int imageView5=0x7f07003f;
        public static final int imageView6=0x7f070043;
        public static final int imageView7=0x7f070047;
        public static final int imageView8=0x7f07004b;
        public static final int ititialImage=0x7f070019;
        public static final int iv_crop_image=0x7f07000a;
        public static final int jLinearLayout=0x7f070050;
        public static final int jMainImage=0x7f07004e;
        public static final int jMainText=0x7f07004f;
        public static final int mainText=0x7f070003;
        public static final int off=0x7f070002;
        public static final int on=0x7f070000;
        public static final int onTouch=0x7f070001;
        public static final int personash1=0x7f070034;
        public static final int personash2=0x7f070036;
        public static final int personash3=0x7f070038;
        public static final int personash4=0x7f07003a;
        public static final int personash5=0x7f07003e;
        public static final int personash6=0x7f070042;
        public static final int personash7=0x7f070046;
        public static final int personash8=0x7f07004a;
        public static final int previewImageView=0x7f070030;
        public static final int rec=0x7f070007;
        public static final int reit=0x7f07001e;
        public static final int rezImageView=0x7f07002f;
        public static final int rowImage=0x7f070021;
        public static final int rowText=0x7f070022;
        public static final int scrollView1=0x7f070009;
        public static final int seekBar1=0x7f070032;
        public static final int seekBarfm=0x7f070025;
        public static final int seekBarze=0x7f070028;
        public static final int setings=0x7f07001d;
        public static final int share=0x7f07001c;
        public static final int splashscreen=0x7f070020;
        public static final int sprav=0x7f07001f;
        public static final int text=0x7f070023;
        public static final int textView1=0x7f070010;
        public static final int textView2=0x7f070026;
        public static final int textView3=0x7f070029;
        public static final int textView4=0x7f07003c;
        public static final int textView5=0x7f070040;
        public static final int textView6=0x7f070044;
        public static final int textView7=0x7f070048;
        public static final int textView8=0x7f07004c;
        public static final int toggleButton1=0x7f070035;
        public static final int toggleButton2=0x7f070037;
        public static final int toggleButton3=0x7f070039;
        public static final int toggleButton4=0x7f07003d;
        public static final int toggleButton5=0x7f070041;
        public static final int toggleButton6=0x7f070045;
        public static final int toggleButton7=0x7f070049;
        public static final int toggleButton8=0x7f07004d;
        public static final int vb=0x7f07002a;
        public static final int vp=0x7f07001a;
        public static final int ze=0x7f070027;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
        public static final int agame=0x7f030001;
        public static final int crop_image_layout=0x7f030002;
        public static final int crop_image_view=0x7f030003;
        public static final int kompania=0x7f030004;
        public static final int load_image_layout=0x7f030005;
        public static final int main=0x7f030006;
        public static final int rowlist=0x7f030007;
        public static final int seting=0x7f030008;
        public static final int union_image_layout=0x7f030009;
        public static final int vibname=0x7f03000a;
        public static final int vibper=0x7f03000b;
        public static final int vipavatar=0x7f03000c;
        public static final int xml_joke=0x7f03000d;
    }
    public static final class menu {
        public static final int main=0x7f0c0000;
    }
    public static final class raw {
        public static final int dig_gold=0x7f060000;
        public static final int dig_kill=0x7f060001;
        public static final int m_propustilit=0x7f060002;
        public static final int monstr_end=0x7f060003;
        public static final int piu=0x7f060004;
        public static final int sheep=0x7f060005;
        public static final int testfm=0x7f060006;
        public static final int ur1=0x7f060007;
        public static final int ur2=0x7f060008;
        public static final int ur3=0x7f060009;
    }
    public static final class string {
        public static final int action_settings=0x7f090001;
        public static final int app_name=0x7f090000;
        public static final int choose_initial_image=0x7f090007;
        public static final int crop=0x7f090006;
        public static final int empty_incoming_image_path=0x7f090008;
        public static final int error_face_image_not_in_body_image=0x7f09000b;
        public static final int error_in_image_saving=0x7f09000a;
        public static final int hello_world=0x7f090002;
        public static final int image_saved=0x7f090009;
        public static final int next=0x7f090005;
        public static final int open_image=0x7f090004;
        public static final int pusto=0x7f09000c;
        public static final int remove_image=0x7f090003;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
    }
    public static final class styleable {
        /**
         @see #CropImageView_aspectRatioX
         @see #CropImageView_aspectRatioY
         @see #CropImageView_fixAspectRatio
         @see #CropImageView_guidelines
         @see #CropImageView_imageResource
         */
        public static final int[] CropImageView={
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
            0x7f010004
        };
        /**
          <p>This symbol is the offset where the {@link com.elrinex.officewars.R.attr#guidelines}
          attribute's value can be found in the {@link #CropImageView} array.
         */
        public static final int CropImageView_guidelines=0;
        /**
          <p>This symbol is the offset where the {@link com.elrinex.officewars.R.attr#fixAspectRatio}
          attribute's value can be found in the {@link #CropImageView} array.
         */
        public static final int CropImageView_fixAspectRatio=1;
        /**
          <p>This symbol is the offset where the {@link com.elrinex.officewars.R.attr#aspectRatioX}
          attribute's value can be found in the {@link #CropImageView} array.
         */
        public static final int CropImageView_aspectRatioX=2;
        /**
          <p>This symbol is the offset where the {@link com.elrinex.officewars.R.attr#aspectRatioY}
          attribute's value can be found in the {@link #CropImageView} array.
         */
        public static final int CropImageView_aspectRatioY=3;
        /**
          <p>This symbol is the offset where the {@link com.elrinex.officewars.R.attr#imageResource}
          attribute's value can be found in the {@link #CropImageView} array.
         */
        public static final int CropImageView_imageResource=4;
    };
    public static final class xml {
        public static final int h1=0x7f050000;
        public static final int h2=0x7f050001;
        public static final int h3=0x7f050002;
        public static final int h4=0x7f050003;
    }
}
