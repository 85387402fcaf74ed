/*
 * Drives the splash, login form and forgot password screens under Robolectric and checks which
 * activity each one starts next, the alert or toast it shows, and what PreferenceData keeps. The
 * helpers build a fresh activity each time after clearing the queue of started intents, so
 * started() and getNextStartedActivity read only the screen just built. PreferenceData and the
 * service's tables are shared within a test: a remember-me login or a row changed in place shapes
 * every later splash or form in that test, so the steps must run in the order written.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.utility.PreferenceData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** The app's start (splash), login and forgot password, against the in-process service. */
public class StartLoginTest extends FleetTestCase {

    /**
     * Robolectric's application instance, the same context the activities use, so the
     * PreferenceData reads here see what the screens saved.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts SplashActivity from the manifest's launcher intent and lets its 2 s delay and call pass. */
    private SplashActivity splash() throws Exception {
        // Drops intents left queued by earlier screens; without this, started() could return an
        // activity that an older screen asked for.
        shadowOf(app).clearNextStartedActivities();
        // Built from the manifest, so the splash is reached the way the launcher reaches it.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("com.evnerio.MyFleetDemo");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Runs every main-looper task posted for up to 2000 ms; a shorter span would leave the
        // delayed step queued and no next activity to read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        settle();
        return splash;
    }

