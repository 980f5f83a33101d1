/*
 * Holds one Google sign-in client in a static field shared by the whole process; initSignInClient
 * must run first, because getSignInClient returns null until then.
 */
package app.signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public class GoogleSignInHolder {
    private static GoogleSignInClient signInClient = null;
    public static GoogleSignInClient getSignInClient(){
        return signInClient;
    }
    public static void initSignInClient(Context context){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestId()
                .requestProfile()
                .requestEmail()
                .build();
        // Each call replaces the stored client, so the client built from the last context passed
        // is the one handed out.
        signInClient = GoogleSignIn.getClient(context,gso);
    }
}
