/*
 * Defines the fixed text keys that the rest of the app uses to read and write named values, plus
 * two shared data objects. Every field is implicitly public, static and final because it is
 * declared in an interface, so any class can read these names through the interface, and an
 * implementing class can use them unqualified. The String fields are compile-time constants, so
 * javac copies their values into each class that uses them; after changing a value, every such
 * class must be recompiled. Many values occur more than once, or in several letter cases, and each
 * field keeps its own exact spelling.
 */
package com.evnerio.MyFleetDemo.myinterface;

import com.evnerio.MyFleetDemo.data.AllSinistriData;
import com.evnerio.MyFleetDemo.data.AllegatoData;

/**
 * Holds only constants and two object fields and declares no methods, so implementing it adds no
 * behaviour; it only brings these names into scope. Two fields with the same value are
 * interchangeable at run time, because only the string is used, not the field name.
 */
public interface KeyInterface {


     /**
      * These uppercase PRE_ keys have lowercase or camelCase counterparts further down, such as
      * PRE_POOL_MOTIVAZIONE ("motivazione") for PRE_MOTIVAZIONE ("MOTIVAZIONE"). String.equals is
      * case-sensitive, so code comparing with equals treats the two spellings as different keys.
      */
     String PRE_IDPRENOTAZIONEPOOLMOTIVAZIONE="IDPRENOTAZIONEPOOLMOTIVAZIONE";
     String PRE_MOTIVAZIONE="MOTIVAZIONE";
     String PRE_POOL_STATO="STATO";
     /**
      * PRE_KM_DESCRIZIONE has the same value as DESCRIZIONE and DESCRIZIONE_CERTIFICATO
      * ("DESCRIZIONE"), so any map keyed by these strings holds one entry for all three. A later
      * put through one name replaces a value stored through another.
      */
     String PRE_KM_DESCRIZIONE="DESCRIZIONE";
     String PRE_KM_ID_ADEGUATEZZARANGE_KM="IDADEGUATEZZARANGEKM";


