package lanrelio.lite;

public final class R {
    public static final class array {
        public static final int planets_array=0x7f090000;
        public static final int runtime_array=0x7f090001;
    }
    public static final class attr {
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        public static final int adUnitId=0x7f010002;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int mapType=0x7f010003;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
    }
    public static final class color {
        public static final int aqua=0x7f040016;
        public static final int black=0x7f04000c;
        public static final int blue=0x7f04000d;
        public static final int bubblegum=0x7f040010;
        public static final int coffe=0x7f04000e;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f040017;
        public static final int common_signin_btn_text_light=0x7f040018;
        public static final int grey=0x7f04000b;
        public static final int orange=0x7f040015;
        public static final int platinum=0x7f040012;
        public static final int purple=0x7f040011;
        public static final int red=0x7f04000a;
        public static final int sea=0x7f040014;
        public static final int skyblue=0x7f040013;
        public static final int white=0x7f04000f;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int about_logo=0x7f020000;
        public static final int android_notepad=0x7f020001;
        public static final int backup_safe=0x7f020002;
        public static final int blue_screen=0x7f020003;
        public static final int bottom_only=0x7f020004;
        public static final int btn1=0x7f020005;
        public static final int btn2=0x7f020006;
        public static final int btn3=0x7f020007;
        public static final int btn4=0x7f020008;
        public static final int btn5=0x7f020009;
        public static final int btn6=0x7f02000a;
        public static final int btn7=0x7f02000b;
        public static final int common_signin_btn_icon_dark=0x7f02000c;
        public static final int common_signin_btn_icon_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_icon_disabled_light=0x7f020010;
        public static final int common_signin_btn_icon_focus_dark=0x7f020011;
        public static final int common_signin_btn_icon_focus_light=0x7f020012;
        public static final int common_signin_btn_icon_light=0x7f020013;
        public static final int common_signin_btn_icon_normal_dark=0x7f020014;
        public static final int common_signin_btn_icon_normal_light=0x7f020015;
        public static final int common_signin_btn_icon_pressed_dark=0x7f020016;
        public static final int common_signin_btn_icon_pressed_light=0x7f020017;
        public static final int common_signin_btn_text_dark=0x7f020018;
        public static final int common_signin_btn_text_disabled_dark=0x7f020019;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02001a;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02001b;
        public static final int common_signin_btn_text_disabled_light=0x7f02001c;
        public static final int common_signin_btn_text_focus_dark=0x7f02001d;
        public static final int common_signin_btn_text_focus_light=0x7f02001e;
        public static final int common_signin_btn_text_light=0x7f02001f;
        public static final int common_signin_btn_text_normal_dark=0x7f020020;
        public static final int common_signin_btn_text_normal_light=0x7f020021;
        public static final int common_signin_btn_text_pressed_dark=0x7f020022;
        public static final int common_signin_btn_text_pressed_light=0x7f020023;
        public static final int edit_field_border=0x7f020024;
        public static final int gradient_spinner=0x7f020025;
        public static final int headerstyle=0x7f020026;
        public static final int ic_icon=0x7f020027;
        public static final int ic_launcher1=0x7f020028;
        public static final int ic_plusone_medium_off_client=0x7f020029;
        public static final int ic_plusone_small_off_client=0x7f02002a;
        public static final int ic_plusone_standard_off_client=0x7f02002b;
        public static final int ic_plusone_tall_off_client=0x7f02002c;
        public static final int miscellaneous=0x7f02002d;
        public static final int notepad=0x7f02002e;
        public static final int password=0x7f02002f;
    }
    public static final class id {
        public static final int AddlinearLayout=0x7f050010;
        public static final int BackButton=0x7f05001b;
        public static final int Body=0x7f05003a;
        public static final int CANCEL=0x7f050024;
        public static final int CPFieldMessage=0x7f05000d;
        public static final int CPFieldMessage2=0x7f05002b;
        public static final int CPFieldValue=0x7f05001d;
        public static final int CPHeader=0x7f05000b;
        public static final int CPInnerRelative=0x7f05000a;
        public static final int CPPassMessage=0x7f05001e;
        public static final int CPPassValue=0x7f05001f;
        public static final int CPSecondInnerRelative=0x7f050012;
        public static final int CPlinearLayout=0x7f05000c;
        public static final int ConfirmPassword=0x7f050019;
        public static final int ConfirmPasswordHeading=0x7f050018;
        public static final int ConfirmPasswordHeaing=0x7f050026;
        public static final int CreateAccountButton=0x7f050031;
        public static final int CreateDataHeader=0x7f05002f;
        public static final int CreateMiscButton=0x7f050032;
        public static final int CreatePasswordButton=0x7f050030;
        public static final int Edit=0x7f050021;
        public static final int ErrorView=0x7f050013;
        public static final int FirstPassword=0x7f050025;
        public static final int FirstSpace=0x7f05002e;
        public static final int LoginButton=0x7f05000f;
        public static final int LoginPassword=0x7f05000e;
        public static final int NewPassword=0x7f050017;
        public static final int NewPasswordHeading=0x7f050016;
        public static final int OldPassword=0x7f050015;
        public static final int OldPasswordHeading=0x7f050014;
        public static final int PasswordTable=0x7f05003b;
        public static final int SEND=0x7f050023;
        public static final int ScrollView01=0x7f050020;
        public static final int SecondSpace=0x7f050033;
        public static final int SecurityAnswer=0x7f05002a;
        public static final int SecurityAnswerLabel=0x7f050029;
        public static final int SecurityAnswerValue=0x7f05002c;
        public static final int SecurityQuestion=0x7f050027;
        public static final int Subject=0x7f050039;
        public static final int SubmitButton=0x7f05001a;
        public static final int TextLimit=0x7f05001c;
        public static final int ViewAccountButton=0x7f050036;
        public static final int ViewDataHeader=0x7f050034;
        public static final int ViewMiscButton=0x7f050037;
        public static final int ViewPasswordButton=0x7f050035;
        public static final int action_about=0x7f05003e;
        public static final int action_back=0x7f05003c;
        public static final int action_forgot_password=0x7f050040;
        public static final int action_support=0x7f05003d;
        public static final int advertisement=0x7f05002d;
        public static final int adview=0x7f050011;
        public static final int change_password=0x7f05003f;
        public static final int hybrid=0x7f050004;
        public static final int imageView1=0x7f050006;
        public static final int linearLayout1=0x7f050022;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int planets_spinner=0x7f050028;
        public static final int satellite=0x7f050002;
        public static final int spinnerTarget=0x7f050038;
        public static final int terrain=0x7f050003;
        public static final int textView1=0x7f050005;
        public static final int textView2=0x7f050007;
        public static final int textView3=0x7f050008;
        public static final int textView4=0x7f050009;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int about_screen=0x7f030000;
        public static final int activity_main=0x7f030001;
        public static final int change_password=0x7f030002;
        public static final int create_accountnumber=0x7f030003;
        public static final int create_misc=0x7f030004;
        public static final int create_password=0x7f030005;
        public static final int edit_page=0x7f030006;
        public static final int first_time_password=0x7f030007;
        public static final int forgot_password=0x7f030008;
        public static final int home_screen=0x7f030009;
        public static final int spinner_layout=0x7f03000a;
        public static final int support_dialog=0x7f03000b;
        public static final int view_password=0x7f03000c;
    }
    public static final class menu {
        public static final int forgot_password_menu=0x7f0b0000;
        public static final int home_menu=0x7f0b0001;
        public static final int menu=0x7f0b0002;
    }
    public static final class string {
        public static final int About=0x7f060042;
        public static final int AccountNumber=0x7f06001e;
        public static final int Answer=0x7f060046;
        public static final int Anything=0x7f060021;
        public static final int BACK=0x7f06002e;
        public static final int Body=0x7f06004f;
        public static final int CANCEL=0x7f060051;
        public static final int ChangePassword=0x7f060041;
        public static final int ConfirmPasswordMessage=0x7f06003f;
        public static final int CreateAccount=0x7f06004b;
        public static final int CreateLogin=0x7f06004d;
        public static final int CreateMisc=0x7f06004c;
        public static final int CreateNewData=0x7f06001d;
        public static final int CreatePassword=0x7f06004a;
        public static final int Description=0x7f060052;
        public static final int Developed=0x7f060053;
        public static final int LanreLio=0x7f06003d;
        public static final int EnterAccountNumber=0x7f060036;
        public static final int EnterBankName=0x7f060032;
        public static final int EnterFieldValue=0x7f060024;
        public static final int EnterMiscName=0x7f060034;
        public static final int EnterMiscValue=0x7f060035;
        public static final int EnterNewValue=0x7f060033;
        public static final int EnterPassword=0x7f060025;
        public static final int EnterText=0x7f060030;
        public static final int Lanrelio=0x7f060055;
        public static final int ExampleAccountNum=0x7f06003b;
        public static final int ExampleBank=0x7f06003a;
        public static final int ExampleEmail=0x7f060031;
        public static final int ExamplePan=0x7f060038;
        public static final int ExamplePanNum=0x7f060039;
        public static final int ForgotPassword=0x7f060049;
        public static final int Header=0x7f06002d;
        public static final int LOGIN=0x7f06002b;
        public static final int Message=0x7f06003c;
        public static final int Miscellaneous=0x7f06001f;
        public static final int NewPasswordMessage=0x7f06003e;
        public static final int NewValue=0x7f060037;
        public static final int OldPasswordMessage=0x7f060040;
        public static final int Password=0x7f060026;
        public static final int PasswordLabel=0x7f06002a;
        public static final int Passwords=0x7f060020;
        public static final int REGISTER=0x7f06002c;
        public static final int SEND=0x7f060050;
        public static final int SUBMIT=0x7f060027;
        public static final int SecurityAnswerLable=0x7f060045;
        public static final int SecurityMessage=0x7f060047;
        public static final int SecurityQuestionLable=0x7f060044;
        public static final int Subject=0x7f06004e;
        public static final int Support=0x7f060043;
        public static final int UPDATE=0x7f06002f;
        public static final int USERID=0x7f060029;
        public static final int UserID=0x7f060028;
        public static final int Version=0x7f060056;
        public static final int ViewData=0x7f060023;
        public static final int Welcome=0x7f060022;
        public static final int YourSecurityMessage=0x7f060048;
        public static final int action_settings=0x7f06001c;
        public static final int app_name=0x7f06001a;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int etijorilogo=0x7f060054;
        public static final int hello_world=0x7f06001b;
    }
    public static final class style {
        public static final int AlertDialogCustom=0x7f0a0003;
        public static final int AppBaseTheme=0x7f0a0000;
        public static final int AppTheme=0x7f0a0001;
        public static final int WindowTitleBackground=0x7f0a0002;
        public static final int spinner_style=0x7f0a0004;
    }
    /** Attribute id arrays; the AdsAttrs_ and MapAttrs_ constants are offsets into them. */
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
