/*
 * Holds the fixed strings a SOAP client needs to call one web service: a single namespace, the
 * endpoint address, and for each remote operation a method name plus an action string. Every
 * *_ACTION constant is NAME_SPACE followed directly by its matching *_METHOD value, so an
 * operation's two strings cannot drift apart. Each constant is also returned unchanged by an
 * instance getter, so callers can either read the static field or build a Url from a Context and
 * call the getter. Only the endpoint is resolved when it is asked for, from a system property with
 * a built-in default; every other value is fixed at compile time.
 */
package com.evnerio.MyFleetDemo.utility;

import android.content.Context;

/**
 * Pure lookup holder with no mutable shared state, so one instance or many give identical results
 * and calls may be made in any order from any thread.
 */
public class Url {
	private Context context = null;

	/**
	 * An instance is needed only to reach the non-static getters; the public constants are
	 * reachable as Url.NAME_SPACE and so on without constructing anything.
	 */
	public Url(Context context) {
		this.context = context;
	}

	/**
	 * The trailing slash is the only separator between namespace and operation in every action
	 * string below, because each action is a plain concatenation with nothing inserted between the
	 * two parts. Removing or doubling it changes every action at once. Being a compile-time
	 * constant, its value is copied into any class that reads it directly, so such classes must be
	 * recompiled after an edit here.
	 */
	public static final String NAME_SPACE = "http://tempuri.org/";

	/**
	 * Returns the same String object as the static field, so comparing its result with NAME_SPACE
	 * by reference also holds.
	 */
	public String getNameSpace() {
		return NAME_SPACE;

	}

	/**
	 * Each operation follows one pattern: a *_METHOD string naming the remote operation, sent
	 * verbatim and compared case-sensitively, and a *_ACTION string derived from it. Two getters
	 * return them. Only the METHOD value needs editing to rename an operation, since the ACTION
	 * line picks up the change.
	 */
	public static final String GET_AVERAGE_RATING_FOR_ALL_QUESTION_BY_PARAM_METHOD = "GetAverageRatingForAllSurveyQuestionByParam";
	/**
	 * Worked example of the derivation: NAME_SPACE plus the method name
	 * GetAverageRatingForAllSurveyQuestionByParam gives the namespace text immediately followed by
	 * that name. Both operands are constants, so the sum is itself a compile-time constant, and
	 * its position in the file does not matter.
	 */
	public static final String GET_AVERAGE_RATING_FOR_ALL_QUESTION_BY_PARAM_ACTION = NAME_SPACE
			+ GET_AVERAGE_RATING_FOR_ALL_QUESTION_BY_PARAM_METHOD;

	public String getAverageRatingForAllQuestionByParamMethod() {
		return GET_AVERAGE_RATING_FOR_ALL_QUESTION_BY_PARAM_METHOD;
	}

	public String getAverageRatingForAllQuestionByParamAction() {
		return GET_AVERAGE_RATING_FOR_ALL_QUESTION_BY_PARAM_ACTION;
	}

	/**
	 * A separate operation from the ...ForAllSurveyQuestion pairs; the values differ in wording,
	 * so each getter pair addresses a distinct remote call.
	 */
	public static final String GET_AVERAGE_RATING_BY_PARAMETER_METHOD = "GetAverageRatingByParameter";
	public static final String GET_AVERAGE_RATING_BY_PARAMETER_ACTION = NAME_SPACE
			+ GET_AVERAGE_RATING_BY_PARAMETER_METHOD;

	public String getAverageRatingByParameterMethod() {
		return GET_AVERAGE_RATING_BY_PARAMETER_METHOD;
	}

	public String getAverageRatingByParameterAction() {
		return GET_AVERAGE_RATING_BY_PARAMETER_ACTION;
	}

	/**
	 * The constant is named LOGIN but the operation it sends is varifyUser, spelled exactly as the
	 * string shows; search by the string value, not the Java name, when matching it against the
	 * service.
	 */
	public static final String LOGIN_METHOD = "varifyUser";
	/**
	 * Written on a single line, unlike most actions, but built the same way: NAME_SPACE
	 * immediately followed by varifyUser.
	 */
	public static final String LOGIN_ACTION = NAME_SPACE + LOGIN_METHOD;

	public String getLoginMethod() {
		return LOGIN_METHOD;
	}

	public String getLoginAction() {
		return LOGIN_ACTION;
	}

	/**
	 * Unlike every other member, the result is not a constant: the system property is read afresh
	 * on each call.
	 */
	public String getMainURL(Context con) {
		// System.getProperty returns the second argument only when the property is not set, so a
		// caller can redirect the client by calling System.setProperty with this key before the
		// next request, with no rebuild.
		return System.getProperty("myfleet.url", "https://soap-service.example/WebService/Service1.asmx");
	}

