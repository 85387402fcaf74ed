/*
 * Stand-in for the fleet's ASMX web service, which can't be had: a SOAP 1.1 server on the JDK's
 * HTTP server, at /WebService/Service1.asmx on 127.0.0.1, answering the operations the app calls
 * (shared/OPERATIONS.md) from tables kept in memory and loaded fresh from fleet-data.xml at every
 * start. A Get answers a .NET DataSet as ASMX writes it (diffgram, NewDataSet, one Table element
 * per row, no NewDataSet when no row matches, no element for an empty cell); an Insert or Update
 * changes the tables and answers one text value; an unknown operation gets a SOAP Fault.
 */
package fleet;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.SAXParserFactory;

public class FleetService {

    private static final String PATH = "/WebService/Service1.asmx";
    /** Server dates, e.g. 2026-12-07T08:30:00+0100, as the screens parse them ("yyyy-MM-dd'T'HH:mm:ssZ"). */
    private static final DateTimeFormatter SERVER_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxx");
    private static final Pattern DATE = Pattern.compile("(\\d{4}-\\d\\d-\\d\\d)(T\\d\\d:\\d\\d:\\d\\d)?(\\.\\d+)?(Z|[+-]\\d\\d:?\\d\\d)?");

    /**
     * Gets that answer rows of one table: operation, table, filters (request parameter=COLUMN),
     * the columns answered (empty: all), and for rated records the survey type whose ISVERIFY,
     * SURVEYCOUNT and AVERAGERATING are added, with the parameter that names the user.
     */
    private static final String[][] GETS = {
            {"recoverPassowrd", "RecuperoPassword", "", "URL"},
            {"GetClientLogo", "Cliente", "iDGRUPPOCLIENTE=IDGRUPPOCLIENTE,iDCLIENTE=IDCLIENTE", "CLIENTNAME,LOGO"},
            {"GetMenuPermission", "MenuPermission", "iDGRUPPOCLIENTE=IDGRUPPOCLIENTE", "MENU_KEY,MENU,MENUVISIBILE,SUBMENU_KEY,SOTTOMENU,SUBMENUVISIBILE"},
            {"GetRichiestaPrenotazionePool", "PrenotazionePool", "idContratto=IDCONTRATTO", ""},
            {"GetAdeguatezzarangeKm", "AdeguatezzaRangeKm", "IdGruppoCliente=IDGRUPPOCLIENTE", "IDADEGUATEZZARANGEKM,DESCRIZIONE"},
            {"GetMotivazioneByIdGruppoCliente", "MotivazionePool", "idGruppoCliente=IDGRUPPOCLIENTE", "IDPRENOTAZIONEPOOLMOTIVAZIONE,MOTIVAZIONE"},
            {"getAllAppointments", "Appointment", "idUser=IDUSER", ""},
            {"GetCarburanteDettaglioByCarburanteId", "CarburanteDettaglio", "idCartaCarburante=IDCARTACARBURANTE", ""},
            {"getNotaspesa", "NotaSpesa", "idContratto=IDCONTRATTO,idUtente=IDUTENTE", ""},
            {"GetDocumentazione", "Documento", "IDCLIENTE=IDCLIENTE,IDFORNITORENLT=IDFORNITORENLT", "IDDOCUMENTO,TIPODOCUMENTO,EXTENSION"},
            {"GetDocumentazioneByID", "Documento", "idDocumento=IDDOCUMENTO,IDCLIENTE=IDCLIENTE", "IDDOCUMENTO,DOCUMENTO"},
            {"GetRiparazione", "Riparazione", "targa=TARGA", "", "1", "idUser"},
            {"GetRiparazionebyId", "Riparazione", "idRiparazione=IDRIPARAZIONE", "", "1", "iduser"},
            {"GetRicambi", "Ricambio", "idriparazione=IDRIPARAZIONE", "DESCRIZIONECOMPONENTE"},
            {"GetSurveyQuestion", "SurveyQuestion", "idSurveyType=IDSURVEYTYPE", ""},
            {"getCambioGommaByCodiceContratto", "CambioGomma", "CodiceContratto=CODICECONTRATTO", "", "6", "idUser"},
            {"GetMultaByCodiceContratto", "Multa", "codiceContratto=CODICECONTRATTO", ""},
            {"GetOrdine", "Ordine", "idUser=IDUSER,nome=NOME,cognome=COGNOME", ""},
            {"GetChilometriByCodiceContratto", "Chilometri", "codiceContratto=CODICECONTRATTO", "KM,DATAINSERIMENTO"},
            {"GetMaintenanceByCodiceContratto", "Manutenzione", "codiceContratto=CODICECONTRATTO", "km,months"},
            {"GetTerminationByCodiceContratto", "Termination", "codiceContratto=CODICECONTRATTO", "", "4", "idUser"},
            {"GetDeliveryByCodiceContratto", "Delivery", "codiceContratto=CODICECONTRATTO", "", "3", "idUser"},
            {"getFornitori", "Fornitori", "FornitoriId=ID", ""},
            {"GetDataScadenzaRevisioneByCodiceContratto", "Contratto", "codiceContratto=CODICECONTRATTO", "DATASCADENZAREVISIONE"},
            {"GetSinistriByCodiceContratto", "Sinistro", "codiceContratto=CODICECONTRATTO", ""},
            {"GetAllegatoSinistroBySinistroId", "AllegatoSinistro", "idSinistro=IDSINISTRO", ""},
            {"GetSoccorsoByCodiceContratto", "Soccorso", "codiceContratto=CODICECONTRATTO", "", "5", "idUser"},
            {"GetASSEGNAZIONESOSTITUTIVA", "AssegnazioneSostitutiva", "idContratto=IDCONTRATTO", ""},
            {"GetInsuranceCertificate", "Certificato", "idContratto=IDCONTRATTO,targa=TARGA", "IMMAGINE,DESCRIZIONE"},
    };

