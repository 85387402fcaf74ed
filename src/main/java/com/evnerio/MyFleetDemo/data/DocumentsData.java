/*
 * Holds one document's int id, a tipoDocumento label and an extension string, each stored as
 * given. The extension is kept exactly as set, so whether it has a leading dot depends on the
 * caller.
 */
package com.evnerio.MyFleetDemo.data;

public class DocumentsData {

    private int idDocumento;
    private String tipoDocumento;
    private String extension;

    public int getIdDocumento() {
        return idDocumento;
    }

    public void setIdDocumento(int idDocumento) {
        this.idDocumento = idDocumento;
    }

    public String getTipoDocumento() {
        return tipoDocumento;
    }

    public void setTipoDocumento(String tipoDocumento) {
        this.tipoDocumento = tipoDocumento;
    }

    public String getExtension() {
        return extension;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }
}
