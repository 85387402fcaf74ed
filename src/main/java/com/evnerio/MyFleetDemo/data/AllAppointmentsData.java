/*
 * Holds one appointment record as plain fields with getters and setters and no logic. It has a
 * name and contact number, three proposed dates and an approved date as strings, an int status,
 * two further int ids, the fornitori and indirizzo strings, a reason and ten boolean service
 * flags. Every setter stores its argument as given, null included, and nothing is checked or
 * derived.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so Java serialization derives the version
 * from the class's members. Adding, removing or retyping a field changes that version, and bytes
 * written before the change then fail to read back. Every field is an int, boolean or String, so
 * the whole object serializes with no extra handling.
 */
public class AllAppointmentsData implements Serializable {

    private int idAppointment;
    private String nameAppointment;
    private String contactNo;
    /**
     * The three proposed dates are independent strings: nothing orders them, requires all three or
     * checks their format.
     */
    private String proposedDate1;
    private String proposedDate2;
    private String proposedDate3;
    /**
     * An int code whose values are not interpreted here; it is 0 until set.
     */
    private int status;
    private String approvedDate;
    private int idUser;
    private int idFornitori;
    private String fornitori;
    private String indirizzo;
    private String reason;
    /**
     * Each service flag is false until set, and the flags are independent, so any number of them
     * can be true at once.
     */
    private boolean meccanicaRiparazione;
    private boolean tagliando;
    private boolean carrozzeriaRiparazione;
    private boolean rilevazioneDanni;
    private boolean cambioGomme;
    private boolean cambioGommeStagionale;
    private boolean cristalli;
    private boolean ritiroNuovo;
    private boolean restituzioneVettura;
    private boolean revisione;

    /**
     * idAppointment, idUser, idFornitori and indirizzo can only be written through this class, but
     * they are still carried along when the object is serialized.
     */
    public void setIdAppointment(int idAppointment) {
        this.idAppointment = idAppointment;
    }

    public String getNameAppointment() {
        return nameAppointment;
    }

    public void setNameAppointment(String nameAppointment) {
        this.nameAppointment = nameAppointment;
    }

    public String getContactNo() {
        return contactNo;
    }

    public void setContactNo(String contactNo) {
        this.contactNo = contactNo;
    }

    public String getProposedDate1() {
        return proposedDate1;
    }

    public void setProposedDate1(String proposedDate1) {
        this.proposedDate1 = proposedDate1;
    }

    public String getProposedDate2() {
        return proposedDate2;
    }

    public void setProposedDate2(String proposedDate2) {
        this.proposedDate2 = proposedDate2;
    }

    public String getProposedDate3() {
        return proposedDate3;
    }

    public void setProposedDate3(String proposedDate3) {
        this.proposedDate3 = proposedDate3;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getApprovedDate() {
        return approvedDate;
    }

    public void setApprovedDate(String approvedDate) {
        this.approvedDate = approvedDate;
    }

    public void setIdUser(int idUser) {
        this.idUser = idUser;
    }

    public void setIdFornitori(int idFornitori) {
        this.idFornitori = idFornitori;
    }

    public String getFornitori() {
        return fornitori;
    }

    public void setFornitori(String fornitori) {
        this.fornitori = fornitori;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public boolean isMeccanicaRiparazione() {
        return meccanicaRiparazione;
    }

    public void setMeccanicaRiparazione(boolean meccanicaRiparazione) {
        this.meccanicaRiparazione = meccanicaRiparazione;
    }

    public boolean isTagliando() {
        return tagliando;
    }

    public void setTagliando(boolean tagliando) {
        this.tagliando = tagliando;
    }

    public boolean isCarrozzeriaRiparazione() {
        return carrozzeriaRiparazione;
    }

    public void setCarrozzeriaRiparazione(boolean carrozzeriaRiparazione) {
        this.carrozzeriaRiparazione = carrozzeriaRiparazione;
    }

    public boolean isRilevazioneDanni() {
        return rilevazioneDanni;
    }

    public void setRilevazioneDanni(boolean rilevazioneDanni) {
        this.rilevazioneDanni = rilevazioneDanni;
    }

    public boolean isCambioGomme() {
        return cambioGomme;
    }

    public void setCambioGomme(boolean cambioGomme) {
        this.cambioGomme = cambioGomme;
    }

    public boolean isCambioGommeStagionale() {
        return cambioGommeStagionale;
    }

    public void setCambioGommeStagionale(boolean cambioGommeStagionale) {
        this.cambioGommeStagionale = cambioGommeStagionale;
    }

    public boolean isCristalli() {
        return cristalli;
    }

    public void setCristalli(boolean cristalli) {
        this.cristalli = cristalli;
    }

    public boolean isRitiroNuovo() {
        return ritiroNuovo;
    }

    public void setRitiroNuovo(boolean ritiroNuovo) {
        this.ritiroNuovo = ritiroNuovo;
    }

    public boolean isRestituzioneVettura() {
        return restituzioneVettura;
    }

    public void setRestituzioneVettura(boolean restituzioneVettura) {
        this.restituzioneVettura = restituzioneVettura;
    }

    public boolean isRevisione() {
        return revisione;
    }

    public void setRevisione(boolean revisione) {
        this.revisione = revisione;
    }
}