	/**
	 * The operation name is recoverPassowrd, character for character; the constant's name does not
	 * reveal that spelling.
	 */
	public static final String FORGOT_PASSWORD_METHOD = "recoverPassowrd";
	public static final String FORGOT_PASSWORD_ACTION = NAME_SPACE
			+ FORGOT_PASSWORD_METHOD;

	public String getForgotPasswordMethod() {
		return FORGOT_PASSWORD_METHOD;
	}

	public String getForgotPasswordAction() {
		return FORGOT_PASSWORD_ACTION;
	}

	/**
	 * Its getters break the get-prefix pattern, being named updateDeviceTokenMethod and
	 * updateDeviceTokenAction, so a search for getUpdate... finds nothing.
	 */
	public static final String UPDATE_DEVICE_TOKEN_METHOD = "updateDeviceToken";
	public static final String UPDATE_DEVICE_TOKEN_ACTION = NAME_SPACE
			+ UPDATE_DEVICE_TOKEN_METHOD;

	public String updateDeviceTokenMethod() {
		return UPDATE_DEVICE_TOKEN_METHOD;
	}

	public String updateDeviceTokenAction() {
		return UPDATE_DEVICE_TOKEN_ACTION;
	}

	public static final String GET_CLIENT_LOGO_METHOD = "GetClientLogo";
	public static final String GET_CLIENT_LOGO_ACTION = NAME_SPACE
			+ GET_CLIENT_LOGO_METHOD;

	public String getClientLogoMethod() {
		return GET_CLIENT_LOGO_METHOD;
	}

	public String getClientLogoAction() {
		return GET_CLIENT_LOGO_ACTION;
	}

	/**
	 * A separate pair from the ...ByParam one above; the two method strings differ only in that
	 * suffix, so picking the wrong getter pair calls the other operation.
	 */
	public static final String AVERAGE_RATING_ALL_SURVEY_QUESTION_METHOD = "GetAverageRatingForAllSurveyQuestion";
	public static final String AVERAGE_RATING_ALL_SURVEY_QUESTION_ACTION = NAME_SPACE
			+ AVERAGE_RATING_ALL_SURVEY_QUESTION_METHOD;

	public String getAverageRatingByAllSurveyQuestionMethod() {
		return AVERAGE_RATING_ALL_SURVEY_QUESTION_METHOD;
	}

	public String getAverageRatingByAllSurveyQuestionAction() {
		return AVERAGE_RATING_ALL_SURVEY_QUESTION_ACTION;
	}

	/**
	 * First of several operations keyed by contract code; each has its own independent pair, and
	 * none of them share strings.
	 */
	public static final String GET_SINISTRI_BY_CODICE_CONTRATTO_METHOD = "GetSinistriByCodiceContratto";
	public static final String GET_SINISTRI_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_SINISTRI_BY_CODICE_CONTRATTO_METHOD;

