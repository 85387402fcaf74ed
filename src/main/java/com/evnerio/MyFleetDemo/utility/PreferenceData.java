/*
 * Persists the app's login state, user and contract details, last location and assorted
 * identifiers as key/value pairs in the app's default SharedPreferences, and reads them back. Each
 * value has a setter and a getter. The setter opens an editor, writes that one key and commits it.
 * The getter reads the same key with a fixed default: an empty String, 0, 0.0 or false. The class
 * itself holds no state. Every call goes through getSharedPreferences, so any component with a
 * Context sees the same values, and a value can be read as soon as its setter returns.
 */
package com.evnerio.MyFleetDemo.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenceData {


    /**
     * These strings are the names actually written to storage. Renaming one makes the getters stop
     * reading values saved under the old string, so existing installs would appear to have lost
     * them.
     */
    static final String PREF_REMEMBER_ME = "remember_me";
    static final String PREF_IS_LOGIN_WITH_TARGA = "pref_is_login_with_targa";
    static final String PREF_TARGA = "targa";
    static final String PREF_NOME = "nome";
    static final String PREF_COGNOME = "cognome";
    static final String PREF_USERNAME = "username";
    static final String PREF_PASSWORD = "password";
    static final String PREF_CODICE_CONTRATTO = "codiceContratto";
    /**
     * PREF_ID and PREF_ID_SINISTRO hold ints and the two location keys hold floats. The three flag
     * keys hold booleans and every other key holds a String. Reading a key with a different type
     * than it was written with makes SharedPreferences throw ClassCastException.
     */
    static final String PREF_ID = "id";
    static final String PREF_CURRENT_LATITUDE = "current_latitude";
    static final String PREF_CURRENT_LONGITUDE = "current_longitude";
    static final String PREF_FORNITORI = "fornitori";
    static final String PREF_INDIRIZZO = "indirizzo";
    static final String PREF_DATE = "date";
    static final String PREF_DATA_SCADENZA = "data_scadenza";
    static final String PREF_DATA_SCADENZA_CONTRATTO = "data_scadenza_contratto";
    static final String PREF_DATEORA = "dateOra";
    static final String PREF_TIMEORA = "timeOra";
    static final String PREF_ID_SINISTRO  = "idSinistro";
    static final String PREF_LOGIN_SUCCESS = "login_success";
    static final String PREF_REGISTER_ID = "regId";
    static final String PREF_ID_FORNITO_RENT = "idFornitoRenlt";
    static final String PREF_ID_CLIENTE = "idCliente";
    static final String PREF_ID_GruppoCliente = "idGruppoCliente";
    static final String PREF_ID_CONTRATTO = "IdContratto";
    static final String PREF_ID_UTENTE = "IdUtente";
    static final String PREF_CLIENT_NAME = "client_name";
    static final String PREF_CLIENT_LOGO = "client_logo";
    static final String PREF_RESPONSE_TARGA = "response_targa";

    /**
     * Resolves the default preferences file for the package of ctx. Every accessor below goes
     * through here, so they all share one store and a value written with any Context can be read
     * with another from the same app.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    /**
     * commit writes synchronously and returns only once the disk write has finished. Its boolean
     * result is discarded, so the caller is not told whether the write succeeded.
     */
    public static void setRememberMe(Context ctx, boolean rememberMe) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(PREF_REMEMBER_ME, rememberMe);
        editor.commit();
    }

    public static boolean getRememberMe(Context ctx) {
        // Returns false when nothing has been stored, for example on a fresh install or after the
        // app's data is cleared.
        return getSharedPreferences(ctx).getBoolean(PREF_REMEMBER_ME, false);
    }

    /**
     * Passing null as a String value makes SharedPreferences remove the key, so getTarga then
     * falls back to its empty-string default.
     */
    public static void setTarga(Context ctx, String targa) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_TARGA, targa);
        editor.commit();
    }

    public static void setPrefIsLoginWithTarga(Context ctx, boolean isLoginWithTarga) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putBoolean(PREF_IS_LOGIN_WITH_TARGA, isLoginWithTarga);
        editor.commit();
    }

    /**
     * Returns false unless setPrefIsLoginWithTarga stored true; it is independent of getRememberMe
     * and getLoginSuccess.
     */
    public static boolean getPrefIsLoginWithTarga(Context ctx) {
        return getSharedPreferences(ctx).getBoolean(PREF_IS_LOGIN_WITH_TARGA, false);
    }

    public static String getTarga(Context ctx) {
        // The empty string is the not-set default, so a caller cannot tell an unset targa from one
        // saved as "".
        return getSharedPreferences(ctx).getString(PREF_TARGA, "");
    }

    public static void setNome(Context ctx, String nome) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_NOME, nome);
        editor.commit();
    }

    public static String getNome(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_NOME, "");
    }

    public static void setCognome(Context ctx, String cognome) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_COGNOME, cognome);
        editor.commit();
    }

    public static String getCognome(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_COGNOME, "");
    }

    public static void setUsername(Context ctx, String username) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_USERNAME, username);
        editor.commit();
    }

    public static String getUsername(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_USERNAME, "");
    }

    public static void setPassword(Context ctx, String password) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_PASSWORD, password);
        editor.commit();
    }

    public static String getPassword(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_PASSWORD, "");
    }

    public static void setCodiceContratto(Context ctx, String codiceContratto) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_CODICE_CONTRATTO, codiceContratto);
        editor.commit();
    }

    public static String getCodiceContratto(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_CODICE_CONTRATTO, "");
    }

    /**
     * The whole value is kept as one String under PREF_RESPONSE_TARGA, and any parsing of it is
     * left to the caller.
     */
    public static void setResponseTarga(Context ctx, String response) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_RESPONSE_TARGA, response);
        editor.commit();
    }

    public static String getResponseTarga(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_RESPONSE_TARGA, "");
    }


    /**
     * Stored as an int. getId returns 0 both when nothing was saved and when 0 was saved.
     */
    public static void setId(Context ctx, int id) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_ID, id);
        editor.commit();
    }

    public static int getId(Context ctx) {
        return getSharedPreferences(ctx).getInt(PREF_ID, 0);
    }

  /**
   * Each call overwrites the previous flag, so the stored value is whatever was written last.
   */
  public static void setLoginSuccess(Context ctx, boolean login_success) {
      SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
      editor.putBoolean(PREF_LOGIN_SUCCESS, login_success);
      editor.commit();
  }

    public static boolean getLoginSuccess(Context ctx) {
        return getSharedPreferences(ctx).getBoolean(PREF_LOGIN_SUCCESS, false);
    }

    /**
     * Stored as a float, so a caller holding a double must narrow it. Near 45 degrees a float is
     * only accurate to a few millionths of a degree.
     */
    public static void setCurrentLatitude(Context ctx, float current_latitude) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putFloat(PREF_CURRENT_LATITUDE, current_latitude);
        editor.commit();
    }

    /**
     * Returns 0.0 when no position has been saved. That is also a real coordinate, so a caller
     * cannot tell an unset location from one at 0 degrees.
     */
    public static float getCurrentLatitude(Context ctx) {
        return getSharedPreferences(ctx).getFloat(PREF_CURRENT_LATITUDE, 0.f);
    }

    public static void setCurrentLongitude(Context ctx, float current_longitude) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putFloat(PREF_CURRENT_LONGITUDE, current_longitude);
        editor.commit();
    }

    public static float getCurrentLongitude(Context ctx) {
        return getSharedPreferences(ctx).getFloat(PREF_CURRENT_LONGITUDE, 0.f);
    }

    /**
     * Stored as a single String, so any structured data has to be serialized by the caller before
     * saving and parsed after reading.
     */
    public static void setFornitori(Context ctx, String Fornitori) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_FORNITORI, Fornitori);
        editor.commit();
    }

    public static String getFornitori(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_FORNITORI, "");
    }

    public static void setIndirizzo(Context ctx, String indirizzo) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_INDIRIZZO, indirizzo);
        editor.commit();
    }

    public static String getIndirizzo(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_INDIRIZZO, "");
    }

    /**
     * Dates and times are kept as plain Strings with no format imposed here. getDate returns
     * exactly the text the caller wrote.
     */
    public static void setDate(Context ctx, String date) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_DATE, date);
        editor.commit();
    }

    public static String getDate(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_DATE, "");
    }

    public static void setDataScadenza(Context ctx, String DataScadenza) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_DATA_SCADENZA, DataScadenza);
        editor.commit();
    }

    public static String getDataScadenza(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_DATA_SCADENZA, "");
    }

    /**
     * This uses a separate key from PREF_DATA_SCADENZA, so setting one never changes the other.
     */
    public static void setDataScadenzaContratto(Context ctx, String DataScadenzaContratto) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_DATA_SCADENZA_CONTRATTO, DataScadenzaContratto);
        editor.commit();
    }

    public static String getDataScadenzaContratto(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_DATA_SCADENZA_CONTRATTO, "");
    }

    /**
     * dateOra and timeOra are independent keys. Writing one leaves the other unchanged, and each
     * is committed on its own.
     */
    public static void setDateOra(Context ctx, String dateOra) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_DATEORA, dateOra);
        editor.commit();
    }

    public static String getDateOra(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_DATEORA, "");
    }

    public static void setTimeOra(Context ctx, String timeOra) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_TIMEORA, timeOra);
        editor.commit();
    }

    public static String getTimeOra(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_TIMEORA, "");
    }

    /**
     * Stored as an int like PREF_ID. getIdSinistro returns 0 when unset.
     */
    public static void setIdSinistro(Context ctx, int idSinistro) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_ID_SINISTRO, idSinistro);
        editor.commit();
    }

    public static int getIdSinistro(Context ctx) {
        return getSharedPreferences(ctx).getInt(PREF_ID_SINISTRO, 0);
    }

    /**
     * Read back with an empty-string default, so "" means no value has been saved yet.
     */
    public static void setRegisterId(Context ctx, String regId) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_REGISTER_ID, regId);
        editor.commit();
    }

    public static String getRegisterId(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_REGISTER_ID, "");
    }

    /**
     * Stored as a String even though it is an id, unlike setId and setIdSinistro, which store
     * ints. This key must therefore not be read with getInt.
     */
    public static void setIdFornitoRent(Context ctx, String idFornitoRenlt) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_ID_FORNITO_RENT, idFornitoRenlt);
        editor.commit();
    }

    public static String getIdFornitoRent(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_ID_FORNITO_RENT, "");
    }

    public static void setIdCliente(Context ctx, String idCliente) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_ID_CLIENTE, idCliente);
        editor.commit();
    }

    public static String getIdCliente(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_ID_CLIENTE, "");
    }

    /**
     * Writes under PREF_ID_GruppoCliente. Like the other id setters from here on, it takes and
     * stores a String.
     */
    public static void setIdIDGruppoCliente(Context ctx, String idGruppoCliente) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_ID_GruppoCliente, idGruppoCliente);
        editor.commit();
    }

    public static String getIdIDGruppoCliente(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_ID_GruppoCliente, "");
    }

    public static void setIdContratto(Context ctx, String idContratto) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_ID_CONTRATTO, idContratto);
        editor.commit();
    }

    public static String getIdContratto(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_ID_CONTRATTO, "");
    }

    public static void setIdUtente(Context ctx, String idUtente) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_ID_UTENTE, idUtente);
        editor.commit();
    }

    public static String getIdUtente(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_ID_UTENTE, "");
    }

    /**
     * setClientName and setClientLogo each commit separately, so a reader between the two calls
     * can see a new name with the old logo.
     */
    public static void setClientName(Context ctx, String clientName) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_CLIENT_NAME, clientName);
        editor.commit();
    }

    public static String getClientName(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_CLIENT_NAME, "");
    }

    public static void setClientLogo(Context ctx, String clientLogo) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(PREF_CLIENT_LOGO, clientLogo);
        editor.commit();
    }

    public static String getClientLogo(Context ctx) {
        return getSharedPreferences(ctx).getString(PREF_CLIENT_LOGO, "");
    }
}
