/*
 * Holds one sinistro record as plain mutable state. It covers the event's time and place, plate
 * and model, and contractor, driver, insurer and agency details for an A side and a B side. It
 * also holds two witnesses, a free-text damage description per side, and two completion flags.
 * Fields are private and exposed through getters and setters that store and return values
 * unchanged, with no validation, trimming or cross-field checks. Dates, cap and codFisc values are
 * kept as Strings, so any parsing happens outside this class. clearAll blanks most fields so one
 * instance can be reused, and the class is Serializable so its whole state can be written and
 * restored in one piece.
 */
package com.evnerio.MyFleetDemo.data;

import java.io.Serializable;

/**
 * Every field is an int, boolean or String and none is transient, so Java serialization copies the
 * full state. No serialVersionUID is declared, so the runtime derives one from the class
 * structure. Adding, removing or retyping a field changes that value, and instances serialized
 * earlier will then fail to deserialize.
 */
public class AllSinistriData implements Serializable {

    /**
     * Starts at 0 on a new instance and is set back to 0 by clearAll. A stored id of 0 therefore
     * looks the same as a record that never received one.
     */
    private int idSinistro;

    public int getIdSinistro() {
        return idSinistro;
    }

    /**
     * Accepts any int, including negatives and 0, without checks.
     */
    public void setIdSinistro(int idSinistro) {
        this.idSinistro = idSinistro;
    }

    /**
     * Like the other booleans it starts false and is reset to false by clearAll. Within this class
     * it is only written by setCallService and clearAll, and only read by isCallService.
     */
    private boolean callService;


    /**
     * Not among the fields reset by clearAll, so a value set here survives a clear and carries
     * over into the next record built on the same instance.
     */
    private String codiceContratto;
    /**
     * These four flags are independent booleans. Nothing here ties danniMaterialiB, or any of the
     * others, to whether the matching B-side fields are filled.
     */
    private boolean sinistroControparte;
    private boolean danniPersone;
    private boolean danniCose;
    private boolean danniMaterialiB;

    /**
     * The date and time are held as free text. Comparisons or sorting on this value are plain
     * string operations unless the caller parses it first.
     */
    private String dataOraSinistro;
    private String cittaSinistro;
    private String indirizzoSinistro;
    /**
     * Sits with the other location fields but, unlike them, is not reset by clearAll, so it keeps
     * its previous value after a clear.
     */
    private String localittaSinistro;
    private String provinciaSinistro;
    /**
     * targaSinistro and modelloTargaSinistro are stored separately, and nothing checks that the
     * model belongs to the plate.
     */
    private String targaSinistro;
    private String modelloTargaSinistro;

    /**
     * A-side contractor block. The name, codFisPIVA, address parts and contacts are separate
     * Strings, and null until set on a fresh instance.
     */
    private String nominativoContraenteA;
    private String codFisPIVAContraenteA;
    private String cittaContraenteA;
    private String indirizzoContraenteA;
    private String provinciaContraenteA;
    private String capContraenteA;
    private String statoContraenteA;
    private String telefonoContraenteA;
    private String emailContraenteA;
    /**
     * A-side policy and insurer block. The policy number and the carta verde number are
     * independent Strings, and dataScadenzaPolizzaA is unparsed text, so no expiry check happens
     * here.
     */
    private String nomeCompagniaA;
    private String numPolizzaA;
    private String numCartaVerdeA;
    private String dataScadenzaPolizzaA;
    /**
     * A-side agency block with its own address and contact fields, kept apart from the
     * contractor's, so the two can differ freely.
     */
    private String tipoAgenziaA;
    private String denominazioneAgenziaA;
    private String cittaAgenziaA;
    private String indirizzoAgenziaA;
    private String provinciaAgenziaA;
    private String capAgenziaA;
    private String statoAgenziaA;
    private String telefonoAgenziaA;
    private String emailAgenziaA;

    /**
     * The only A-side boolean. Unlike the B-side flag it is exposed through both
     * getDanniMaterialiA and isDanniMaterialiA, and both read this same field.
     */
    private boolean danniMaterialiA;


    /**
     * A-side driver block, separate from the A-side contractor. The code never copies values from
     * one block to the other, so a driver who is also the contractor must be entered twice.
     */
    private String nominativoConducenteA;

    private String codFiscConducenteA;
    /**
     * Birth date is held as text. Age or validity checks must parse it outside this class.
     */
    private String dataNascitaConducenteA;
    private String cittaConducenteA;
    private String indirizzoConducenteA;
    private String provinciaConducenteA;
    private String capConducenteA;
    private String statoConducenteA;
    private String telefonoConducenteA;
    private String emailConducenteA;
    /**
     * The licence number, licence type and its validaFino date are three independent Strings, with
     * no format or consistency checks.
     */
    private String numeroPatenteConducenteA;
    private String tipoPatenteConducenteA;
    private String validaFinoConducenteA;