    /**
     * NAME and NAME_APPO share the value "NAME", while NAME_SHORT is "Name". The first two select
     * the same entry wherever a key is compared exactly; the third selects a different one.
     */
    String NAME = "NAME";
    String AVERAGE_RATING = "AVERAGERATING";
    String MENUVISIBILE = "MENUVISIBILE";
    String TELEFONOSOCCORSOITALIA = "TELEFONOSOCCORSOITALIA";
    /**
     * Unlike most neighbouring keys, MANUALE is lowercase ("manuale"). Code that upper-cases a key
     * before looking it up would not find it.
     */
    String MANUALE = "manuale";
    String DATA_INIZIO_CONTRATTO = "DATA_INIZIO_CONTRATTO";
    String DATA_SCADENZA_CONTRATTO = "DATASCADENZACONTRATTO";
    String DATE = "DATE";
    /**
     * DEVICE_TOKEN, TYPE, DEVICE_TYPE and APPLICATION_ID use camelCase or lowercase values. They
     * form their own naming style, separate from the uppercase column-style keys around them.
     */
    String DEVICE_TOKEN = "deviceToken";
    /**
     * ID_USER and IDUSER_APPO are both "IDUSER". ID_USER_SHORT is "idUser", and ID_USER_SSHORT and
     * ID_USER_INSERT are both "iduser", so there are three distinct strings for the user id. Use
     * the field whose value matches the data being read or sent.
     */
    String ID_USER = "IDUSER";
    String TYPE = "type";
    /**
     * The _APPO group names fields of an appointment record in uppercase. Several repeat values
     * defined elsewhere: APPROVEDDATE_APPO equals APPROVED_DATE, CONTACTNO_APPO equals CONTACT_NO,
     * and STATUS_APPO equals STATUS.
     */
    String APPDATE_APPO = "APPDATE";
    String APPROVEDDATE_APPO = "APPROVEDDATE";
    String APPROVEDTIME_APPO = "APPROVEDTIME";
    String CODICECONTRATTO_APPO = "CODICECONTRATTO";
    String CONTACTNO_APPO = "CONTACTNO";
    /**
     * DATE1_APPO to DATE3_APPO ("DATE1"..."DATE3") are different keys from PROPOSEDDATE1_APPO to
     * PROPOSEDDATE3_APPO. The latter equal PROPOSED_DATE_1 to PROPOSED_DATE_3, and the camel-case
     * forms ProposedDate1 to ProposedDate3 are separate values again.
     */
    String DATE1_APPO = "DATE1";
    String DATE2_APPO = "DATE2";
    String DATE3_APPO = "DATE3";
    String IDAPPOINTMENT_APPO = "IDAPPOINTMENT";
    String IDUSER_APPO = "IDUSER";
    String KMATTUALI_APPO = "KMATTUALI";
    String NOTE_APPO = "NOTE";
    String NAME_APPO = "NAME";
    String PROPOSEDDATE1_APPO = "PROPOSEDDATE1";
    String PROPOSEDDATE2_APPO = "PROPOSEDDATE2";
    String PROPOSEDDATE3_APPO = "PROPOSEDDATE3";
    String PROPOSETIME1_APPO = "PROPOSETIME1";
    String PROPOSETIME2_APPO = "PROPOSETIME2";
    String PROPOSETIME3_APPO = "PROPOSETIME3";
    String STATUS_APPO = "STATUS";
    /**
     * These uppercase service-type keys ("TAGLIANDO", "REVISIONE", "CRISTALLI" and so on) have
     * PascalCase APPOINTMENT_ counterparts and camelCase or lowercase counterparts further down.
     * For example, "TAGLIANDO", "Tagliando" and "tagliando" are three different strings.
     */
    String TAGLIANDO_APPO = "TAGLIANDO";
    String CAMBIOGOMME_APPO = "CAMBIOGOMME";
    String CAMBIOGOMMESTAGIONALE_APPO = "CAMBIOGOMMESTAGIONALE";
    String REVISIONE_APPO = "REVISIONE";
    String RILEVAZIONEDANNI_APPO = "RILEVAZIONEDANNI";
    String RESTITUZIONEVETTURA_APPO = "RESTITUZIONEVETTURA";
    String RITIRONUOVO_APPO = "RITIRONUOVO";
    String CRISTALLI_APPO = "CRISTALLI";
    String IDCLIENTE = "IDCLIENTE";
    String DESCRIZIONE_CLIENTE = "DESCRIZIONECLIENTE";
    String MENU = "MENU";
    String SOTTOMENU = "SOTTOMENU";
    /**
     * OPTION1 to OPTION5 are five sequential keys whose values match their names. Building a key
     * as "OPTION" + n yields one of these only for n from 1 to 5.
     */
    String OPTION1 = "OPTION1";
    String OPTION2 = "OPTION2";
    String OPTION3 = "OPTION3";
    String OPTION4 = "OPTION4";
    String OPTION5 = "OPTION5";
    String NOTE1_APPO = "NOTE1";
    String CARROZZERIARIPARAZIONE_APPO = "CARROZZERIARIPARAZIONE";
    String MECCANICARIPARAZIONE_APPO = "MECCANICARIPARAZIONE";
    String FORNITORI_APPO = "FORNITORI";
    String IDFORNITORI_APPO = "IDFORNITORI";
    String INDIRIZZO_APPO = "INDIRIZZO";
    /**
     * MENU_KEY and SUBMENU_KEY keep the underscore in their values. This sets them apart from MENU
     * and SOTTOMENU ("MENU", "SOTTOMENU"), which are different strings.
     */
    String MENU_KEY = "MENU_KEY";
    String SUBMENU_KEY = "SUBMENU_KEY";
    String SUBMENUVISIBILE="SUBMENUVISIBILE";
    /**
     * APPOINTMENT_DATA is lowercase with an underscore ("appointment_data"), the same style as
     * SOCCORSO_DATA. It does not match any uppercase column-style key.
     */
    String APPOINTMENT_DATA = "appointment_data";
    /**
     * RIVISIONE is "Revisione", while REVISIONE_APPO is "REVISIONE" and both APPOINTMENT_REVISIONE
     * and REVISIONE are "revisione". Only the last two are interchangeable.
     */
    String RIVISIONE = "Revisione";
    /**
     * PASSWORD and USERNAME hold the key names only ("Password", "Username"), not any credential
     * value.
     */
    String PASSWORD = "Password";
    String USERNAME = "Username";
    String TARGA = "targa";
    String NOMINATIVO_DRIVER = "NOMINATIVODRIVER";
    String EMAIL = "EMAIL";
    String TELEFONO = "TELEFONO";
    String INDIRIZZO = "INDIRIZZO";
    String PROVINCIA = "PROVINCIA";
    String ENTE = "ENTE";
    String IS_VERIFY = "ISVERIFY";
    /**
     * The _SHORT group uses mixed-case values such as "dataInserimento" and "FornitoriId". Each
     * _SHORT value differs from its uppercase sibling; for example, FORNITORI_SHORT is "fornitori"
     * while FORNITORI is "FORNITORI".
     */
    String FORNITORI_SHORT = "fornitori";
    String DATA_INSERIMENTO_SHORT = "dataInserimento";
    String DATA_SCADENZA_SHORT = "dataScadenza";
    String FORNITORI_ID_SHORT = "FornitoriId";
    String CODICE_SHORT = "Codice";
    String NAME_SHORT = "Name";
    /**
     * INDIRIZZO_SHORT holds "indrizzio" exactly as written. It equals neither INDIRIZZO
     * ("INDIRIZZO") nor INSERT_INDIRIZZO ("Indirizzo"), so it only matches data that uses that
     * exact spelling.
     */
    String INDIRIZZO_SHORT = "indrizzio";
    String TELEFONO_SHORT = "telefono";
    /**
     * TELEFONO_NEW_SHORT is "TelefoneNew" and TELEFONO_NEW is "TELEFONENEW". Both differ from
     * TELEFONO ("TELEFONO"), which TELEFO_NO repeats.
     */
    String TELEFONO_NEW_SHORT = "TelefoneNew";
    String PROVINCIA_SHORT = "Provincia";
    String CITTA_SHORT = "Citta";
    String DESCRIZIONE_SHORT = "Descrizione";
    String CATEGORIA_SHORT = "Categoria";
    String KM_SHORT = "km";
    String CODICE_CONTRATTO_SHORT = "codiceContratto";
    String ID_USER_SHORT = "idUser";
    String ID_CONTRATTO_SHORT = "idContratto";
    String IDRIPARAZIONE_SHORT = "idRiparazione";
    String DESCRIZIONE_COMPONENTE_SHORT = "DescrizioneComponente";
    String ALLEGATO_SHORT = "allegato";
    String AVVISO_CLIENTE_SHORT = "AvvisoCliente";
    String CITTA = "CITTA";
    /**
     * ID_RIPARAZIONE ("idriparazione"), IDRIPARAZIONE_SHORT ("idRiparazione") and IDRIPARAZIONE
     * ("IDRIPARAZIONE") differ only in letter case. An exact comparison sees three separate keys.
     */
    String ID_RIPARAZIONE = "idriparazione";
    String ID_CAMBIO_GOMMA_SHORT = "idCambioGomma";
    String GRUPPO_SOSTITUTIVO_SHORT = "GruppoSostitutivo";
    /**
     * The _SOS keys overlap with other groups. CODICE_CONTRATTO_SOS equals CODICE_CONTRATTO_SHORT,
     * IDCONTRATTO_SOS equals ID_CONTRATTO_SHORT and PRE_POOL_IDCONTRATTO, and TARGA_SOS equals
     * TARGA_RESPONSE ("TARGA").
     */
    String CODICE_CONTRATTO_SOS = "codiceContratto";
    String ID_USER_SSHORT = "iduser";
    String IDCONTRATTO_SOS = "idContratto";
    String TARGA_SOS = "TARGA";
    String DATA_INIZIO_INSERT_SOS = "dataInizio";
    String DATA_FINE_INSERT_SOS = "dataFine";
    /**
     * KM_CHECk_IN_SOS ("km_in") and KM_CHECk_OUT_SOS ("km_out") have uppercase twins
     * KM_CHECk_IN_SOS_CAP and KM_CHECk_OUT_SOS_CAP ("KM_IN", "KM_OUT"). Pick the case that matches
     * the data being handled.
     */
    String KM_CHECk_IN_SOS = "km_in";
    String KM_CHECk_OUT_SOS = "km_out";
    String ARTICOLO_INFRAZIONE = "ARTICOLOINFRAZIONE";
    String DATA_MULTA = "DATAMULTA";
    String IMPORTO_MULTA = "IMPORTOMULTA";
    String RATING = "Rating";
    String AVVISO_CLIENTE = "AVVISOCLIENTE";
    String CODICE_CONTRATTO = "CODICECONTRATTO";
    String LUOGO_RIFORNIMENTO = "LUOGORIFORNIMENTO";
    /**
     * DATARIFORNIMENTO is camelCase ("dataRifornimento"), while DATA_RIFORNIMENTO is uppercase
     * ("DATARIFORNIMENTO"). The field names are close but the values differ.
     */
    String DATARIFORNIMENTO = "dataRifornimento";
    String ID_FORNITORI = "IDFORNITORI";
    String IDUTENTE = "IDUTENTE";
    String IDFORNITORENLT_SMALL = "idfornitorenlt";
    String IMPORTORIFORNIMENTO = "importoRifornimento";
    String LITRIRIFORNIMENTO = "litriRifornimento";
    String FIRST = "first";
    /**
     * Coordinates have many spellings: "lng"/"lat" here, "lon" in INSERT_LONGITUDE,
     * "latitude"/"longitude" in the _RESPONSE fields, "LATITUDE"/"LONGITUDE" in the _CAPITAL and
     * RESPONSE_ fields, and "Latitude"/"Longitude" in the _SHORT fields.
     */
    String LONGITUDE = "lng";
    String LATITUDE = "lat";
    String DISTANCE = "distance";
    /**
     * GET_DATA_SCADENZA_REVISIONE ("DATASCADENZAREVISIONE") and DATA_SCADENZA_REVISIONE
     * ("dataScadenzaRevisione") name the same concept with different strings. They are not
     * interchangeable where keys are compared exactly.
     */
    String GET_DATA_SCADENZA_REVISIONE = "DATASCADENZAREVISIONE";
    String TIPOLOGIAFORNITORE = "TIPOLOGIAFORNITORE";
    String CONTENT_TITLE = "contentTitle";
    /**
     * ALL_ARRAYLIST, PENDING_ARRAYLIST, APPROVED_ARRAYLIST and REJECTED_ARRAYLIST are four
     * distinct keys. A value stored under one cannot be read back under another.
     */
    String ALL_ARRAYLIST = "AllArraylist";
    String PENDING_ARRAYLIST = "PendingArraylist";
    String APPROVED_ARRAYLIST = "ApprovedArraylist";
    String REJECTED_ARRAYLIST = "RejectedArraylist";
    String REASON_APPO = "REASON";
    String FILTER = "filter";
    String STR_FILTER = "strfilter";
    /**
     * TABLENAME is the key name ("tableName"); the table-name values themselves are the TBL_
     * constants further down.
     */
    String TABLENAME = "tableName";
    String ACCETTAZIONE = "ACCETTAZIONE";
    String ACCETTAZIONE_SHORT = "Accettazione";
    String ALLEGATO = "ALLEGATO";
    String ANSWER_INSERT = "answer";
    String APPROVED_DATE = "APPROVEDDATE";
    /**
     * ARRAY_LIST_OF_ALLSINISTRIARRAY ("sinistriArrayList") and ARRAYLIST_SINISTRI
     * ("arraylist_sinistri") are different strings despite similar names.
     */
    String ARRAY_LIST_OF_ALLSINISTRIARRAY = "sinistriArrayList";
    String ARRAYLIST_SINISTRI = "arraylist_sinistri";
    String CAMBI_GOMME = "CAMBI_GOMME";
    String CAP = "CAP";
    String CATEGORIA = "CATEGORIA";
    /**
     * CCODICE_CONTRATTO ("CodiceContratto"), CODICE_CONTRATTO ("CODICECONTRATTO") and
     * CODICE_CONTRATTO_SHORT ("codiceContratto") are three letter-case variants.
     * CODICECONTRATTO_APPO repeats the uppercase one.
     */
    String CCODICE_CONTRATTO = "CodiceContratto";
    String CITTA_SINISTRO = "CITTASINISTRO";
    String CLIENTNAME = "CLIENTNAME";
    String CODICE = "CODICE";
    String COGNOME = "cognome";
    String CONFORMITA_CAMBIO_GOMME = "CONFORMITA_CAMBIO_GOMME";
    String CONTACT_NO = "CONTACTNO";
    String CONTACT_NO_SHORT = "ContactNo";
    String CRISTALLI = "cristalli";
    String DANNI_COSE = "DANNICOSE";
    String DANNI_MATERIALI_A = "DANNIMATERIALIA";
    String DANNI_MATERIALI_B = "DANNIMATERIALIB";
    String DANNI_PERSONE = "DANNIPERSONE";
    String DATAFINE = "DATAFINE";
    String DATAINIZIO = "DATAINIZIO";
    String DATA_ORA_SINISTRO = "DATAORASINISTRO";
    String DATA_INSERIMENTO = "DATAINSERIMENTO";
    String DATA_ORDINE_CASA_COSTRUTTRICE = "DATAORDINECASACOSTRUTTICE";
    String DATA_PREVISTA_CONSEGNA = "DATAPREVISTACONSEGNA";
    String DATA_RICEZIONE_ORDINE = "DATARICEZIONEORDINE";
    String DATA_RICONSEGNA_VETTURA = "DATARICONSEGNAVETTURA";
    String DATA_RITIRO_VETTURA = "DATARITIROVETTURA";
    /**
     * DATA_SCADENZA_REVISIONE is camelCase although the surrounding DATA_ keys are uppercase.
     * Changing its case would change which data it matches.
     */
    String DATA_SCADENZA_REVISIONE = "dataScadenzaRevisione";
    String DATA_SCADENZA = "DATASCADENZA";
    String DATA_SOCCORSO = "DATASOCCORSO";
    String DATA_SOCCORSO_SHORT = "DataSoccorso";
    String DATA_VETTURA_DISPONIBILE = "DATAVETTURADISPONIBILE";
    String DATA_VETTURA_PRONTA = "DATAVETTURAPRONTA";
    String DATA_VETTURA_TARGATA = "DATAVETTURATARGATA";
    String DESCRIZIONE = "DESCRIZIONE";
    String DIFFGRAM = "diffgram";
    /**
     * DISPLAY_MESSAGE_ACTION is a dotted string in intent-action style, and EXTRA_MESSAGE
     * ("message") is a separate short key. The two values are unrelated strings.
     */
    String DISPLAY_MESSAGE_ACTION = "com.androidhive.pushnotifications.DISPLAY_MESSAGE";
    String DOCUMENTO = "DOCUMENTO";
    String DT_CONSEGNA_RAC = "DTCONSEGNARAC";
    String DT_CONSEGNA_RAC_SHORT = "dtConsegnaRAC";
    /**
     * DT_LAVORI and DT_LAVORI_SHORT differ only in letter case, as do DT_STIMATA and
     * DT_STIMATA_SHORT. The _x005F_ and _X0020_/_x0020_ segments must be kept character for
     * character for a match.
     */
    String DT_LAVORI = "FINE_x005F_X0020_LAVORI";
    String DT_LAVORI_SHORT = "Fine_x005F_x0020_Lavori";
    String DT_STIMATA = "FINE_x005F_X0020_LAVORI_x005F_X0020_STIMA";
    String DT_STIMATA_SHORT = "Fine_x005F_x0020_Lavori_x005F_x0020_Stimata";
    String DT_UTENTE_INS = "DTUTENTEINS";
    String DURATA = "DURATA";
    String EXTRA_MESSAGE = "message";
    String EXTENSION = "EXTENSION";
    /**
     * From here on, party details come in A/B pairs and witness details in 1/2 pairs, all
     * uppercase. Their camelCase INSERT_ counterparts start further down.
     */
    String CAP_AGENZIA_A = "CAPAGENZIAA";
    String CAP_AGENZIA_B = "CAPAGENZIAB";
    String CAP_CONDUCENTE_A = "CAPCONDUCENTEA";
    String CAP_CONDUCENTE_B = "CAPCONDUCENTEB";
    String CAP_CONTRAENTE_A = "CAPCONTRAENTEA";
    String CAP_CONTRAENTE_B = "CAPCONTRAENTEB";
    String CAP_TESTIMONE_1 = "CAPTESTIMONE1";
    String CAP_TESTIMONE_2 = "CAPTESTIMONE2";
    String CITTA_AGENZIA_A = "CITTAAGENZIAA";
    String CITTA_AGENZIA_B = "CITTAAGENZIAB";
    String CITTA_CONDUCENTE_A = "CITTACONDUCENTEA";
    String CITTA_CONDUCENTE_B = "CITTACONDUCENTEB";
    String CITTA_CONTRAENTE_A = "CITTACONTRAENTEA";
    String CITTA_CONTRAENTE_B = "CITTACONTRAENTEB";
    String CITTA_TESTIMONE_1 = "CITTATESTIMONE1";
    String CITTA_TESTIMONE_2 = "CITTATESTIMONE2";
    /**
     * COD_FIS_PIVA_CONTRAENTE_B and CODFIS_PIVA_CONTRAENTE_A keep an inner underscore in their
     * values ("CODFIS_PIVA..."). Their field names are ordered and spelled differently from each
     * other.
     */
    String COD_FIS_PIVA_CONTRAENTE_B = "CODFIS_PIVACONTRAENTEB";
    String CODFIS_PIVA_CONTRAENTE_A = "CODFIS_PIVACONTRAENTEA";
    String COD_FISC_CONDUCENTE_A = "CODFISCCONDUCENTEA";
    String COD_FISC_CONDUCENTE_B = "CODFISCCONDUCENTEB";
    String COD_FISC_TESTIMONE_1 = "CODFISCTESTIMONE1";
    /**
     * COD_FISC_TESTIMONE_2 is "CODFISC_TESTIMONE2", with an underscore, while COD_FISC_TESTIMONE_1
     * is "CODFISCTESTIMONE1". The pair does not follow one pattern, so neither value can be built
     * from the other by changing the digit.
     */
    String COD_FISC_TESTIMONE_2 = "CODFISC_TESTIMONE2";
    String DATA_NASCITA_CONDUCENTE_A = "DATANASCITACONDUCENTEA";
    String DATA_NASCITA_CONDUCENTE_B = "DATANASCITACONDUCENTEB";
    String DATA_NASCITA_TESTIMONE_1 = "DATANASCITATESTIMONE1";
    String DATA_NASCITA_TESTIMONE_2 = "DATANASCITATESTIMONE2";
    String DATA_SCADENZA_POLIZZA_A = "DATASCADENZAPOLIZZAA";
    String DATA_SCADENZA_POLIZZA_B = "DATASCADENZAPOLIZZAB";
    String DENOMINAZIONE_AGENZIA_A = "DENOMINAZIONEAGENZIAA";
    String DENOMINAZIONE_AGENZIA_B = "DENOMINAZIONEAGENZIAB";
    String EMAIL_AGENZIA_A = "EMAILAGENZIAA";
    String EMAIL_AGENZIA_B = "EMAILAGENZIAB";
    String EMAIL_CONDUCENTE_A = "EMAILCONDUCENTEA";
    String EMAIL_CONDUCENTE_B = "EMAILCONDUCENTEB";
    String EMAIL_CONTRAENTE_A = "EMAILCONTRAENTEA";
    String EMAIL_CONTRAENTE_B = "EMAILCONTRAENTEB";
    String EMAIL_TESTIMONE_1 = "EMAILTESTIMONE1";
    String EMAIL_TESTIMONE_2 = "EMAILTESTIMONE2";
    String DESCRIZIONE_DANNI_VEICOLO_A = "DESCRIZIONEDANNIVEICOLOA";
    String DESCRIZIONE_DANNI_VEICOLO_B = "DESCRIZIONEDANNIVEICOLOB";
    String INDIRIZZO_AGENZIA_A = "INDIRIZZOAGENZIAA";
    String INDIRIZZO_AGENZIA_B = "INDIRIZZOAGENZIAB";
    String INDIRIZZO_CONDUCENTE_A = "INDIRIZZOCONDUCENTEA";
    String INDIRIZZO_CONDUCENTE_B = "INDIRIZZOCONDUCENTEB";
    String INDIRIZZO_CONTRAENTE_A = "INDIRIZZOCONTRAENTEA";
    String INDIRIZZO_CONTRAENTE_B = "INDIRIZZOCONTRAENTEB";
    String INDIRIZZO_TESTIMONE_1 = "INDIRIZZOTESTIMONE1";
    String INDIRIZZO_TESTIMONE_2 = "INDIRIZZOTESTIMONE2";
    String INDIRIZZO_SINISTRO = "INDIRIZZOSINISTRO";
    String NUM_CARTA_VERDE_A = "NUMCARTAVERDEA";
    String NUM_CARTA_VERDE_B = "NUMCARTAVERDEB";
    String NUM_POLIZZA_A = "NUMPOLIZZAA";
    String NUM_POLIZZA_B = "NUMPOLIZZAB";
    String NOME_COMPAGNIA_A = "NOMECOMPAGNIAA";
    String NOME_COMPAGNIA_B = "NOMECOMPAGNIAB";
    String NOMINATIVO_CONDUCENTE_A = "NOMINATIVOCONDUCENTEA";
    String NOMINATIVO_CONDUCENTE_B = "NOMINATIVOCONDUCENTEB";
    String NOMINATIVO_CONTRAENTE_A = "NOMINATIVOCONTRAENTEA";
    String NOMINATIVO_CONTRAENTE_B = "NOMINATIVOCONTRAENTEB";
    String NOMINATIVO_TESTIMONE_1 = "NOMINATIVOTESTIMONE1";
    String NOMINATIVO_TESTIMONE_2 = "NOMINATIVOTESTIMONE2";
    String PROVINCIA_AGENZIA_A = "PROVINCIAAGENZIAA";
    String PROVINCIA_AGENZIA_B = "PROVINCIAAGENZIAB";
    String PROVINCIA_CONDUCENTE_A = "PROVINCIACONDUCENTEA";
    String PROVINCIA_CONDUCENTE_B = "PROVINCIACONDUCENTEB";
    String PROVINCIA_CONTRAENTE_A = "PROVINCIACONTRAENTEA";
    String PROVINCIA_CONTRAENTE_B = "PROVINCIACONTRAENTEB";
    String PROVINCIA_TESTIMONE_1 = "PROVINCIATESTIMONE1";
    String PROVINCIA_TESTIMONE_2 = "PROVINCIATESTIMONE2";
    String PROVINCIA_SINISTRO = "PROVINCIASINISTRO";
    String SINISTRO_CONTROPARTE = "SINISTROCONTROPARTE";
    String STATO_AGENZIA_A = "STATOAGENZIAA";
    String STATO_AGENZIA_B = "STATOAGENZIAB";
    String STATO_CONDUCENTE_A = "STATOCONDUCENTEA";
    String STATO_CONDUCENTE_B = "STATOCONDUCENTEB";
    String STATO_CONTRAENTE_A = "STATOCONTRAENTEA";
    String STATO_CONTRAENTE_B = "STATOCONTRAENTEB";
    String STATO_TESTIMONE_1 = "STATOTESTIMONE1";
    String STATO_TESTIMONE_2 = "STATOTESTIMONE2";
    String TELEFONO_AGENZIA_A = "TELEFONOAGENZIAA";
    String TELEFONO_AGENZIA_B = "TELEFONOAGENZIAB";
    String TELEFONO_CONDUCENTE_A = "TELEFONOCONDUCENTEA";
    String TELEFONO_CONDUCENTE_B = "TELEFONOCONDUCENTEB";
    String TELEFONO_CONTRAENTE_A = "TELEFONOCONTRAENTEA";
    String TELEFONO_CONTRAENTE_B = "TELEFONOCONTRAENTEB";
    String TELEFONO_TESTIMONE_1 = "TELEFONOTESTIMONE1";
    String TELEFONO_TESTIMONE_2 = "TELEFONOTESTIMONE2";
    String TIPO_AGENZIA_A = "TIPOAGENZIAA";
    String TIPO_AGENZIA_B = "TIPOAGENZIAB";
    String TIPO_DOCUMENTO_TESTIMONE_1 = "TIPODOCUMENTOTESTIMONE1";
    String TIPO_DOCUMENTO_TESTIMONE_2 = "TIPODOCUMENTOTESTIMONE2";
    String TIPO_PATENTE_CONDUCENTE_A = "TIPOPATENTECONDUCENTEA";
    String TIPO_PATENTE_CONDUCENTE_B = "TIPOPATENTECONDUCENTEB";
    String NUMERO_PATENTE_CONDUCENTE_A = "NUMEROPATENTECONDUCENTEA";
    String NUMERO_PATENTE_CONDUCENTE_B = "NUMEROPATENTECONDUCENTEB";
    /**
     * DESCRIZIONE_CERTIFICATO repeats "DESCRIZIONE". It reads the same entry as DESCRIZIONE and
     * PRE_KM_DESCRIZIONE wherever keys are matched exactly.
     */
    String DESCRIZIONE_CERTIFICATO = "DESCRIZIONE";
    String VALIDA_FINO_CONDUCENTE_A = "VALIDAFINOCONDUCENTEA";
    String VALIDA_FINO_CONDUCENTE_B = "VALIDAFINOCONDUCENTEB";
    String VALIDO_FINO_TESTIMONE_1 = "VALIDOFINOTESTIMONE1";
    String VALIDO_FINO_TESTIMONE_2 = "VALIDOFINOTESTIMONE2";
    /**
     * IMMAGINE_CERTIFICATO's value is "IMMAGINE" and FORNITORE's is "FORNITORE". SHORT_FORNITORE
     * is the lowercase "fornitore", which is distinct from FORNITORI ("FORNITORI").
     */
    String IMMAGINE_CERTIFICATO = "IMMAGINE";
    String FORNITORE = "FORNITORE";
    String SHORT_FORNITORE = "fornitore";
    /**
     * MODELLO_SINISTRO's value is "MODELLOTARGASINISTRO", which differs from TARGA_SINISTRO
     * ("TARGASINISTRO"). The camelCase form is INSERT_MODELLO_SINISTRO.
     */
    String MODELLO_SINISTRO = "MODELLOTARGASINISTRO";
    String NUMERO_DOCUMENTO_TESTIMONE_1 = "NUMERODOCUMENTOTESTIMONE1";
    String NUMERO_DOCUMENTO_TESTIMONE_2 = "NUMERODOCUMENTOTESTIMONE2";
    String TARGA_SINISTRO = "TARGASINISTRO";



