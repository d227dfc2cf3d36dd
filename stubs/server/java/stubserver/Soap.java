// The back end's stand-in (not the real service): the SOAP 1.1 methods of CalmeriaMobileService.asmx (launcher) and
// MobileService.asmx (epidemic, xdrinfo). Each takes the Simple-XML text of its `request` parameter and answers the
// XML the app's response classes read, from the store.
package stubserver;

import static stubserver.Store.byId;
import static stubserver.Store.n;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

final class Soap {
    private Soap() {
    }

    /** Answers one SOAP call: the envelope in, the envelope out (a Fault for an unknown method or bad XML). */
    static String handle(Store st, String soapAction, String body) {
        String method = "";
        try {
            Element bodyEl = child(parse(body), "Body");
            Element call = bodyEl == null ? null : kids(bodyEl).stream().findFirst().orElse(null);
            if (call == null) throw new IllegalArgumentException("no SOAP Body");
            // The method is taken from the first element in the Body, and the SOAPAction header
            // only appears in the fault text. ASP.NET .asmx services route on the SOAPAction
            // header by default.
            method = call.getLocalName() != null ? call.getLocalName() : call.getTagName();
            Map<String, String> params = new LinkedHashMap<>();
            for (Element p : kids(call)) params.put(local(p), p.getTextContent());
            st.received.add(new Store.Received("soap", method, params.getOrDefault("request", "")));
            String result = call(st, method, params.getOrDefault("request", ""));
            if (result == null) return fault("Server did not recognize the value of HTTP Header SOAPAction: " + soapAction);
            return envelope("<" + method + "Response xmlns=\"http://tempuri.org/\"><" + method + "Result>" + esc(result)
                    + "</" + method + "Result></" + method + "Response>");
        } catch (Exception e) {
            // Every error here becomes a soap:Client fault whose text is the Java exception.
            // ASP.NET .asmx services report an exception thrown inside a web method as a
            // soap:Server fault reading "Server was unable to process request."
            return fault(method + ": " + e);
        }
    }

    static String call(Store st, String method, String request) throws Exception {
        Element r = request.isBlank() ? null : parse(request);
        switch (method) {
            case "Authenticate": return authenticate(st, r);
            case "GetAppUpdateInfo": return appUpdateInfo(st, r);
            case "GetBaseData": return baseData(st, r);
            case "GetMobileIcon": return mobileIcon(st, r);
            case "GetUserBaseData": return userBaseData(st, r);
            case "GetUserExtraData": return userExtraData(st, r);
            case "PostMobileQueueData": return postQueueData(st, r);
            default: return null;
        }
    }

    private static String authenticate(Store st, Element r) {
        JsonObject u = st.user(text(r, "Account"));
        int code = u == null ? 404 : !s(u, "Password").equals(text(r, "Password")) ? 401 : n(u, "Locked") == 1 ? 403 : 0;
        if (code != 0) return e("AuthenticateResponse", e("Error", t("Code", code)));
        return e("AuthenticateResponse", e("Data", t("Account", n(u, "Id")) + t("Name", s(u, "Name"))
                + t("Avatar", s(u, "Avatar")) + t("RegionID", n(u, "RegionID")) + t("AgencyID", n(u, "AgencyID"))
                + t("AgencyName", s(u, "AgencyName"))));
    }

    private static String appUpdateInfo(Store st, Element r) {
        JsonObject app = byKey(st.apps, "AppCode", text(r, "AppCode"));
        if (app == null) return "404";
        return e("GetAppUpdateInfoResponse", e("Data", t("Version", s(app, "Version"))
                + t("URI", st.baseUrl + "/files/APK/" + s(app, "File"))));
    }