    /**
     * Inserts and Updates: operation, table, key parameters (parameter=COLUMN: the rows matching
     * them change), the id column (when set, a request matching no row adds one with the next id),
     * the answer ("id": that row's id, else "true"; "false" when no row matched), the columns of
     * the parameters not stored under their upper-case name (parameter= leaves one out), and the
     * values a new row starts with. Dates are stored as server dates.
     */
    private static final String[][] WRITES = {
            {"updateDeviceToken", "DeviceToken", "idUser=IDUSER,tableName=TABLENAME", "IDDEVICETOKEN", "true", "", ""},
            {"InsertPatente", "Patente", "codiceContratto=CODICECONTRATTO", "IDPATENTE", "true", "", ""},
            {"UpdatePatente", "Patente", "idPatente=IDPATENTE", "", "true", "", ""},
            {"UpdateDataScadenzaRevisioneByCodiceContratto", "Contratto", "codiceContratto=CODICECONTRATTO", "", "true", "", ""},
            {"InsertPrenotazianePool", "PrenotazionePool", "", "IDPRENOTAZIONEPOOL", "id",
                    "dataPrevistaUscita=DATACHECKOUT,dataPrevistoRientro=DATACHECKIN,idAdeguatezza=IDADEGUATEZZARANGEKM", "STATO=In attesa"},
            {"InsertAppointment", "Appointment", "", "IDAPPOINTMENT", "true", "indrizzio=INDIRIZZO", "STATUS=0"},
            {"insertNotaspesa", "NotaSpesa", "", "IDNOTASPESA", "id",
                    "dataRifornimento=DATASPESA,importoRifornimento=CURIMPORTOSPESA,litriRifornimento=QTA,km=KMVEICOLO", ""},
            {"insertUserSurvey", "UserSurvey", "riparazioneID=RIPARAZIONEID,iduser=IDUSER,questionID=IDSURVEYQUESTION", "IDUSERSURVEY", "true", "", ""},
            {"UpdateGomme", "CambioGomma", "idCambioGomma=IDCAMBIOGOMMA", "", "true",
                    "conformitaCambioGomme=CONFORMITA_CAMBIO_GOMME,cambioStagionale=CAMBIO_STAGIONALE", ""},
            {"InsertChilometri", "Chilometri", "", "IDCHILOMETRI", "true", "", ""},
            {"UpdateTermination", "Termination", "idTermination=IDTERMINATION", "", "true", "", ""},
            {"UpdateDelivery", "Delivery", "idDelivery=IDDELIVERY", "", "true", "", ""},
            {"InsertSinistri", "Sinistro", "", "IDSINISTRO", "id", "codFisPIVAContraenteA=CODFIS_PIVACONTRAENTEA,"
                    + "codFisPIVAContraenteB=CODFIS_PIVACONTRAENTEB,codFiscTestimone2=CODFISC_TESTIMONE2", ""},
            {"InsertAllegatoSinistro", "AllegatoSinistro", "", "IDALLEGATOSINISTRO", "true", "", ""},
            {"InsertSoccorso", "Soccorso", "", "IDSOCCORSO", "true", "lon=LONGITUDE,lat=LATITUDE,soccorsoDate=DATASOCCORSO", ""},
            {"InsertASSEGNAZIONESOSTITUTIVA", "AssegnazioneSostitutiva", "", "IDASSEGNAZIONESOSTITUTIVA", "true", "idAssegnazioneSostitutiva=", ""},
            {"UpdateASSEGNAZIONESOSTITUTIVA", "AssegnazioneSostitutiva", "idAssegnazioneSostitutiva=IDASSEGNAZIONESOSTITUTIVA", "", "true", "", ""},
    };

