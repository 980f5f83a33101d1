/*
 * Checks the process-wide Google sign-in client once it has been set up with the application. Its
 * sign-in intent opens the Play services sign-in hub activity. Its options ask for exactly the
 * openid, profile and email scopes and carry no server client id.
 */
package app.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.renvatra.fancy.AppApplication;
import com.renvatra.fancy.AppTest;

import org.junit.Test;

import java.util.HashSet;
import java.util.Set;

/**
 * The shared Google sign-in client: made once, it asks for the id, profile and email.
 */
public class GoogleSignInHolderTest extends AppTest {

    @Test
    public void clientAsksForIdProfileAndEmail() {
        // The holder is set up with the application instance before its client is read.
        GoogleSignInHolder.initSignInClient(AppApplication.mInstance);
        GoogleSignInClient client = GoogleSignInHolder.getSignInClient();
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                client.getSignInIntent().getComponent().getClassName());
        GoogleSignInOptions options = client.getApiOptions();
        Set<String> scopes = new HashSet<>();
        for (Scope scope : options.getScopes()) {
            scopes.add(scope.getScopeUri());
        }
        // Set equality ignores order and fails on any missing or extra scope.
        assertEquals(Set.of("openid", "profile", "email"), scopes);
        assertNull(options.getServerClientId());
    }
}