    /**
     * First witness block. It mirrors the driver blocks, but numeroDocumento, tipoDocumento and
     * validoFino replace the licence fields.
     */
    private String nominativoTestimone1;
    private String codFiscTestimone1;
    private String dataNascitaTestimone1;
    private String cittaTestimone1;
    private String indirizzoTestimone1;
    private String provinciaTestimone1;
    private String capTestimone1;
    private String statoTestimone1;
    private String telefonoTestimone1;
    private String emailTestimone1;
    private String numeroDocumentoTestimone1;
    private String tipoDocumentoTestimone1;
    private String validoFinoTestimone1;

    /**
     * Second witness block, with the same shape as the first. Both are optional in the sense that
     * nothing here requires them to be filled.
     */
    private String nominativoTestimone2;
    private String codFiscTestimone2;
    private String dataNascitaTestimone2;
    private String cittaTestimone2;
    private String indirizzoTestimone2;
    private String provinciaTestimone2;
    private String capTestimone2;
    private String statoTestimone2;
    private String telefonoTestimone2;
    private String emailTestimone2;
    private String numeroDocumentoTestimone2;
    private String tipoDocumentoTestimone2;
    private String validoFinoTestimone2;

    /**
     * Free-text damage description for the A side, with no length limit applied in this class.
     */
    private String descrizioneDanniVeicoloA;

    /**
     * B-side contractor block. It has the same fields as the A-side contractor, but its insurer
     * and agency fields follow the B driver block instead of coming straight after it.
     */
    private String nominativoContraenteB;
    private String codFisPIVAContraenteB;
    private String cittaContraenteB;
    private String indirizzoContraenteB;
    private String provinciaContraenteB;
    private String capContraenteB;
    private String statoContraenteB;
    private String telefonoContraenteB;
    private String emailContraenteB;

    /**
     * B-side driver block, with the same fields and ordering as the A-side driver.
     */
    private String nominativoConducenteB;
    private String codFiscConducenteB;
    private String dataNascitaConducenteB;
    private String cittaConducenteB;
    private String indirizzoConducenteB;
    private String provinciaConducenteB;
    private String capConducenteB;
    private String statoConducenteB;
    private String telefonoConducenteB;
    private String emailConducenteB;
    private String numeroPatenteConducenteB;
    private String tipoPatenteConducenteB;
    private String validaFinoConducenteB;
    /**
     * B-side policy, insurer and agency fields. They are declared after the B driver, and clearAll
     * resets them in that same order.
     */
    private String nomeCompagniaB;
    private String numPolizzaB;
    private String numCartaVerdeB;
    private String dataScadenzaPolizzaB;
    private String tipoAgenziaB;
    private String denominazioneAgenziaB;
    private String cittaAgenziaB;
    private String indirizzoAgenziaB;
    private String provinciaAgenziaB;
    private String capAgenziaB;
    private String statoAgenziaB;
    private String telefonoAgenziaB;
    private String emailAgenziaB;

    /**
     * Free-text damage description for the B side, reset to "" by clearAll.
     */
    private String descrizioneDanniVeicoloB;

    /**
     * Two independent completion flags. Only their setters and clearAll change them, so no field
     * change here marks a section complete or incomplete on its own.
     */
    private boolean secondComplete;
    private boolean firstComplete;

    /**
     * Returns the stored flag as last set. It is false on a new instance and after clearAll.
     */
    public boolean isSecondComplete() {
        return secondComplete;
    }

    /**
     * The value is not derived from the B-side fields being present, so the caller must keep it in
     * step with the data it describes.
     */
    public void setSecondComplete(boolean secondComplete) {
        this.secondComplete = secondComplete;
    }

    public boolean isFirstComplete() {
        return firstComplete;
    }

    /**
     * Same contract as setSecondComplete. Setting it true does not affect the other flag.
     */
    public void setFirstComplete(boolean firstComplete) {
        this.firstComplete = firstComplete;
    }




    /**
     * Returns null on a fresh instance, because clearAll never assigns this field.
     */
    public String getCodiceContratto() {
        return codiceContratto;
    }

    public void setCodiceContratto(String codiceContratto) {
        this.codiceContratto = codiceContratto;
    }

    /**
     * Boolean accessors in this class use the is prefix, except for the A-side damage flag, which
     * also has a get form.
     */
    public boolean isSinistroControparte() {
        return sinistroControparte;
    }

    public void setSinistroControparte(boolean sinistroControparte) {
        this.sinistroControparte = sinistroControparte;
    }

    public boolean isDanniPersone() {
        return danniPersone;
    }

    public void setDanniPersone(boolean danniPersone) {
        this.danniPersone = danniPersone;
    }

    public boolean isDanniCose() {
        return danniCose;
    }

    public void setDanniCose(boolean danniCose) {
        this.danniCose = danniCose;
    }

    /**
     * The B-side flag has only this is accessor, while the A side has both get and is forms.
     */
    public boolean isDanniMaterialiB() {
        return danniMaterialiB;
    }

    public void setDanniMaterialiB(boolean danniMaterialiB) {
        this.danniMaterialiB = danniMaterialiB;
    }

    public String getDataOraSinistro() {
        return dataOraSinistro;
    }

    /**
     * Stores the text as given. Null is accepted and will be returned by the getter until clearAll
     * replaces it with "".
     */
    public void setDataOraSinistro(String dataOraSinistro) {
        this.dataOraSinistro = dataOraSinistro;
    }

    public String getCittaSinistro() {
        return cittaSinistro;
    }