    /** Types "@1@9@|@2@" asks for kinds 1, 9 and 2; a Timestamp equal to the data version gets an empty Base. */
    private static String baseData(Store st, Element r) {
        Set<String> kinds = kinds(text(r, "Types"));
        long version = n(st.seed, "version");
        boolean current = !text(r, "Timestamp").isEmpty() && parseLong(text(r, "Timestamp")) == version;
        StringBuilder items = new StringBuilder();
        if (!current) {
            for (JsonObject a : st.animals) {
                if (kinds.contains("1")) items.append(item(n(a, "Id"), s(a, "Name"), 1));
                if (kinds.contains("9")) items.append(item(n(a, "Id"), n(a, "Nostart") + "@" + s(a, "Flags"), 9));
            }
            if (kinds.contains("2"))
                for (JsonObject v : st.vaccines) items.append(item(n(v, "Id"), s(v, "Name") + "@" + n(v, "AnimalId"), 2));
            for (JsonObject d : st.diseases) {
                if (kinds.contains("5")) items.append(item(n(d, "Id"), s(d, "Name"), 5));
                if (kinds.contains("6"))
                    for (JsonElement a : d.getAsJsonArray("Animals")) items.append(item(a.getAsLong(), s(d, "Id"), 6));
            }
            if (kinds.contains("7")) for (JsonObject m : st.modules)
                items.append(item(n(m, "Id"), s(m, "Name") + "@" + n(m, "Parent") + "@" + n(m, "Order"), 7));
        }
        return e("GetBaseDataResponse", e("Data", t("Timestamp", Store.now()) + t("VerTimestamp", version)
                + e("Base", items.toString())));
    }

    private static String item(long id, String name, int kind) {
        return e("Item", t("ID", id) + t("Name", name) + t("Value", kind));
    }

    /** Icons changed after currentDateTime (all when it is empty). */
    private static String mobileIcon(Store st, Element r) {
        long since = Store.time(text(r, "currentDateTime"));
        boolean changed = since < 0 || Store.time(s(st.seed, "iconTime")) > since;
        StringBuilder items = new StringBuilder();
        if (changed) for (JsonObject m : st.modules)
            items.append("<Item id=\"").append(n(m, "Id")).append("\" IconName=\"").append(esc(s(m, "Icon"))).append("\"/>");
        return e("GetAppMobileIconResponse", e("Data", t("IconUrl", st.baseUrl + "/files/Icon/")
                + t("IconReturnDateTime", Store.now()) + e("Items", items.toString())));
    }

    /** Types @3@ plans of the user's region (or above it), @4@ prevention workers in it, @8@ the user's menu. */
    private static String userBaseData(Store st, Element r) {
        JsonObject u = byId(st.users, "Id", parseLong(text(r, "UserToken")));
        if (u == null) return e("GetUserBaseDataResponse", e("Error", t("Code", 404)));
        long region = text(r, "UserRegion").isBlank() ? n(u, "RegionID") : parseLong(text(r, "UserRegion"));
        Set<String> kinds = kinds(text(r, "Types"));
        StringBuilder data = new StringBuilder(t("Timestamp", Store.now()));
        if (kinds.contains("3")) {
            StringBuilder plans = new StringBuilder();
            for (JsonObject p : st.plans) {
                if (!st.within(region, n(p, "RegionID"))) continue;
                StringBuilder ids = new StringBuilder();
                for (JsonElement pair : p.getAsJsonArray("AnimalDiseaseIDs")) ids.append(e("Value",
                        t("AnimalID", pair.getAsJsonArray().get(0).getAsLong())
                                + t("DiseaseID", pair.getAsJsonArray().get(1).getAsLong())));
                plans.append(e("Plan", t("PlanID", n(p, "PlanID")) + t("PlanName", s(p, "PlanName"))
                        + t("StartDate", s(p, "StartDate")) + t("EndDate", s(p, "EndDate")) + t("ResName", s(p, "ResName"))
                        + t("ResTel", s(p, "ResTel")) + e("AnimalDiseaseIDs", ids.toString())));
            }
            data.append(e("Plans", plans.toString()));
        }
        if (kinds.contains("4")) {
            StringBuilder eps = new StringBuilder();
            for (JsonObject w : st.workers) if (st.within(n(w, "Region"), region))
                eps.append(e("Item", t("ID", n(w, "ID")) + t("Name", s(w, "Name")) + t("Region", n(w, "Region"))));
            data.append(e("EPS", eps.toString()));
        }
        if (kinds.contains("8")) {
            List<String> ids = new ArrayList<>();
            for (JsonElement m : u.getAsJsonArray("Menu")) ids.add(m.getAsString());
            data.append(e("Menu", e("Item", t("MenuList", String.join(",", ids)))));
        }
        return e("GetUserBaseDataResponse", e("Data", data.toString()));
    }

