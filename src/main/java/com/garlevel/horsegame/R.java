package com.garlevel.horsegame;

public final class R {
    private R() {}

    public static final class drawable {
        public static int app_icon=0x7f070052;
        public static int bg=0x7f070053;
        public static int category_selected=0x7f07005c;
        public static int category_unselected=0x7f07005d;
        public static int cell_bg=0x7f07005e;
        public static int close=0x7f07005f;
        public static int defaulticon=0x7f070073;
        public static int footer=0x7f070074;
        public static int ic_launcher=0x7f07007d;
        public static int ico_update_disable=0x7f070082;
        public static int icon=0x7f070083;
        public static int icon_apps=0x7f070084;
        public static int icon_back=0x7f070085;
        public static int icon_forward=0x7f070086;
        public static int icon_games=0x7f070087;
        public static int icon_images_selected=0x7f070088;
        public static int icon_images_unselected=0x7f070089;
        public static int icon_videos_selected=0x7f07008a;
        public static int icon_videos_unselected=0x7f07008b;
        public static int info=0x7f07008c;
        public static int install=0x7f07008d;
        public static int install_selected=0x7f07008e;
        public static int install_unselected=0x7f07008f;
        public static int item_bg=0x7f070090;
        public static int line=0x7f070091;
        public static int map=0x7f070092;
        public static int new_selected=0x7f070093;
        public static int new_unselected=0x7f070094;
        public static int newapplication=0x7f070095;
        public static int playstore=0x7f0700a5;
        public static int refresh=0x7f0700a6;
        public static int screen_bg=0x7f0700a7;
        public static int search_icon=0x7f0700a8;
        public static int select=0x7f0700a9;
        public static int tab_category=0x7f0700aa;
        public static int tab_images=0x7f0700ab;
        public static int tab_installed=0x7f0700ac;
        public static int tab_new=0x7f0700ad;
        public static int tab_videos=0x7f0700ae;
        public static int update=0x7f0700b2;
        public static int vserv_abs__ab_stacked_transparent_dark_holo=0x7f0700b3;
        public static int vserv_abs__ab_stacked_transparent_light_holo=0x7f0700b4;
        public static int vserv_abs__cab_background_holo_dark=0x7f0700b5;
        public static int vserv_abs__cab_background_holo_light=0x7f0700b6;
        public static int vserv_abs__cab_ic_close_focused_holo=0x7f0700b7;
        public static int vserv_abs__cab_ic_close_normal_holo=0x7f0700b8;
        public static int vserv_abs__cab_ic_close_pressed_holo=0x7f0700b9;
        public static int vserv_abs__ic_ab_back_holo_dark=0x7f0700ba;
        public static int vserv_abs__ic_ab_back_holo_light=0x7f0700bb;
        public static int vserv_abs__list_focused_holo=0x7f0700bc;
        public static int vserv_abs__list_longpressed_holo=0x7f0700bd;
        public static int vserv_abs__list_pressed_holo_dark=0x7f0700be;
        public static int vserv_abs__list_pressed_holo_light=0x7f0700bf;
        public static int vserv_abs__list_selector_disabled_holo_dark=0x7f0700c0;
        public static int vserv_abs__list_selector_disabled_holo_light=0x7f0700c1;
        public static int vserv_abs__spinner_default_holo_dark=0x7f0700c2;
        public static int vserv_abs__spinner_default_holo_light=0x7f0700c3;
        public static int vserv_abs__spinner_disabled_holo_dark=0x7f0700c4;
        public static int vserv_abs__spinner_disabled_holo_light=0x7f0700c5;
        public static int vserv_abs__spinner_focused_holo_dark=0x7f0700c6;
        public static int vserv_abs__spinner_focused_holo_light=0x7f0700c7;
        public static int vserv_abs__spinner_pressed_holo_dark=0x7f0700c8;
        public static int vserv_abs__spinner_pressed_holo_light=0x7f0700c9;
        public static int vserv_abs__tab_selected_focused_holo=0x7f0700ca;
        public static int vserv_abs__tab_selected_holo=0x7f0700cb;
        public static int vserv_abs__tab_selected_pressed_focused_holo=0x7f0700cc;
        public static int vserv_abs__tab_selected_pressed_holo=0x7f0700cd;
        public static int vserv_abs__tab_unselected_focused_holo=0x7f0700ce;
        public static int vserv_abs__tab_unselected_holo=0x7f0700cf;
        public static int vserv_abs__tab_unselected_pressed_focused_holo=0x7f0700d0;
        public static int vserv_abs__tab_unselected_pressed_holo=0x7f0700d1;
        public static int vserv_ic_menu_cancel=0x7f0700d2;
        public static int vserv_ic_menu_exit=0x7f0700d3;
        public static int vserv_ic_menu_skip=0x7f0700d4;