    public void setCittaSinistro(String cittaSinistro) {
        this.cittaSinistro = cittaSinistro;
    }

    public String getIndirizzoSinistro() {
        return indirizzoSinistro;
    }

    public void setIndirizzoSinistro(String indirizzoSinistro) {
        this.indirizzoSinistro = indirizzoSinistro;
    }

    /**
     * provinciaSinistro sits alongside cittaSinistro, indirizzoSinistro and localittaSinistro as
     * separate free-text location parts.
     */
    public String getProvinciaSinistro() {
        return provinciaSinistro;
    }

    public void setProvinciaSinistro(String provinciaSinistro) {
        this.provinciaSinistro = provinciaSinistro;
    }

    public String getTargaSinistro() {
        return targaSinistro;
    }

    public void setTargaSinistro(String targaSinistro) {
        this.targaSinistro = targaSinistro;
    }

    public String getModelloTargaSinistro() {
        return modelloTargaSinistro;
    }

    public void setModelloTargaSinistro(String modelloTargaSinistro) {
        this.modelloTargaSinistro = modelloTargaSinistro;
    }

    public String getNominativoContraenteA() {
        return nominativoContraenteA;
    }

    /**
     * Setters store the passed reference directly, so a null here makes the getter return null
     * until the next set or clearAll.
     */
    public void setNominativoContraenteA(String nominativoContraenteA) {
        this.nominativoContraenteA = nominativoContraenteA;
    }

    /**
     * A single field holds either a codice fiscale or a partita IVA. Nothing records which of the
     * two was entered.
     */
    public String getCodFisPIVAContraenteA() {
        return codFisPIVAContraenteA;
    }

    public void setCodFisPIVAContraenteA(String codFisPIVAContraenteA) {
        this.codFisPIVAContraenteA = codFisPIVAContraenteA;
    }

    public String getCittaContraenteA() {
        return cittaContraenteA;
    }

    public void setCittaContraenteA(String cittaContraenteA) {
        this.cittaContraenteA = cittaContraenteA;
    }

    public String getIndirizzoContraenteA() {
        return indirizzoContraenteA;
    }

    public void setIndirizzoContraenteA(String indirizzoContraenteA) {
        this.indirizzoContraenteA = indirizzoContraenteA;
    }

    public String getProvinciaContraenteA() {
        return provinciaContraenteA;
    }

    public void setProvinciaContraenteA(String provinciaContraenteA) {
        this.provinciaContraenteA = provinciaContraenteA;
    }

    public String getCapContraenteA() {
        return capContraenteA;
    }

    public void setCapContraenteA(String capContraenteA) {
        this.capContraenteA = capContraenteA;
    }

    public String getStatoContraenteA() {
        return statoContraenteA;
    }

    public void setStatoContraenteA(String statoContraenteA) {
        this.statoContraenteA = statoContraenteA;
    }

    public String getTelefonoContraenteA() {
        return telefonoContraenteA;
    }

    public void setTelefonoContraenteA(String telefonoContraenteA) {
        this.telefonoContraenteA = telefonoContraenteA;
    }

    public String getEmailContraenteA() {
        return emailContraenteA;
    }

    public void setEmailContraenteA(String emailContraenteA) {
        this.emailContraenteA = emailContraenteA;
    }

    public String getNomeCompagniaA() {
        return nomeCompagniaA;
    }

    public void setNomeCompagniaA(String nomeCompagniaA) {
        this.nomeCompagniaA = nomeCompagniaA;
    }

    public String getNumPolizzaA() {
        return numPolizzaA;
    }

    public void setNumPolizzaA(String numPolizzaA) {
        this.numPolizzaA = numPolizzaA;
    }

    /**
     * Independent of numPolizzaA. Either one can be set while the other stays null or empty.
     */
    public String getNumCartaVerdeA() {
        return numCartaVerdeA;
    }

    public void setNumCartaVerdeA(String numCartaVerdeA) {
        this.numCartaVerdeA = numCartaVerdeA;
    }

    /**
     * The expiry date is plain text, so expiry is never compared against dataOraSinistro here.
     */
    public String getDataScadenzaPolizzaA() {
        return dataScadenzaPolizzaA;
    }

    public void setDataScadenzaPolizzaA(String dataScadenzaPolizzaA) {
        this.dataScadenzaPolizzaA = dataScadenzaPolizzaA;
    }

    public String getTipoAgenziaA() {
        return tipoAgenziaA;
    }

    public void setTipoAgenziaA(String tipoAgenziaA) {
        this.tipoAgenziaA = tipoAgenziaA;
    }

    public String getDenominazioneAgenziaA() {
        return denominazioneAgenziaA;
    }

    public void setDenominazioneAgenziaA(String denominazioneAgenziaA) {
        this.denominazioneAgenziaA = denominazioneAgenziaA;
    }

    public String getCittaAgenziaA() {
        return cittaAgenziaA;
    }

    public void setCittaAgenziaA(String cittaAgenziaA) {
        this.cittaAgenziaA = cittaAgenziaA;
    }

    public String getIndirizzoAgenziaA() {
        return indirizzoAgenziaA;
    }