    /**
     * The PRE_POOL_ camelCase keys pair with the uppercase PRE_ keys at the top.
     * PRE_POOL_IDCONTRATTO equals ID_CONTRATTO_SHORT, IDCONTRATTO_SOS and ID_CONTRATTO_CERTIFICATE
     * ("idContratto").
     */
    String PRE_POOL_IDPRENOTAZIONEPOOLMOTIVAZIONE="idPrenotazionePoolMotivazione";
    String PRE_POOL_MOTIVAZIONE="motivazione";
    String PRE_POOL_DATAPREVISTAUSCITA="dataPrevistaUscita";
    String PRE_POOL_DATAPREVISTORIENTRO="dataPrevistoRientro";
    String PRE_POOL_IDCONTRATTO="idContratto";
    String PRE_POOL_IDADEGUATEZZA="idAdeguatezza";
    String PRE_POOL_MAXOCCUPANTI="maxOccupanti";
    String PRE_POOL_MAXBAGAGLI="maxBagagli";
    String PRE_POOL_KEYDROP="keyDrop";
    /**
     * PRE_POOL_DATACHECKIN and PRE_POOL_DATACHECKOUT are uppercase, unlike the rest of the
     * PRE_POOL_ group.
     */
    String PRE_POOL_DATACHECKIN="DATACHECKIN";
    String PRE_POOL_DATACHECKOUT="DATACHECKOUT";


