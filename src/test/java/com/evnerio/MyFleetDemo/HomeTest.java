/*
 * Robolectric tests for Home and its four sub-menus, run against the in-process service. They
 * check which tiles and entries a client group sees with and without a plate, the info, back and
 * logout dialogs, the licence-expiry picker shown to a driver who has none, and device token
 * registration. Each test logs in with login() and builds HomeActivity with home(). labels() reads
 * the grid's tiles in adapter order, and tile(), click() and open() reach a tile by label and
 * follow the intent it started. labels() reads view holders without scrolling, so every tile has
 * to be laid out on the tall screen set in @Config.
 */
package com.evnerio.MyFleetDemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evnerio.MyFleetDemo.Viecolo.CarPoolActivity;
import com.evnerio.MyFleetDemo.Viecolo.ViecoloHome;
import com.evnerio.MyFleetDemo.appuntamento.StatusPendingActivity;
import com.evnerio.MyFleetDemo.carburante.CarburanteActivity;
import com.evnerio.MyFleetDemo.documents.IstruzioniPerUsoServiziActivity;
import com.evnerio.MyFleetDemo.elenco_riparazioni.ElencoRiparazioniActivity;
import com.evnerio.MyFleetDemo.gomme.GommeActivity;
import com.evnerio.MyFleetDemo.manutenzione.ManutenzioneHome;
import com.evnerio.MyFleetDemo.multe_rinotificate.MulteRinotificateActivity;
import com.evnerio.MyFleetDemo.ordine_vetture.OrdineVettureActivity;
import com.evnerio.MyFleetDemo.percorrenza.PercorrenzaChilometricaActivity;
import com.evnerio.MyFleetDemo.restituzione_vetture.RestituzioneVettureActivity;
import com.evnerio.MyFleetDemo.ricerca_riparatore.CentriServiziActivity;
import com.evnerio.MyFleetDemo.ritiro_nuovo.RitiroNuovoActivity;
import com.evnerio.MyFleetDemo.scadenzari.ScadenzariActivity;
import com.evnerio.MyFleetDemo.sinistri.SinistriActivity;
import com.evnerio.MyFleetDemo.sinistri.SinistriHome;
import com.evnerio.MyFleetDemo.soccorso_stradale.SoccorsHome;
import com.evnerio.MyFleetDemo.sostitutivo.SostitutivoActivity;
import com.evnerio.MyFleetDemo.stato.StatoHome;
import com.evnerio.MyFleetDemo.utility.PreferenceData;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Home, its sub-menus, info and logout, the licence-expiry prompt and the device token. */
@Config(qualifiers = "w400dp-h1000dp")
public class HomeTest extends FleetTestCase {

    /**
     * All drivers in the service data share this password.
     */
    private static final String PASSWORD = "Flotta2026";
    /**
     * This is the alert shown by a tile or entry that needs a plate when the login had none.
     */
    private static final String PLATE_ONLY = "Per questa funzionalità effettua nuovamente il login inserendo anche il numero di targa.";

