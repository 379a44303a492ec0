package at.CashBook;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int about_android=0x7f020000;
        public static final int add=0x7f020001;
        public static final int add_group=0x7f020002;
        public static final int add_notes=0x7f020003;
        public static final int add_transaction=0x7f020004;
        public static final int add_user=0x7f020005;
        public static final int back=0x7f020006;
        public static final int bg=0x7f020007;
        public static final int bg_contact=0x7f020008;
        public static final int bg_monny=0x7f020009;
        public static final int bg_ticket_01=0x7f02000a;
        public static final int bgtoolbar=0x7f02000b;
        public static final int browser=0x7f02000c;
        public static final int calendar=0x7f02000d;
        public static final int calendar_spa=0x7f02000e;
        public static final int cell_frame=0x7f02000f;
        public static final int check_false=0x7f020010;
        public static final int check_ok=0x7f020011;
        public static final int contact_new=0x7f020012;
        public static final int copright_top_copy=0x7f020013;
        public static final int currency_blue_dollar=0x7f020014;
        public static final int currency_dolla_yellow=0x7f020015;
        public static final int frame=0x7f020016;
        public static final int icon=0x7f020017;
        public static final int icon_login=0x7f020018;
        public static final int icon_login2=0x7f020019;
        public static final int icon_report=0x7f02001a;
        public static final int icon_report2=0x7f02001b;
        public static final int icon_today=0x7f02001c;
        public static final int icon_today2=0x7f02001d;
        public static final int logo=0x7f02001e;
        public static final int logo_top_copy=0x7f02001f;
        public static final int name_top_copy=0x7f020020;
        public static final int note=0x7f020021;
        public static final int question=0x7f020022;
        public static final int quyenso=0x7f020023;
        public static final int save=0x7f020024;
        public static final int success=0x7f020025;
        public static final int togiay=0x7f020026;
        public static final int wallet=0x7f020027;
    }
    public static final class id {
        public static final int AddBtn=0x7f060017;
        public static final int ClearBtn=0x7f060019;
        public static final int TextSetDate_Rp=0x7f060034;
        public static final int TextView01=0x7f06000e;
        public static final int UpdateBtn=0x7f060018;
        public static final int a1=0x7f060009;
        public static final int a2=0x7f06000b;
        public static final int a3=0x7f06000c;
        public static final int a4=0x7f06000a;
        public static final int btnAdd_BookingCash=0x7f060003;
        public static final int btnBack_CreateAcc=0x7f06000d;
        public static final int btnBack_Currency=0x7f060015;
        public static final int btnBack_NewTransaction=0x7f06002b;
        public static final int btnBack_TransactionDetails=0x7f060039;
        public static final int btnCancel_fCreateAcc=0x7f060014;
        public static final int btnContact_mn=0x7f060007;
        public static final int btnCreatAcc_fLogin=0x7f060029;
        public static final int btnCreate_fCreateAcc=0x7f060013;
        public static final int btnDate_BookingCash=0x7f060001;
        public static final int btnDelete_TransactionDetails=0x7f06003f;
        public static final int btnKindMoney=0x7f060031;
        public static final int btnLogin_fLogin=0x7f06002a;
        public static final int btnRP_Month=0x7f060038;
        public static final int btnRP_Week=0x7f060037;
        public static final int btnRP_day=0x7f060036;
        public static final int btnReport_mn=0x7f060006;
        public static final int btnSave_NewTransaction=0x7f060033;
        public static final int btnSave_TransactionDetails=0x7f06003e;
        public static final int btnToday_mn=0x7f060005;
        public static final int checkBox_saveUser=0x7f060028;
        public static final int edtAccountName_CreateAcc=0x7f060011;
        public static final int edtComment_NewTransaction=0x7f060032;
        public static final int edtComment_TransactionDetails=0x7f06003d;
        public static final int edtPassName_Login=0x7f060027;
        public static final int edtPassWord_CreateAcc=0x7f060010;
        public static final int edtPhone_CreateAcc=0x7f060012;
        public static final int edtPrice_NewTransaction=0x7f06002c;
        public static final int edtPrice_TransactionDetails=0x7f06003a;
        public static final int edtUserName_CreateAcc=0x7f06000f;
        public static final int edtUserName_Login=0x7f060026;
        public static final int layBody_contact=0x7f060008;
        public static final int layMenuHeader2_PersonBooking=0x7f060000;
        public static final int list_Currency=0x7f06001a;
        public static final int list_Transaction=0x7f060004;
        public static final int list_report=0x7f060035;
        public static final int spinner_1=0x7f06002e;
        public static final int spinner_1TranDetails=0x7f06003b;
        public static final int spinner_2=0x7f060030;
        public static final int spinner_2TranDetails=0x7f06003c;
        public static final int tvtAmount_Transaction=0x7f060024;
        public static final int tvtComment_Transaction=0x7f060023;
        public static final int tvtItemText_Currency=0x7f060016;
        public static final int tvtOfSpinner_1=0x7f06002d;
        public static final int tvtOfSpinner_2=0x7f06002f;
        public static final int tvtSetDate_BookingCash=0x7f060002;
        public static final int tvtTime_Transaction=0x7f060022;
        public static final int tvtTotalIncome1_Report=0x7f06001c;
        public static final int tvtTotalIncome2_Report=0x7f06001d;
        public static final int tvtTotalSpend1_Report=0x7f06001e;
        public static final int tvtTotalSpend2_Report=0x7f06001f;
        public static final int tvtTotalTransaction1_Report=0x7f060020;
        public static final int tvtTotalTransaction2_Report=0x7f060021;
        public static final int tvtTypeCurr_Report=0x7f06001b;
        public static final int tvtTypeCurr_Transaction=0x7f060025;
    }
    public static final class layout {
        public static final int booking_cash=0x7f030000;
        public static final int contact=0x7f030001;
        public static final int create_new_acc=0x7f030002;
        public static final int custom_currency=0x7f030003;
        public static final int item=0x7f030004;
        public static final int list_item_report=0x7f030005;
        public static final int list_item_transaction=0x7f030006;
        public static final int login=0x7f030007;
        public static final int new_transaction=0x7f030008;
        public static final int report=0x7f030009;
        public static final int splash=0x7f03000a;
        public static final int transaction_detail=0x7f03000b;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
    }
    public static final class xml {
        public static final int button_img_contact=0x7f040000;
        public static final int button_img_report=0x7f040001;
        public static final int button_img_today=0x7f040002;
    }
}
