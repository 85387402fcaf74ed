/*
 * Shows the logged-in user's pending appointments in a list, and can also load every appointment
 * from a SOAP service and split them into four shared static lists. checkBundle either starts a
 * load (callWebService, BaseAsyncTask, callSoapMethod, onTaskComplete, getResponse, setData) or
 * takes lists that a sibling status activity passed in the intent extras. setData then either
 * forwards to the approved or rejected activity or fills the ListView from the pending list. The
 * tab buttons hand all four lists to the chosen status activity and finish this one, and tapping a
 * row opens its detail screen.
 */
package com.evnerio.MyFleetDemo.appuntamento;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evnerio.MyFleetDemo.R;
import com.evnerio.MyFleetDemo.adapter.AppointmentsAdapter;
import com.evnerio.MyFleetDemo.data.AllAppointmentsData;
import com.evnerio.MyFleetDemo.myinterface.KeyInterface;
import com.evnerio.MyFleetDemo.soap.AsyncTaskCompleteListener;
import com.evnerio.MyFleetDemo.soap.BaseAsyncTask;
import com.evnerio.MyFleetDemo.soap.ClsResponse;
import com.evnerio.MyFleetDemo.soap.SoapClient;
import com.evnerio.MyFleetDemo.utility.Logger;
import com.evnerio.MyFleetDemo.utility.PreferenceData;
import com.evnerio.MyFleetDemo.utility.Url;
import com.evnerio.MyFleetDemo.utility.Utility;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.apache.http.conn.ConnectTimeoutException;
import org.ksoap2.serialization.SoapObject;