	public String getSinistriByCodiceContrattoMethod() {
		return GET_SINISTRI_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getSinistriByCodiceContrattoAction() {
		return GET_SINISTRI_BY_CODICE_CONTRATTO_ACTION;
	}

	public static final String GET_RIPARAZIONE_METHOD = "GetRiparazione";
	public static final String GET_RIPARAZIONE_ACTION = NAME_SPACE
			+ GET_RIPARAZIONE_METHOD;

	/**
	 * The getter names double the verb as getGetRiparazione..., matching the constant rather than
	 * the usual get-plus-name pattern.
	 */
	public String getGetRiparazioneMethod() {
		return GET_RIPARAZIONE_METHOD;
	}

	public String getGetRiparazioneAction() {
		return GET_RIPARAZIONE_ACTION;
	}

	public static final String GET_RICAMBI_METHOD = "GetRicambi";
	public static final String GET_RICAMBI_ACTION = NAME_SPACE + GET_RICAMBI_METHOD;

	public String getGetRicambiMethod() {
		return GET_RICAMBI_METHOD;
	}

	public String getGetRicambiAction() {
		return GET_RICAMBI_ACTION;
	}

	public static final String GET_MENU_PERMISSION_METHOD = "GetMenuPermission";
	public static final String GET_MENU_PERMISSION_ACTION = NAME_SPACE
			+ GET_MENU_PERMISSION_METHOD;

	public String getMenuPermissionMethod() {
		return GET_MENU_PERMISSION_METHOD;
	}

	public String getMenuPermissionAction() {
		return GET_MENU_PERMISSION_ACTION;
	}

	public static final String GET_ORDINE_METHOD = "GetOrdine";
	public static final String GET_ORDINE_ACTION = NAME_SPACE + GET_ORDINE_METHOD;

	public String getOrdineMethod() {
		return GET_ORDINE_METHOD;
	}

	public String getOrdineAction() {
		return GET_ORDINE_ACTION;
	}

	/**
	 * Distinct from GET_DOCUMENTAZIONE just below; this value ends in an upper-case ID, unlike the
	 * ...Id endings elsewhere in the file.
	 */
	public static final String GET_DOCUMENTAZIONE_BY_ID_METHOD = "GetDocumentazioneByID";
	public static final String GET_DOCUMENTAZIONE_BY_ID_ACTION = NAME_SPACE
			+ GET_DOCUMENTAZIONE_BY_ID_METHOD;

	public String getDocumentazioneByIdMethod() {
		return GET_DOCUMENTAZIONE_BY_ID_METHOD;
	}

	public String getDocumentazioneByIdAction() {
		return GET_DOCUMENTAZIONE_BY_ID_ACTION;
	}

	public static final String GET_DOCUMENTAZIONE_METHOD = "GetDocumentazione";
	public static final String GET_DOCUMENTAZIONE_ACTION = NAME_SPACE
			+ GET_DOCUMENTAZIONE_METHOD;

	public String getDocumentazioneMethod() {
		return GET_DOCUMENTAZIONE_METHOD;
	}

	public String getDocumentazioneAction() {
		return GET_DOCUMENTAZIONE_ACTION;
	}

	public static final String INSERT_APPOINTMENT_METHOD = "InsertAppointment";
	public static final String INSERT_APPOINTMENT_ACTION = NAME_SPACE
			+ INSERT_APPOINTMENT_METHOD;

	public String getInsertAppointmentMethod() {
		return INSERT_APPOINTMENT_METHOD;
	}

	public String getInsertAppointmentAction() {
		return INSERT_APPOINTMENT_ACTION;
	}

	/**
	 * Holds the same value, getAllAppointments, as GET_ALL_APPOINTMENTS_METHOD near the end of the
	 * file. The two pairs of getters therefore return equal strings, but each field is separate,
	 * so editing one leaves the other unchanged.
	 */
	public static final String GET_ALL_APPOINTMENT_METHOD = "getAllAppointments";
	public static final String GET_ALL_APPOINTMENT_ACTION = NAME_SPACE
			+ GET_ALL_APPOINTMENT_METHOD;

	public String getAllAppointmentsMethod() {
		return GET_ALL_APPOINTMENT_METHOD;
	}

	public String getAllAppointmentsAction() {
		return GET_ALL_APPOINTMENT_ACTION;
	}

	public static final String GET_CONTRATTO_METHOD = "GetContratto";
	public static final String GET_CONTRATTO_ACTION = NAME_SPACE
			+ GET_CONTRATTO_METHOD;

	public String getContrattoMethod() {
		return GET_CONTRATTO_METHOD;
	}

	public String getContrattoAction() {
		return GET_CONTRATTO_ACTION;
	}

	public static final String GET_SOCCORSO_BY_CODICE_CONTRATTO_METHOD = "GetSoccorsoByCodiceContratto";
	public static final String GET_SOCCORSO_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_SOCCORSO_BY_CODICE_CONTRATTO_METHOD;

	public String getSoccorsoByCodiceContrattoMethod() {
		return GET_SOCCORSO_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getSoccorsoByCodiceContrattoAction() {
		return GET_SOCCORSO_BY_CODICE_CONTRATTO_ACTION;
	}

	public static final String GET_TERMINATION_BY_CODICE_CONTRATTO_METHOD = "GetTerminationByCodiceContratto";
	public static final String GET_TERMINATION_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_TERMINATION_BY_CODICE_CONTRATTO_METHOD;

	public String getTerminationByCodiceContrattoMethod() {
		return GET_TERMINATION_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getTerminationByCodiceContrattoAction() {
		return GET_TERMINATION_BY_CODICE_CONTRATTO_ACTION;
	}

	public static final String GET_DELIVERY_BY_CODICE_CONTRATTO_METHOD = "GetDeliveryByCodiceContratto";
	public static final String GET_DELIVERY_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_DELIVERY_BY_CODICE_CONTRATTO_METHOD;

	public String getDeliveryByCodiceContrattoMethod() {
		return GET_DELIVERY_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getDeliveryByCodiceContrattoAction() {
		return GET_DELIVERY_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * The update operations here and below expose getters without the get prefix
	 * (updateTerminationMethod, updateDeliveryMethod and so on).
	 */
	public static final String UPDATE_TERMINATION_METHOD = "UpdateTermination";
	public static final String UPDATE_TERMINATION_ACTION = NAME_SPACE
			+ UPDATE_TERMINATION_METHOD;

	public String updateTerminationMethod() {
		return UPDATE_TERMINATION_METHOD;
	}

	public String updateTerminationAction() {
		return UPDATE_TERMINATION_ACTION;
	}

	public static final String UPDATE_DELIVERY_METHOD = "UpdateDelivery";
	public static final String UPDATE_DELIVERY_ACTION = NAME_SPACE
			+ UPDATE_DELIVERY_METHOD;

	public String updateDeliveryMethod() {
		return UPDATE_DELIVERY_METHOD;
	}

	public String updateDeliveryAction() {
		return UPDATE_DELIVERY_ACTION;
	}

	public static final String GET_INSURANCE_CERTIFICATE_METHOD = "GetInsuranceCertificate";
	public static final String GET_INSURANCE_CERTIFICATE_ACTION = NAME_SPACE
			+ GET_INSURANCE_CERTIFICATE_METHOD;

	public String getInsuranceCertificateMethod() {
		return GET_INSURANCE_CERTIFICATE_METHOD;
	}

	public String getInsuranceCertificateAction() {
		return GET_INSURANCE_CERTIFICATE_ACTION;
	}

	public static final String GET_USER_SURVEY_METHOD = "GetUserSurvey";
	public static final String GET_USER_SURVEY_ACTION = NAME_SPACE
			+ GET_USER_SURVEY_METHOD;

	public String getUserSurveyMethod() {
		return GET_USER_SURVEY_METHOD;
	}

	public String getUserSurveyAction() {
		return GET_USER_SURVEY_ACTION;
	}

	public static final String GET_SURVEY_QUESTION_METHOD = "GetSurveyQuestion";
	public static final String GET_SURVEY_QUESTION_ACTION = NAME_SPACE
			+ GET_SURVEY_QUESTION_METHOD;

	public String getSurveyQuestionMethod() {
		return GET_SURVEY_QUESTION_METHOD;
	}

	public String getSurveyQuestionAction() {
		return GET_SURVEY_QUESTION_ACTION;
	}

	/**
	 * Insert pair for the same domain as GetSoccorsoByCodiceContratto above; the getters use the
	 * insert prefix rather than get.
	 */
	public static final String INSERT_SOCCORSO_METHOD = "InsertSoccorso";
	public static final String INSERT_SOCCORSO_ACTION = NAME_SPACE
			+ INSERT_SOCCORSO_METHOD;

	public String insertSoccorsoMethod() {
		return INSERT_SOCCORSO_METHOD;
	}

	public String insertSoccorsoAction() {
		return INSERT_SOCCORSO_ACTION;
	}

	/**
	 * Despite the GET_ prefix on the constant, the operation it names is insertUserSurvey, which
	 * starts with a lower-case letter.
	 */
	public static final String GET_INSERT_SURVEY_METHOD = "insertUserSurvey";
	public static final String GET_INSERT_SURVEY_ACTION = NAME_SPACE
			+ GET_INSERT_SURVEY_METHOD;

	public String getInsertSurveyMethod() {
		return GET_INSERT_SURVEY_METHOD;
	}

	public String getInsertSurveyAction() {
		return GET_INSERT_SURVEY_ACTION;
	}

	/**
	 * Another rating operation whose name shares the GetAverageRating wording with several others;
	 * check the exact value before choosing a pair.
	 */
	public static final String GET_SOCCORSO_AVERAGE_RATING_METHOD = "GetSoccorsoAverageRating";
	public static final String GET_SOCCORSO_AVERAGE_RATING_ACTION = NAME_SPACE
			+ GET_SOCCORSO_AVERAGE_RATING_METHOD;

	public String getSoccorsoAverageRatingMethod() {
		return GET_SOCCORSO_AVERAGE_RATING_METHOD;
	}

	public String getSoccorsoAverageRatingAction() {
		return GET_SOCCORSO_AVERAGE_RATING_ACTION;
	}

	/**
	 * The Java name and the operation name differ entirely: CENTRI_SERVIZI sends
	 * getFornitorisByFilter.
	 */
	public static final String CENTRI_SERVIZI_METHOD = "getFornitorisByFilter";
	public static final String CENTRI_SERVIZI_ACTION = NAME_SPACE
			+ CENTRI_SERVIZI_METHOD;

	public String getCentriServiziMethod() {
		return CENTRI_SERVIZI_METHOD;
	}

	public String getCentriServiziAction() {
		return CENTRI_SERVIZI_ACTION;
	}

	public static final String UPDATE_GOMME_METHOD = "UpdateGomme";
	public static final String UPDATE_GOMME_ACTION = NAME_SPACE
			+ UPDATE_GOMME_METHOD;

	public String updateGommeMethod() {
		return UPDATE_GOMME_METHOD;
	}

	public String updateGommeAction() {
		return UPDATE_GOMME_ACTION;
	}

	/**
	 * The value keeps its upper-case middle segment exactly as written, and the update and get
	 * variants later in the file use the same casing.
	 */
	public static final String INSERT_ASSEGNAZIONE_SOSTITUTIVA_METHOD = "InsertASSEGNAZIONESOSTITUTIVA";
	public static final String INSERT_ASSEGNAZIONE_SOSTITUTIVA_ACTION = NAME_SPACE
			+ INSERT_ASSEGNAZIONE_SOSTITUTIVA_METHOD;

	public String insertAssegnazioneSostitutivaMethod() {
		return INSERT_ASSEGNAZIONE_SOSTITUTIVA_METHOD;
	}

	public String insertAssegnazioneSostitutivaAction() {
		return INSERT_ASSEGNAZIONE_SOSTITUTIVA_ACTION;
	}

	public static final String UPDATE_ASSEGNAZIONE_SOSTITUTIVA_METHOD = "UpdateASSEGNAZIONESOSTITUTIVA";
	public static final String UPDATE_ASSEGNAZIONE_SOSTITUTIVA_ACTION = NAME_SPACE
			+ UPDATE_ASSEGNAZIONE_SOSTITUTIVA_METHOD;

	public String updateAssegnazioneSostitutivaMethod() {
		return UPDATE_ASSEGNAZIONE_SOSTITUTIVA_METHOD;
	}

	public String updateAssegnazioneSostitutivaAction() {
		return UPDATE_ASSEGNAZIONE_SOSTITUTIVA_ACTION;
	}

	public static final String GET_MAINTENANCE_BY_CODICE_CONTRATTO_METHOD = "GetMaintenanceByCodiceContratto";
	public static final String GET_MAINTENANCE_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_MAINTENANCE_BY_CODICE_CONTRATTO_METHOD;

	public String getMaintenanceByCodiceContrattoMethod() {
		return GET_MAINTENANCE_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getMaintenanceByCodiceContrattoAction() {
		return GET_MAINTENANCE_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * Sends getFornitori, which differs from the CENTRI_SERVIZI value only by the missing
	 * sByFilter suffix, so the two are easy to swap by mistake.
	 */
	public static final String CENTRO_DETAIL_METHOD = "getFornitori";
	public static final String CENTRO_DETAIL_ACTION = NAME_SPACE
			+ CENTRO_DETAIL_METHOD;

	public String getCentroDetailMethod() {
		return CENTRO_DETAIL_METHOD;
	}

	public String getCentroDetailAction() {
		return CENTRO_DETAIL_ACTION;
	}

	/**
	 * The constant name ends in SURVEY but the operation it sends ends in SurveyType.
	 */
	public static final String AVERAGE_RATING_BY_SURVEY_METHOD = "GetAverageRatingBySurveyType";
	public static final String AVERAGE_RATING_BY_SURVEY_ACTION = NAME_SPACE
			+ AVERAGE_RATING_BY_SURVEY_METHOD;

	public String getAverageRatingBySurveyMethod() {
		return AVERAGE_RATING_BY_SURVEY_METHOD;
	}

	public String getAverageRatingBySurveyAction() {
		return AVERAGE_RATING_BY_SURVEY_ACTION;
	}

	public static final String GET_SINISTRI_BY_ID_METHOD = "GetSinistriById";
	public static final String GET_SINISTRI_BY_ID_ACTION = NAME_SPACE
			+ GET_SINISTRI_BY_ID_METHOD;

	public String getSinistriByIdMethod() {
		return GET_SINISTRI_BY_ID_METHOD;
	}

	public String getSinistriByIdAction() {
		return GET_SINISTRI_BY_ID_ACTION;
	}

	public static final String INSERT_SINISTRI_METHOD = "InsertSinistri";
	public static final String INSERT_SINISTRI_ACTION = NAME_SPACE
			+ INSERT_SINISTRI_METHOD;

	public String getInsertSinistriMethod() {
		return INSERT_SINISTRI_METHOD;
	}

	public String getInsertSinistriAction() {
		return INSERT_SINISTRI_ACTION;
	}

	/**
	 * Its getters sit further down, after the SCADENZIARI pair; the order does not matter, because
	 * each field is an independent constant.
	 */
	public static final String GET_MULTA_BY_CODICE_CONTRATTO_METHOD = "GetMultaByCodiceContratto";
	public static final String GET_MULTA_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_MULTA_BY_CODICE_CONTRATTO_METHOD;

	/**
	 * Declared between the MULTA constants and their getters; it is a self-contained pair like the
	 * rest.
	 */
	public static final String GET_SCADENZIARI_BY_CODICE_CONTRATTO_METHOD = "GetScadenziariByCodiceContratto";
	public static final String GET_SCADENZIARI_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_SCADENZIARI_BY_CODICE_CONTRATTO_METHOD;

	public String getScadenziariByCodiceContrattoMethod() {
		return GET_SCADENZIARI_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getScadenziariByCodiceContrattoAction() {
		return GET_SCADENZIARI_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * Return the MULTA constants declared above the SCADENZIARI block.
	 */
	public String getMultaByCodiceContrattoMethod() {
		return GET_MULTA_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getMultaByCodiceContrattoAction() {
		return GET_MULTA_BY_CODICE_CONTRATTO_ACTION;
	}

	public static final String UPDATE_PATENTE_METHOD = "UpdatePatente";
	public static final String UPDATE_PATENTE_ACTION = NAME_SPACE
			+ UPDATE_PATENTE_METHOD;

	public String getUpdatePatenteMethod() {
		return UPDATE_PATENTE_METHOD;
	}

	public String getUpdatePatenteAction() {
		return UPDATE_PATENTE_ACTION;
	}

	/**
	 * Like the other GET_INSERT_* constants, this names an Insert operation, here InsertPatente.
	 */
	public static final String GET_INSERT_PATENTE_METHOD = "InsertPatente";
	public static final String GET_INSERT_PATENTE_ACTION = NAME_SPACE
			+ GET_INSERT_PATENTE_METHOD;

	public String getInsertPatenteMethod() {
		return GET_INSERT_PATENTE_METHOD;
	}

	public String getInsertPatenteAction() {
		return GET_INSERT_PATENTE_ACTION;
	}

	public static final String GET_INSERT_CHILOMETRI_METHOD = "InsertChilometri";
	public static final String GET_INSERT_CHILOMETRI_ACTION = NAME_SPACE
			+ GET_INSERT_CHILOMETRI_METHOD;

	public String getInsertChilometriMethod() {
		return GET_INSERT_CHILOMETRI_METHOD;
	}

	public String getInsertChilometriAction() {
		return GET_INSERT_CHILOMETRI_ACTION;
	}

	/**
	 * The get and update variants of this revision-deadline operation differ only in their leading
	 * verb, so each getter pair must be matched to the right one.
	 */
	public static final String GET_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD = "GetDataScadenzaRevisioneByCodiceContratto";
	public static final String GET_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD;

	public String getDataScadenzaRevisioneByCodiceContrattoMethod() {
		return GET_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getDataScadenzaRevisioneByCodiceContrattoAction() {
		return GET_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_ACTION;
	}

	public static final String UPDATE_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD = "UpdateDataScadenzaRevisioneByCodiceContratto";
	public static final String UPDATE_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ UPDATE_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD;

	public String getUpdateDataScadenzaRevisioneByCodiceContrattoMethod() {
		return UPDATE_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getUpdateDataScadenzaRevisioneByCodiceContrattoAction() {
		return UPDATE_DATA_SCADENZA_REVISIONE_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * Contract-code lookup paired with InsertChilometri above; the two are separate operations
	 * with separate strings.
	 */
	public static final String GET_CHILOMETRI_BY_CODICE_CONTRATTO_METHOD = "GetChilometriByCodiceContratto";
	public static final String GET_CHILOMETRI_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_CHILOMETRI_BY_CODICE_CONTRATTO_METHOD;

	public String getChilometriByCodiceContrattoMethod() {
		return GET_CHILOMETRI_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getChilometriByCodiceContrattoAction() {
		return GET_CHILOMETRI_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * Keyed by Targa rather than by contract code, unlike most lookups here.
	 */
	public static final String GET_CARBURANTE_BY_TARGA_METHOD = "GetCarburanteByTarga";
	public static final String GET_CARBURANTE_BY_TARGA_ACTION = NAME_SPACE
			+ GET_CARBURANTE_BY_TARGA_METHOD;

	public String getCarburanteByTargaMethod() {
		return GET_CARBURANTE_BY_TARGA_METHOD;
	}

	public String getCarburanteByTargaAction() {
		return GET_CARBURANTE_BY_TARGA_ACTION;
	}

	/**
	 * The value reads GetCarburanteDettaglioByCarburanteId, even though the constant name runs
	 * BYCARBURANTE together without an underscore.
	 */
	public static final String GET_CARBURANTE_DETTAGLIO_BYCARBURANTE_ID_METHOD = "GetCarburanteDettaglioByCarburanteId";
	public static final String GET_CARBURANTE_DETTAGLIO_BYCARBURANTE_ID_ACTION = NAME_SPACE
			+ GET_CARBURANTE_DETTAGLIO_BYCARBURANTE_ID_METHOD;

	public String getCarburanteDettaglioByCarburanteIdMethod() {
		return GET_CARBURANTE_DETTAGLIO_BYCARBURANTE_ID_METHOD;
	}

	public String getCarburanteDettaglioByCarburanteIdAction() {
		return GET_CARBURANTE_DETTAGLIO_BYCARBURANTE_ID_ACTION;
	}

	public static final String GET_RICHIESTA_PRENOTAZIONE_POOL_METHOD = "GetRichiestaPrenotazionePool";
	public static final String GET_RICHIESTA_PRENOTAZIONE_POOL_ACTION = NAME_SPACE
			+ GET_RICHIESTA_PRENOTAZIONE_POOL_METHOD;

	public String getGetRichiestaPrenotazionePoolMethod() {
		return GET_RICHIESTA_PRENOTAZIONE_POOL_METHOD;
	}

	public String getGetRichiestaPrenotazionePoolAction() {
		return GET_RICHIESTA_PRENOTAZIONE_POOL_ACTION;
	}

	/**
	 * The operation is sent as InsertPrenotazianePool, spelled as the string shows, and the
	 * getters carry the same spelling in lower case.
	 */
	public static final String INSERT_PRENOTAZIANEPOOL_METHOD = "InsertPrenotazianePool";
	public static final String INSERT_PRENOTAZIANEPOOL_ACTION = NAME_SPACE
			+ INSERT_PRENOTAZIANEPOOL_METHOD;

	public String getInsertPrenotazianepoolMethod() {
		return INSERT_PRENOTAZIANEPOOL_METHOD;
	}

	public String getInsertPrenotazianepoolAction() {
		return INSERT_PRENOTAZIANEPOOL_ACTION;
	}

	/**
	 * The value has a lower-case b in GetRiparazionebyId, and its getters repeat that casing; the
	 * match on the service side is case-sensitive.
	 */
	public static final String GET_RIPARAZIONE_BY_ID_METHOD = "GetRiparazionebyId";
	public static final String GET_RIPARAZIONE_BY_ID_ACTION = NAME_SPACE
			+ GET_RIPARAZIONE_BY_ID_METHOD;

	public String getRiparazionebyIdMethod() {
		return GET_RIPARAZIONE_BY_ID_METHOD;
	}

	public String getRiparazionebyIdAction() {
		return GET_RIPARAZIONE_BY_ID_ACTION;
	}

	/**
	 * Insert and fetch of attachments for a claim; the fetch pair below uses the same Sinistro
	 * naming.
	 */
	public static final String INSERT_ALLEGATO_SINISTRO_METHOD = "InsertAllegatoSinistro";
	public static final String INSERT_ALLEGATO_SINISTRO_ACTION = NAME_SPACE
			+ INSERT_ALLEGATO_SINISTRO_METHOD;

	public String getInsertAllegatoSinistroMethod() {
		return INSERT_ALLEGATO_SINISTRO_METHOD;
	}

	public String getInsertAllegatoSinistroAction() {
		return INSERT_ALLEGATO_SINISTRO_ACTION;
	}

	public static final String GET_ALLEGATO_SINISTRO_BY_SINISTRO_ID_METHOD = "GetAllegatoSinistroBySinistroId";
	public static final String GET_ALLEGATO_SINISTRO_BY_SINISTRO_ID_ACTION = NAME_SPACE
			+ GET_ALLEGATO_SINISTRO_BY_SINISTRO_ID_METHOD;

	public String getAllegatoSinistroBySinistroIdMethod() {
		return GET_ALLEGATO_SINISTRO_BY_SINISTRO_ID_METHOD;
	}

	public String getAllegatoSinistroBySinistroIdAction() {
		return GET_ALLEGATO_SINISTRO_BY_SINISTRO_ID_ACTION;
	}

	/**
	 * The getters are named getgetNotaspesaMethod and getgetNotaspesaAction, with a lower-case
	 * second get, and the operation itself starts with a lower-case letter.
	 */
	public static final String GET_GETNOTASPESA_METHOD = "getNotaspesa";
	public static final String GET_GETNOTASPESA_ACTION = NAME_SPACE
			+ GET_GETNOTASPESA_METHOD;

	public String getgetNotaspesaMethod() {
		return GET_GETNOTASPESA_METHOD;
	}

	public String getgetNotaspesaAction() {
		return GET_GETNOTASPESA_ACTION;
	}

	public static final String GET_INSERT_NOTASPESA_METHOD = "insertNotaspesa";
	public static final String GET_INSERT_NOTASPESA_ACTION = NAME_SPACE
			+ GET_INSERT_NOTASPESA_METHOD;

	public String getInsertNotaspesaMethod() {
		return GET_INSERT_NOTASPESA_METHOD;
	}

	public String getInsertNotaspesaAction() {
		return GET_INSERT_NOTASPESA_ACTION;
	}

	/**
	 * Get variant of the ASSEGNAZIONESOSTITUTIVA operations declared earlier, with the same
	 * upper-case segment.
	 */
	public static final String GET_ASSEGNAZIONE_SOSTITUTIVA_METHOD = "GetASSEGNAZIONESOSTITUTIVA";
	public static final String GET_ASSEGNAZIONE_SOSTITUTIVA_ACTION = NAME_SPACE
			+ GET_ASSEGNAZIONE_SOSTITUTIVA_METHOD;

	public String getGetAssegnazioneSostitutivaMethod() {
		return GET_ASSEGNAZIONE_SOSTITUTIVA_METHOD;
	}

	public String getGetAssegnazioneSostitutivaAction() {
		return GET_ASSEGNAZIONE_SOSTITUTIVA_ACTION;
	}

	/**
	 * Duplicates GET_ALL_APPOINTMENT_METHOD above: both hold getAllAppointments, so either getter
	 * pair yields equal method and action strings.
	 */
	public static final String GET_ALL_APPOINTMENTS_METHOD = "getAllAppointments";
	public static final String GET_ALL_APPOINTMENTS_ACTION = NAME_SPACE
			+ GET_ALL_APPOINTMENTS_METHOD;

	public String getGetAllAppointmentsMethod() {
		return GET_ALL_APPOINTMENTS_METHOD;
	}

	public String getGetAllAppointmentsAction() {
		return GET_ALL_APPOINTMENTS_ACTION;
	}

	/**
	 * The mixed casing of GetAdeguatezzarangeKm is sent exactly as written, and the getters do not
	 * repeat it.
	 */
	public static final String GET_ADEGUATEZZARANGEKM_METHOD = "GetAdeguatezzarangeKm";
	public static final String GET_ADEGUATEZZARANGEKM_ACTION = NAME_SPACE
			+ GET_ADEGUATEZZARANGEKM_METHOD;

	public String getGetAdeguatezzarangekmMethod() {
		return GET_ADEGUATEZZARANGEKM_METHOD;
	}

	public String getGetAdeguatezzarangekmAction() {
		return GET_ADEGUATEZZARANGEKM_ACTION;
	}

	/**
	 * Begins with a lower-case get, unlike most operations that start with Get.
	 */
	public static final String GET_CAMBIO_GOMMA_BY_CODICE_CONTRATTO_METHOD = "getCambioGommaByCodiceContratto";
	public static final String GET_CAMBIO_GOMMA_BY_CODICE_CONTRATTO_ACTION = NAME_SPACE
			+ GET_CAMBIO_GOMMA_BY_CODICE_CONTRATTO_METHOD;

	public String getCambioGommaByCodiceContrattoMethod() {
		return GET_CAMBIO_GOMMA_BY_CODICE_CONTRATTO_METHOD;
	}

	public String getCambioGommaByCodiceContrattoAction() {
		return GET_CAMBIO_GOMMA_BY_CODICE_CONTRATTO_ACTION;
	}

	/**
	 * The name CARPOOL_MOTIVAZIONE does not reveal that the operation sent is
	 * GetMotivazioneByIdGruppoCliente; match it to the service by this value.
	 */
	public static final String GET_CARPOOL_MOTIVAZIONE_METHOD = "GetMotivazioneByIdGruppoCliente";
	public static final String GET_CARPOOL_MOTIVAZIONE_ACTION = NAME_SPACE
			+ GET_CARPOOL_MOTIVAZIONE_METHOD;

	public String getGetCarpoolMotivazioneMethod() {
		return GET_CARPOOL_MOTIVAZIONE_METHOD;
	}

	public String getGetCarpoolMotivazioneAction() {
		return GET_CARPOOL_MOTIVAZIONE_ACTION;
	}
}
