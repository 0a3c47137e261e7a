package com.google.android.gms.plus;

/* Referenced resource ids */
public final class R {
    private R(){}
    public static final class drawable {
         private drawable(){}
        public static int ic_plusone_medium_off_client = 0x7f07007e;
        public static int ic_plusone_small_off_client = 0x7f07007f;
        public static int ic_plusone_standard_off_client = 0x7f070080;
        public static int ic_plusone_tall_off_client = 0x7f070081;
    }
}