    /**
     * The client-group id has four spellings: "iDGRUPPOCLIENTE" here, "IDGRUPPOCLIENTE" in
     * ID_GRUPPOCLIENTE, "IdGruppoCliente" in ID_GRUPPOCLIENTE_SMALL and "idGruppoCliente" in
     * ID_GRUPPOCLIENTE_SMALL_I. Each one matches only itself.
     */
    String IDGRUPPOCLIENTE="iDGRUPPOCLIENTE";
    String ECCEDENZA_KM = "ECCEDENZA_KM";
    String QUESTION = "QUESTION";
    String SURVEY_AVG = "SurveyAvg";
    String RITIRO_VEICOLO_SHORT = "RitiroVeicolo";
    String ID_GRUPPOCLIENTE_SMALL = "IdGruppoCliente";
    String FORNITORI_ID = "FORNITORIID";

    String KM_CHECk_IN_SOS_CAP = "KM_IN";
    String KM_CHECk_OUT_SOS_CAP = "KM_OUT";
    /**
     * The _x002F_ segment is part of the value itself and must stay as written for the key to
     * match.
     */
    String GOMME_ESTIVE_X002F_INVERNALI = "Gomme_Estive_x002F_Invernali";
    String CAMBIO_STAGIONALE = "CAMBIO_STAGIONALE";
    String QTA = "QTA";


