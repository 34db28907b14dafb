package com.telvalix.pasajeros;

public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010000;
        public static final int adSizes = 0x7f010001;
        public static final int adUnitId = 0x7f010002;
        public static final int cameraBearing = 0x7f010004;
        public static final int cameraTargetLat = 0x7f010005;
        public static final int cameraTargetLng = 0x7f010006;
        public static final int cameraTilt = 0x7f010007;
        public static final int cameraZoom = 0x7f010008;
        public static final int uiCompass = 0x7f010009;
        public static final int uiRotateGestures = 0x7f01000a;
        public static final int uiScrollGestures = 0x7f01000b;
        public static final int uiTiltGestures = 0x7f01000c;
        public static final int uiZoomControls = 0x7f01000d;
        public static final int uiZoomGestures = 0x7f01000e;
        public static final int useViewLifecycle = 0x7f01000f;
        public static final int zOrderOnTop = 0x7f010010;
        public static final int mapType = 0x7f010003;
        public static final int childHeight = 0x7f010014;
        public static final int childWidth = 0x7f010013;
        public static final int labelerClass = 0x7f010011;
        public static final int labelerFormat = 0x7f010012;
    }
    public static final class color {
        public static final int black_color = 0x7f04000d;
        public static final int black_overlay = 0x7f04000a;
        public static final int common_action_bar_splitter = 0x7f040009;
        public static final int common_signin_btn_dark_text_default = 0x7f040000;
        public static final int common_signin_btn_dark_text_disabled = 0x7f040002;
        public static final int common_signin_btn_dark_text_focused = 0x7f040003;
        public static final int common_signin_btn_dark_text_pressed = 0x7f040001;
        public static final int common_signin_btn_default_background = 0x7f040008;
        public static final int common_signin_btn_light_text_default = 0x7f040004;
        public static final int common_signin_btn_light_text_disabled = 0x7f040006;
        public static final int common_signin_btn_light_text_focused = 0x7f040007;
        public static final int common_signin_btn_light_text_pressed = 0x7f040005;
        public static final int common_signin_btn_text_dark = 0x7f040012;
        public static final int common_signin_btn_text_light = 0x7f040013;
        public static final int green = 0x7f04000b;
        public static final int orenge_color = 0x7f04000f;
        public static final int red = 0x7f04000c;
        public static final int red_color = 0x7f040010;
        public static final int transparent = 0x7f040011;
        public static final int white_color = 0x7f04000e;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }
    public static final class drawable {
        public static final int arrows = 0x7f020000;
        public static final int blueseparatoinv = 0x7f020001;
        public static final int blueseparator = 0x7f020002;
        public static final int bulletarrows = 0x7f020003;
        public static final int calendar = 0x7f020004;
        public static final int cancelado = 0x7f020005;
        public static final int carrotm = 0x7f020006;
        public static final int clock = 0x7f020007;
        public static final int common_signin_btn_icon_dark = 0x7f020008;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f020009;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02000a;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f02000b;
        public static final int common_signin_btn_icon_disabled_light = 0x7f02000c;
        public static final int common_signin_btn_icon_focus_dark = 0x7f02000d;
        public static final int common_signin_btn_icon_focus_light = 0x7f02000e;
        public static final int common_signin_btn_icon_light = 0x7f02000f;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020010;
        public static final int common_signin_btn_icon_normal_light = 0x7f020011;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020012;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020013;
        public static final int common_signin_btn_text_dark = 0x7f020014;
        public static final int common_signin_btn_text_disabled_dark = 0x7f020015;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f020016;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f020017;
        public static final int common_signin_btn_text_disabled_light = 0x7f020018;
        public static final int common_signin_btn_text_focus_dark = 0x7f020019;
        public static final int common_signin_btn_text_focus_light = 0x7f02001a;
        public static final int common_signin_btn_text_light = 0x7f02001b;
        public static final int common_signin_btn_text_normal_dark = 0x7f02001c;
        public static final int common_signin_btn_text_normal_light = 0x7f02001d;
        public static final int common_signin_btn_text_pressed_dark = 0x7f02001e;
        public static final int common_signin_btn_text_pressed_light = 0x7f02001f;
        public static final int cornergreen = 0x7f020020;
        public static final int cornerred = 0x7f020021;
        public static final int custom_button = 0x7f020022;
        public static final int custom_button_green = 0x7f020023;
        public static final int driver = 0x7f020024;
        public static final int driverairport = 0x7f020025;
        public static final int flag = 0x7f020026;
        public static final int gpsdisable = 0x7f020027;
        public static final int gradient_bg = 0x7f020028;
        public static final int gradient_bg_hover = 0x7f020029;
        public static final int home = 0x7f02002a;
        public static final int ic_launcher = 0x7f02002b;
        public static final int ic_plusone_medium_off_client = 0x7f02002c;
        public static final int ic_plusone_small_off_client = 0x7f02002d;
        public static final int ic_plusone_standard_off_client = 0x7f02002e;
        public static final int ic_plusone_tall_off_client = 0x7f02002f;
        public static final int left_shadow = 0x7f020030;
        public static final int list_selector = 0x7f020031;
        public static final int lock = 0x7f020032;
        public static final int logoempresariales = 0x7f020033;
        public static final int logout = 0x7f020034;
        public static final int luope = 0x7f020035;
        public static final int lupa = 0x7f020036;
        public static final int mundo = 0x7f020037;
        public static final int next = 0x7f020038;
        public static final int novedad = 0x7f020039;
        public static final int ok = 0x7f02003a;
        public static final int refresh = 0x7f02003b;
        public static final int refresh1 = 0x7f02003c;
        public static final int right_shadow = 0x7f02003d;
        public static final int slider_back = 0x7f02003e;
        public static final int timon = 0x7f02003f;
        public static final int tutorial_bg = 0x7f020040;
    }
    public static final class id {
        public static final int LinearLayout01 = 0x7f05002a;
        public static final int LinearLayout02 = 0x7f05002d;
        public static final int ScrollView01 = 0x7f05001b;
        public static final int action_settings = 0x7f050048;
        public static final int btnLogin = 0x7f050046;
        public static final int btnSalir = 0x7f050047;
        public static final int btn_configGps = 0x7f050026;
        public static final int button1 = 0x7f050016;
        public static final int buttonEmpezarServicio = 0x7f05000f;
        public static final int buttonGestionServivio = 0x7f05000d;
        public static final int buttonRechazarServicio = 0x7f05000e;
        public static final int buttonTomarServicio = 0x7f05000c;
        public static final int container = 0x7f050005;
        public static final int dateSliderButLayout = 0x7f050011;
        public static final int dateSliderCancelButton = 0x7f050013;
        public static final int dateSliderContainer = 0x7f050010;
        public static final int dateSliderOkButton = 0x7f050012;
        public static final int dateSliderTitleText = 0x7f050014;
        public static final int editTextToShowDate = 0x7f050023;
        public static final int formGps = 0x7f050025;
        public static final int formLogin = 0x7f050019;
        public static final int header = 0x7f05001a;
        public static final int hybrid = 0x7f050004;
        public static final int image1 = 0x7f05002b;
        public static final int image2 = 0x7f05002e;
        public static final int imageView1 = 0x7f050009;
        public static final int imageView11 = 0x7f050040;
        public static final int imageView22 = 0x7f050041;
        public static final int imagen = 0x7f050034;
        public static final int imbmundo = 0x7f050030;
        public static final int laptop_list = 0x7f050031;
        public static final int listViewHist = 0x7f050024;
        public static final int listViewRutas = 0x7f05000b;
        public static final int login = 0x7f050008;
        public static final int lvExp = 0x7f050017;
        public static final int map = 0x7f050022;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int pager = 0x01010000;
        public static final int pager_header = 0x7f050043;
        public static final int relativeLayout1 = 0x7f05000a;
        public static final int relativeLayoutblok = 0x7f050018;
        public static final int relativeimagen = 0x7f050033;
        public static final int satellite = 0x7f050002;
        public static final int terrain = 0x7f050003;
        public static final int txtPassNuevo = 0x7f050044;
        public static final int txtPasswordRepetir = 0x7f050045;
        public static final int txt_Direccion = 0x7f050027;
        public static final int txt_DireccionDestino = 0x7f050028;
        public static final int txt_Empresa = 0x7f050035;
        public static final int txt_Estado = 0x7f050038;
        public static final int txt_Fecha = 0x7f050032;
        public static final int txt_IdConsecutivo = 0x7f050037;
        public static final int txt_Idpasajero = 0x7f05003b;
        public static final int txt_Movil = 0x7f05003a;
        public static final int txt_Servicio = 0x7f050039;
        public static final int txt_TipoSolicitud = 0x7f050036;
        public static final int txt_Usuario = 0x7f050006;
        public static final int txt_cantidadHoras = 0x7f05003d;
        public static final int txt_cedulaConductor = 0x7f05001d;
        public static final int txt_direccionConductor = 0x7f05001e;
        public static final int txt_movilConductor = 0x7f050020;
        public static final int txt_nombreConductor = 0x7f05001c;
        public static final int txt_nombrePasajero = 0x7f050042;
        public static final int txt_numDoc = 0x7f050015;
        public static final int txt_password = 0x7f050007;
        public static final int txt_placaConductor = 0x7f050021;
        public static final int txt_telefonoConductor = 0x7f05001f;
        public static final int txt_tipoServicios = 0x7f05003c;
        public static final int txt_vale = 0x7f05003f;
        public static final int txt_valor = 0x7f05003e;
        public static final int txtestado = 0x7f050029;
        public static final int txtfechaServicio = 0x7f05002c;
        public static final int txthoraServicio = 0x7f05002f;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f070000;
    }
    public static final class layout {
        public static final int activity_gps_screen = 0x7f030000;
        public static final int activity_login = 0x7f030001;
        public static final int activity_servicios_colectivos = 0x7f030002;
        public static final int defaultdateslider = 0x7f030003;
        public static final int dialogbuttons = 0x7f030004;
        public static final int dialogtitle = 0x7f030005;
        public static final int frag1 = 0x7f030006;
        public static final int frag2 = 0x7f030007;
        public static final int frag3 = 0x7f030008;
        public static final int frag4 = 0x7f030009;
        public static final int fragment_gps_screen = 0x7f03000a;
        public static final int fragment_servicios_colectivos = 0x7f03000b;
        public static final int list_group = 0x7f03000c;
        public static final int list_item = 0x7f03000d;
        public static final int list_item_layout = 0x7f03000e;
        public static final int list_item_layout_col = 0x7f03000f;
        public static final int paginas_layout = 0x7f030010;
        public static final int popupcambiopass = 0x7f030011;
        public static final int serviciocol = 0x7f030012;
    }
    public static final class menu {
        public static final int gps_screen = 0x7f0a0000;
        public static final int login = 0x7f0a0001;
        public static final int main = 0x7f0a0002;
        public static final int solicitudes = 0x7f0a0003;
        public static final int tabs_main = 0x7f0a0004;
    }
    public static final class string {
        public static final int aceptarCodigo = 0x7f06003a;
        public static final int action_settings = 0x7f06001e;
        public static final int activarGps = 0x7f060046;
        public static final int actualizarSolicitudes = 0x7f060021;
        public static final int app_name = 0x7f06001d;
        public static final int auth_client_needs_enabling_title = 0x7f060015;
        public static final int auth_client_needs_installation_title = 0x7f060016;
        public static final int auth_client_needs_update_title = 0x7f060017;
        public static final int auth_client_play_services_err_notification_msg = 0x7f060018;
        public static final int auth_client_requested_by_msg = 0x7f060019;
        public static final int auth_client_using_bad_version_title = 0x7f060014;
        public static final int buscar = 0x7f060049;
        public static final int cambiarContrasena = 0x7f060032;
        public static final int cancelar = 0x7f060037;
        public static final int cedula = 0x7f060048;
        public static final int cedulaConductor = 0x7f06003c;
        public static final int ch_label = 0x7f06001c;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_invalid_account_text = 0x7f06000c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06000b;
        public static final int common_google_play_services_network_error_text = 0x7f06000a;
        public static final int common_google_play_services_network_error_title = 0x7f060009;
        public static final int common_google_play_services_unknown_issue = 0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text = 0x7f060010;
        public static final int common_google_play_services_unsupported_text = 0x7f06000f;
        public static final int common_google_play_services_unsupported_title = 0x7f06000e;
        public static final int common_google_play_services_update_button = 0x7f060011;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int common_signin_button_text = 0x7f060012;
        public static final int common_signin_button_text_long = 0x7f060013;
        public static final int contrasenaServicio = 0x7f060043;
        public static final int cur_date = 0x7f06001b;
        public static final int direccionConductor = 0x7f06003d;
        public static final int empezarServicio = 0x7f060025;
        public static final int empty = 0x7f06001a;
        public static final int finDelViaje = 0x7f060045;
        public static final int hello_world = 0x7f06002f;
        public static final int ingreseCodigo = 0x7f060039;
        public static final int ingreseContrasena = 0x7f060030;
        public static final int login = 0x7f06002d;
        public static final int login_title = 0x7f060029;
        public static final int movilConductor = 0x7f06003f;
        public static final int noServicio = 0x7f060042;
        public static final int nombreConductor = 0x7f06003b;
        public static final int password = 0x7f06002c;
        public static final int placaConductor = 0x7f060040;
        public static final int porFavorCambiarContrasena = 0x7f060033;
        public static final int porFavoringresePassServicio = 0x7f060038;
        public static final int rechazarServicio = 0x7f060026;
        public static final int repitaContrasena = 0x7f060031;
        public static final int reportarLlegada = 0x7f060041;
        public static final int salir = 0x7f060034;
        public static final int selFecha = 0x7f060047;
        public static final int siatfrase = 0x7f060028;
        public static final int siatpasajeros = 0x7f060027;
        public static final int telefonoConductor = 0x7f06003e;
        public static final int title_activity_gps_screen = 0x7f06002a;
        public static final int title_activity_login = 0x7f060023;
        public static final int title_activity_main = 0x7f06002e;
        public static final int title_activity_solicitudes = 0x7f06001f;
        public static final int title_activity_tabs_main = 0x7f060022;
        public static final int tm = 0x7f060035;
        public static final int tomarServicio = 0x7f060024;
        public static final int tuFoto = 0x7f060036;
        public static final int username = 0x7f06002b;
        public static final int verSolicitudes = 0x7f060020;
        public static final int verificarPass = 0x7f060044;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int Pager = 0x7f090002;
        public static final int Transparent = 0x7f090003;
        public static final int CustomStyleButton = 0x7f090004;
        public static final int CustomStyleButton_Greeen = 0x7f090005;
        public static final int letra1 = 0x7f090006;
        public static final int Scroller = 0x7f090007;
    }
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
        public static final int[] ScrollLayout = {
            0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014
        };
        public static final int ScrollLayout_childHeight = 3;
        public static final int ScrollLayout_childWidth = 2;
        public static final int ScrollLayout_labelerClass = 0;
        public static final int ScrollLayout_labelerFormat = 1;
    }
}