    public void setIndirizzoAgenziaA(String indirizzoAgenziaA) {
        this.indirizzoAgenziaA = indirizzoAgenziaA;
    }

    public String getProvinciaAgenziaA() {
        return provinciaAgenziaA;
    }

    public void setProvinciaAgenziaA(String provinciaAgenziaA) {
        this.provinciaAgenziaA = provinciaAgenziaA;
    }

    public String getCapAgenziaA() {
        return capAgenziaA;
    }

    public void setCapAgenziaA(String capAgenziaA) {
        this.capAgenziaA = capAgenziaA;
    }

    public String getStatoAgenziaA() {
        return statoAgenziaA;
    }

    public void setStatoAgenziaA(String statoAgenziaA) {
        this.statoAgenziaA = statoAgenziaA;
    }

    public String getTelefonoAgenziaA() {
        return telefonoAgenziaA;
    }

    public void setTelefonoAgenziaA(String telefonoAgenziaA) {
        this.telefonoAgenziaA = telefonoAgenziaA;
    }

    public String getEmailAgenziaA() {
        return emailAgenziaA;
    }

    public void setEmailAgenziaA(String emailAgenziaA) {
        this.emailAgenziaA = emailAgenziaA;
    }

    /**
     * Reads the same field as isDanniMaterialiA further down. Either accessor can be used, and
     * both always agree.
     */
    public boolean getDanniMaterialiA() {
        return danniMaterialiA;
    }

    /**
     * The only setter for this flag, used by both accessors and by clearAll.
     */
    public void setDanniMaterialiA(boolean danniMaterialiA) {
        this.danniMaterialiA = danniMaterialiA;
    }

    public String getNominativoConducenteA() {
        return nominativoConducenteA;
    }

    public void setNominativoConducenteA(String nominativoConducenteA) {
        this.nominativoConducenteA = nominativoConducenteA;
    }

    public String getCodFiscConducenteA() {
        return codFiscConducenteA;
    }

    public void setCodFiscConducenteA(String codFiscConducenteA) {
        this.codFiscConducenteA = codFiscConducenteA;
    }

    public String getDataNascitaConducenteA() {
        return dataNascitaConducenteA;
    }

    public void setDataNascitaConducenteA(String dataNascitaConducenteA) {
        this.dataNascitaConducenteA = dataNascitaConducenteA;
    }

    public String getCittaConducenteA() {
        return cittaConducenteA;
    }

    public void setCittaConducenteA(String cittaConducenteA) {
        this.cittaConducenteA = cittaConducenteA;
    }

    public String getIndirizzoConducenteA() {
        return indirizzoConducenteA;
    }

    public void setIndirizzoConducenteA(String indirizzoConducenteA) {
        this.indirizzoConducenteA = indirizzoConducenteA;
    }

    public String getProvinciaConducenteA() {
        return provinciaConducenteA;
    }

    public void setProvinciaConducenteA(String provinciaConducenteA) {
        this.provinciaConducenteA = provinciaConducenteA;
    }

    public String getCapConducenteA() {
        return capConducenteA;
    }

    public void setCapConducenteA(String capConducenteA) {
        this.capConducenteA = capConducenteA;
    }

    public String getStatoConducenteA() {
        return statoConducenteA;
    }

    public void setStatoConducenteA(String statoConducenteA) {
        this.statoConducenteA = statoConducenteA;
    }

    public String getTelefonoConducenteA() {
        return telefonoConducenteA;
    }

    public void setTelefonoConducenteA(String telefonoConducenteA) {
        this.telefonoConducenteA = telefonoConducenteA;
    }

    public String getEmailConducenteA() {
        return emailConducenteA;
    }

    public void setEmailConducenteA(String emailConducenteA) {
        this.emailConducenteA = emailConducenteA;
    }

    /**
     * Licence number for the A-side driver, kept apart from the witnesses' document numbers.
     */
    public String getNumeroPatenteConducenteA() {
        return numeroPatenteConducenteA;
    }

    public void setNumeroPatenteConducenteA(String numeroPatenteConducenteA) {
        this.numeroPatenteConducenteA = numeroPatenteConducenteA;
    }

    public String getTipoPatenteConducenteA() {
        return tipoPatenteConducenteA;
    }

    public void setTipoPatenteConducenteA(String tipoPatenteConducenteA) {
        this.tipoPatenteConducenteA = tipoPatenteConducenteA;
    }

    /**
     * Licence validity end as text. Whether the licence was valid at the event time is not checked
     * here.
     */
    public String getValidaFinoConducenteA() {
        return validaFinoConducenteA;
    }

    public void setValidaFinoConducenteA(String validaFinoConducenteA) {
        this.validaFinoConducenteA = validaFinoConducenteA;
    }

    /**
     * Witness accessors follow the same store-and-return pattern as the rest of the class, with no
     * link between the two witness blocks.
     */
    public String getNominativoTestimone1() {
        return nominativoTestimone1;
    }

    public void setNominativoTestimone1(String nominativoTestimone1) {
        this.nominativoTestimone1 = nominativoTestimone1;
    }

    public String getCodFiscTestimone1() {
        return codFiscTestimone1;
    }

    public void setCodFiscTestimone1(String codFiscTestimone1) {
        this.codFiscTestimone1 = codFiscTestimone1;
    }