    String LATITUDE_CAPITAL = "LATITUDE";
    String LONGITUDE_CAPITAL = "LONGITUDE";
    /**
     * TELEFO_NO has the same value as TELEFONO ("TELEFONO"), so the two fields can be used
     * interchangeably.
     */
    String TELEFO_NO = "TELEFONO";
    String LOGO = "LOGO";


    String MONTHS = "months";
    String SOSTITUTIVO = "SOSTITUTIVO";
    String SOSTITUTIVO_SHORT = "Sostitutivo";

    String GRUPPO_SOSTITUTIVO = "GRUPPOSOSTITUTIVO";
    String TEMPO_INTERVENTO_SOCCORSO_SHORT = "TempoInterventoSoccorso";
    String TEMPO_INTERVENTO_SOCCORSO = "TEMPOINTERVENTOSOCCORSO";
    String ID_DELIVERY_SHORT = "idDelivery";
    String ID_DOCUMENTO_SHORT = "idDocumento";
    String TELEFONO_NEW = "TELEFONENEW";

    String SOCIETA_PETROLIFERA = "SOCIETAPETROLIFERA";
    String ID_CARTA_CARBURANTE = "IDCARTACARBURANTE";
    String NUMERO_CARTA = "NUMEROCARTA";

    /**
     * ID_ASSEGNAZIONE_SOSTITUTIVA ("IDASSEGNAZIONESOSTITUTIVA") and
     * ID_ASSEGNAZIONE_SOSTITUTIVA_UPDATE ("idAssegnazioneSostitutiva") differ only in case.
     * IDASSEGNAZIONE is a shorter, different key.
     */
    String ID_ASSEGNAZIONE_SOSTITUTIVA = "IDASSEGNAZIONESOSTITUTIVA";
    String ID_ASSEGNAZIONE_SOSTITUTIVA_UPDATE = "idAssegnazioneSostitutiva";
    String ID_CARTA_CARBURANTE_SHORT = "idCartaCarburante";
    String ID_CARTA_CARBURANTE_DETTAGIO = "IDCARTACARBURANTEDETTAGLIO";
    String IS_TARGA = "is_targa";
    String ID_TERMINATION_SHORT = "idTermination";
    String ID_TERMINATION = "IDTERMINATION";
    String ID_SOCCORSO = "IDSOCCORSO";
    String ID_SOCCORSO_SHORT = "idSoccorso";
    String ID_SINISTRO = "IDSINISTRO";
    String ID_ALLEGATO_SINISTRO = "IDALLEGATOSINISTRO";
    /**
     * ID is the bare string "ID". Exact-match lookups will not find it inside longer keys such as
     * "IDUSER".
     */
    String ID = "ID";
    String ID_USER_INSERT = "iduser";
    String ID_CONTRATTO = "IDCONTRATTO";
    String PREZZOUNITARIO = "PREZZOUNITARIO";
    String IMPORTO = "IMPORTO";
    String DATASPESA = "DATASPESA";
    String LATITUDE_RESPONSE = "latitude";
    String LONGITUDE_RESPONSE = "longitude";
    /**
     * The APPOINTMENT_ values are PascalCase, except APPOINTMENT_REVISIONE, which is lowercase
     * "revisione" and equals REVISIONE. The camelCase group that follows (CAMBIO_GOMME and the
     * rest) is a third set.
     */
    String APPOINTMENT_RESTITUZIONE_VETTURA = "RestituzioneVettura";
    String APPOINTMENT_CARROZZERIA_RIPARAZIONE = "CarrozzeriaRiparazione";
    String APPOINTMENT_CRISTALLI = "Cristalli";
    String APPOINTMENT_CAMBIO_GOMME = "CambioGomme";
    String APPOINTMENT_CAMBIO_GOMME_STAGIONALE = "CambioGommeStagionale";
    String APPOINTMENT_RILEVAZIONE_DANNI = "RilevazioneDanni";
    String APPOINTMENT_MECCANICA_RIPARAZIONE = "MeccanicaRiparazione";
    String APPOINTMENT_TAGLIANDO = "Tagliando";
    String APPOINTMENT_REVISIONE = "revisione";
    String APPOINTMENT_RITIRO_NUOVO = "RitiroNuovo";
    String CAMBIO_GOMME = "cambioGomme";
    String CAMBIO_GOMME_STAGIONALE = "cambioGommeStagionale";
    String TAGLIANDO = "tagliando";
    String MECCANICA_RIPARAZIONE = "meccanicaRiparazione";
    String CARROZZERIA_RIPARAZIONE = "carrozzeriaRiparazione";
    /**
     * RITIRONUOVO is fully lowercase ("ritironuovo"), unlike APPOINTMENT_RITIRO_NUOVO
     * ("RitiroNuovo") and RITIRONUOVO_APPO ("RITIRONUOVO").
     */
    String RITIRONUOVO = "ritironuovo";

