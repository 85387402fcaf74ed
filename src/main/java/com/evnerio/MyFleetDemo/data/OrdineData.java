/*
 * Holds five date values as Strings in a mutable bean. Each value is stored and returned
 * unchanged, with no parsing and no check on the order of the dates.
 */
package com.evnerio.MyFleetDemo.data;

public class OrdineData {

/**
 * This field and DataVetturaPronta begin with a capital letter. Their setters assign them without
 * this because the lower-case parameter names differ in case and so do not shadow the fields.
 */
private String DataRicezioneOrdine;
private String dataOrdineCasaCostruttrice;
private String dataPrevistaConsegna;
private String dataVetturaTargata;
private String DataVetturaPronta;



    /**
     * Property names come from the accessors, so tools see dataRicezioneOrdine rather than the
     * capitalized field name.
     */
    public String getDataRicezioneOrdine() {
        return DataRicezioneOrdine;
    }

    public void setDataRicezioneOrdine(String dataRicezioneOrdine) {
        DataRicezioneOrdine =  dataRicezioneOrdine;
    }

    public String getDataOrdineCasaCostruttrice() {
        return dataOrdineCasaCostruttrice;
    }

    public void setDataOrdineCasaCostruttrice(String dataOrdineCasaCostruttrice) {
        this.dataOrdineCasaCostruttrice = dataOrdineCasaCostruttrice;
    }

    public String getDataPrevistaConsegna() {
        return dataPrevistaConsegna;
    }

    public void setDataPrevistaConsegna(String dataPrevistaConsegna) {
        this.dataPrevistaConsegna = dataPrevistaConsegna;
    }

    public String getDataVetturaTargata() {
        return dataVetturaTargata;
    }

    public void setDataVetturaTargata(String dataVetturaTargata) {
        this.dataVetturaTargata = dataVetturaTargata;
    }

    public String getDataVetturaPronta() {
        return DataVetturaPronta;
    }

    public void setDataVetturaPronta(String dataVetturaPronta) {
        DataVetturaPronta = dataVetturaPronta;
    }
}