    public String getDataNascitaTestimone1() {
        return dataNascitaTestimone1;
    }

    public void setDataNascitaTestimone1(String dataNascitaTestimone1) {
        this.dataNascitaTestimone1 = dataNascitaTestimone1;
    }

    public String getCittaTestimone1() {
        return cittaTestimone1;
    }

    public void setCittaTestimone1(String cittaTestimone1) {
        this.cittaTestimone1 = cittaTestimone1;
    }

    public String getIndirizzoTestimone1() {
        return indirizzoTestimone1;
    }

    public void setIndirizzoTestimone1(String indirizzoTestimone1) {
        this.indirizzoTestimone1 = indirizzoTestimone1;
    }

    public String getProvinciaTestimone1() {
        return provinciaTestimone1;
    }

    public void setProvinciaTestimone1(String provinciaTestimone1) {
        this.provinciaTestimone1 = provinciaTestimone1;
    }

    public String getCapTestimone1() {
        return capTestimone1;
    }

    public void setCapTestimone1(String capTestimone1) {
        this.capTestimone1 = capTestimone1;
    }

    public String getStatoTestimone1() {
        return statoTestimone1;
    }

    public void setStatoTestimone1(String statoTestimone1) {
        this.statoTestimone1 = statoTestimone1;
    }

    public String getTelefonoTestimone1() {
        return telefonoTestimone1;
    }

    public void setTelefonoTestimone1(String telefonoTestimone1) {
        this.telefonoTestimone1 = telefonoTestimone1;
    }

    public String getEmailTestimone1() {
        return emailTestimone1;
    }

    public void setEmailTestimone1(String emailTestimone1) {
        this.emailTestimone1 = emailTestimone1;
    }

    /**
     * The document number and document type are separate Strings, so the number alone does not say
     * what kind of document it refers to.
     */
    public String getNumeroDocumentoTestimone1() {
        return numeroDocumentoTestimone1;
    }

    public void setNumeroDocumentoTestimone1(String numeroDocumentoTestimone1) {
        this.numeroDocumentoTestimone1 = numeroDocumentoTestimone1;
    }

    public String getTipoDocumentoTestimone1() {
        return tipoDocumentoTestimone1;
    }

    public void setTipoDocumentoTestimone1(String tipoDocumentoTestimone1) {
        this.tipoDocumentoTestimone1 = tipoDocumentoTestimone1;
    }

    public String getValidoFinoTestimone1() {
        return validoFinoTestimone1;
    }

    public void setValidoFinoTestimone1(String validoFinoTestimone1) {
        this.validoFinoTestimone1 = validoFinoTestimone1;
    }

    /**
     * Second-witness getters read only Testimone2 fields, so a value set for witness 1 never
     * appears here.
     */
    public String getNominativoTestimone2() {
        return nominativoTestimone2;
    }

    public void setNominativoTestimone2(String nominativoTestimone2) {
        this.nominativoTestimone2 = nominativoTestimone2;
    }

    public String getCodFiscTestimone2() {
        return codFiscTestimone2;
    }

    public void setCodFiscTestimone2(String codFiscTestimone2) {
        this.codFiscTestimone2 = codFiscTestimone2;
    }

    public String getDataNascitaTestimone2() {
        return dataNascitaTestimone2;
    }

    public void setDataNascitaTestimone2(String dataNascitaTestimone2) {
        this.dataNascitaTestimone2 = dataNascitaTestimone2;
    }

    public String getCittaTestimone2() {
        return cittaTestimone2;
    }

    public void setCittaTestimone2(String cittaTestimone2) {
        this.cittaTestimone2 = cittaTestimone2;
    }

    public String getIndirizzoTestimone2() {
        return indirizzoTestimone2;
    }

    public void setIndirizzoTestimone2(String indirizzoTestimone2) {
        this.indirizzoTestimone2 = indirizzoTestimone2;
    }

    public String getProvinciaTestimone2() {
        return provinciaTestimone2;
    }

    public void setProvinciaTestimone2(String provinciaTestimone2) {
        this.provinciaTestimone2 = provinciaTestimone2;
    }

    public String getCapTestimone2() {
        return capTestimone2;
    }

    public void setCapTestimone2(String capTestimone2) {
        this.capTestimone2 = capTestimone2;
    }

    public String getStatoTestimone2() {
        return statoTestimone2;
    }

    public void setStatoTestimone2(String statoTestimone2) {
        this.statoTestimone2 = statoTestimone2;
    }

    public String getTelefonoTestimone2() {
        return telefonoTestimone2;
    }

    public void setTelefonoTestimone2(String telefonoTestimone2) {
        this.telefonoTestimone2 = telefonoTestimone2;
    }

    public String getEmailTestimone2() {
        return emailTestimone2;
    }

    public void setEmailTestimone2(String emailTestimone2) {
        this.emailTestimone2 = emailTestimone2;
    }

    public String getNumeroDocumentoTestimone2() {
        return numeroDocumentoTestimone2;
    }

    public void setNumeroDocumentoTestimone2(String numeroDocumentoTestimone2) {
        this.numeroDocumentoTestimone2 = numeroDocumentoTestimone2;
    }