    /** Counts of what this user has uploaded and may see. */
    private static String userExtraData(Store st, Element r) {
        long user = parseLong(text(r, "UserToken")), region = parseLong(text(r, "UserRegion"));
        long immunes = st.immunes.stream().filter(o -> n(o, "UserId") == user).count();
        long batch = st.queue.stream().filter(o -> n(o, "UserID") == user).count();
        long tags = st.earTags.stream().filter(o -> n(o, "UserId") == user).count();
        long owners = st.owners.stream().filter(o -> n(o, "Status") == 1 && st.within(n(o, "RegionId"), region)).count();
        String data = kv("ImmuneCount", immunes) + kv("BatchImmuneCount", batch) + kv("EarTagCount", tags)
                + kv("OwnerCount", owners);
        return e("ResponseOfKeyValueEntity", t("Count", 4) + e("Data", data));
    }

    private static String kv(String key, long value) {
        return e("KeyValueEntity", t("Key", key) + t("Value", value));
    }

    /** Keeps a queued batch immunisation; the same record sent again replaces the first. Status 1 = accepted. */
    private static String postQueueData(Store st, Element r) {
        Element batch = child(child(r, "Data"), "BatchImmune");
        if (batch == null) return e("PostMobileQueueDataResponse", t("Status", 0));
        JsonObject rec = Store.obj("QueueId", st.next(), "DataTypeID", text(r, "DataTypeID"), "DeviceID", text(r, "DeviceID"),
                "AppCode", text(r, "AppCode"), "Received", Store.now());
        for (String k : new String[]{"ImmunePlanID", "PerventionPeopleID", "ImmuneTime", "FarmerName", "Telphone", "IDCard",
                "FeedingTypeID", "UserID", "RegionID", "RecordNumber"}) rec.addProperty(k, text(batch, k));
        JsonArray animals = new JsonArray();
        Element entity = child(batch, "ImmuneEntity");
        for (Element a : entity == null ? List.<Element>of() : kids(entity)) {
            JsonArray ds = new JsonArray();
            Element diseases = child(a, "Diseases");
            for (Element d : diseases == null ? List.<Element>of() : kids(diseases))
                ds.add(Store.obj("DiseaseID", parseLong(text(d, "DiseaseID")), "ImmuneCount", parseLong(text(d, "ImmuneCount")),
                        "OperateID", parseLong(text(d, "OperateID"))));
            animals.add(Store.obj("ID", parseLong(a.getAttribute("ID")), "TotalCount", parseLong(a.getAttribute("TotalCount")),
                    "Diseases", ds));
        }
        rec.add("Animals", animals);
        st.queue.removeIf(q -> s(q, "ImmuneTime").equals(s(rec, "ImmuneTime")) && s(q, "UserID").equals(s(rec, "UserID"))
                && s(q, "ImmunePlanID").equals(s(rec, "ImmunePlanID")) && s(q, "IDCard").equals(s(rec, "IDCard")));
        st.queue.add(rec);
        return e("PostMobileQueueDataResponse", t("Status", 1));
    }

    // ---- XML helpers ----
    static Element parse(String xml) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        f.setExpandEntityReferences(false);
        return f.newDocumentBuilder().parse(new InputSource(new StringReader(xml.trim()))).getDocumentElement();
    }

    private static String local(Element e) {
        return e.getLocalName() != null ? e.getLocalName() : e.getTagName().replaceFirst(".*:", "");
    }

    static List<Element> kids(Element parent) {
        List<Element> out = new ArrayList<>();
        for (Node c = parent.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element el) out.add(el);
        return out;
    }

    /** The first child element of that local name (any case), or null. */
    static Element child(Element parent, String name) {
        if (parent == null) return null;
        for (Element c : kids(parent)) if (local(c).equalsIgnoreCase(name)) return c;
        return null;
    }

    static String text(Element parent, String name) {
        Element c = child(parent, name);
        return c == null ? "" : c.getTextContent().trim();
    }

    private static Set<String> kinds(String types) {
        Set<String> out = new HashSet<>();
        for (String k : types.split("[@|]")) if (!k.isBlank()) out.add(k.trim());
        return out;
    }

    private static JsonObject byKey(List<JsonObject> l, String key, String value) {
        for (JsonObject o : l) if (s(o, key).equals(value)) return o;
        return null;
    }

    private static long parseLong(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String e(String name, String inner) {
        return "<" + name + ">" + inner + "</" + name + ">";
    }

    static String t(String name, Object value) {
        return e(name, esc(String.valueOf(value)));
    }

    static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String fault(String message) {
        return envelope("<soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + esc(message)
                + "</faultstring></soap:Fault>");
    }
}
