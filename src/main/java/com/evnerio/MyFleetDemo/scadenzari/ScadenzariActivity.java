/*
 * Shows a contract's two expiry dates, one per tab (Patente and Revisione), loads each from a SOAP
 * service keyed by the stored contract code, and sends a date picked by the user back with Invia.
 * Each call follows one path: a call* method shows the progress dialog and hands a response type
 * and request code to BaseAsyncTask. doBackGround builds the SOAP call for that code in
 * callSoapMethod, and onTaskComplete dismisses the dialog and routes the reply by the same code to
 * getResponse. The field flag records the active tab and is read by onClick, the date picker and
 * Invia; idPatente, filled by the Patente load, is what a Patente update sends.
 */
package com.evnerio.MyFleetDemo.scadenzari;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class ScadenzariActivity extends Activity implements KeyInterface,
		AsyncTaskCompleteListener<ClsResponse>,View.OnTouchListener{
	@Bind(R.id.txtHeader) protected TextView txtHeader;
	@Bind(R.id.txtNominativo) protected TextView txtNominativo;
	@Bind(R.id.btnPatente) protected Button btnPatente;
	@Bind(R.id.btnRevisione) protected Button btnRevisione;
	@Bind(R.id.btnInvia) protected Button btnInvia;

	@Bind(R.id.editPatente) protected EditText editPatente;
	@Bind(R.id.editRevisione) protected EditText editRevisione;

	@Bind(R.id.layoutPatente) protected LinearLayout layoutPatente;
	@Bind(R.id.layoutRevisione) protected LinearLayout layoutRevisione;

	private String menuName;
	/**
	 * Response types: 0 makes callSoapMethod return a SoapObject, and any other value, here 2, a
	 * SoapPrimitive.
	 */
	public final int mGetResponseSoapObject = 0, mGetResponseSoapPrimitive = 2;
	private SoapObject mDiffGramSoapObjectNode = null;
	private SoapObject mTableSoapObjectNode = null;
	private Url mUrl = null;
	/**
	 * Each code picks one service in callSoapMethod and one branch in getResponse. 100 loads the
	 * Patente row, 400 loads the Revisione date, and 200 and 300 send the Patente and Revisione
	 * updates.
	 */
	private Integer requestCodeScadenziariByCodiceContratto = 100,
			patenteRequestCode = 200, revisioneRequestCode = 300,revisioneDateRequestCode=400;
	/**
	 * flag false means the Patente tab is active and true the Revisione tab. flagPatente and
	 * flagRevisione turn true once a valid date was picked on that tab, and tab switches read them
	 * to enable or disable Invia.
	 */
	private boolean flagPatente = false,flag = false,flagRevisione=false;
	static final int DATE_DIALOG_ID = 0;
	/**
	 * Picked date parts, written by mDateSetListener; idPatente stays 0 until a Patente load
	 * returns IDPATENTE.
	 */
	private int mYear = 0, mMonth = 0, mDay = 0,idPatente=0;
	private String strDate="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_scandenzari);

		ButterKnife.bind(ScadenzariActivity.this);

		menuName = getIntent().getStringExtra("MenuName");

		mUrl = new Url(this);

		initControls();
	}

	private void initControls() {
		// The header shows the MenuName extra, and the Patente tab is the default selection.
		txtHeader.setText(menuName);
		btnPatente.setSelected(true);

		editPatente.setOnTouchListener(this);
		editRevisione.setOnTouchListener(this);
		// Prefilled with the Revisione date that getResponse saves after a successful update.
		editRevisione.setText(PreferenceData.getDate(ScadenzariActivity.this));
		// If today is past the contract expiry, Invia starts disabled and the date fields open no
		// picker, so it stays so. A date that fails to parse only prints the trace, and the button
		// stays enabled.
		try{
			SimpleDateFormat simpleDateFormat01=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
			Date dateScadenzaContratto=simpleDateFormat01.parse(PreferenceData.getDataScadenzaContratto(ScadenzariActivity.this));
			if(simpleDateFormat01.parse(Utility.getCurrentDate()).compareTo(dateScadenzaContratto)>0){
				btnInvia.setAlpha(0.5f);
				btnInvia.setEnabled(false);
				editPatente.setEnabled(false);
				editRevisione.setEnabled(false);
			}
		}catch (ParseException e){
			e.printStackTrace();
		}



		// Without extras no load runs at all. A passString other than Revisione or Patente loads
		// the Patente row but leaves the tabs as set above.
		Bundle extras=getIntent().getExtras();
		if(extras != null){
			String s=extras.getString("passString");
			if(s != null && s.equals("Revisione")){
				layoutPatente.setVisibility(View.GONE);
				layoutRevisione.setVisibility(View.VISIBLE);
				btnPatente.setSelected(false);
				btnRevisione.setSelected(true);
				btnPatente.setTextColor(getResources().getColor(R.color.button_color));
				btnRevisione.setTextColor(getResources().getColor(R.color.white));
				flag = true;
				callRevisioneWebService();
			}else if(s != null && s.equals("Patente")){
				layoutPatente.setVisibility(View.VISIBLE);
				layoutRevisione.setVisibility(View.GONE);
				btnPatente.setSelected(true);
				btnRevisione.setSelected(false);
				btnPatente.setTextColor(getResources().getColor(R.color.white));
				btnRevisione.setTextColor(getResources().getColor(R.color.button_color));
				flag = false;
				callWebService();
			}else{
				callWebService();
			}
		}

	}

	/**
	 * Loads the Patente row for the contract code as a SoapObject under code 100; getResponse
	 * fills the name, editPatente and idPatente from it.
	 */
	private void callWebService() {
		Utility.showCustomProgressDialog(this,getString(R.string.loading));
		new BaseAsyncTask(this).execute(mGetResponseSoapObject,
				requestCodeScadenziariByCodiceContratto);

	}

	@OnClick({R.id.linearLogout, R.id.linearInfo, R.id.btnPatente, R.id.btnRevisione,R.id.btnInvia})
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.linearInfo:
			onBackPressed();
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			break;
		case R.id.linearLogout:
			Utility.alertDialog(this,
					getString(R.string.string_alert_logout),
					true, false);
			break;
		// On a tab switch, Invia's state depends only on whether a date was picked on that tab. A
		// date loaded from the server alone therefore leaves Invia disabled. Every switch also
		// reloads that tab's data.
		case R.id.btnPatente:
			if(flagPatente){
				btnInvia.setEnabled(true);
				btnInvia.setAlpha(1.0f);
			}else{
				btnInvia.setEnabled(false);
				btnInvia.setAlpha(0.5f);
			}
			layoutPatente.setVisibility(View.VISIBLE);
			layoutRevisione.setVisibility(View.GONE);
			btnPatente.setSelected(true);
			btnRevisione.setSelected(false);
			btnPatente.setTextColor(getResources().getColor(R.color.white));
			btnRevisione.setTextColor(getResources().getColor(R.color.button_color));
			flag = false;
			callWebService();
			break;
		case R.id.btnRevisione:
			if(flagRevisione){
				btnInvia.setEnabled(true);
				btnInvia.setAlpha(1.0f);
			}else{
				btnInvia.setEnabled(false);
				btnInvia.setAlpha(0.5f);
			}
			layoutPatente.setVisibility(View.GONE);
			layoutRevisione.setVisibility(View.VISIBLE);
			btnPatente.setSelected(false);
			btnRevisione.setSelected(true);
			btnPatente.setTextColor(getResources().getColor(R.color.button_color));
			btnRevisione.setTextColor(getResources().getColor(R.color.white));
			flag = true;
			callRevisioneWebService();
			break;
		// Sends the visible tab's date, chosen by flag; an empty field shows an alert instead of
		// calling the service.
		case R.id.btnInvia:
			if(!flag){
				if(editPatente.getText().toString().trim().length() > 0){
					callUpdatePatenteService();
				}else{
					Utility.alertDialog(ScadenzariActivity.this,
							getString(R.string.data_scadenza_patente_non_aggiornata_provare_piu_tardi),
							false, false);
				}
			}else{
				if(editRevisione.getText().toString().trim().length() > 0){
					callUpdateRevisioneService();
				}else{
					Utility.alertDialog(ScadenzariActivity.this,
							getString(R.string.data_scadenza_patente_non_aggiornata_provare_piu_tardi),
							false, false);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Loads only the Revisione date under code 400, which getResponse writes into editRevisione.
	 */
	private void callRevisioneWebService() {
		Utility.showCustomProgressDialog(this,getString(R.string.loading));
		new BaseAsyncTask(this).execute(mGetResponseSoapObject,
				revisioneDateRequestCode);
	}

	/**
	 * Both updates expect a SoapPrimitive reply, which getResponse treats as success when its text
	 * is true.
	 */
	private void callUpdatePatenteService() {
		Utility.showCustomProgressDialog(this,getString(R.string.loading));
		new BaseAsyncTask(this).execute(mGetResponseSoapPrimitive,
				patenteRequestCode);
	}

	private void callUpdateRevisioneService() {
		Utility.showCustomProgressDialog(this,getString(R.string.loading));
		new BaseAsyncTask(this).execute(mGetResponseSoapPrimitive,
				revisioneRequestCode);
	}
	@Override
	public void onTaskComplete(ClsResponse result) {
		// The dialog is dismissed first, so every outcome, null included, clears it.
		Utility.dismissCustomProgressDialog();
		if (result != null) {
			// Replies with a request code outside these four are dropped without an alert, as are
			// successes whose response type is neither 0 nor 2.
			boolean flag = result.getRequestCode() == requestCodeScadenziariByCodiceContratto
					| result.getRequestCode() == patenteRequestCode
					|result.getRequestCode() == revisioneRequestCode
					|result.getRequestCode() == revisioneDateRequestCode
			;
			if (flag) {
				if (result.isSuccess()){
					if (result.getResponseType() == mGetResponseSoapObject
							|| result.getResponseType() == mGetResponseSoapPrimitive) {
						getResponse(result);
					}
				} else{
					// On failure, Result_String holds the message callSoapMethod chose from the
					// exception type.
					Utility.alertDialog(this, result.getResult_String(),
							false, false);
				}
			} 
		} else {
			Utility.alertDialog(this,
					getString(R.string.problem_in_network_connection),
					false, false);
		}

	}
	
	/**
	 * Routes by request code. Both load branches read only the first row of NewDataSet inside
	 * diffgram and show nessun_dato when either node is absent. The update branches compare the
	 * primitive's trimmed text to true, ignoring case.
	 */
	private void getResponse(ClsResponse result) {
		if (result.getRequestCode() == requestCodeScadenziariByCodiceContratto) {
			SoapObject final_object = result.getResult_Soap();
			if (final_object.hasProperty("diffgram")) {
				mDiffGramSoapObjectNode = (SoapObject) final_object
						.getProperty("diffgram");
				if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
					mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode
							.getProperty("NewDataSet");
					SoapObject data = (SoapObject) mTableSoapObjectNode
							.getProperty(0);
					if(data.hasProperty("NOMINATIVODRIVER"))
						txtNominativo.setText(data.getProperty("NOMINATIVODRIVER").toString());
					// A DATASCADENZA that is missing, null or printed as anyType{} leaves
					// editPatente unchanged. Otherwise the server's yyyy-MM-dd'T'HH:mm:ssZ text is
					// shown as dd-MM-yyyy, the same layout the picker writes.
					if(data.hasProperty("DATASCADENZA") && data.getProperty("DATASCADENZA") != null && !data.getProperty("DATASCADENZA").toString().trim().equalsIgnoreCase("anyType{}")){
						editPatente.setText(""+ Utility.changeDateFormate(data.getProperty("DATASCADENZA").toString(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy"));
					}
					if(data.hasProperty("IDPATENTE") && data.getProperty("IDPATENTE") != null && !data.getProperty("IDPATENTE").toString().trim().equalsIgnoreCase("anyType{}")){
						// Kept for the Patente update, which sends it as the idPatente parameter.
						idPatente=Integer.parseInt(data.getProperty("IDPATENTE").toString());
					}
				}else{
					Utility.alertDialog(this,
							getString(R.string.nessun_dato),
							false, false);
				}
			} else {
				Utility.alertDialog(this,
						getString(R.string.nessun_dato),
						false, false);
			}
		}  else if (result.getRequestCode() == patenteRequestCode) {
			if(result.getResult_Primitive().toString().trim().equalsIgnoreCase("true")){
				Utility.alertDialog(this,
						getString(R.string.date_updated_successfully),
						false, false);
			}else{
				Utility.alertDialog(this,
						getString(R.string.patente_date_not_updated_successfully),
						false, false);
			}
		} else if (result.getRequestCode() == revisioneRequestCode) {
			if(result.getResult_Primitive().toString().trim().equalsIgnoreCase("true")){
				// Only a successful Revisione update is saved to preferences, so the next start
				// prefills editRevisione with it; a Patente update saves nothing.
				PreferenceData.setDate(ScadenzariActivity.this,editRevisione.getText()
					.toString().trim());
				Utility.alertDialog(this,
						getString(R.string.date_revisione_updated_successfully),
						false, false);
			}else{
				Utility.alertDialog(this,
						getString(R.string.revisione_date_not_updated_successfully),
						false, false);
			}
		} else if (result.getRequestCode() == revisioneDateRequestCode) {
			SoapObject final_object = result.getResult_Soap();
			if (final_object.hasProperty("diffgram")) {
				mDiffGramSoapObjectNode = (SoapObject) final_object
						.getProperty("diffgram");
				if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
					mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode
							.getProperty("NewDataSet");
					SoapObject data = (SoapObject) mTableSoapObjectNode
							.getProperty(0);
					if(data.hasProperty("DATASCADENZAREVISIONE") && data.getProperty("DATASCADENZAREVISIONE") != null && !data.getProperty("DATASCADENZAREVISIONE").toString().trim().equalsIgnoreCase("anyType{}")){
						editRevisione.setText(""+ Utility.changeDateFormate(data.getProperty("DATASCADENZAREVISIONE").toString(), "yyyy-MM-dd'T'HH:mm:ssZ", "dd-MM-yyyy"));
					}
				}else{
					Utility.alertDialog(this,
							getString(R.string.nessun_dato),
							false, false);
				}
			} else {
				Utility.alertDialog(this,
						getString(R.string.nessun_dato),
						false, false);
			}
		} 
	}
	@Override
	public ClsResponse doBackGround(Integer response_type, int request_code) {
		ClsResponse result = callSoapMethod(response_type, request_code);
		return result;

	}

	private ClsResponse callSoapMethod(int response_type, int request_code) {
		SoapClient client = null;
		ClsResponse mResponse = new ClsResponse();
		// The request code is set before anything can fail, so even a failed response routes back
		// to the right case in onTaskComplete.
		mResponse.setRequestCode(request_code);
		try {
			// An unmatched code leaves client null, so the execute call below throws and the last
			// catch reports the generic network message.
			if (request_code == requestCodeScadenziariByCodiceContratto) {
				client = new SoapClient(
						mUrl.getScadenziariByCodiceContrattoAction(),
						mUrl.getScadenziariByCodiceContrattoMethod(),
						mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				client.addParameter("codiceContratto",
						""+ PreferenceData.getCodiceContratto(ScadenzariActivity.this));
			}  else if (request_code == patenteRequestCode) {
				client = new SoapClient(
						mUrl.getUpdatePatenteAction(),
						mUrl.getUpdatePatenteMethod(),
						mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				// Sends 0 when no Patente load has set idPatente yet.
				client.addParameter("idPatente",
						""+idPatente);
				client.addParameter("dataScadenza",
						""+Utility.getGMTDate(editPatente.getText().toString().trim()));
			} else if (request_code == revisioneRequestCode) {
				client = new SoapClient(
						mUrl.getUpdateDataScadenzaRevisioneByCodiceContrattoAction(),
						mUrl.getUpdateDataScadenzaRevisioneByCodiceContrattoMethod(),
						mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				client.addParameter("codiceContratto",
						""+ PreferenceData.getCodiceContratto(ScadenzariActivity.this));
				client.addParameter("dataScadenzaRevisione",
						""+Utility.getGMTDate(editRevisione.getText().toString().trim()));
			} else if (request_code == revisioneDateRequestCode) {
				client = new SoapClient(
						mUrl.getDataScadenzaRevisioneByCodiceContrattoAction(),
						mUrl.getDataScadenzaRevisioneByCodiceContrattoMethod(),
						mUrl.getNameSpace(), mUrl.getMainURL(this), true);
				client.addParameter("codiceContratto",
						""+ PreferenceData.getCodiceContratto(ScadenzariActivity.this));
			}
			// Any response type other than 0 takes the SoapPrimitive branch.
			if (response_type == mGetResponseSoapObject) {
				SoapObject soapObject;
				soapObject = client.executeCallResponse_getSoapObject();
				mResponse.setSuccess(true);
				mResponse.setResult_Soap(soapObject);
				mResponse.setResponseType(mGetResponseSoapObject);
			} else {
				SoapPrimitive soapprimitive = client
						.executeCallResponse_getSoapPrimitive();
				mResponse.setSuccess(true);
				mResponse.setResult_Primitive(soapprimitive);
				mResponse.setResponseType(mGetResponseSoapPrimitive);
			}
		} catch (SocketTimeoutException e) {
			mResponse.setSuccess(false);
			mResponse
					.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
			mResponse.setSuccess(false);
			mResponse
					.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (IOException e) {
			mResponse.setSuccess(false);
			mResponse.setResult_String(getString(R.string.problem_in_connection_));
			e.printStackTrace();
		} catch (Exception e) {
			mResponse.setSuccess(false);
			mResponse
					.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}
		return mResponse;

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (v.getId()) {
		case R.id.editRevisione:
			setDateTime();
			break;
		case R.id.editPatente:
			setDateTime();
			break;
		default:
			break;
		}
		return false;
	}

	private void setDateTime() {
		// showDialog builds the picker once through onCreateDialog and reuses it later, so a
		// reopened picker starts at the last date it showed rather than today.
		showDialog(DATE_DIALOG_ID);
	}

	private DatePickerDialog.OnDateSetListener mDateSetListener = new DatePickerDialog.OnDateSetListener() {

		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {

			mYear = year;
			// DatePicker months are zero-based, so month index 2 becomes mMonth 3, padded below to
			// "03". Likewise, day 7 becomes "07", while 12 stays "12".
			mMonth = monthOfYear + 1;
			mDay = dayOfMonth;
			String _date = "";
			String mTempMonth = "";
			if (mMonth <= 9) {
				mTempMonth = "0" + mMonth;
			} else {
				mTempMonth = String.valueOf(mMonth);
			}
			if (mDay <= 9) {
				_date = "0" + mDay;
			} else {
				_date = String.valueOf(mDay);
			}

			int CurrentYeatNeed = Calendar.getInstance().get(Calendar.YEAR);
			boolean validDate = true;
			Calendar c = Calendar.getInstance();
			int mT1month = c.get(Calendar.MONTH) + 1;
			int mT1Date = c.get(Calendar.DAY_OF_MONTH);
			int mT1YearNeed = c.get(Calendar.YEAR);

			// Accepts today or later by comparing year, then month, then day against the current
			// calendar. An earlier pick sets validDate false and shows the alert, leaving the
			// field and Invia untouched. Each accepted branch passes the current year, not the
			// picked one, to setDate as the base for the upper limit.
			if (year < mT1YearNeed)
				validDate = false;
			else if (year == mT1YearNeed) {
				if (mMonth < mT1month) {
					validDate = false;
				} else if (mMonth == mT1month) {
					if (mDay < mT1Date) {
						validDate = false;
					} else {
						setDate(_date, mTempMonth, CurrentYeatNeed);
					}
				} else if (mMonth >= mT1month) {
					setDate(_date, mTempMonth, CurrentYeatNeed);
				}

			} else if (year >= mT1YearNeed) {
				setDate(_date, mTempMonth, CurrentYeatNeed);
			}

			if (!validDate) {
				Utility.alertDialog(ScadenzariActivity.this,
						"Please select current or future date", false, false);
			}
		}

		private void setDate(String _date, String mTempMonth,
				int CurrentYeatNeed) {
			// Uses the dd-MM-yyyy layout of the loaded dates; for example, day "07", month "03"
			// and picked year Y give 07-03-Y.
			strDate = _date + "-" + mTempMonth + "-" + mYear;
			// flag sends the pick to the active tab. Patente accepts years up to the current year
			// plus 10 and Revisione up to plus 4, so with current year Y a pick of Y+5 is accepted
			// on Patente but rejected on Revisione.
			if (!flag) {
				if (mYear > CurrentYeatNeed + 10) {
					Utility.alertDialog(ScadenzariActivity.this,
							"The selected year should be less than "
									+ (CurrentYeatNeed + 10), false, false);
				} else {
					editPatente.setText("" + strDate);
					// A valid pick marks this tab's flag, which a later tab switch in onClick
					// reads, and enables Invia at once.
					flagPatente = true;
					btnInvia.setEnabled(true);
					btnInvia.setAlpha(1.0f);
				}
			} else {
				if (mYear > CurrentYeatNeed + 4) {
					Utility.alertDialog(ScadenzariActivity.this,
							"The selected year should be less than "
									+ (CurrentYeatNeed + 4), false, false);
				} else {
					editRevisione.setText("" + strDate);
					flagRevisione = true;
					btnInvia.setEnabled(true);
					btnInvia.setAlpha(1.0f);
				}
			}
		}
	};

	@Override
	protected Dialog onCreateDialog(int id) {
		switch (id) {

		case DATE_DIALOG_ID:

			final Calendar c = Calendar.getInstance();
			int mYear = c.get(Calendar.YEAR);
			int mMonth = c.get(Calendar.MONTH);
			int mDay = c.get(Calendar.DAY_OF_MONTH);

			return new DatePickerDialog(this, mDateSetListener, mYear, mMonth,
					mDay);
		}
		return null;

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}
}