    public String getTipoDocumentoTestimone2() {
        return tipoDocumentoTestimone2;
    }

    public void setTipoDocumentoTestimone2(String tipoDocumentoTestimone2) {
        this.tipoDocumentoTestimone2 = tipoDocumentoTestimone2;
    }

    public String getValidoFinoTestimone2() {
        return validoFinoTestimone2;
    }

    public void setValidoFinoTestimone2(String validoFinoTestimone2) {
        this.validoFinoTestimone2 = validoFinoTestimone2;
    }

    /**
     * Returns null on a fresh instance and "" after clearAll. Callers testing for "no description"
     * should handle both.
     */
    public String getDescrizioneDanniVeicoloA() {
        return descrizioneDanniVeicoloA;
    }

    public void setDescrizioneDanniVeicoloA(String descrizioneDanniVeicoloA) {
        this.descrizioneDanniVeicoloA = descrizioneDanniVeicoloA;
    }

    /**
     * The B-side contractor getters mirror the A side, field for field, under the B suffix.
     */
    public String getNominativoContraenteB() {
        return nominativoContraenteB;
    }

    public void setNominativoContraenteB(String nominativoContraenteB) {
        this.nominativoContraenteB = nominativoContraenteB;
    }

    public String getCodFisPIVAContraenteB() {
        return codFisPIVAContraenteB;
    }

    public void setCodFisPIVAContraenteB(String codFisPIVAContraenteB) {
        this.codFisPIVAContraenteB = codFisPIVAContraenteB;
    }

    public String getCittaContraenteB() {
        return cittaContraenteB;
    }

    public void setCittaContraenteB(String cittaContraenteB) {
        this.cittaContraenteB = cittaContraenteB;
    }

    public String getIndirizzoContraenteB() {
        return indirizzoContraenteB;
    }

    public void setIndirizzoContraenteB(String indirizzoContraenteB) {
        this.indirizzoContraenteB = indirizzoContraenteB;
    }

    public String getProvinciaContraenteB() {
        return provinciaContraenteB;
    }

    public void setProvinciaContraenteB(String provinciaContraenteB) {
        this.provinciaContraenteB = provinciaContraenteB;
    }

    public String getCapContraenteB() {
        return capContraenteB;
    }

    public void setCapContraenteB(String capContraenteB) {
        this.capContraenteB = capContraenteB;
    }

    public String getStatoContraenteB() {
        return statoContraenteB;
    }

    public void setStatoContraenteB(String statoContraenteB) {
        this.statoContraenteB = statoContraenteB;
    }

    public String getTelefonoContraenteB() {
        return telefonoContraenteB;
    }

    public void setTelefonoContraenteB(String telefonoContraenteB) {
        this.telefonoContraenteB = telefonoContraenteB;
    }

    public String getEmailContraenteB() {
        return emailContraenteB;
    }

    public void setEmailContraenteB(String emailContraenteB) {
        this.emailContraenteB = emailContraenteB;
    }

    /**
     * The B-side driver name is independent of the B-side contractor name, as on the A side.
     */
    public String getNominativoConducenteB() {
        return nominativoConducenteB;
    }

    public void setNominativoConducenteB(String nominativoConducenteB) {
        this.nominativoConducenteB = nominativoConducenteB;
    }

    public String getCodFiscConducenteB() {
        return codFiscConducenteB;
    }

    public void setCodFiscConducenteB(String codFiscConducenteB) {
        this.codFiscConducenteB = codFiscConducenteB;
    }

    public String getDataNascitaConducenteB() {
        return dataNascitaConducenteB;
    }

    public void setDataNascitaConducenteB(String dataNascitaConducenteB) {
        this.dataNascitaConducenteB = dataNascitaConducenteB;
    }

    public String getCittaConducenteB() {
        return cittaConducenteB;
    }

    public void setCittaConducenteB(String cittaConducenteB) {
        this.cittaConducenteB = cittaConducenteB;
    }

    public String getIndirizzoConducenteB() {
        return indirizzoConducenteB;
    }

    public void setIndirizzoConducenteB(String indirizzoConducenteB) {
        this.indirizzoConducenteB = indirizzoConducenteB;
    }

    public String getProvinciaConducenteB() {
        return provinciaConducenteB;
    }

    public void setProvinciaConducenteB(String provinciaConducenteB) {
        this.provinciaConducenteB = provinciaConducenteB;
    }

    public String getCapConducenteB() {
        return capConducenteB;
    }

    public void setCapConducenteB(String capConducenteB) {
        this.capConducenteB = capConducenteB;
    }

    public String getStatoConducenteB() {
        return statoConducenteB;
    }

    public void setStatoConducenteB(String statoConducenteB) {
        this.statoConducenteB = statoConducenteB;
    }

    public String getTelefonoConducenteB() {
        return telefonoConducenteB;
    }

    public void setTelefonoConducenteB(String telefonoConducenteB) {
        this.telefonoConducenteB = telefonoConducenteB;
    }

    public String getEmailConducenteB() {
        return emailConducenteB;
    }

    public void setEmailConducenteB(String emailConducenteB) {
        this.emailConducenteB = emailConducenteB;
    }