        private drawable() {}
    }

    public static final class id {
        public static int AdButton=0x7f080001;
        public static int appShortDescriptionText=0x7f080042;
        public static int appTitleText=0x7f080043;
        public static int categoryDetails=0x7f080050;
        public static int categoryIcon=0x7f080051;
        public static int categoryItemLayout=0x7f080052;
        public static int categoryItemsList=0x7f080053;
        public static int categoryNameText=0x7f080054;
        public static int categorySize=0x7f080055;
        public static int categoryTitleText=0x7f080056;
        public static int categorylist=0x7f080057;
        public static int descriptionIcon=0x7f080068;
        public static int descriptionText=0x7f080069;
        public static int detailsButton=0x7f08006a;
        public static int installButton=0x7f080082;
        public static int installedList=0x7f080083;
        public static int installeditem=0x7f080084;
        public static int itemIcon=0x7f080086;
        public static int itemName=0x7f080087;
        public static int marketButton=0x7f08008f;
        public static int marketitem=0x7f080090;
        public static int marketlist=0x7f080091;
        public static int openApplication=0x7f0800a1;
        public static int progressBar=0x7f0800a3;
        public static int searchButton=0x7f0800af;
        public static int searchEditText=0x7f0800b0;
        public static int searchHelp=0x7f0800b1;
        public static int searchedList=0x7f0800bc;
        public static int text=0x7f0800db;
        public static int title_progress_bar=0x7f0800e2;
        public static int updateButton=0x7f0800e9;

        private id() {}
    }

    public static final class layout {
        public static int application_details=0x7f0b001d;
        public static int appongallary=0x7f0b001e;
        public static int apponstore=0x7f0b001f;
        public static int category=0x7f0b0022;
        public static int category_applications=0x7f0b0023;
        public static int category_item=0x7f0b0024;
        public static int custom_error_notification=0x7f0b0026;
        public static int custom_notification_layout=0x7f0b0027;
        public static int custom_title=0x7f0b0028;
        public static int cutom_title_roatating=0x7f0b0029;
        public static int installed_applications=0x7f0b002c;
        public static int installed_item=0x7f0b002d;
        public static int main=0x7f0b002e;
        public static int market_place=0x7f0b002f;
        public static int marketitem=0x7f0b0030;
        public static int searchmarket=0x7f0b0041;

        private layout() {}
    }

    public static final class string {
        public static int app_id=0x7f0c001c;
        public static int app_name=0x7f0c001e;
        public static int app_store=0x7f0c001f;
        public static int hello=0x7f0c0041;

        private string() {}
    }

    public static final class style {
        public static int AppShortDescriptionStyle=0x7f0d0005;
        public static int AppTitleStyle=0x7f0d0006;
        public static int CutomTitleTextStyle=0x7f0d00a3;
        public static int ItemSizeStyle=0x7f0d00a4;
        public static int SelectedCategoryTitle=0x7f0d00c0;

        private style() {}
    }

    public static final class xml {
        public static int network_security_config=0x7f0f0001;

        private xml() {}
    }
}
