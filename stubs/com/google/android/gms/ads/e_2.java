// Stand-in for the mobile ads SDK's ad load error.
package com.google.android.gms.ads;

public class e_2 extends a_2 {
    public e_2(String message) {
        super(message);
    }
}