    @Test
    public void homeShowsTheClientAndTheTilesOfItsGroup() throws Exception {
        HomeActivity home = home(login("mario.rossi", PASSWORD, "EK338WE"));
        // The logo and menu calls must leave no progress dialog up after settle().
        assertFalse(progressShowing(home)); // the logo's and the menu's calls leave no dialog up
        assertEquals("Umbria Logistica S.p.A.", text(home, R.id.txtHeader));
        assertEquals(View.VISIBLE, home.findViewById(R.id.imgLogo).getVisibility());
        // This driver already has a licence expiry, so Home shows no date picker.
        assertFalse(ShadowDialog.getLatestDialog() instanceof DatePickerDialog);
        assertEquals(Arrays.asList("Manutenzione", "Veicolo", "Stato", "Sinistri", "Soccorso stradale", "Carburante",
                "Scadenziari", "Istruzioni per l'uso"), labels(home));
        List<Class<?>> screens = Arrays.<Class<?>>asList(ManutenzioneHome.class, ViecoloHome.class, StatoHome.class,
                SinistriHome.class, SoccorsHome.class, CarburanteActivity.class, ScadenzariActivity.class, IstruzioniPerUsoServiziActivity.class);
        // Each tile starts its screen; only tiles from index 5 on (Carburante, Scadenziari,
        // Istruzioni per l'uso) pass their label as MenuName, and the first five pass none.
        for (int i = 0; i < screens.size(); i++) {
            Intent started = click(home, labels(home).get(i));
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            assertEquals(i >= 5 ? labels(home).get(i) : null, started.getStringExtra("MenuName"));
        }

        // Without a plate, group 2 sees fewer areas, and the plate-only tiles are grey and only tell so.
        HomeActivity plainHome = home(login("luca.bianchi", PASSWORD, ""));
        assertEquals("Perugia Servizi S.r.l.", text(plainHome, R.id.txtHeader));
        assertEquals(View.GONE, plainHome.findViewById(R.id.imgLogo).getVisibility());
        assertEquals(Arrays.asList("Manutenzione", "Veicolo", "Stato", "Soccorso stradale", "Scadenziari"), labels(plainHome));
        int grey = ContextCompat.getColor(plainHome, R.color.lite_gray_menu_disable);
        for (String label : Arrays.asList("Soccorso stradale", "Scadenziari")) {
            assertEquals(grey, ((ColorDrawable) tile(plainHome, label).getBackground()).getColor());
            // A grey tile starts nothing, so click() returns null, and its only effect is the
            // plate-only alert.
            assertNull(click(plainHome, label));
            assertEquals(PLATE_ONLY, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        }
        // A tile that works without a plate keeps its normal background and starts its screen.
        assertFalse(grey == ((ColorDrawable) tile(plainHome, "Manutenzione").getBackground()).getColor());
        assertEquals(ManutenzioneHome.class.getName(), click(plainHome, "Manutenzione").getComponent().getClassName());

        // A group and client with no rows get the screen's alert and an empty grid.
        service.table("MenuPermission").removeIf(row -> "2".equals(row.get("IDGRUPPOCLIENTE")));
        service.table("Cliente").removeIf(row -> "2".equals(row.get("IDGRUPPOCLIENTE")));
        HomeActivity emptyHome = home(login("luca.bianchi", PASSWORD, ""));
        assertEquals("Accesso negato", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        assertEquals("", text(emptyHome, R.id.txtHeader));
        // labels() gives an empty list when the grid has no adapter, so this holds whether Home
        // set an empty adapter or none.
        assertTrue(labels(emptyHome).isEmpty());
    }

    @Test
    public void subMenusShowTheVisibleEntriesAndStartTheirScreens() throws Exception {
        HomeActivity home = home(login("mario.rossi", PASSWORD, "EK338WE"));
        Activity manutenzione = open(home, "Manutenzione");
        assertEquals("Umbria Logistica S.p.A.", text(manutenzione, R.id.txtHeader));
        // entries() checks each label and that its parent row is visible, because the sub-menus
        // hide whole rows.
        entries(manutenzione, new int[]{R.id.txtRicerca, R.id.txtElenco, R.id.txtAppunta},
                "Ricerca riparatore", "Elenco riparazioni", "Stato appuntamenti");
        // starts() taps each row in turn and checks the class of the activity that row started.
        starts(manutenzione, new int[]{R.id.linearRicerca, R.id.linearElenco, R.id.linearAppuntamento},
                CentriServiziActivity.class, ElencoRiparazioniActivity.class, StatusPendingActivity.class);
        Activity veicolo = open(home, "Veicolo");
        entries(veicolo, new int[]{R.id.txtPercorrenza, R.id.txtGomme, R.id.txtMulte, R.id.txtCarPool},
                "Percorrenza chilometrica", "Gomme", "Multe rinotificate", "Car pool");
        starts(veicolo, new int[]{R.id.linearPercorrenzaKm, R.id.linearGomme, R.id.linearMulte, R.id.linearCarPool},
                PercorrenzaChilometricaActivity.class, GommeActivity.class, MulteRinotificateActivity.class, CarPoolActivity.class);
        Activity stato = open(home, "Stato");
        entries(stato, new int[]{R.id.txtOrdine, R.id.txtRitiro, R.id.txtRestituzione, R.id.txtSostitutivo, R.id.txtCerti},
                "Ordine vettura", "Ritiro nuovo", "Restituzione vettura", "Sostitutivo", "Certificato assicurativo");
        // The certificate entry is checked only for its label, not for a screen it starts.
        starts(stato, new int[]{R.id.linearOrdine, R.id.linearRitiro, R.id.linearRestituzione, R.id.linearSostitutivo},
                OrdineVettureActivity.class, RitiroNuovoActivity.class, RestituzioneVettureActivity.class, SostitutivoActivity.class);
        Activity sinistri = open(home, "Sinistri");
        entries(sinistri, new int[]{R.id.txtSinistri}, "Denuncia sinistri");
        starts(sinistri, new int[]{R.id.linearSinistri}, SinistriActivity.class);

        // Without a plate: the group's hidden entries are gone, plate-only ones are grey and inert.
        HomeActivity plainHome = home(login("luca.bianchi", PASSWORD, ""));
        Activity plainManutenzione = open(plainHome, "Manutenzione");
        // Group 2 has this row hidden altogether, unlike the grey rows below.
        assertEquals(View.GONE, plainManutenzione.findViewById(R.id.linearAppuntamento).getVisibility());
        entries(plainManutenzione, new int[]{R.id.txtRicerca, R.id.txtElenco}, "Ricerca riparatore", "Elenco riparazioni");
        // Disabled entry text uses its own colour resource, separate from the grey tile
        // background.
        int grey = ContextCompat.getColor(plainHome, R.color.lite_gray_menu_text_disable);
        assertEquals(grey, ((TextView) plainManutenzione.findViewById(R.id.txtElenco)).getCurrentTextColor());
        assertFalse(grey == ((TextView) plainManutenzione.findViewById(R.id.txtRicerca)).getCurrentTextColor());
        tap(plainManutenzione.findViewById(R.id.linearElenco));
        // The grey entry starts nothing at all.
        assertNull(shadowOf(plainManutenzione).getNextStartedActivity());
        starts(plainManutenzione, new int[]{R.id.linearRicerca}, CentriServiziActivity.class);
        Activity plainVeicolo = open(plainHome, "Veicolo");
        for (int id : new int[]{R.id.linearPercorrenzaKm, R.id.linearGomme, R.id.linearMulte}) {
            assertEquals(View.GONE, plainVeicolo.findViewById(id).getVisibility());
        }
        starts(plainVeicolo, new int[]{R.id.linearCarPool}, CarPoolActivity.class);
        Activity plainStato = open(plainHome, "Stato");
        entries(plainStato, new int[]{R.id.txtOrdine}, "Ordine vettura");
        for (int id : new int[]{R.id.linearRitiro, R.id.linearRestituzione, R.id.linearSostitutivo, R.id.linearCertiAssicurativo}) {
            assertEquals(View.GONE, plainStato.findViewById(id).getVisibility());
        }
    }

    @Test
    public void infoOpensOrGoesBackAndLogoutAsksThenClearsTheKeptLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Remember-me is switched on before logging in, so that the login stores the kept login
        // the logout later clears.
        PreferenceData.setRememberMe(app, true);
        Intent homeIntent = login("mario.rossi", PASSWORD, "EK338WE");
        assertTrue(PreferenceData.getLoginSuccess(app));
        HomeActivity home = home(homeIntent);

        tap(home.findViewById(R.id.linearInfo));
        Intent infoIntent = shadowOf(home).getNextStartedActivity();
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, infoIntent).setup().get();
        assertEquals("Chi siamo", text(info, R.id.txtHeader));
        tap(info.findViewById(R.id.linearInfo));
        // Info on Home opens InfoActivity, and info on that screen finishes it instead of opening
        // another.
        assertTrue(info.isFinishing());

        // The sub-menus' info goes back to Home.
        List<Activity> screens = new ArrayList<>();
        for (String label : Arrays.asList("Manutenzione", "Veicolo", "Stato", "Sinistri")) {
            Activity subMenu = open(home, label);
            tap(subMenu.findViewById(R.id.linearInfo));
            assertTrue(label, subMenu.isFinishing());
            // The finished sub-menu is reopened, so an unfinished instance goes into the list for
            // the logout checks.
            screens.add(open(home, label));
        }

        // Back on Home asks first; "No" stays, "Sì" leaves.
        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Sei sicuro di voler uscire?", shadowOf(exit).getMessage().toString());
        tap(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        // No keeps Home open; the Sì case is checked at the end on a fresh Home.
        assertFalse(home.isFinishing());

        // Logout asks, "No" keeps the login; on every screen "Sì" clears the kept login (kept again
        // before each screen) and opens the login.
        screens.add(0, Robolectric.buildActivity(InfoActivity.class, infoIntent).setup().get());
        // The list now runs Home, Info and then the four sub-menus.
        screens.add(0, home);
        for (Activity screen : screens) {
            // The flag is set true before each screen, so finding it false after Sì shows that
            // this screen cleared it.
            PreferenceData.setLoginSuccess(app, true);
            tap(screen.findViewById(R.id.linearLogout));
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Vuoi effettuare il logout?", shadowOf(ask).getMessage().toString());
            tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
            assertTrue(PreferenceData.getLoginSuccess(app));
            assertFalse(screen.isFinishing());
            tap(screen.findViewById(R.id.linearLogout));
            tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
            assertFalse(PreferenceData.getLoginSuccess(app));
            Intent next = shadowOf(screen).getNextStartedActivity();
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
            // Equality rather than a bit test means the logout intent carries exactly these two
            // flags and no others.
            assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
            assertTrue(screen.isFinishing());
        }
        // The earlier Home finished during logout, so a fresh one is built to test Sì on back.
        home = home(homeIntent);
        home.onBackPressed();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(home.isFinishing());
    }

    @Test
    public void aDriverWithoutLicenceExpiryPicksItOnceAndItIsStored() throws Exception {
        Intent homeIntent = login("anna.neri", PASSWORD, "GH456JK");
        // This driver has no licence expiry stored, so Home opens a date picker as soon as it
        // loads.
        home(homeIntent);
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof DatePickerDialog && latest.isShowing());
        DatePickerDialog picker = (DatePickerDialog) latest;
        assertEquals("Seleziona la data", shadowOf(picker).getTitle().toString());
        // Month 4 is May, so the stored value must begin 2031-05-20.
        picker.updateDate(2031, 4, 20);
        tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals("Data scadenza patente inserita correttamente.",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        Map<String, String> licence = null;
        for (Map<String, String> row : service.table("Patente")) {
            // The last Patente row for contract CTR-1003 is kept; if there were none, licence
            // stays null and the next line fails.
            if ("CTR-1003".equals(row.get("CODICECONTRATTO"))) licence = row;
        }
        assertTrue(licence.get("DATASCADENZA").startsWith("2031-05-20T00:00:00"));

        home(homeIntent);
        int pickers = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DatePickerDialog) pickers++;
        }
        // getShownDialogs() covers the whole test, so a count of one means the second Home opened
        // no picker once the date was stored.
        assertEquals(1, pickers);
    }

    @Test
    public void homeSendsTheStoredDeviceTokenWhenTheDeviceHasAnAccount() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent homeIntent = login("mario.rossi", PASSWORD, "EK338WE");
        // The token is stored after login and before Home is built, so Home has it to send.
        PreferenceData.setRegisterId(app, "gcm-token-4711");
        home(homeIntent);
        // With no account on the device, Home sends no token.
        assertTrue(service.table("DeviceToken").isEmpty());

        // An account of type com.google is added before Home is built again.
        shadowOf(AccountManager.get(app)).addAccount(new Account("mario.rossi@example.it", "com.google"));
        home(homeIntent);
        // Exactly one row means the token was sent once, by the second Home only.
        assertEquals(1, service.table("DeviceToken").size());
        Map<String, String> token = service.table("DeviceToken").get(0);
        assertEquals("gcm-token-4711", token.get("DEVICETOKEN"));
        assertEquals("101", token.get("IDUSER"));
        assertEquals("tblcontratto", token.get("TABLENAME"));
    }

    private HomeActivity home(Intent intent) throws Exception {
        // Checking the class first makes a login that started some other screen fail here.
        assertEquals(HomeActivity.class.getName(), intent.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /** Taps a view and lets the main looper run, as between two taps of a user (ButterKnife drops a tap until then). */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> labels(HomeActivity home) {
        RecyclerView grid = home.findViewById(R.id.recyclerViewHome);
        List<String> labels = new ArrayList<>();
        // The adapter null check gives an empty list when Home has set no adapter.
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getItemCount(); i++) {
            labels.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.txtmanu)).getText().toString());
        }
        return labels;
    }

    private static View tile(HomeActivity home, String label) {
        RecyclerView grid = home.findViewById(R.id.recyclerViewHome);
        // A label missing from the grid gives index -1, for which the grid returns no holder.
        return grid.findViewHolderForAdapterPosition(labels(home).indexOf(label)).itemView;
    }

    /** Taps a tile and answers the intent it started, or null. */
    private static Intent click(HomeActivity home, String label) {
        tap(tile(home, label));
        // getNextStartedActivity() returns null when the tap started nothing, which the grey-tile
        // checks rely on.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Taps a tile and starts the sub-menu screen with the intent it started. */
    @SuppressWarnings("unchecked")
    private static Activity open(HomeActivity home, String label) throws Exception {
        Intent intent = click(home, label);
        // The sub-menu class is loaded from the started intent's component, so open() works for
        // any tile without a mapping of its own.
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static void entries(Activity screen, int[] ids, String... labels) {
        for (int i = 0; i < ids.length; i++) {
            View entry = screen.findViewById(ids[i]);
            assertEquals(labels[i], ((TextView) entry).getText().toString());
            // The label is passed as the assertion message, so a hidden entry is named when the
            // check fails.
            assertEquals(labels[i], View.VISIBLE, ((View) entry.getParent()).getVisibility());
        }
    }

    private static void starts(Activity screen, int[] ids, Class<?>... screens) {
        for (int i = 0; i < ids.length; i++) {
            tap(screen.findViewById(ids[i]));
            // Each tap goes through tap(), so the looper runs between taps and ButterKnife does
            // not drop the next one.
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