    public String getNumeroPatenteConducenteB() {
        return numeroPatenteConducenteB;
    }

    public void setNumeroPatenteConducenteB(String numeroPatenteConducenteB) {
        this.numeroPatenteConducenteB = numeroPatenteConducenteB;
    }

    public String getTipoPatenteConducenteB() {
        return tipoPatenteConducenteB;
    }

    public void setTipoPatenteConducenteB(String tipoPatenteConducenteB) {
        this.tipoPatenteConducenteB = tipoPatenteConducenteB;
    }

    public String getValidaFinoConducenteB() {
        return validaFinoConducenteB;
    }

    public void setValidaFinoConducenteB(String validaFinoConducenteB) {
        this.validaFinoConducenteB = validaFinoConducenteB;
    }

    /**
     * B-side insurer name. It is cleared after the B driver fields in clearAll, matching the
     * declaration order.
     */
    public String getNomeCompagniaB() {
        return nomeCompagniaB;
    }

    public void setNomeCompagniaB(String nomeCompagniaB) {
        this.nomeCompagniaB = nomeCompagniaB;
    }

    public String getNumPolizzaB() {
        return numPolizzaB;
    }

    public void setNumPolizzaB(String numPolizzaB) {
        this.numPolizzaB = numPolizzaB;
    }

    public String getNumCartaVerdeB() {
        return numCartaVerdeB;
    }

    public void setNumCartaVerdeB(String numCartaVerdeB) {
        this.numCartaVerdeB = numCartaVerdeB;
    }

    public String getDataScadenzaPolizzaB() {
        return dataScadenzaPolizzaB;
    }

    public void setDataScadenzaPolizzaB(String dataScadenzaPolizzaB) {
        this.dataScadenzaPolizzaB = dataScadenzaPolizzaB;
    }

    public String getTipoAgenziaB() {
        return tipoAgenziaB;
    }

    public void setTipoAgenziaB(String tipoAgenziaB) {
        this.tipoAgenziaB = tipoAgenziaB;
    }

    public String getDenominazioneAgenziaB() {
        return denominazioneAgenziaB;
    }

    public void setDenominazioneAgenziaB(String denominazioneAgenziaB) {
        this.denominazioneAgenziaB = denominazioneAgenziaB;
    }

    public String getCittaAgenziaB() {
        return cittaAgenziaB;
    }

    public void setCittaAgenziaB(String cittaAgenziaB) {
        this.cittaAgenziaB = cittaAgenziaB;
    }

    public String getIndirizzoAgenziaB() {
        return indirizzoAgenziaB;
    }

    public void setIndirizzoAgenziaB(String indirizzoAgenziaB) {
        this.indirizzoAgenziaB = indirizzoAgenziaB;
    }

    public String getProvinciaAgenziaB() {
        return provinciaAgenziaB;
    }

    public void setProvinciaAgenziaB(String provinciaAgenziaB) {
        this.provinciaAgenziaB = provinciaAgenziaB;
    }

    public String getCapAgenziaB() {
        return capAgenziaB;
    }

    public void setCapAgenziaB(String capAgenziaB) {
        this.capAgenziaB = capAgenziaB;
    }

    public String getStatoAgenziaB() {
        return statoAgenziaB;
    }

    public void setStatoAgenziaB(String statoAgenziaB) {
        this.statoAgenziaB = statoAgenziaB;
    }

    public String getTelefonoAgenziaB() {
        return telefonoAgenziaB;
    }

    public void setTelefonoAgenziaB(String telefonoAgenziaB) {
        this.telefonoAgenziaB = telefonoAgenziaB;
    }

    public String getEmailAgenziaB() {
        return emailAgenziaB;
    }

    public void setEmailAgenziaB(String emailAgenziaB) {
        this.emailAgenziaB = emailAgenziaB;
    }

    /**
     * Returns the B-side description exactly as stored, with no trimming.
     */
    public String getDescrizioneDanniVeicoloB() {
        return descrizioneDanniVeicoloB;
    }

    public void setDescrizioneDanniVeicoloB(String descrizioneDanniVeicoloB) {
        this.descrizioneDanniVeicoloB = descrizioneDanniVeicoloB;
    }

    /**
     * Second accessor for danniMaterialiA, so frameworks that expect the is prefix for booleans
     * find the property too.
     */
    public boolean isDanniMaterialiA() {
        return danniMaterialiA;
    }

    /**
     * Because clearAll skips this field, it can still hold a value from an earlier record after a
     * clear.
     */
    public String getLocalittaSinistro() {
        return localittaSinistro;
    }

    /**
     * The only way this field changes. A reused instance keeps the old value unless this setter is
     * called again.
     */
    public void setLocalittaSinistro(String localittaSinistro) {
        this.localittaSinistro = localittaSinistro;
    }