    /**
     * Takes the next started intent off the queue, so a second call returns the one after it;
     * yields null when the screen started nothing.
     */
    private static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Fills the login form, ticks remember me when asked, and presses Accedi. */
    private LoginActivity submit(String username, String password, String targa, boolean rememberMe) throws Exception {
        // Cleared here too, so a Home intent from a previous submit is not mistaken for this
        // one's.
        shadowOf(app).clearNextStartedActivities();
        // A new form for each call; what an earlier submit saved, such as a kept login, still
        // applies to it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Ticked before Accedi, so the login that follows is stored as the kept one that the
        // splash reads.
        if (rememberMe) {
            click(login, R.id.btnRememberMe);
        }
        ((EditText) login.findViewById(R.id.editTarga)).setText(targa);
        ((EditText) login.findViewById(R.id.editNome)).setText(username);
        ((EditText) login.findViewById(R.id.editCogNome)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        settle();
        return login;
    }

    /** The message of the alert on screen, which is then closed. */
    private static String alert() {
        // Only a dialog that is still showing counts, so an alert already closed by an earlier
        // call is not read twice, and null means none appeared.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        // Dismissed first so the next submit starts without it; the shadow still holds the message
        // that is read afterwards.
        dialog.dismiss();
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void splashGoesToLoginOrHomeByTheKeptLogin() throws Exception {
        // No kept login: after the splash delay the form, which starts with the app's fonts, layout and theme.
        Intent next = shadowOf(splash()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Built from the started intent, the form keeps running rather than finishing straight on.
        assertFalse(Robolectric.buildActivity(LoginActivity.class, next).setup().get().isFinishing());

        // Kept login (remember me): varifyUser with the stored credentials, then Home.
        submit("mario.rossi", "Flotta2026", "EK338WE", true);
        // Emptied so that the contract code checked below can only come from the splash's own
        // call.
        PreferenceData.setCodiceContratto(app, "");
        service.table("Driver").get(0).put("NOMINATIVODRIVER", "Anna De Luca"); // mario.rossi, renamed since
        // The splash calls the service again with the kept credentials: the contract code comes
        // back and the surname comes from the renamed row, so the values are refreshed rather than
        // left over from the login.
        SplashActivity splash = splash();
        assertEquals(HomeActivity.class.getName(), started(splash));
        assertTrue(splash.isFinishing());
        assertEquals("CTR-1001", PreferenceData.getCodiceContratto(app));
        assertTrue(PreferenceData.getLoginSuccess(app));
        assertEquals("De Luca", PreferenceData.getCognome(app));

        // Without a network: the alert, and its OK closes the splash.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so it can be put back at the end of this step, because the later steps need a
        // network.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network, the splash shows its alert instead of calling the service.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        splash = splash();
        assertNull(started(splash));
        AlertDialog noNetwork = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.no_network_available), shadowOf(noNetwork).getMessage().toString());
        // Pressing OK posts work to the main looper; idle() runs it so that isFinishing() can be
        // checked.
        noNetwork.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        shadowOf(connectivity).setActiveNetworkInfo(online);

        // The password changed on the service: no rows, so back to the form and the kept login dropped.
        for (Map<String, String> driver : service.table("Driver")) {
            if (driver.get("USERNAME").equals("mario.rossi")) {
                driver.put("PASSWORD", "Cambiata2027");
            }
        }
        splash = splash();
        assertEquals(LoginActivity.class.getName(), started(splash));
        assertEquals(app.getString(R.string.accesso_negato), ShadowToast.getTextOfLatestToast());
        // A refused kept login clears the login flag, so the next start stops at the form.
        assertFalse(PreferenceData.getLoginSuccess(app));
    }

    @Test
    public void loginChecksTheFormAndKeepsTheAnswer() throws Exception {
        // Empty username with a password filled in: the username check comes first.
        LoginActivity login = submit("", "Flotta2026", "", false);
        assertEquals(app.getString(R.string.please_enter_username), alert());
        login = submit("mario.rossi", "", "", false);
        assertEquals(app.getString(R.string.please_enter_password), alert());
        // submit clears the queue, so only the last form's intents are checked here.
        assertNull(started(login));

        // Wrong password, or a plate that is not the driver's: no rows.
        login = submit("mario.rossi", "Sbagliata", "", false);
        assertEquals(app.getString(R.string.accesso_negato), alert());
        login = submit("mario.rossi", "Flotta2026", "FB123CD", false);
        assertEquals(app.getString(R.string.accesso_negato), alert());
        assertNull(started(login));

        // The plate is given in lower case; it is accepted and, as the checks below show, stored
        // in upper case.
        login = submit("mario.rossi", "Flotta2026", "ek338we", false);
        assertEquals(HomeActivity.class.getName(), started(login));
        assertEquals("CTR-1001", PreferenceData.getCodiceContratto(app));
        assertEquals("EK338WE", PreferenceData.getTarga(app));
        // This id is kept as a number, unlike the other ids, which are strings.
        assertEquals(101, PreferenceData.getId(app));
        assertEquals("1001", PreferenceData.getIdContratto(app));
        assertEquals("5101", PreferenceData.getIdUtente(app));
        assertEquals("1", PreferenceData.getIdIDGruppoCliente(app));
        assertEquals("10", PreferenceData.getIdCliente(app));
        assertEquals("1", PreferenceData.getIdFornitoRent(app));
        assertEquals("Mario", PreferenceData.getNome(app));
        assertEquals("Rossi", PreferenceData.getCognome(app));
        // True because a plate was given; the remember-me login below, without a plate, sets it
        // false.
        assertTrue(PreferenceData.getPrefIsLoginWithTarga(app));

        // The driver's name is split at its first space: a two-word surname is kept whole, and a
        // one-word name with a trailing space still logs in to Home.
        Map<String, String> mario = service.table("Driver").get(0);
        mario.put("NOMINATIVODRIVER", "Anna De Luca");
        assertEquals(HomeActivity.class.getName(), started(submit("mario.rossi", "Flotta2026", "EK338WE", false)));
        assertEquals("Anna", PreferenceData.getNome(app));
        assertEquals("De Luca", PreferenceData.getCognome(app));
        mario.put("NOMINATIVODRIVER", "Luca ");
        assertEquals(HomeActivity.class.getName(), started(submit("mario.rossi", "Flotta2026", "EK338WE", false)));
        assertEquals("Luca", PreferenceData.getNome(app));
        assertEquals("", PreferenceData.getCognome(app));

        // Without remember me the next start shows the form, empty.
        assertEquals(LoginActivity.class.getName(), started(splash()));
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertFalse(form.isFinishing());
        // The new form is not prefilled with the last username.
        assertEquals("", ((EditText) form.findViewById(R.id.editNome)).getText().toString());

        // With remember me the form is skipped: LoginActivity goes straight on to Home.
        submit("luca.bianchi", "Flotta2026", "", true);
        assertFalse(PreferenceData.getPrefIsLoginWithTarga(app));
        // A fresh form with a kept login starts Home and finishes itself without any field being
        // filled.
        form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(HomeActivity.class.getName(), started(form));
        assertTrue(form.isFinishing());
    }

    @Test
    public void forgotPasswordOpensTheRecoveryPage() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.textViewForgotPassword).performClick();
        settle();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page address goes in the URL extra, which WebViewActivity reads back and loads, as
        // the checks below show.
        assertEquals("https://myfleet.example.it/recupero-password", next.getStringExtra("URL"));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        assertEquals(app.getString(R.string.forgot_password), ((TextView) web.findViewById(R.id.txtHeader)).getText().toString());
        assertEquals("https://myfleet.example.it/recupero-password",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
        // Cancel finishes the page, returning to the form.
        web.findViewById(R.id.txtCancel).performClick();
        assertTrue(web.isFinishing());
    }
}