public class StatusPendingActivity extends Activity implements KeyInterface, AsyncTaskCompleteListener<ClsResponse>,
		AdapterView.OnItemClickListener {

    /**
     * The four lists are static so they outlive this activity: getResponse fills them, the tab
     * methods pass them on through extras, and checkBundle reassigns them from extras.
     * mAllAppointments holds every row, and the other three hold the same objects split by STATUS.
     */
    public static ArrayList<AllAppointmentsData> mAllAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusPendingAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusApprovedAppointments = new ArrayList<>();
    public static ArrayList<AllAppointmentsData> mStatusRejectedAppointments = new ArrayList<>();

	/**
	 * Intermediate nodes of the SOAP reply, set and read only inside getResponse.
	 */
	private SoapObject mDiffGramSoapObjectNode = null;
	private SoapObject mTableSoapObjectNode = null;
    @Bind(R.id.txtHeader)
    protected TextView txtHeader;
	@Bind(R.id.listAppuntamento)
	protected ListView listAppuntamento;
    @Bind(R.id.btnInProgress)
    protected Button btnInProgress;
	private Url mUrl = null;
	/**
	 * Request code 100 tags the all-appointments call. callSoapMethod builds a client only for
	 * this code, and onTaskComplete handles only replies that carry it.
	 */
	private Integer requestCodeforgetAllAppointments = 100;
	/**
	 * Response type 0 asks callSoapMethod for a SoapObject result; it goes to BaseAsyncTask
	 * together with the request code.
	 */
	public final int mGetResponseSoapObject = 0;
	private Bundle mBundle = null;
	private AppointmentsAdapter mAppointmentsAdapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list_appuntamento);
        // Binding must come before initControls, which uses the bound views. mUrl must be set
        // before checkBundle, because a web-service call reads it.
        ButterKnife.bind(this);
		this.mUrl = new Url(this);
		initControls();
		checkBundle();
	}

	/**
	 * Chooses the data source. With no extras, it loads from the service. With passString equal to
	 * "Accettati" or "Rifiutati", it also loads from the service, and setData then forwards to the
	 * matching status activity. With any other extras, including a sibling tab's intent without
	 * passString, it reuses the four lists from the extras.
	 */
	private void checkBundle() {
		mBundle = getIntent().getExtras();
        if (mBundle != null) {
            Intent callIntent = getIntent();
            if (callIntent != null) {
                // A null passString falls through to the else branch and reads the lists from the
                // extras.
                if (callIntent.getExtras().getString("passString") != null
                        && (callIntent.getExtras().getString("passString").equals("Accettati") ||
                        callIntent.getExtras().getString("passString").equals("Rifiutati"))) {
                    this.callWebService();
                } else {
                    // These assignments replace the static lists with whatever the extras return,
                    // and a missing key yields null.
                    mAllAppointments = (ArrayList<AllAppointmentsData>) callIntent.getSerializableExtra("AllArraylist");
                    mStatusPendingAppointments = (ArrayList<AllAppointmentsData>) callIntent.getSerializableExtra("PendingArraylist");
                    mStatusApprovedAppointments = (ArrayList<AllAppointmentsData>) callIntent.getSerializableExtra("ApprovedArraylist");
                    mStatusRejectedAppointments = (ArrayList<AllAppointmentsData>) callIntent.getSerializableExtra("RejectedArraylist");
                    setData();
                }
            }
        } else {
            this.callWebService();
        }
	}

	private void initControls() {
		txtHeader.setText(R.string.appuntamento);
        // Marks this activity's tab as the selected one, with white text.
        btnInProgress.setSelected(true);
        btnInProgress.setTextColor(ContextCompat.getColor(this, R.color.white));
        listAppuntamento.setOnItemClickListener(this);
	}

	/**
	 * One handler serves five views. The tab buttons switch activity, linearInfo goes back with a
	 * slide animation, and linearLogout asks for confirmation through Utility.alertDialog.
	 */
	@OnClick({R.id.btnAll, R.id.btnApproved, R.id.btnRejected, R.id.linearInfo, R.id.linearLogout })
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnAll:
                callStatusAllActivity();
				break;
			case R.id.btnApproved:
                callStatusApprovedActivity();
				break;
			case R.id.btnRejected:
                callStatusRejectedActivity();
				break;
            case R.id.linearInfo:
                onBackPressed();
                overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
                break;
			case R.id.linearLogout:
				Utility.alertDialog(this, getString(R.string.string_alert_logout), true, false);
				break;
			default:
				break;
		}
	}

    /**
     * Each tab method passes all four lists under the keys checkBundle reads, then finishes this
     * activity so that switching tabs does not stack status screens.
     */
    private void callStatusAllActivity() {
        Intent callIntent = new Intent(StatusPendingActivity.this, StatusAllActivity.class);
        callIntent.putExtra("AllArraylist", mAllAppointments);
        callIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        callIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        callIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(callIntent);
        finish();
    }

    private void callStatusRejectedActivity() {
        Intent callIntent = new Intent(StatusPendingActivity.this, StatusRejectedActivity.class);
        callIntent.putExtra("AllArraylist", mAllAppointments);
        callIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        callIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        callIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(callIntent);
        finish();
    }

    private void callStatusApprovedActivity() {
        Intent callIntent = new Intent(StatusPendingActivity.this, StatusApprovedActivity.class);
        callIntent.putExtra("AllArraylist", mAllAppointments);
        callIntent.putExtra("PendingArraylist", mStatusPendingAppointments);
        callIntent.putExtra("ApprovedArraylist", mStatusApprovedAppointments);
        callIntent.putExtra("RejectedArraylist", mStatusRejectedAppointments);
        startActivity(callIntent);
        finish();
    }

	/**
	 * Empties the shared lists before a new load so rows are not appended twice. The size check
	 * looks only at mAllAppointments, which getResponse fills with every row it adds to the other
	 * lists. The progress dialog shown here is closed by setData or by an error path.
	 */
	private void callWebService() {
        if (mAllAppointments.size() > 0) {
            mAllAppointments.clear();
            mStatusPendingAppointments.clear();
            mStatusApprovedAppointments.clear();
            mStatusRejectedAppointments.clear();
        }
        Utility.showCustomProgressDialog(this, getString(R.string.loading));
        // The two integers are the response type and request code that callSoapMethod checks; with
        // other values it builds no client.
        new BaseAsyncTask(this).execute(mGetResponseSoapObject, requestCodeforgetAllAppointments);
	}

	@Override
	public ClsResponse doBackGround(Integer responseType, int request_Code) {
		return callSoapMethod(responseType, request_Code);
	}

	/**
	 * Builds the SOAP request for the given codes and returns a ClsResponse tagged with the
	 * request code. Exceptions do not escape: each one becomes success=false plus a user message
	 * in result_String.
	 */
	private ClsResponse callSoapMethod(int responseType, int requestCode) {
		ClsResponse clsResponse = new ClsResponse();
		clsResponse.setRequestCode(requestCode);
		// SocketTimeoutException and ConnectTimeoutException are IOException subclasses, so their
		// catches must come before the IOException one or they would be unreachable. Timeouts get
		// the check-connection message, and other I/O errors get the connection-problem message.
		try {
            SoapClient soapCLient = null;
			// For any other request code soapCLient stays null, so with response type 0 the call
			// below throws a NullPointerException, and the final catch turns it into a
			// network-problem reply.
			if (requestCode == requestCodeforgetAllAppointments) {
				soapCLient = new SoapClient(mUrl.getAllAppointmentsAction(), mUrl.getAllAppointmentsMethod(),
						mUrl.getNameSpace(), mUrl.getMainURL(this), true);
                // The user id from preferences is sent as text; prefixing "" turns it into a
                // String.
                soapCLient.addParameter("idUser", "" + PreferenceData.getId(this));
			}
			if (responseType == mGetResponseSoapObject) {
				SoapObject json = soapCLient.executeCallResponse_getSoapObject();
				clsResponse.setSuccess(true);
				clsResponse.setResult_Soap(json);
				clsResponse.setResponseType(mGetResponseSoapObject);
			}
		} catch (SocketTimeoutException e) {
            clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (ConnectTimeoutException e) {
            clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.please_check_internet_connection_));
			e.printStackTrace();
		} catch (IOException e) {
            clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.problem_in_connection_));
			e.printStackTrace();
		} catch (Exception e) {
            // Any other exception, including the null-client case, ends here with the generic
            // network message.
            clsResponse.setSuccess(false);
			clsResponse.setResult_String(getString(R.string.there_is_some_problem_in_network_please_try_again_));
			e.printStackTrace();
		}
		return clsResponse;
	}

	@Override
	public void onTaskComplete(ClsResponse clsResponse) {
        // Only replies with request code 100 are handled. A reply with another code, or a
        // successful one with another response type, changes nothing and leaves the progress
        // dialog open.
        if (clsResponse != null) {
			if (clsResponse.getRequestCode() == requestCodeforgetAllAppointments) {
                if (clsResponse.isSuccess()) {
                    if (clsResponse.getResponseType() == mGetResponseSoapObject) {
                        getResponse(clsResponse);
                    }
                } else {
                    // This message was chosen by callSoapMethod according to the exception it
                    // caught.
                    Utility.dismissCustomProgressDialog();
                    Utility.alertDialog(this, clsResponse.getResult_String(), false, false);
                }
            }
		} else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.problem_in_network_connection), false, false);
        }
	}

	/**
	 * Walks the reply from the root through diffgram and NewDataSet to one child per appointment.
	 * Each child becomes an AllAppointmentsData that is added to mAllAppointments and, by STATUS,
	 * to at most one status list; setData then displays the result. If either container node is
	 * missing, the dialog is closed, a no-data alert is shown, and the cleared lists stay empty.
	 */
	private void getResponse(ClsResponse clsResponse) {
		SoapObject json = clsResponse.getResult_Soap();
		Logger.e("Soap Response", ">>>> " + json.toString());
        if (json.hasProperty("diffgram")) {
			mDiffGramSoapObjectNode = (SoapObject) json.getProperty("diffgram");
            if (mDiffGramSoapObjectNode.hasProperty("NewDataSet")) {
				mTableSoapObjectNode = (SoapObject) mDiffGramSoapObjectNode.getProperty("NewDataSet");
                // Each child of NewDataSet is cast to SoapObject and treated as one appointment
                // row.
                for (int i = 0; i < mTableSoapObjectNode.getPropertyCount(); i++) {
					SoapObject resNode = (SoapObject) mTableSoapObjectNode.getProperty(i);
					AllAppointmentsData appointmentsData = new AllAppointmentsData();

                    // Every column is optional, and a missing column leaves the field at
                    // AllAppointmentsData's initial value. IDAPPOINTMENT, STATUS, IDUSER and
                    // IDFORNITORI must hold integer text, because Integer.parseInt throws
                    // NumberFormatException otherwise and nothing here catches it.
                    if (resNode.hasProperty("IDAPPOINTMENT")) {
						appointmentsData.setIdAppointment(Integer.parseInt(resNode.getProperty("IDAPPOINTMENT")
								.toString()));
					}
					if (resNode.hasProperty("NAME")) {
                        appointmentsData.setNameAppointment(resNode.getProperty("NAME").toString());
					}
					if (resNode.hasProperty("CONTACTNO")) {
						appointmentsData.setContactNo(resNode.getProperty("CONTACTNO").toString());
					}
					if (resNode.hasProperty("PROPOSEDDATE1")) {
						appointmentsData.setProposedDate1(resNode.getProperty("PROPOSEDDATE1").toString());
					}
					if (resNode.hasProperty("PROPOSEDDATE2")) {
						appointmentsData.setProposedDate2(resNode.getProperty("PROPOSEDDATE2").toString());
					}
					if (resNode.hasProperty("PROPOSEDDATE3")) {
						appointmentsData.setProposedDate3(resNode.getProperty("PROPOSEDDATE3").toString());
					}
					if (resNode.hasProperty("STATUS")) {
						appointmentsData.setStatus(Integer.parseInt(resNode.getProperty("STATUS").toString()));
					}
					if (resNode.hasProperty("APPROVEDDATE")) {
						appointmentsData.setApprovedDate(resNode.getProperty("APPROVEDDATE").toString());
					}
					if (resNode.hasProperty("IDUSER")) {
						appointmentsData.setIdUser(Integer.parseInt(resNode.getProperty("IDUSER").toString()));
					}
					if (resNode.hasProperty("IDFORNITORI")) {
						appointmentsData.setIdFornitori(Integer.parseInt(resNode.getProperty("IDFORNITORI")
								.toString()));
					}
                    if (resNode.hasProperty("FORNITORI")) {
                        appointmentsData.setFornitori(resNode.getProperty("FORNITORI").toString());
                    }
					if (resNode.hasProperty("INDIRIZZO")) {
						appointmentsData.setIndirizzo(resNode.getProperty("INDIRIZZO").toString());
					}
					if (resNode.hasProperty("REASON")) {
						appointmentsData.setReason(resNode.getProperty("REASON").toString());
					}
					// The remaining columns are flags read as text and turned into booleans by
					// Utility.convertToBoolean.
					if (resNode.hasProperty("MECCANICARIPARAZIONE")) {
						appointmentsData
								.setMeccanicaRiparazione(Utility.convertToBoolean(resNode.getProperty(
										"MECCANICARIPARAZIONE").toString()));
					}
					if (resNode.hasProperty("TAGLIANDO")) {
						appointmentsData.setTagliando(Utility.convertToBoolean(resNode.getProperty("TAGLIANDO")
								.toString()));
					}
					if (resNode.hasProperty("CARROZZERIARIPARAZIONE")) {
						appointmentsData.setCarrozzeriaRiparazione(Utility.convertToBoolean(resNode.getProperty(
								"CARROZZERIARIPARAZIONE").toString()));
					}
					if (resNode.hasProperty("RILEVAZIONEDANNI")) {
						appointmentsData.setRilevazioneDanni(Utility.convertToBoolean(resNode.getProperty(
								"RILEVAZIONEDANNI").toString()));
					}
					if (resNode.hasProperty("CAMBIOGOMME")) {
						appointmentsData.setCambioGomme(Utility.convertToBoolean(resNode.getProperty("CAMBIOGOMME")
								.toString()));
					}
					if (resNode.hasProperty("CAMBIOGOMMESTAGIONALE")) {
						appointmentsData.setCambioGommeStagionale(Utility.convertToBoolean(resNode.getProperty(
								"CAMBIOGOMMESTAGIONALE").toString()));
					}
					if (resNode.hasProperty("CRISTALLI")) {
						appointmentsData.setCristalli(Utility.convertToBoolean(resNode.getProperty("CRISTALLI")
								.toString()));
					}
					if (resNode.hasProperty("RITIRONUOVO")) {
						appointmentsData.setRitiroNuovo(Utility.convertToBoolean(resNode.getProperty("RITIRONUOVO")
								.toString()));
					}
					if (resNode.hasProperty("RESTITUZIONEVETTURA")) {
						appointmentsData.setRestituzioneVettura(Utility.convertToBoolean(resNode.getProperty(
								"RESTITUZIONEVETTURA").toString()));
					}
					if (resNode.hasProperty("REVISIONE")) {
						appointmentsData.setRevisione(Utility.convertToBoolean(resNode.getProperty("REVISIONE")
								.toString()));
					}

                    // Every row goes into mAllAppointments before the status checks, so a status
                    // list shares the same object rather than a separate one.
                    mAllAppointments.add(appointmentsData);
                    // A row without STATUS goes only to the all list.
                    if (!resNode.hasProperty("STATUS"))
                        continue;
                    // STATUS is read again; 0 is pending, 1 approved, 2 rejected, and other values go
                    // only to the all list.
                    if (Integer.parseInt(resNode.getProperty("STATUS").toString()) == 0) {
                        mStatusPendingAppointments.add(appointmentsData);
                    } else if (Integer.parseInt(resNode.getProperty("STATUS").toString()) == 1) {
                        mStatusApprovedAppointments.add(appointmentsData);
                    } else if (Integer.parseInt(resNode.getProperty("STATUS").toString()) == 2) {
                        mStatusRejectedAppointments.add(appointmentsData);
                    }
                }
                // setData runs once after all rows are parsed, and it closes the progress dialog.
                setData();
            } else {
                Utility.dismissCustomProgressDialog();
                Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
            }
		} else {
            Utility.dismissCustomProgressDialog();
            Utility.alertDialog(this, getString(R.string.nessun_dato), false, false);
        }
	}

	/**
	 * Closes the progress dialog, then picks a display from the launching extras. A passString of
	 * "Accettati" or "Rifiutati" forwards to the approved or rejected activity, which finishes
	 * this one, and any other non-null passString sets no adapter. Extras without passString show
	 * the pending list as received, with adapter mode 0. No extras sorts the pending list by
	 * proposed date 1 and uses mode 3.
	 */
	private void setData() {
        Utility.dismissCustomProgressDialog();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if ((extras.getString("passString") != null)) {
                String getValue = extras.getString("passString");
                if (getValue != null && getValue.equals("Accettati")) {
                    callStatusApprovedActivity();
                } else if (getValue != null && getValue.equals("Rifiutati")) {
                    callStatusRejectedActivity();
                }
            } else {
                // A list from a sibling tab is shown in the order it arrived, unsorted.
                mAppointmentsAdapter = new AppointmentsAdapter(this, mStatusPendingAppointments, 0);
                listAppuntamento.setAdapter(mAppointmentsAdapter);
            }
        } else {
            // Latest first proposed date on top
            Collections.sort(mStatusPendingAppointments, new Comparator<AllAppointmentsData>() {
                @Override
                public int compare(AllAppointmentsData gs1, AllAppointmentsData gs2) {
                    return Utility.compareNewestFirst(gs1.getProposedDate1(), gs2.getProposedDate1());
                }
            });
            mAppointmentsAdapter = new AppointmentsAdapter(this, mStatusPendingAppointments, 3);
            listAppuntamento.setAdapter(mAppointmentsAdapter);
        }
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used as an index into mStatusPendingAppointments, the list handed to the
        // adapter in setData, so both must stay in the same order.
        callDetailsActivity(mStatusPendingAppointments.get(position));
	}

	/**
	 * Sends the tapped appointment under "appointment_data". This activity is not finished, so
	 * going back returns to the list.
	 */
	private void callDetailsActivity(AllAppointmentsData allAppointmentsData) {
		Intent callIntent = new Intent(StatusPendingActivity.this,
				AppointmentDetailActivity.class);
		callIntent.putExtra("appointment_data", allAppointmentsData);
		startActivity(callIntent);
	}

    /**
     * Adds the slide animations to the default back handling, which closes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.slide_to_right, R.anim.slide_from_left);
    }
}