    /**
     * Resets the instance for a new entry by calling each setter in turn rather than creating a
     * new object. Strings become "", not null, so a cleared instance differs from a brand-new one
     * whose Strings are null. codiceContratto and localittaSinistro are not called here and keep
     * their values. A field added later stays stale across clears unless a matching setter call is
     * added to this method.
     */
    public void clearAll() {

        // The id goes back to 0, the same as on a new instance.
        setIdSinistro(0);
        // callService is reset first among the booleans, together with the other top-level flags.
        setCallService(false);
        setSinistroControparte(false);
        setDanniPersone(false);
        setDanniCose(false);
        setDanniMaterialiB(false);
        // From here on, text fields get "" instead of null, so code reading them after a clear can
        // call String methods without a null check.
        setDataOraSinistro("");
        setCittaSinistro("");
        setIndirizzoSinistro("");
        setProvinciaSinistro("");
        setTargaSinistro("");
        setModelloTargaSinistro("");
        setNominativoContraenteA("");
        setCodFisPIVAContraenteA("");
        setCittaContraenteA("");
        setIndirizzoContraenteA("");
        setProvinciaContraenteA("");
        setCapContraenteA("");
        setStatoContraenteA("");
        setTelefonoContraenteA("");
        setEmailContraenteA("");
        setNomeCompagniaA("");
        setNumPolizzaA("");
        setNumCartaVerdeA("");
        setDataScadenzaPolizzaA("");
        setTipoAgenziaA("");
        setDenominazioneAgenziaA("");
        setCittaAgenziaA("");
        setIndirizzoAgenziaA("");
        setProvinciaAgenziaA("");
        setCapAgenziaA("");
        setStatoAgenziaA("");
        setTelefonoAgenziaA("");
        setEmailAgenziaA("");

        // The A-side damage flag is reset just before the A-driver block, following the field
        // declaration order rather than being grouped with the other booleans.
        setDanniMaterialiA(false);
        setNominativoConducenteA("");
        setCodFiscConducenteA("");
        setDataNascitaConducenteA("");
        setCittaConducenteA("");
        setIndirizzoConducenteA("");
        setProvinciaConducenteA("");
        setCapConducenteA("");
        setStatoConducenteA("");
        setTelefonoConducenteA("");
        setEmailConducenteA("");
        setNumeroPatenteConducenteA("");
        setTipoPatenteConducenteA("");
        setValidaFinoConducenteA("");

        // Both witness blocks are blanked in full, even if only one witness was ever entered.
        setNominativoTestimone1("");
        setCodFiscTestimone1("");
        setDataNascitaTestimone1("");
        setCittaTestimone1("");
        setIndirizzoTestimone1("");
        setProvinciaTestimone1("");
        setCapTestimone1("");
        setStatoTestimone1("");
        setTelefonoTestimone1("");
        setEmailTestimone1("");
        setNumeroDocumentoTestimone1("");
        setTipoDocumentoTestimone1("");
        setValidoFinoTestimone1("");

        setNominativoTestimone2("");
        setCodFiscTestimone2("");
        setDataNascitaTestimone2("");
        setCittaTestimone2("");
        setIndirizzoTestimone2("");
        setProvinciaTestimone2("");
        setCapTestimone2("");
        setStatoTestimone2("");
        setTelefonoTestimone2("");
        setEmailTestimone2("");
        setNumeroDocumentoTestimone2("");
        setTipoDocumentoTestimone2("");
        setValidoFinoTestimone2("");

        // The A-side description is cleared between the witness blocks and the B-side contractor,
        // again following declaration order.
        setDescrizioneDanniVeicoloA("");

        // The B-side contractor fields are reset here. The B insurer and agency fields follow
        // after the B driver block.
        setNominativoContraenteB("");
        setCodFisPIVAContraenteB("");
        setCittaContraenteB("");
        setIndirizzoContraenteB("");
        setProvinciaContraenteB("");
        setCapContraenteB("");
        setStatoContraenteB("");
        setTelefonoContraenteB("");
        setEmailContraenteB("");

        setNominativoConducenteB("");
        setCodFiscConducenteB("");
        setDataNascitaConducenteB("");
        setCittaConducenteB("");
        setIndirizzoConducenteB("");
        setProvinciaConducenteB("");
        setCapConducenteB("");
        setStatoConducenteB("");
        setTelefonoConducenteB("");
        setEmailConducenteB("");
        setNumeroPatenteConducenteB("");
        setTipoPatenteConducenteB("");
        setValidaFinoConducenteB("");

        // The B-side policy, insurer and agency fields are cleared after the B driver, as they are
        // declared.
        setNomeCompagniaB("");
        setNumPolizzaB("");
        setNumCartaVerdeB("");
        setDataScadenzaPolizzaB("");
        setTipoAgenziaB("");
        setDenominazioneAgenziaB("");
        setCittaAgenziaB("");
        setIndirizzoAgenziaB("");
        setProvinciaAgenziaB("");
        setCapAgenziaB("");
        setStatoAgenziaB("");
        setTelefonoAgenziaB("");
        setEmailAgenziaB("");

        // Last text field reset. Only the completion flags remain after it.
        setDescrizioneDanniVeicoloB("");

        // The completion flags are cleared last, so a cleared instance reports neither section as
        // complete.
        setSecondComplete(false);
        setFirstComplete(false);

    }


    /**
     * Returns false on a new instance and after clearAll, and otherwise the last value passed to
     * setCallService.
     */
    public boolean isCallService() {
        return callService;
    }

    /**
     * Stores the flag with no side effects on any other field.
     */
    public void setCallService(boolean callService) {
        this.callService = callService;
    }
}
