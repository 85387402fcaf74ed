/*
 * Holds one record of seventeen values as a mutable bean, with one getter and setter per field and
 * no logic linking any of them. Most values are Strings stored as given, and numeric fields start
 * at zero. The two boolean flags use is-prefixed getters. Several accessors are named differently
 * from their fields, and JavaBeans-style tools take property names from the accessors, so those
 * names, not the field names, are what such tools read and write.
 */
package com.evnerio.MyFleetDemo.data;

/**
 * Unlike ElencoRiparazioniData and SoccorsoData, this class does not implement Serializable.
 */
public class GommeData {

    /**
     * Dates here are plain Strings with no parsing or format check.
     */
    private String dataUltimoCambioGomma;
    private String cambiGomme;
    private String marcaUltimoCambioGomme;
    private String misuraUltimoCambioGomme;
    /**
     * Reached only through getGommeEstivex002FInvernali and setGommeEstivex002FInvernali, so the
     * property name a mapper sees follows those methods rather than this field.
     */
    private String gommeEstivexFInvernali;
    /**
     * Exposed as getCITTA and setCITTA. Because the name after get starts with two capitals,
     * JavaBeans introspection keeps it as CITTA rather than lowering the first letter, and the str
     * prefix never appears in the property name.
     */
    private String strCITTA;
    /**
     * The field is lower-case, but the accessors are getPROVINCIA and setPROVINCIA, which gives a
     * property named PROVINCIA.
     */
    private String provincia;
    private String conformitaCambioGomme;
    /**
     * An int, not a boolean, so any value can be stored; it reads 0 until set.
     */
    private int isVerify;
    private int surveyCount;
    /**
     * Stored as given and not derived from surveyCount.
     */
    private float averageRating;
    private int idCambioGomma;
    /**
     * Both flags default to false. Their is-getters give the properties cambioStagionale and
     * gommeInvernali.
     */
    private boolean cambioStagionale;
    private boolean gommeInvernali;
    /**
     * Reads 0 until set, the same as a stored zero distance.
     */
    private int kmUltimoCambioGomme;
    private String fornitori;
    private String indirizzo;


    public String getDataUltimoCambioGomma() {
        return dataUltimoCambioGomma;
    }

    public void setDataUltimoCambioGomma(String dataUltimoCambioGomma) {
        this.dataUltimoCambioGomma = dataUltimoCambioGomma;
    }

    public String getCambiGomme() {
        return cambiGomme;
    }

    public void setCambiGomme(String cambiGomme) {
        this.cambiGomme = cambiGomme;
    }

    public String getMarcaUltimoCambioGomme() {
        return marcaUltimoCambioGomme;
    }

    public void setMarcaUltimoCambioGomme(String marcaUltimoCambioGomme) {
        this.marcaUltimoCambioGomme = marcaUltimoCambioGomme;
    }

    public String getMisuraUltimoCambioGomme() {
        return misuraUltimoCambioGomme;
    }

    public void setMisuraUltimoCambioGomme(String misuraUltimoCambioGomme) {
        this.misuraUltimoCambioGomme = misuraUltimoCambioGomme;
    }

    public String getGommeEstivex002FInvernali() {
        return gommeEstivexFInvernali;
    }

    public void setGommeEstivex002FInvernali(String gommeEstivexFInvernali) {
        this.gommeEstivexFInvernali = gommeEstivexFInvernali;
    }

    public String getCITTA() {
        return strCITTA;
    }

    public void setCITTA(String strCITTA) {
        this.strCITTA = strCITTA;
    }

    public String getPROVINCIA() {
        return provincia;
    }

    public void setPROVINCIA(String provincia) {
        this.provincia = provincia;
    }

    public String getConformitaCambioGomme() {
        return conformitaCambioGomme;
    }

    public void setConformitaCambioGomme(String conformitaCambioGomme) {
        this.conformitaCambioGomme = conformitaCambioGomme;
    }

    public int getIsVerify() {
        return isVerify;
    }

    public void setIsVerify(int isVerify) {
        this.isVerify = isVerify;
    }

    public int getSurveyCount() {
        return surveyCount;
    }

    public void setSurveyCount(int surveyCount) {
        this.surveyCount = surveyCount;
    }

    public float getAverageRating() {
        return averageRating;
    }

    public void setAverageRating(float averageRating) {
        this.averageRating = averageRating;
    }


    public int getIdCambioGomma() {
        return idCambioGomma;
    }

    public void setIdCambioGomma(int idCambioGomma) {
        this.idCambioGomma = idCambioGomma;
    }

    public boolean isCambioStagionale() {
        return cambioStagionale;
    }

    public void setCambioStagionale(boolean cambioStagionale) {
        this.cambioStagionale = cambioStagionale;
    }


    public boolean isGommeInvernali() {
        return gommeInvernali;
    }

    public void setGommeInvernali(boolean gommeInvernali) {
        this.gommeInvernali = gommeInvernali;
    }

    public int getKmUltimoCambioGomme() {
        return kmUltimoCambioGomme;
    }

    public void setKmUltimoCambioGomme(int kmUltimoCambioGomme) {
        this.kmUltimoCambioGomme = kmUltimoCambioGomme;
    }

    public String getFornitori() {
        return fornitori;
    }

    public void setFornitori(String fornitori) {
        this.fornitori = fornitori;
    }

    public String getIndirizzo() {
        return indirizzo;
    }

    public void setIndirizzo(String indirizzo) {
        this.indirizzo = indirizzo;
    }
}