    /**
     * TARGA_INSERT_SOS, TARGA_CERTIFICATE and TARGA all equal "targa". TARGA_SOS and
     * TARGA_RESPONSE equal "TARGA", which is a separate key.
     */
    String TARGA_INSERT_SOS = "targa";
    String TARGA_CERTIFICATE = "targa";
    /**
     * The survey keys mix cases: SURVEY_TYPE_CAPITAL is "SURVEYTYPE" and SURVEY_TYPE is
     * "surveytype". SURVEY_QUESTION repeats QUESTION ("QUESTION"), and SURVEY_ANSWER ("ANSWER")
     * differs from ANSWER_INSERT ("answer").
     */
    String ID_USER_SURVEY = "idusersurvey";
    String SURVEY_ANSWER = "ANSWER";
    String SURVEY_QUESTION = "QUESTION";
    String SURVEY_COUNT = "SURVEYCOUNT";
    String FORNITORI ="FORNITORI";
    String ID_PATENTE = "IDPATENTE";
    String ID_PATENTE_SHORT = "idPatente";
    String ID_DELIVERY = "IDDELIVERY";
    String ID_TIPO_INTERVENTO =   "IDTIPOINTERVENTO";
    String ID_TIPO_INTERVENTO_SHORT =  "idTipoIntervento";
    /**
     * ID_CLIENTE is "iDCLIENTE", while IDCLIENTE is "IDCLIENTE". Only the first letter's case
     * differs, but exact comparisons treat them as different keys.
     */
    String ID_CLIENTE = "iDCLIENTE";
    String ID_DOCUMENTO = "IDDOCUMENTO";
    String NUMERO_PATENTE_DRIVER = "numeroPatenteDriver";
    String DATA_ULTIMO_CAMBIO_GOMMA = "DATA_ULTIMO_CAMBIO_GOMMA";
    String KM_ULTIMO_CAMBIO_GOMME = "KM_ULTIMO_CAMBIO_GOMME";
    String MARCA_ULTIMO_CAMBIO_GOMME = "MARCA_ULTIMO_CAMBIO_GOMME";
    String MISURA_ULTIMO_CAMBIO_GOMME = "MISURA_ULTIMO_CAMBIO_GOMME";
    String STATUS = "STATUS";
    String NOMINATIVODRIVER = "NOMINATIVODRIVER";
    /**
     * QUESTION_ID and QUESTION_ID_INSERT share "questionID", and RIPARAZIONE_ID and
     * RIPARAZIONE_ID_INSERT share "riparazioneID". Within each pair the fields are
     * interchangeable.
     */
    String QUESTION_ID = "questionID";
    String QUESTION_ID_INSERT = "questionID";
    /**
     * IDFORNITORENLT and ID_FORNITORENLT are both "IDFORNITORENLT", while IDFORNITORENLT_SMALL is
     * lowercase.
     */
    String IDFORNITORENLT = "IDFORNITORENLT";
    String SURVEY_TYPE_CAPITAL = "SURVEYTYPE";
    String SURVEY_TYPE = "surveytype";
    String REASON = "reason";
    String RIPARAZIONE_ID = "riparazioneID";
    String RIPARAZIONE_ID_INSERT = "riparazioneID";
    String RESPONSE_LATITUDE = "LATITUDE";
    String RESPONSE_LONGITUDE = "LONGITUDE";
    String RESPONSE_LATITUDE_SHORT = "Latitude";
    String RESPONSE_LONGITUDE_SHORT = "Longitude";
    String ID_GRUPPOCLIENTE = "IDGRUPPOCLIENTE";
    String SOCCORSO_DATA = "soccorso_data";
    String SOCCORSO_DATE = "soccorsoDate";
    /**
     * APPLICATION_PDF and APPLICATION_TXT hold standard MIME type strings rather than data keys.
     */
    String APPLICATION_PDF = "application/pdf";
    String APPLICATION_TXT = "text/plain";
    String KMVEICOLO = "KMVEICOLO";
    String KM_ULTIMA_RILEVAZIONE = "KM_ULTIMA_RILEVAZIONE";
    String DATA_ULTIMA_RILEVAZIONE = "DATA_ULTIMA_RILEVAZIONE";
    String PROIEZIONE_KM = "PROIEZIONE_KM";
    String PARTITA_IVA = "PARTITAIVA";
    String ID_SURVEY_QUESTION = "IDSURVEYQUESTION";

    String IDRIPARAZIONE = "IDRIPARAZIONE";

    String GOMME_INVERNALI = "GOMME_INVERNALI";
    /**
     * PROPOSED_DATE_1 to PROPOSED_DATE_3 equal PROPOSEDDATE1_APPO to PROPOSEDDATE3_APPO, while the
     * _SHORT forms ("ProposedDate1" and so on) are separate strings.
     */
    String PROPOSED_DATE_1 = "PROPOSEDDATE1";
    String PROPOSED_DATE_2 = "PROPOSEDDATE2";
    String PROPOSED_DATE_3 = "PROPOSEDDATE3";
    String PROPOSED_DATE_1_SHORT = "ProposedDate1";
    String PROPOSED_DATE_2_SHORT = "ProposedDate2";
    String PROPOSED_DATE_3_SHORT = "ProposedDate3";

    /**
     * PASS_FROM_NOTIFICATION ("passString") and FROM_CLASS ("from_class") follow different naming
     * styles from each other and from the uppercase keys.
     */
    String PASS_FROM_NOTIFICATION = "passString";
    String FROM_CLASS = "from_class";