    /**
     * Survey types, in the order the centre detail screen places them: type, the table of the
     * rated records, their id column, their supplier column (empty: rated per record), and the
     * SURVEYTYPE name the centre detail screen matches.
     */
    private static final String[][] SURVEYS = {
            {"1", "Riparazione", "IDRIPARAZIONE", "FORNITORE", "Riparazione"},
            {"3", "Delivery", "IDDELIVERY", "FORNITORE", "Ritiro Nuovo"},
            {"4", "Termination", "IDTERMINATION", "FORNITORE", "Restituzione Vettura"},
            {"6", "CambioGomma", "IDCAMBIOGOMMA", "FORNITORI", "Gomme"},
            {"5", "Soccorso", "IDSOCCORSO", "", "Soccorso"},
    };

    private final Map<String, List<Map<String, String>>> mTables = new LinkedHashMap<>();
    private HttpServer mServer;

    /** Starts a service with fresh tables on 127.0.0.1; port 0 takes a free port. */
    public static FleetService start(int port) throws IOException {
        FleetService service = new FleetService();
        service.load();
        service.mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        service.mServer.createContext(PATH, service::handle);
        service.mServer.start();
        return service;
    }

    public String url() {
        return "http://127.0.0.1:" + mServer.getAddress().getPort() + PATH;
    }

    public void stop() {
        mServer.stop(0);
    }

