package com.garsavex.parentapp;

public final class R {
private R() {}
public static final class color {
private color() {}
public static int colorPrimary=0x7f060035;
}
public static final class drawable {
private drawable() {}
public static int app_icon=0x7f080055;
public static int launch_background=0x7f0800eb;
}
public static final class mipmap {
private mipmap() {}
public static int app_icon=0x7f0f0000;
public static int ic_lead=0x7f0f0002;
public static int ic_lead_techbook=0x7f0f0003;
public static int ic_pinnacle=0x7f0f0004;
public static int ic_pinnacle_plus=0x7f0f0005;
public static int ic_pinnacle_techbook=0x7f0f0006;
}
public static final class string {
private string() {}
public static int com_crashlytics_android_build_id=0x7f120044;
public static int default_web_client_id=0x7f120059;
public static int facebook_app_id=0x7f120098;
public static int facebook_authority=0x7f120099;
public static int facebook_client_token=0x7f12009a;
public static int firebase_database_url=0x7f12009f;
public static int gcm_defaultSenderId=0x7f1200a1;
public static int google_api_key=0x7f1200a2;
public static int google_app_id=0x7f1200a3;
public static int google_crash_reporting_api_key=0x7f1200a4;
public static int google_storage_bucket=0x7f1200a5;
public static int project_id=0x7f1200f3;
}
public static final class style {
private style() {}
public static int LaunchTheme=0x7f13011b;
public static int NormalTheme=0x7f130126;
}
public static final class xml {
private xml() {}
public static int filepaths=0x7f150001;
}
}