    String APPLICATION_ID = "applicationId";
    String CURIMPORTOSPESA = "CURIMPORTOSPESA";
    String DATA_RIFORNIMENTO = "DATARIFORNIMENTO";
    String DESCRIZIONE_COMPONENTE = "DESCRIZIONECOMPONENTE";
    String DEVICE_TYPE = "deviceType";
    String DT_UTENTE_INS_SHORT = "dtUtenteIns";
    String ELENCO_RIPARAZIONI_DATA = "elencoRiparazioniData";
    String IDASSEGNAZIONE = "IDASSEGNAZIONE";
    String ID_APPOINTMENT = "IDAPPOINTMENT";
    String ID_CAMBIO_GOMMA = "IDCAMBIOGOMMA";
    String ID_CONTRATTO_CERTIFICATE = "idContratto";
    String ID_FORNITORENLT = "IDFORNITORENLT";
    String ID_GRUPPOCLIENTE_SMALL_I = "idGruppoCliente";
    String ID_SURVEY_TYPE = "idSurveyType";
    String ID_UTENTE_SHORT = "idUtente";
    String KM = "KM";
    String LATLNG_ARRAYLIST = "latLngArraylist";
    String LITRI = "LITRI";
    String LOCALITA = "LOCALITA";
    String MEMO = "MEMO";
    String MEMO_INSERT = "memo";
    /**
     * NEW_DATA_SET ("NewDataSet") and DIFFGRAM ("diffgram") are matched exactly like every other
     * key, so their letter case matters.
     */
    String NEW_DATA_SET = "NewDataSet";
    String NOME = "nome";
    String PATENTE = "Patente";
    String RESTITUZIONE_VETTURA = "restituzionevettura";
    String REVISIONE = "revisione";
    String RILEVAZIONE_DANNI = "rilevazioneDanni";
    String RITIRO_VEICOLO = "RITIROVEICOLO";
    String TARGA_RESPONSE = "TARGA";
    /**
     * TOTALI_MPORTO is used under this name as it stands; its value is "TOTALIMPORTO".
     */
    String TOTALI_MPORTO = "TOTALIMPORTO";
    String TOTAL_LITRI = "TOTALLITRI";
    String URL = "URL";

    /**
     * The TBL_ values vary in prefix and case, for example "TblCambioGomma", "tblChilometri" and
     * "tblcontratto". TBL_FINE_X0020's value has no _x005F_ segment, unlike DT_STIMATA_SHORT.
     */
    String TBL_APPOINTMENTS = "Appointments";
    String TBL_APPOINTMENTS_ACCETTATO = "AppointmentsAccettato";
    String TBL_APPOINTMENTS_RIFIUTATO = "AppointmentsRifiutato";
    String TBL_AVVISO_CLIENTE = "AvvisoCliente";
    String TBL_CAMBIO_GOMMA = "TblCambioGomma";
    String TBL_CHILOMETRI = "tblChilometri";
    String TBL_CONTRATTO = "tblcontratto";
    String TBL_FINE_X0020 = "Fine_x0020_Lavori_x0020_Stimata";
    String TBL_MULTA = "tblMulta";
    String TBL_ORDINE = "TblOrdine";
    String TBL_PATENTE = "tblPatente";
    String TBL_RIPARAZIONE = "Riparazione";
    String TBL_SOCCORSO = "Soccorso";
    String TBL_SOSTITUTIVO = "Sostitutivo";