    /** The live rows of a table. */
    public synchronized List<Map<String, String>> table(String name) {
        return mTables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).url());
    }

    private void load() throws IOException {
        try (InputStream in = FleetService.class.getResourceAsStream("fleet-data.xml")) {
            SAXParserFactory.newInstance().newSAXParser().parse(in, new DefaultHandler() {
                private List<Map<String, String>> mRows;

                @Override
                public void startElement(String uri, String localName, String qName, Attributes attributes) {
                    if (qName.equals("table")) {
                        mRows = table(attributes.getValue("name"));
                    } else if (qName.equals("row")) {
                        Map<String, String> row = new LinkedHashMap<>();
                        for (int i = 0; i < attributes.getLength(); i++) {
                            String value = attributes.getValue(i);
                            row.put(attributes.getQName(i), value.startsWith("file:") ? file(value.substring(5)) : value);
                        }
                        mRows.add(row);
                    }
                }
            });
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static String file(String name) {
        try (InputStream in = FleetService.class.getResourceAsStream(name)) {
            return Base64.getEncoder().encodeToString(in.readAllBytes());
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String action = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPAction")).replace("\"", "");
        String op = action.substring(action.lastIndexOf('/') + 1);
        Map<String, String> params = new LinkedHashMap<>();
        int status = 200;
        String body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            builder.setErrorHandler(new DefaultHandler());
            Element envelope = builder.parse(exchange.getRequestBody()).getDocumentElement();
            for (Node n = envelope.getFirstChild(); n != null; n = n.getNextSibling()) {
                Element call = "Body".equals(n.getLocalName()) ? firstElement(n) : null;
                if (call != null) {
                    // The operation is taken from the name of the body's first element, so it wins
                    // over the SOAPAction header, and a request with no readable envelope still
                    // gets answered from the SOAPAction with no parameters. ASMX by default picks
                    // the method from the SOAPAction header, and it answers a body that is not
                    // valid XML with a fault.
                    op = call.getLocalName();
                    for (Element e = firstElement(call); e != null; e = nextElement(e)) {
                        params.put(e.getLocalName(), e.getTextContent());
                    }
                }
            }
        } catch (Exception e) {
            // no envelope: the SOAPAction names the operation
        }
        try {
            Object result = call(op, params);
            if (result == null) {
                status = 500;
                body = fault("soap:Client", "Server did not recognize the value of HTTP Header SOAPAction: http://tempuri.org/" + op + ".");
            } else {
                body = "<" + op + "Response xmlns=\"http://tempuri.org/\"><" + op + "Result>"
                        + (result instanceof String ? esc((String) result) : dataSet(rows(result)))
                        + "</" + op + "Result></" + op + "Response>";
            }
        } catch (Exception e) {
            status = 500;
            body = fault("soap:Server", "Server was unable to process request. ---> " + e);
        }
        byte[] bytes = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\"><soap:Body>"
                + body + "</soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, String>> rows(Object result) {
        return (List<Map<String, String>>) result;
    }

    private static Element firstElement(Node parent) {
        Node n = parent.getFirstChild();
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    private static Element nextElement(Node node) {
        Node n = node.getNextSibling();
        while (n != null && !(n instanceof Element)) n = n.getNextSibling();
        return (Element) n;
    }

    private static String fault(String code, String text) {
        return "<soap:Fault><faultcode>" + code + "</faultcode><faultstring>" + esc(text) + "</faultstring><detail /></soap:Fault>";
    }

    /**
     * Only the diffgram is written here, unlike ASMX, which puts the DataSet's inline xs:schema
     * element ahead of the diffgram in the Result. A client that reads that schema gets nothing
     * from this stub.
     */
    private static String dataSet(List<Map<String, String>> rows) {
        StringBuilder xml = new StringBuilder("<diffgr:diffgram xmlns:msdata=\"urn:schemas-microsoft-com:xml-msdata\""
                + " xmlns:diffgr=\"urn:schemas-microsoft-com:xml-diffgram-v1\">");
        if (!rows.isEmpty()) {
            xml.append("<NewDataSet xmlns=\"\">");
            for (int i = 0; i < rows.size(); i++) {
                xml.append("<Table diffgr:id=\"Table").append(i + 1).append("\" msdata:rowOrder=\"").append(i).append("\">");
                for (Map.Entry<String, String> cell : rows.get(i).entrySet()) {
                    if (cell.getValue() != null && !cell.getValue().isEmpty()) {
                        xml.append('<').append(cell.getKey()).append('>').append(esc(cell.getValue())).append("</").append(cell.getKey()).append('>');
                    }
                }
                xml.append("</Table>");
            }
            xml.append("</NewDataSet>");
        }
        return xml.append("</diffgr:diffgram>").toString();
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Answers a list of rows for a DataSet, a String for a primitive, or null for an unknown operation. */
    private synchronized Object call(String op, Map<String, String> p) {
        for (String[] get : GETS) {
            if (get[0].equals(op)) return get(get, p);
        }
        for (String[] write : WRITES) {
            if (write[0].equals(op)) return write(write, p);
        }
        List<Map<String, String>> out = new ArrayList<>();
        switch (op) {
            case "varifyUser":
                for (Map<String, String> d : table("Driver")) {
                    Map<String, String> c = first("Contratto", "CODICECONTRATTO", d.get("CODICECONTRATTO"));
                    if (same(d.get("USERNAME"), p.get("Username")) && d.get("PASSWORD").equals(p.get("Password"))
                            && (p(p, "targa").isEmpty() || same(c.get("TARGA"), p.get("targa")))) {
                        out.add(pick("CODICECONTRATTO,TARGA,ID,DATASCADENZA,DATASCADENZACONTRATTO,IDGRUPPOCLIENTE,IDCLIENTE,IDFORNITORENLT,"
                                + "NOMINATIVODRIVER,IDCONTRATTO,IDUTENTE", d, c, first("Patente", "CODICECONTRATTO", d.get("CODICECONTRATTO"))));
                    }
                }
                return out;
            case "GetScadenziariByCodiceContratto":
                for (Map<String, String> d : select("Driver", "CODICECONTRATTO", p.get("codiceContratto"))) {
                    out.add(pick("NOMINATIVODRIVER,DATASCADENZA,IDPATENTE", d, first("Patente", "CODICECONTRATTO", d.get("CODICECONTRATTO"))));
                }
                return out;
            case "getFornitorisByFilter": {
                // strfilter holds the quoted types, e.g. 'ASP','CARROZZERIA'; distance 0 means any.
                Set<String> types = new HashSet<>();
                Matcher quoted = Pattern.compile("'([^']*)'").matcher(p(p, "strfilter"));
                while (quoted.find()) types.add(quoted.group(1).toUpperCase(Locale.ROOT));
                double km = Double.parseDouble(p(p, "distance").isEmpty() ? "0" : p(p, "distance"));
                for (Map<String, String> f : select("Fornitori", "IDFORNITORENLT", p.get("idfornitorenlt"))) {
                    if (types.contains(f.get("TIPOLOGIAFORNITORE").toUpperCase(Locale.ROOT)) && (km <= 0
                            || distance(Double.parseDouble(p(p, "lat")), Double.parseDouble(p(p, "lng")),
                            Double.parseDouble(f.get("LATITUDE")), Double.parseDouble(f.get("LONGITUDE"))) <= km)) {
                        out.add(pick("ID,FORNITORI,TIPOLOGIAFORNITORE,LATITUDE,LONGITUDE", f));
                    }
                }
                return out;
            }
            case "GetContratto":
                // The mileage figures: the last reading, and its pace kept over the whole contract.
                for (Map<String, String> c : select("Contratto", "TARGA", p.get("targa"))) {
                    if (!same(c.get("IDFORNITORENLT"), p.get("IDFORNITORENLT"))) continue;
                    Map<String, String> row = new LinkedHashMap<>(c);
                    Map<String, String> last = null;
                    for (Map<String, String> k : select("Chilometri", "CODICECONTRATTO", c.get("CODICECONTRATTO"))) {
                        if (last == null || !date(k.get("DATAINSERIMENTO")).isBefore(date(last.get("DATAINSERIMENTO")))) last = k;
                    }
                    long projection = 0;
                    if (last != null) {
                        OffsetDateTime begin = date(c.get("DATA_INIZIO_CONTRATTO"));
                        long days = Math.max(1, ChronoUnit.DAYS.between(begin, date(last.get("DATAINSERIMENTO"))));
                        long total = ChronoUnit.DAYS.between(begin, begin.plusMonths(Long.parseLong(c.get("DURATA"))));
                        projection = Math.round(Long.parseLong(last.get("KM")) * (double) total / days);
                        row.put("DATA_ULTIMA_RILEVAZIONE", last.get("DATAINSERIMENTO"));
                    }
                    row.put("KM_ULTIMA_RILEVAZIONE", last == null ? "0" : last.get("KM"));
                    row.put("PROIEZIONE_KM", String.valueOf(projection));
                    row.put("ECCEDENZA_KM", String.valueOf(Math.max(0, projection - Long.parseLong(c.get("KM")))));
                    out.add(row);
                }
                return out;
            case "GetCarburanteByTarga":
                for (Map<String, String> card : select("CartaCarburante", "TARGA", p.get("targa"))) {
                    long litres = 0;
                    BigDecimal amount = BigDecimal.ZERO;
                    for (Map<String, String> d : select("CarburanteDettaglio", "IDCARTACARBURANTE", card.get("IDCARTACARBURANTE"))) {
                        litres += Long.parseLong(d.get("LITRI"));
                        amount = amount.add(new BigDecimal(d.get("IMPORTO")));
                    }
                    Map<String, String> row = new LinkedHashMap<>(card);
                    row.put("TOTALLITRI", String.valueOf(litres));
                    row.put("TOTALIMPORTO", amount.toPlainString());
                    out.add(row);
                }
                return out;
            case "GetUserSurvey":
                for (Map<String, String> a : answers(p(p, "idSurveyType"))) {
                    if (same(a.get("RIPARAZIONEID"), p.get("riparazioneID")) && same(a.get("IDUSER"), p.get("iduser"))) {
                        out.add(pick("QUESTION,ANSWER,IDSURVEYQUESTION", a));
                    }
                }
                return out;
            case "GetAverageRatingByParameter":
                for (String[] s : SURVEYS) {
                    if (s[3].isEmpty()) continue;
                    List<Map<String, String>> scope = new ArrayList<>();
                    for (Map<String, String> a : answers(s[0])) {
                        if (same(a.get("FORNITORE"), p.get("fornitore"))) scope.add(a);
                    }
                    out.add(row("SURVEYTYPE", s[4], "SURVEYCOUNT", count(scope), "AVERAGERATING", average(scope)));
                }
                return out;
            case "GetAverageRatingForAllSurveyQuestionByParam":
                for (String[] s : SURVEYS) {
                    if (s[3].isEmpty()) continue;
                    for (Map<String, String> q : select("SurveyQuestion", "IDSURVEYTYPE", s[0])) {
                        List<Map<String, String>> scope = new ArrayList<>();
                        for (Map<String, String> a : answers(s[0])) {
                            if (same(a.get("FORNITORE"), p.get("fornitore")) && a.get("IDSURVEYQUESTION").equals(q.get("IDSURVEYQUESTION"))) scope.add(a);
                        }
                        if (!scope.isEmpty()) out.add(row("QUESTION", q.get("QUESTION"), "AVERAGERATING", average(scope)));
                    }
                }
                return out;
            case "GetSoccorsoAverageRating": {
                // Row 0 is the contract's overall roadside rating, then one row per question.
                List<Map<String, String>> scope = new ArrayList<>();
                for (Map<String, String> a : answers("5")) {
                    if (same(a.get("CODICECONTRATTO"), p.get("codiceContratto"))) scope.add(a);
                }
                out.add(row("AVERAGERATING", average(scope)));
                for (Map<String, String> q : select("SurveyQuestion", "IDSURVEYTYPE", "5")) {
                    List<Map<String, String>> asked = new ArrayList<>();
                    for (Map<String, String> a : scope) {
                        if (a.get("IDSURVEYQUESTION").equals(q.get("IDSURVEYQUESTION"))) asked.add(a);
                    }
                    out.add(row("QUESTION", q.get("QUESTION"), "AVERAGERATING", average(asked)));
                }
                return out;
            }
            default:
                return null;
        }
    }

    private List<Map<String, String>> get(String[] get, Map<String, String> p) {
        Map<String, String> filters = pairs(get[2]);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(get[1])) {
            if (!matches(r, filters, p)) continue;
            Map<String, String> row = get[3].isEmpty() ? new LinkedHashMap<>(r) : pick(get[3], r);
            if (get.length > 4) rate(row, get[4], p(p, get[5]));
            out.add(row);
        }
        return out;
    }

    private String write(String[] write, Map<String, String> p) {
        Map<String, String> keys = pairs(write[2]), names = pairs(write[5]);
        List<Map<String, String>> rows = table(write[1]), hits = new ArrayList<>();
        for (Map<String, String> r : rows) {
            if (!keys.isEmpty() && matches(r, keys, p)) hits.add(r);
        }
        if (hits.isEmpty() && !write[3].isEmpty()) {
            long id = 0;
            for (Map<String, String> r : rows) id = Math.max(id, Long.parseLong(r.get(write[3])));
            Map<String, String> row = new LinkedHashMap<>();
            row.put(write[3], String.valueOf(id + 1));
            row.putAll(pairs(write[6]));
            rows.add(row);
            hits.add(row);
        }
        if (hits.isEmpty()) return "false";
        for (Map<String, String> row : hits) {
            for (Map.Entry<String, String> param : p.entrySet()) {
                String column = keys.containsKey(param.getKey()) ? keys.get(param.getKey())
                        : names.getOrDefault(param.getKey(), param.getKey().toUpperCase(Locale.ROOT));
                if (!column.isEmpty()) row.put(column, serverDate(param.getValue()));
            }
            if (write[0].equals("InsertAppointment") && first("Fornitori", "FORNITORI", row.get("FORNITORI")).containsKey("ID")) {
                row.put("IDFORNITORI", first("Fornitori", "FORNITORI", row.get("FORNITORI")).get("ID"));
            }
            if (write[0].equals("insertNotaspesa")) {
                try {
                    row.put("PREZZOUNITARIO", new BigDecimal(row.get("CURIMPORTOSPESA")).divide(new BigDecimal(row.get("QTA")), 3, RoundingMode.HALF_UP).toPlainString());
                } catch (RuntimeException e) {
                    // no unit price without an amount and a quantity
                }
            }
        }
        return write[4].equals("id") ? hits.get(0).get(write[3]) : "true";
    }

    /** Adds ISVERIFY (the user has rated this record), SURVEYCOUNT and AVERAGERATING (of its supplier, or of the record). */
    private void rate(Map<String, String> row, String type, String user) {
        String[] survey = survey(type);
        List<Map<String, String>> scope = new ArrayList<>();
        boolean verified = false;
        for (Map<String, String> a : answers(type)) {
            boolean record = a.get("RIPARAZIONEID").equals(row.get(survey[2]));
            verified |= record && a.get("IDUSER").equals(user);
            if (survey[3].isEmpty() ? record : same(a.get("FORNITORE"), row.get(survey[3]))) scope.add(a);
        }
        row.put("ISVERIFY", verified ? "1" : "0");
        row.put("SURVEYCOUNT", count(scope));
        row.put("AVERAGERATING", average(scope));
    }

    /** The stored answers to one survey type's questions, with the QUESTION and the rated record's FORNITORE and CODICECONTRATTO. */
    private List<Map<String, String>> answers(String type) {
        String[] survey = survey(type);
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> a : table("UserSurvey")) {
            Map<String, String> question = first("SurveyQuestion", "IDSURVEYQUESTION", a.get("IDSURVEYQUESTION"));
            if (survey == null || !type.equals(question.get("IDSURVEYTYPE"))) continue;
            Map<String, String> record = first(survey[1], survey[2], a.get("RIPARAZIONEID"));
            Map<String, String> answer = new LinkedHashMap<>(a);
            answer.put("QUESTION", question.get("QUESTION"));
            answer.put("FORNITORE", survey[3].isEmpty() ? "" : record.getOrDefault(survey[3], ""));
            answer.put("CODICECONTRATTO", record.getOrDefault("CODICECONTRATTO", ""));
            out.add(answer);
        }
        return out;
    }

    private static String[] survey(String type) {
        for (String[] s : SURVEYS) {
            if (s[0].equals(type)) return s;
        }
        return null;
    }

    /** The number of surveys: one per record and user. */
    private static String count(List<Map<String, String>> answers) {
        Set<String> surveys = new HashSet<>();
        for (Map<String, String> a : answers) surveys.add(a.get("RIPARAZIONEID") + "/" + a.get("IDUSER"));
        return String.valueOf(surveys.size());
    }

    private static String average(List<Map<String, String>> answers) {
        double sum = 0;
        for (Map<String, String> a : answers) sum += Double.parseDouble(a.get("ANSWER"));
        return String.format(Locale.ROOT, "%.2f", answers.isEmpty() ? 0 : sum / answers.size());
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371 * Math.asin(Math.sqrt(h));
    }

    /** A date as the screens parse it: one sent without a zone is Italian time; others are kept. */
    private static String serverDate(String value) {
        Matcher m = DATE.matcher(value.trim());
        if (!m.matches()) return value;
        if (m.group(4) == null) {
            return LocalDateTime.parse(m.group(1) + (m.group(2) == null ? "T00:00:00" : m.group(2))).atZone(ZoneId.of("Europe/Rome")).format(SERVER_DATE);
        }
        return m.group(1) + (m.group(2) == null ? "T00:00:00" : m.group(2)) + (m.group(4).equals("Z") ? "+0000" : m.group(4).replace(":", ""));
    }

    private static OffsetDateTime date(String value) {
        return OffsetDateTime.parse(value, SERVER_DATE);
    }

    private Map<String, String> first(String table, String column, String value) {
        List<Map<String, String>> rows = select(table, column, value);
        return rows.isEmpty() ? new LinkedHashMap<>() : rows.get(0);
    }

    private List<Map<String, String>> select(String table, String column, String value) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : table(table)) {
            if (same(r.get(column), value)) out.add(r);
        }
        return out;
    }

    /** As SQL compares them: ignoring case, and an empty cell matches nothing. */
    private static boolean same(String cell, String value) {
        return cell != null && !cell.trim().isEmpty() && value != null && cell.trim().equalsIgnoreCase(value.trim());
    }

    private static boolean matches(Map<String, String> row, Map<String, String> filters, Map<String, String> p) {
        for (Map.Entry<String, String> f : filters.entrySet()) {
            if (!same(row.get(f.getValue()), p.get(f.getKey()))) return false;
        }
        return true;
    }

    private static String p(Map<String, String> p, String name) {
        return p.getOrDefault(name, "").trim();
    }

    /** "a=B,c=D" as a map. */
    private static Map<String, String> pairs(String list) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String pair : list.split(",")) {
            if (!pair.isEmpty()) out.put(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
        }
        return out;
    }

    /** The named columns, each from the first source that has it. */
    @SafeVarargs
    private static Map<String, String> pick(String columns, Map<String, String>... sources) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String column : columns.split(",")) {
            for (Map<String, String> source : sources) {
                if (source.get(column) != null && !source.get(column).isEmpty()) {
                    out.put(column, source.get(column));
                    break;
                }
            }
        }
        return out;
    }

    /** A row of the given column, value pairs, in order. */
    public static Map<String, String> row(String... cells) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < cells.length; i += 2) out.put(cells[i], cells[i + 1]);
        return out;
    }
}
