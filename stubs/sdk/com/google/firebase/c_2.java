// Stand-in for Firebase's FirebaseApp (short name c_2): keeps the application context for the
// other Firebase stand-ins.
package com.google.firebase;

import android.content.Context;

public class c_2 {
    public static Context context;

    public static c_2 a(Context appContext) {
        context = appContext.getApplicationContext();
        // A new instance on each call, and no options are read, unlike FirebaseApp.initializeApp,
        // which returns null when it finds no options.
        return new c_2();
    }
}