    /**
     * The INSERT_ keys are camelCase forms of the uppercase party and claim keys above.
     * INSERT_CAP_ values begin "cAP", with a lowercase c, and INSERT_DATA_SCADENZA_B's value is
     * "dataScadenzaPolizzaB".
     */
    String INSERT_CAMBIO_STAGIONALE = "cambioStagionale";
    String INSERT_CAP_AGENZIA_A = "cAPAgenziaA";
    String INSERT_CAP_AGENZIA_B = "cAPAgenziaB";
    String INSERT_CAP_CONDUCENTE_A = "cAPConducenteA";
    String INSERT_CAP_CONDUCENTE_B = "cAPConducenteB";
    String INSERT_CAP_CONTRAENTE_A = "cAPContraenteA";
    String INSERT_CAP_CONTRAENTE_B = "cAPContraenteB";
    String INSERT_CAP_TESTIMONE_1 = "cAPTestimone1";
    String INSERT_CAP_TESTIMONE_2 = "cAPTestimone2";
    String INSERT_CITTA_AGENZIA_A = "cittaAgenziaA";
    String INSERT_CITTA_AGENZIA_B = "cittaAgenziaB";
    String INSERT_CITTA_CONDUCENTE_A = "cittaConducenteA";
    String INSERT_CITTA_CONDUCENTE_B = "cittaConducenteB";
    String INSERT_CITTA_CONTRAENTE_A = "cittaContraenteA";
    String INSERT_CITTA_CONTRAENTE_B = "cittaContraenteB";
    String INSERT_CITTA_SINISTRO = "cittaSinistro";
    String INSERT_CITTA_TESTIMONE_1 = "cittaTestimone1";
    String INSERT_CITTA_TESTIMONE_2 = "cittaTestimone2";
    String INSERT_COD_FISC_CONDUCENTE_A = "codFiscConducenteA";
    String INSERT_COD_FISC_CONDUCENTE_B = "codFiscConducenteB";
    String INSERT_COD_FISC_TESTIMONE_1 = "codFiscTestimone1";
    String INSERT_COD_FISC_TESTIMONE_2 = "codFiscTestimone2";
    String INSERT_COD_FIS_PIVA_CONTRAENTE_A = "codFisPIVAContraenteA";
    String INSERT_COD_FIS_PIVA_CONTRAENTE_B = "codFisPIVAContraenteB";
    String INSERT_CONFORMITA_CAMBIO_GOMME = "conformitaCambioGomme";
    String INSERT_DANNI_COSE = "danniCose";
    String INSERT_DANNI_MATERIALI_A = "danniMaterialiA";
    String INSERT_DANNI_MATERIALI_B = "danniMaterialiB";
    String INSERT_DANNI_PERSONE = "danniPersone";
    String INSERT_DATA_NASCITA_CONDUCENTE_A = "dataNascitaConducenteA";
    String INSERT_DATA_NASCITA_CONDUCENTE_B = "dataNascitaConducenteB";
    String INSERT_DATA_NASCITA_TESTIMONE_1 = "dataNascitaTestimone1";
    String INSERT_DATA_NASCITA_TESTIMONE_2 = "dataNascitaTestimone2";
    String INSERT_DATA_ORA_SINISTRO = "dataOraSinistro";
    String INSERT_DATA_RICONSEGNA_VETTURA = "dataRiconsegnaVettura";
    String INSERT_DATA_RITIRO_VETTURA = "dataRitiroVettura";
    String INSERT_DATA_SCADENZA_B = "dataScadenzaPolizzaB";
    String INSERT_DATA_SCADENZA_POLIZZA_A = "dataScadenzaPolizzaA";
    String INSERT_DENOMINAZIONE_AGENZIA_A = "denominazioneAgenziaA";
    String INSERT_DENOMINAZIONE_AGENZIA_B = "denominazioneAgenziaB";
    String INSERT_DESCRIZIONE_DANNI_VEICOLO_A = "descrizioneDanniVeicoloA";
    String INSERT_DESCRIZIONE_DANNI_VEICOLO_B = "descrizioneDanniVeicoloB";
    String INSERT_EMAIL_AGENZIA_A = "emailAgenziaA";
    String INSERT_EMAIL_AGENZIA_B = "emailAgenziaB";
    String INSERT_EMAIL_CONDUCENTE_A = "emailConducenteA";
    String INSERT_EMAIL_CONDUCENTE_B = "emailConducenteB";
    String INSERT_EMAIL_CONTRAENTE_A = "emailContraenteA";
    String INSERT_EMAIL_CONTRAENTE_B = "emailContraenteB";
    String INSERT_EMAIL_TESTIMONE_1 = "emailTestimone1";
    String INSERT_EMAIL_TESTIMONE_2 = "emailTestimone2";
    String INSERT_ID_SINISTRO = "idSinistro";
    /**
     * INSERT_INDIRIZZO is "Indirizzo", with a capital I, unlike the lowercase-initial
     * INSERT_INDIRIZZO_ keys around it.
     */
    String INSERT_INDIRIZZO = "Indirizzo";
    String INSERT_INDIRIZZO_AGENZIA_A = "indirizzoAgenziaA";
    String INSERT_INDIRIZZO_AGENZIA_B = "indirizzoAgenziaB";
    String INSERT_INDIRIZZO_CONDUCENTE_A = "indirizzoConducenteA";
    String INSERT_INDIRIZZO_CONDUCENTE_B = "indirizzoConducenteB";
    String INSERT_INDIRIZZO_CONTRAENTE_A = "indirizzoContraenteA";
    String INSERT_INDIRIZZO_CONTRAENTE_B = "indirizzoContraenteB";
    String INSERT_INDIRIZZO_SINISTRO = "indirizzoSinistro";
    String INSERT_INDIRIZZO_TESTIMONE_1 = "indirizzoTestimone1";
    String INSERT_INDIRIZZO_TESTIMONE_2 = "indirizzoTestimone2";
    /**
     * INSERT_LONGITUDE uses "lon", which differs from LONGITUDE ("lng") and from every other
     * longitude spelling in this interface.
     */
    String INSERT_LONGITUDE = "lon";
    String INSERT_MODELLO_SINISTRO = "modelloTargaSinistro";
    String INSERT_NOME_COMPAGNIA_A = "nomeCompagniaA";
    String INSERT_NOME_COMPAGNIA_B = "nomeCompagniaB";
    String INSERT_NOMINATIVO_CONDUCENTE_A = "nominativoConducenteA";
    String INSERT_NOMINATIVO_CONDUCENTE_B = "nominativoConducenteB";
    String INSERT_NOMINATIVO_CONTRAENTE_A = "nominativoContraenteA";
    String INSERT_NOMINATIVO_CONTRAENTE_B = "nominativoContraenteB";
    String INSERT_NOMINATIVO_TESTIMONE_1 = "nominativoTestimone1";
    String INSERT_NOMINATIVO_TESTIMONE_2 = "nominativoTestimone2";
    String INSERT_NUMERO_DOCUMENTO_TESTIMONE_1 = "numeroDocumentoTestimone1";
    String INSERT_NUMERO_DOCUMENTO_TESTIMONE_2 = "numeroDocumentoTestimone2";
    String INSERT_NUMERO_PATENTE_CONDUCENTE_A = "numeroPatenteConducenteA";
    String INSERT_NUMERO_PATENTE_CONDUCENTE_B = "numeroPatenteConducenteB";
    String INSERT_NUM_CARTA_VERDE_A = "numCartaVerdeA";
    String INSERT_NUM_CARTA_VERDE_B = "numCartaVerdeB";
    String INSERT_NUM_POLIZZA_A = "numPolizzaA";
    String INSERT_NUM_POLIZZA_B = "numPolizzaB";
    String INSERT_PROVINCIA_AGENZIA_A = "provinciaAgenziaA";
    String INSERT_PROVINCIA_AGENZIA_B = "provinciaAgenziaB";
    String INSERT_PROVINCIA_CONDUCENTE_A = "provinciaConducenteA";
    String INSERT_PROVINCIA_CONDUCENTE_B = "provinciaConducenteB";
    String INSERT_PROVINCIA_CONTRAENTE_A = "provinciaContraenteA";
    String INSERT_PROVINCIA_CONTRAENTE_B = "provinciaContraenteB";
    String INSERT_PROVINCIA_SINISTRO = "provinciaSinistro";
    String INSERT_PROVINCIA_TESTIMONE_1 = "provinciaTestimone1";
    String INSERT_PROVINCIA_TESTIMONE_2 = "provinciaTestimone2";
    String INSERT_SINISTRO_CONTROPARTE = "sinistroControparte";
    String INSERT_STATO_AGENZIA_A = "statoAgenziaA";
    String INSERT_STATO_AGENZIA_B = "statoAgenziaB";
    String INSERT_STATO_CONDUCENTE_A = "statoConducenteA";
    String INSERT_STATO_CONDUCENTE_B = "statoConducenteB";
    String INSERT_STATO_CONTRAENTE_A = "statoContraenteA";
    String INSERT_STATO_CONTRAENTE_B = "statoContraenteB";
    String INSERT_STATO_TESTIMONE_1 = "statoTestimone1";
    String INSERT_STATO_TESTIMONE_2 = "statoTestimone2";
    String INSERT_TARGA_SINISTRO = "targaSinistro";
    String INSERT_TELEFONO_AGENZIA_A = "telefonoAgenziaA";
    String INSERT_TELEFONO_AGENZIA_B = "telefonoAgenziaB";
    String INSERT_TELEFONO_CONDUCENTE_A = "telefonoConducenteA";
    String INSERT_TELEFONO_CONDUCENTE_B = "telefonoConducenteB";
    String INSERT_TELEFONO_CONTRAENTE_A = "telefonoContraenteA";
    String INSERT_TELEFONO_CONTRAENTE_B = "telefonoContraenteB";
    String INSERT_TELEFONO_TESTIMONE_1 = "telefonoTestimone1";
    String INSERT_TELEFONO_TESTIMONE_2 = "telefonoTestimone2";
    String INSERT_TIPO_AGENZIA_A = "tipoAgenziaA";
    String INSERT_TIPO_AGENZIA_B = "tipoAgenziaB";
    String INSERT_TIPO_DOCUMENTO_TESTIMONE_1 = "tipoDocumentoTestimone1";
    String INSERT_TIPO_DOCUMENTO_TESTIMONE_2 = "tipoDocumentoTestimone2";
    String INSERT_TIPO_PATENTE_CONDUCENTE_A = "tipoPatenteConducenteA";
    String INSERT_TIPO_PATENTE_CONDUCENTE_B = "tipoPatenteConducenteB";
    String INSERT_VALIDA_FINO_CONDUCENTE_A = "validaFinoConducenteA";
    String INSERT_VALIDA_FINO_CONDUCENTE_B = "validaFinoConducenteB";
    String INSERT_VALIDO_FINO_TESTIMONE_1 = "validoFinoTestimone1";
    /**
     * INSERT_VALIDO_FINO_TESTIMONE_ uses "validoFino" and INSERT_VALIDA_FINO_CONDUCENTE_ uses
     * "validaFino". These match the uppercase VALIDO_/VALIDA_ pairs above.
     */
    String INSERT_VALIDO_FINO_TESTIMONE_2 = "validoFinoTestimone2";

    /**
     * Unlike the String constants, this field is not a compile-time constant, so it is not copied
     * into callers. The interface is initialized, and this object created, once when the field is
     * first read. The reference cannot be reassigned, so every class that reaches it through this
     * interface shares the same instance and whatever state it holds.
     */
    AllSinistriData allSinistriData = new AllSinistriData();
    /**
     * Like allSinistriData, this is one instance created when the interface is initialized and
     * shared by every class that uses the field. Assigning a new object to it is not possible
     * because interface fields are final.
     */
    AllegatoData allegatoData = new AllegatoData();

}
