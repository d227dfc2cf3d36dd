// The back end's stand-in (not the real service): the JSON side. Form posts on <service>.asmx/<Method> (body
// request=<json>, URL-encoded), and the "Action" posts on appsvc.ashx, AppApiSvc.ashx and CalmeriaAppApiSvc.ashx.
// Every answer comes from the store; uploads are kept there.
package stubserver;

import static stubserver.Store.byId;
import static stubserver.Store.n;
import static stubserver.Store.obj;
import static stubserver.Store.objs;
import static stubserver.Store.page;
import static stubserver.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.interfaces.RSAPublicKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import javax.crypto.Cipher;

final class Api {
    private static final SecureRandom RNG = new SecureRandom();
    private static final String SIGNED = "已签收", UNSIGNED = "未签收";

    private Api() {
    }

    /** A form method on <service>.asmx/<method>; null when there is none. */
    static JsonObject form(Store st, String method, Map<String, String> p) {
        String req = p.getOrDefault("request", "").trim();
        JsonObject q = req.startsWith("{") ? JsonParser.parseString(req).getAsJsonObject() : new JsonObject();
        switch (method) {
            case "SyncXdrInfo": return syncXdr(st, q);
            case "EditXdrEx": return editXdrEx(st, q);
            case "AddEarTag": return addEarTag(st, q);
            case "QueryEarTag": return queryEarTag(st, q);
            case "QueryXdr": return queryXdr(st, q);
            case "GetConfig": return ok("Host", st.baseUrl, "Image", st.baseUrl + "/files/XdrImg", "Html", st.baseUrl + "/files/Html");
            case "GetPublicKey": return publicKey(st);
            case "Auth": return auth(st, q, p.getOrDefault("userId", ""));
            case "PullResource": // staff by user id, an owner signed in by SMS by owner id
                return byId(st.users, "Id", num(p.get("userId"))) == null
                        && byId(st.owners, "XdrId", num(p.get("userId"))) == null ? fail("用户不存在")
                    : ok("Menu", st.seed.get("epiMenu"), "Scanncer", st.seed.get("scanners"));
            default: return null;
        }
    }

    /** A JSON post whose "Action" names the operation. */
    static JsonObject action(Store st, JsonObject q) {
        String a = s(q, "Action");
        switch (a) {
            case "CheckUpdate": return checkUpdate(st, q);
            case "SendCode": return sendCode(st, q);
            case "XDRLogin": return xdrLogin(st, q);
            case "QueryXDRList": return queryXdrList(st, q);
            case "QueryXDRListOneYear": return queryXdrOneYear(st, q);
            case "EditXdr": return editXdr(st, q);
            case "TraceBackLogon": return logon(st, q);
            case "TraceBackGetPublicKey": return publicKey(st);
            case "CheckEarTagIsEnabled": return checkEarTags(st, q);
            case "QueryEarTagAssginForCheck": return tagsForCheck(st, q);
            case "QuaryHistoryImmnueEatTag": return history(st, q);
            case "GetEarTagBranchList": return branchList(st, q);
            case "CheckEarTagFromReceive": return signBatch(st, q);
            case "QuaryImmuneInfoList": return immuneList(st, q);
            case "QuaryImmuneDetailInfo": return immuneDetail(st, q);
            case "UpdateImmuneInfo": return updateImmune(st, q);
            case "TraceParameter": return ok("List", "para_ear_factory".equals(s(q, "Type")) ? st.factories : List.of());
            case "QueryEarTagAssginForImmnue": return assignedTags(st, q);
            case "AddEarTagAssgin": return assignTags(st, q);
            default:
                if (a.toUpperCase().contains("GUID") || a.isEmpty() && q.has("GUID")) return xdrByGuid(st, q);
                return fail("未知的Action: " + a);
        }
    }

    // ---- launcher ----
    private static JsonObject checkUpdate(Store st, JsonObject q) {
        JsonObject app = first(st.apps, o -> s(o, "AppCode").equals(s(q, "ModuleId")));
        if (app == null) return ok("Message", "数据暂无APP配置数据", "Data", obj("IsUpgrade", -1, "Version", "", "URL", ""));
        int up = compareVersions(s(app, "Version"), s(q, "Ver")) > 0 ? 1 : 0;
        return ok("Data", obj("IsUpgrade", up, "Version", s(app, "Version"), "URL", st.baseUrl + "/files/APK/" + s(app, "File")));
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int c = Long.compare(i < x.length ? num(x[i]) : 0, i < y.length ? num(y[i]) : 0);
            if (c != 0) return c;
        }
        return 0;
    }

    private static JsonObject sendCode(Store st, JsonObject q) {
        String phone = s(q, "Phone");
        if (ownersByPhone(st, phone).isEmpty()) return fail("该手机号未登记");
        st.smsCodes.put(phone, String.format("%06d", RNG.nextInt(1000000)));
        return ok("Message", "验证码已发送");
    }

    private static JsonObject xdrLogin(Store st, JsonObject q) {
        String phone = s(q, "Phone"), code = s(q, "Code");
        if (code.isEmpty() || !code.equals(st.smsCodes.get(phone))) return fail("验证码错误或已过期");
        st.smsCodes.remove(phone);
        List<JsonObject> users = new ArrayList<>(), modules = new ArrayList<>();
        for (JsonObject o : ownersByPhone(st, phone)) users.add(xdrNew(st, o));
        for (JsonElement m : st.seed.getAsJsonArray("xdrModules")) {
            JsonObject mod = m.getAsJsonObject().deepCopy();
            mod.addProperty("Token", UUID.randomUUID().toString());
            modules.add(mod);
        }
        return ok("Message", "登录成功", "XDRData", users, "ModelData", modules);
    }

    // ---- owners (xdr) ----
    private static List<JsonObject> ownersByPhone(Store st, String phone) {
        return filter(st.owners, o -> n(o, "Status") == 1 && !phone.isEmpty() && s(o, "Tel").equals(phone));
    }

    /** An owner as TAnimalOwnerNew / XdrUser JSON; RowNo (the app's key for it) is its own row in the store. */
    private static JsonObject xdrNew(Store st, JsonObject o) {
        return obj("RowNo", st.owners.indexOf(o) + 1, "XDRId", n(o, "XdrId"), "Name", s(o, "Name"), "Phone", s(o, "Tel"), "IdNo", s(o, "IdNo"),
                "RegionID", n(o, "RegionId"), "RegionName", s(o, "ShortName"), "XDRType", n(o, "Type"), "Address", s(o, "Addr"),
                "longitude", s(o, "Longitude"), "latitude", s(o, "Latitude"), "Modified", s(o, "Modified"), "Status", 1,
                "ImgData", s(o, "ImgName").isEmpty() ? "" : st.baseUrl + "/files/XdrImg/" + s(o, "ImgName"),
                "GUID", s(o, "GUID"), "animal", s(o, "animal"));
    }

    private static List<JsonObject> xdrNewPage(Store st, List<JsonObject> hits, long index, long rows) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : page(hits, index, rows)) out.add(xdrNew(st, o));
        return out;
    }

    private static JsonObject queryXdrList(Store st, JsonObject q) {
        long region = n(q, "RegionId"), type = n(q, "XDRType");
        String name = s(q, "Name"), phone = s(q, "Phone"), guid = s(q, "GUID");
        List<JsonObject> hits = filter(st.owners, o -> n(o, "Status") == 1 && st.within(n(o, "RegionId"), region)
                && (type <= 0 || n(o, "Type") == type) && s(o, "Name").contains(name) && s(o, "Tel").contains(phone)
                && (guid.isEmpty() || s(o, "GUID").equalsIgnoreCase(guid)));
        return ok("Total", hits.size(), "Data", xdrNewPage(st, hits, n(q, "Index"), n(q, "Rows")));
    }

    /** Owners of the user's region changed in the last year, and those the user immunised in it. */
    private static JsonObject queryXdrOneYear(Store st, JsonObject q) {
        JsonObject u = byId(st.users, "Id", n(q, "UserId"));
        if (u == null) return fail("用户不存在");
        long since = System.currentTimeMillis() - 365L * 86400000L;
        Set<Long> immunised = new HashSet<>();
        for (JsonObject im : st.immunes)
            if (n(im, "UserId") == n(u, "Id") && Store.time(s(im, "Immuned")) >= since) immunised.add(n(im, "XdrId"));
        List<JsonObject> hits = filter(st.owners, o -> n(o, "Status") == 1 && (immunised.contains(n(o, "XdrId"))
                || st.within(n(o, "RegionId"), n(u, "RegionID")) && Store.time(s(o, "Modified")) >= since));
        return ok("Total", hits.size(), "Data", xdrNewPage(st, hits, 1, 0));
    }

    private static JsonObject xdrByGuid(Store st, JsonObject q) {
        JsonObject o = first(st.owners, x -> n(x, "Status") == 1 && s(x, "GUID").equalsIgnoreCase(s(q, "GUID")));
        return o == null ? fail("查无此相对人记录") : ok("Data", xdrNew(st, o));
    }

    /** QueryXdr form: owners of a region, 10 a page, leaving out IdList. */
    private static JsonObject queryXdr(Store st, JsonObject q) {
        Set<Long> skip = new HashSet<>();
        for (JsonElement e : Store.arr(q, "IdList")) skip.add(e.getAsLong());
        long type = n(q, "Type");
        List<JsonObject> hits = filter(st.owners, o -> n(o, "Status") == 1 && !skip.contains(n(o, "XdrId"))
                && st.within(n(o, "RegionId"), n(q, "RegionId")) && (type <= 0 || n(o, "Type") == type)
                && s(o, "Name").contains(s(q, "Name")) && s(o, "Tel").contains(s(q, "Tel")));
        return ok("Total", hits.size(), "List", page(hits, n(q, "Index"), 10), "Token", s(q, "Token"));
    }

    /** Owners the client holds: the server's newer ones come back in List, the client's newer (or unknown) ids in IdList. */
    private static JsonObject syncXdr(Store st, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        for (JsonObject c : objs(q, "List")) {
            JsonObject o = st.owner(n(c, "XdrId"));
            long client = Store.time(s(c, "Modified")), server = o == null ? -1 : Store.time(s(o, "Modified"));
            if (o == null || client > server) ids.add(n(c, "XdrId"));
            else if (server > client) list.add(o.deepCopy());
        }
        return ok("List", list, "IdList", ids);
    }

    private static JsonObject editXdrEx(Store st, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject in : objs(q, "List")) {
            JsonObject o = upsertOwner(st, in);
            out.add(obj("XdrId", n(o, "XdrId"), "ImgName", s(o, "ImgName")));
        }
        return ok("Message", "保存成功", "List", out, "Token", s(q, "Token"));
    }

    /** The owner by id (1..MAX_INT), else by name and id number, else a new one; fields and photo from `in`. */
    private static JsonObject upsertOwner(Store st, JsonObject in) {
        long id = n(in, "XdrId");
        boolean serverId = id > 0 && id <= Integer.MAX_VALUE;
        JsonObject o = serverId ? byId(st.owners, "XdrId", id) : first(st.owners, x -> n(x, "Status") == 1
                && s(x, "Name").equals(s(in, "Name")) && s(x, "IdNo").equals(s(in, "IdNo")));
        if (o == null) {
            o = obj("XdrId", serverId ? id : st.next(), "GUID", UUID.randomUUID().toString(), "ImgName", "", "animal", "");
            st.owners.add(o);
        }
        for (String k : new String[]{"Name", "Type", "IdNo", "RegionId", "Tel", "Addr", "Longitude", "Latitude", "ShortName"})
            if (in.has(k) && !in.get(k).isJsonNull()) o.add(k, in.get(k));
        String region = st.regionName(n(o, "RegionId"));
        if (!region.isEmpty()) o.addProperty("ShortName", region);
        o.addProperty("Modified", s(in, "Modified").isEmpty() ? Store.now() : s(in, "Modified"));
        o.addProperty("Status", 1);
        if (!s(in, "Img").isEmpty()) {
            String name = n(o, "XdrId") + ".jpg";
            st.files.put("XdrImg/" + name, Base64.getMimeDecoder().decode(s(in, "Img")));
            o.addProperty("ImgName", name);
        }
        return o;
    }

    // ---- immunisations ----
    /** EditXdr: one immunisation per bean, new owners created; 1001 = refused for good. A record sent again is not doubled. */
    private static JsonObject editXdr(Store st, JsonObject q) {
        long user = n(q, "UserId");
        List<JsonObject> beans = objs(q, "List");
        if (beans.isEmpty()) return fail("没有免疫数据");
        Set<String> firstDone = new HashSet<>();
        for (JsonObject im : st.immunes) if (n(im, "ImmuneType") == 1) for (JsonObject d : details(im)) firstDone.add(s(d, "Number"));
        for (JsonObject b : beans) {
            long x = n(b, "XdrId");
            if (x > 0 && st.owner(x) == null) return refused("相对人不存在: " + x);
            if (x <= 0 && s(b, "Name").isEmpty()) return refused("新相对人缺少姓名");
            if (byId(st.animals, "Id", n(b, "AnimalId")) == null) return refused("畜种不存在: " + n(b, "AnimalId"));
            if (sameRecord(st, b) != null) continue;
            for (JsonObject d : objs(b, "Data")) {
                String tag = s(d, "EarTag");
                if (!tag.isEmpty() && !tag.matches("\\d{15}")) return refused("耳标号格式错误: " + tag);
                if (n(b, "ImmuneType") == 1 && firstDone.contains(tag) && !tag.isEmpty()) return refused("耳标已首免: " + tag);
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : beans) {
            JsonObject im = sameRecord(st, b);
            JsonObject owner = n(b, "XdrId") > 0 ? st.owner(n(b, "XdrId")) : upsertOwner(st, b);
            if (im == null) im = addImmune(st, b, n(owner, "XdrId"), user);
            Set<Long> tagIds = new LinkedHashSet<>();
            for (JsonObject d : details(im)) if (n(d, "EarTagId") > 0) tagIds.add(n(d, "EarTagId"));
            out.add(obj("ImmuneId", n(im, "ImmuneId"), "EarTagIds", tagIds, "XdrId", n(owner, "XdrId"), "ImgName", s(owner, "ImgName")));
        }
        return ok("Message", "上传成功", "List", out);
    }

    private static JsonObject sameRecord(Store st, JsonObject b) {
        long x = n(b, "XdrId");
        JsonObject owner = x > 0 ? st.owner(x) : first(st.owners, o -> n(o, "Status") == 1
                && s(o, "Name").equals(s(b, "Name")) && s(o, "IdNo").equals(s(b, "IdNo")));
        if (owner == null) return null;
        return first(st.immunes, im -> n(im, "XdrId") == n(owner, "XdrId") && n(im, "AnimalId") == n(b, "AnimalId")
                && n(im, "ImmuneType") == n(b, "ImmuneType") && s(im, "Immuned").equals(s(b, "Immuned")));
    }

    private static JsonObject addImmune(Store st, JsonObject b, long xdrId, long user) {
        long id = st.next();
        JsonArray det = new JsonArray();
        for (JsonObject d : objs(b, "Data")) {
            String tag = s(d, "EarTag");
            long vid = n(d, "VaccineId");
            det.add(obj("ImmDetailId", st.next(), "ImmuneId", id, "Number", tag, "EarTagId", tag.isEmpty() ? 0 : st.tagId(tag, user),
                    "VaccineId", vid, "VaccineName", s(d, "VaccineName").isEmpty() ? s(byId(st.vaccines, "Id", vid), "Name") : s(d, "VaccineName"),
                    "Batch", s(d, "Batch"), "Capacity", s(d, "Capacity"), "Unit", s(d, "Unit"), "VaccineCode", s(d, "VaccineCode"),
                    "VaccinePzwh", s(d, "VaccinePzwh"), "VaccineFactory", s(d, "Factory"), "VaccineTel", s(d, "VaccineTel"),
                    "NotImmunedReason", s(d, "NotImmunedReason"), "FeedBackTime", s(d, "FeedBackTime"), "Specification", "",
                    "CapacityUnit", "", "VaccineStyle", "", "IsWriteOff", 0));
        }
        JsonObject im = obj("ImmuneId", id, "UserId", user, "XdrId", xdrId, "AnimalId", n(b, "AnimalId"), "Days", n(b, "Days"),
                "Immuned", s(b, "Immuned"), "ImmuneType", n(b, "ImmuneType"), "PreLiveStock", n(b, "PreLiveStock"),
                "IsSelfWrite", n(b, "IsSelfWrite"), "EPCId", n(b, "EPCId"), "EarFactory", n(b, "EarFactory"), "Remark", s(b, "Remark"),
                "IsEarTagAnimal", n(b, "IsEarTagAnimal"), "ImmuneQuantity", n(b, "ImmuneQuantity"), "Created", Store.now(),
                "Modified", Store.now(), "Details", det);
        st.immunes.add(im);
        return im;
    }

    private static List<JsonObject> details(JsonObject im) {
        return objs(im, "Details");
    }

    /** The record's header as the list and detail screens read it. */
    private static JsonObject info(Store st, JsonObject im) {
        JsonObject o = im.deepCopy();
        o.remove("Details");
        JsonObject owner = byId(st.owners, "XdrId", n(im, "XdrId")), user = byId(st.users, "Id", n(im, "UserId"));
        List<JsonObject> ds = details(im);
        Set<String> tags = new HashSet<>();
        for (JsonObject d : ds) if (!s(d, "Number").isEmpty()) tags.add(s(d, "Number"));
        for (Map.Entry<String, JsonElement> e : obj("DisplayName", s(owner, "Name"), "Type", n(owner, "Type"),
                "XdrType", n(owner, "Type") == 2 ? "养殖场" : "散养户", "UserName", s(user, "Name"),
                "AnimalName", s(byId(st.animals, "Id", n(im, "AnimalId")), "Name"),
                "SelfWriteType", n(im, "IsSelfWrite") == 1 ? "自主填报" : "防疫员填报", "CanEdit", 1, "Status", 1,
                "Count", tags.size(), "CreatedBy", n(im, "UserId"), "ModifiedBy", n(im, "UserId"),
                "FeedBackTime", ds.isEmpty() ? "" : s(ds.get(0), "FeedBackTime"),
                "NotImmunedReason", ds.isEmpty() ? "" : s(ds.get(0), "NotImmunedReason")).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    private static JsonObject detail(JsonObject im, JsonObject d) {
        JsonObject o = d.deepCopy();
        for (String k : new String[]{"IsEarTagAnimal", "ImmuneQuantity", "Immuned", "Remark", "Created"}) o.add(k, Store.json(s(im, k)));
        o.addProperty("date", s(im, "Immuned"));
        o.addProperty("Factory", s(d, "VaccineFactory"));
        o.addProperty("CreatedBy", n(im, "UserId"));
        o.addProperty("Mark", 0);
        return o;
    }

    private static JsonObject immuneList(Store st, JsonObject q) {
        boolean self = "1".equals(s(q, "IsSelfWrite"));
        long id = self ? n(q, "XdrId") : n(q, "UserId");
        List<JsonObject> hits = filter(st.immunes, im -> n(im, self ? "XdrId" : "UserId") == id);
        hits.sort(Comparator.comparingLong((JsonObject im) -> n(im, "ImmuneId")).reversed());
        List<JsonObject> rows = new ArrayList<>();
        long row = (Math.max(n(q, "PageIndex"), 1) - 1) * Math.max(n(q, "PageSize"), 0) + 1;
        for (JsonObject im : page(hits, n(q, "PageIndex"), n(q, "PageSize"))) {
            JsonObject o = info(st, im);
            o.addProperty("row", row++);
            rows.add(o);
        }
        return ok("Count", hits.size(), "Data", rows);
    }

    private static JsonObject immuneDetail(Store st, JsonObject q) {
        JsonObject im = byId(st.immunes, "ImmuneId", n(q, "ImmuneId"));
        if (im == null || n(q, "XdrId") > 0 && n(im, "XdrId") != n(q, "XdrId")) return fail("未找到免疫记录");
        List<JsonObject> ds = new ArrayList<>();
        for (JsonObject d : details(im)) ds.add(detail(im, d));
        JsonObject info = info(st, im);
        info.addProperty("Immuned", "/Date(" + Store.time(s(im, "Immuned")) + ")/"); // .NET JSON date, as ModifyDetailsActivity reads it
        return ok("Data", obj("ImmuneInfo", info, "ImmuneDetail", ds));
    }

    /** UpdateImmuneInfo: new days, stock, note and vaccine data for every detail of the record. */
    private static JsonObject updateImmune(Store st, JsonObject q) {
        JsonObject im = byId(st.immunes, "ImmuneId", n(q, "ImmuneId"));
        if (im == null) return fail("未找到免疫记录");
        if (!s(q, "Days").isEmpty()) im.addProperty("Days", n(q, "Days"));
        if (!s(q, "PreLiveStock").isEmpty()) im.addProperty("PreLiveStock", n(q, "PreLiveStock"));
        if (q.has("Remark")) im.addProperty("Remark", s(q, "Remark"));
        for (JsonObject d : details(im)) {
            for (String k : new String[]{"Batch", "Capacity", "Unit", "VaccineCode", "VaccineName", "VaccinePzwh", "VaccineFactory",
                    "VaccineTel", "Specification", "CapacityUnit", "VaccineStyle"}) if (q.has(k)) d.addProperty(k, s(q, k));
            if (q.has("VaccineId")) d.addProperty("VaccineId", n(q, "VaccineId"));
        }
        im.addProperty("Modified", Store.now());
        return ok("Message", "修改成功");
    }

    /** QueryEarTag form: the owner's immunisations of one animal with their tags. */
    private static JsonObject queryEarTag(Store st, JsonObject q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject im : st.immunes) {
            if (n(im, "XdrId") != n(q, "XdrId") || n(q, "AnimalId") > 0 && n(im, "AnimalId") != n(q, "AnimalId")) continue;
            Set<String> tags = new LinkedHashSet<>();
            for (JsonObject d : details(im)) if (!s(d, "Number").isEmpty()) tags.add(s(d, "Number"));
            out.add(obj("Immuned", s(im, "Immuned"), "EarTags", tags, "UserName", s(byId(st.users, "Id", n(im, "UserId")), "Name")));
        }
        return ok("List", out);
    }

    /** Repeat immunisation: the owner's earlier immunisations of the animal, tag by tag. UserID -1 = anyone's. */
    private static JsonObject history(Store st, JsonObject q) {
        long user = n(q, "UserID");
        String key = s(q, "EarNum");
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject im : st.immunes) {
            if (n(im, "XdrId") != n(q, "XdrId") || n(q, "AnimalID") > 0 && n(im, "AnimalId") != n(q, "AnimalID")
                    || user > 0 && n(im, "UserId") != user) continue;
            Map<String, List<JsonObject>> byTag = new LinkedHashMap<>();
            for (JsonObject d : details(im))
                if (!s(d, "Number").isEmpty() && s(d, "Number").contains(key))
                    byTag.computeIfAbsent(s(d, "Number"), k -> new ArrayList<>()).add(detail(im, d));
            if (byTag.isEmpty()) continue;
            List<JsonObject> ears = new ArrayList<>();
            byTag.forEach((tag, infos) -> ears.add(obj("EarNumber", tag, "EarTagInfo", infos)));
            data.add(obj("UserId", n(im, "UserId"), "XdrId", n(im, "XdrId"), "AnimalId", n(im, "AnimalId"), "Days", n(im, "Days"),
                    "Immuned", s(im, "Immuned"), "PreLiveStock", n(im, "PreLiveStock"), "IsSelfWrite", n(im, "IsSelfWrite"),
                    "EarArray", String.join(",", byTag.keySet()), "EarCount", byTag.size(), "EarList", ears));
        }
        return ok("Data", data);
    }

    // ---- ear tags ----
    private static JsonObject addEarTag(Store st, JsonObject q) {
        List<Long> ids = new ArrayList<>();
        for (JsonElement e : Store.arr(q, "EarTags")) ids.add(st.tagId(e.getAsString(), n(q, "UserId")));
        return ok("EarTagIds", ids);
    }

    /** The owner batch (TransType 3) that holds the tag, or null. */
    private static JsonObject ownerBatchOf(Store st, String tag) {
        return first(st.batches, b -> n(b, "TransType") == 3 && Store.tagsOf(b).contains(tag));
    }

    private static JsonObject checkEarTags(Store st, JsonObject q) {
        List<String> tags = new ArrayList<>();
        for (String t : s(q, "EarTags").split("[,;\\s\\[\\]\"]+")) if (!t.isEmpty()) tags.add(t);
        if (tags.isEmpty()) return fail("请选择耳标");
        JsonObject animal = byId(st.animals, "Id", n(q, "AnimalID"));
        long xdr = n(q, "XdrId");
        for (String t : tags) {
            if (!t.matches("\\d{15}")) return fail("耳标号必须为15位数字: " + t);
            if (animal != null && n(animal, "Nostart") > 0 && t.charAt(0) - '0' != n(animal, "Nostart"))
                return fail("耳标" + t + "与畜种" + s(animal, "Name") + "不符");
            JsonObject b = ownerBatchOf(st, t);
            if (b != null && xdr > 0 && n(b, "XdrID") != xdr) return fail("耳标" + t + "已发放给其他相对人");
        }
        return ok("Message", "耳标可用", "Data", "");
    }

    /** First immunisation: signed batches of the owner for the animal, less the tags already immunised. */
    private static JsonObject tagsForCheck(Store st, JsonObject q) {
        Set<String> used = st.immunisedTags();
        String key = s(q, "EarNum");
        List<JsonObject> groups = new ArrayList<>();
        for (JsonObject b : st.batches) {
            if (n(b, "TransType") != 3 || n(b, "XdrID") != n(q, "XdrId") || n(b, "Signed") != 1
                    || n(q, "AnimalID") > 0 && n(b, "AnimalID") != n(q, "AnimalID")) continue;
            List<JsonObject> tags = new ArrayList<>();
            for (String t : Store.tagsOf(b)) if (!used.contains(t) && t.contains(key))
                tags.add(obj("EarTagNum", t, "RecordID", st.knownTagId(t), "earTagInfoBeans", List.of()));
            if (!tags.isEmpty()) groups.add(obj("CheckTime", s(b, "SignTime"), "Prefix", s(b, "Prefix"),
                    "RangeStart", s(b, "RangeStart"), "RangeEnd", s(b, "RangeEnd"), "TotalNumber", tags.size(), "EarTags", tags));
        }
        return ok("Data", groups);
    }

    /** Tags given to an owner (XdrId) or to a user; IsUsed 1 = immunised only, 0 = not yet; SignType 1 = signed batches only. */
    private static JsonObject assignedTags(Store st, JsonObject q) {
        long xdr = n(q, "XdrId"), user = n(q, "UserID"), animal = n(q, "AnimalID");
        String isUsed = s(q, "IsUsed");
        Set<String> used = st.immunisedTags(), seen = new HashSet<>();
        List<JsonObject> out = new ArrayList<>();
        Predicate<String> wanted = t -> seen.add(t) && (!"1".equals(isUsed) || used.contains(t)) && (!"0".equals(isUsed) || !used.contains(t));
        for (JsonObject b : st.batches) {
            boolean mine = xdr > 0 ? n(b, "TransType") == 3 && n(b, "XdrID") == xdr : n(b, "TransType") == 2 && n(b, "InUser") == user;
            if (!mine || animal > 0 && n(b, "AnimalID") != animal || n(q, "SignType") == 1 && n(b, "Signed") != 1) continue;
            for (String t : Store.tagsOf(b)) if (wanted.test(t))
                out.add(obj("EarTagNum", t, "EarTagId", st.knownTagId(t), "producerId", n(b, "FactoryID")));
        }
        return ok("Data", obj("EarList", out));
    }

    /** AddEarTagAssgin: gives tags (a list, or Prefix + range) to an owner as a signed batch. */
    private static JsonObject assignTags(Store st, JsonObject q) {
        List<String> tags = new ArrayList<>();
        for (String t : s(q, "EarTags").split("\\D+")) if (!t.isEmpty()) tags.add(t);
        if (tags.isEmpty() && n(q, "RangeStart") > 0) tags = Store.tagsOf(obj("Prefix", s(q, "Prefix"),
                "RangeStart", s(q, "RangeStart"), "RangeEnd", s(q, "RangeEnd")));
        if (tags.isEmpty()) return fail("没有要发放的耳标");
        if (st.owner(n(q, "XdrId")) == null) return fail("相对人不存在");
        for (String t : tags) {
            if (!t.matches("\\d{15}")) return fail("耳标号必须为15位数字: " + t);
            if (ownerBatchOf(st, t) != null) return fail("耳标" + t + "已发放");
        }
        List<String> sorted = new ArrayList<>(tags);
        sorted.sort(null);
        st.batches.add(obj("ID", st.next(), "AnimalID", n(q, "AnimalID"), "Prefix", sorted.get(0).substring(0, 7),
                "RangeStart", sorted.get(0).substring(7), "RangeEnd", sorted.get(sorted.size() - 1).substring(7), "Tags", tags,
                "TransType", 3, "XdrID", n(q, "XdrId"), "OutUser", n(q, "UserId"), "FactoryID", n(q, "FactoryID"),
                "EPCID", n(q, "EPCID"), "SendDate", Store.fmt(System.currentTimeMillis(), "yyyy-MM-dd"), "Signed", true,
                "SignTime", Store.now()));
        for (String t : tags) st.tagId(t, n(q, "UserId"));
        return ok("Message", "发放成功");
    }

    /** Ear-tag batches sent to an owner (TransType 3, XdrID) or a user (2, UserID), paged. */
    private static JsonObject branchList(Store st, JsonObject q) {
        long type = n(q, "TransType"), id = type == 3 ? n(q, "XdrID") : n(q, "UserID");
        List<JsonObject> hits = filter(st.batches, b -> n(b, "TransType") == type && n(b, type == 3 ? "XdrID" : "InUser") == id);
        List<JsonObject> rows = new ArrayList<>();
        long row = (Math.max(n(q, "PageIndex"), 1) - 1) * Math.max(n(q, "PageSize"), 0) + 1;
        for (JsonObject b : page(hits, n(q, "PageIndex"), n(q, "PageSize"))) {
            JsonObject from = byId(st.users, "Id", n(b, "OutUser"));
            JsonObject to = type == 3 ? byId(st.owners, "XdrId", n(b, "XdrID")) : byId(st.users, "Id", n(b, "InUser"));
            long region = type == 3 ? n(to, "RegionId") : n(to, "RegionID");
            boolean signed = n(b, "Signed") == 1;
            rows.add(obj("ID", s(b, "ID"), "row", row++, "AnimalID", s(b, "AnimalID"),
                    "AnimalName", s(byId(st.animals, "Id", n(b, "AnimalID")), "Name"), "TransType", s(b, "TransType"),
                    "OutUser", s(b, "OutUser"), "OutUserName", from != null ? s(from, "Name") : s(b, "OutUserName"),
                    "OutObj", from != null ? s(from, "AgencyName") : s(b, "OutUserName"), "InUser", String.valueOf(id),
                    "InUserName", s(to, "Name"), "inRegionID", String.valueOf(region), "RegionName", st.regionName(region),
                    "StockSerialID", "0", "Prefix", s(b, "Prefix"), "RangeStart", s(b, "RangeStart"), "RangeEnd", s(b, "RangeEnd"),
                    "TotalNumber", String.valueOf(Store.tagsOf(b).size()), "SignStatus", signed ? SIGNED : UNSIGNED,
                    "IsSignFor", signed ? "1" : "0", "FactoryName", s(byId(st.factories, "Id", n(b, "FactoryID")), "Name"),
                    "CreateOn", s(b, "SendDate"), "SendDate", s(b, "SendDate")));
        }
        return ok("Count", hits.size(), "Data", rows);
    }

    /** CheckEarTagFromReceive: the recipient signs for a batch; Code 0 = signed. */
    private static JsonObject signBatch(Store st, JsonObject q) {
        JsonObject b = byId(st.batches, "ID", n(q, "TagBranchID"));
        long type = n(q, "TransType");
        if (b == null || n(b, "TransType") != type || n(b, type == 3 ? "XdrID" : "InUser") != n(q, "UserID"))
            return fail("没有找到该批耳标");
        if (n(b, "Signed") == 1) return fail("耳标已签收，请不要重复签收");
        b.addProperty("Signed", true);
        b.addProperty("SignTime", Store.now());
        return ok("Message", "签收成功");
    }

    // ---- sign-in on the JSON side ----
    private static JsonObject logon(Store st, JsonObject q) {
        JsonObject u = st.user(URLDecoder.decode(s(q, "Account"), StandardCharsets.UTF_8));
        if (u == null || !passwordMatches(st, u, URLDecoder.decode(s(q, "Password"), StandardCharsets.UTF_8)))
            return fail("用户名或密码错误");
        return ok("Token", UUID.randomUUID().toString(), "User", obj("UserId", n(u, "Id"), "UserName", s(u, "Name"),
                "RegionId", n(u, "RegionID"), "AgencyId", n(u, "AgencyID"), "AgencyName", s(u, "AgencyName"), "Avatar", s(u, "Avatar")));
    }

    /** Auth form: a request with Account/Password is checked like a logon, else the user id must exist. */
    private static JsonObject auth(Store st, JsonObject q, String userId) {
        if (q.has("Account")) return logon(st, q);
        long id = n(q, "UserId") > 0 ? n(q, "UserId") : num(userId);
        return byId(st.users, "Id", id) == null ? fail("用户不存在") : ok("Token", UUID.randomUUID().toString());
    }

    /** The password as sent, or RSA-encrypted with the public key (Base64 of 128-byte PKCS#1 blocks). */
    private static boolean passwordMatches(Store st, JsonObject u, String sent) {
        if (s(u, "Password").equals(sent)) return true;
        try {
            byte[] in = Base64.getMimeDecoder().decode(sent);
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, st.rsa.getPrivate());
            StringBuilder plain = new StringBuilder();
            for (int i = 0; i < in.length; i += 128)
                plain.append(new String(c.doFinal(in, i, Math.min(128, in.length - i)), StandardCharsets.UTF_8));
            return s(u, "Password").equals(plain.toString());
        } catch (Exception e) {
            return false;
        }
    }

    private static JsonObject publicKey(Store st) {
        RSAPublicKey k = (RSAPublicKey) st.rsa.getPublic();
        return ok("Exponent", b64(k.getPublicExponent()), "Modulus", b64(k.getModulus()));
    }

    private static String b64(BigInteger v) {
        byte[] b = v.toByteArray();
        if (b.length > 1 && b[0] == 0) b = Arrays.copyOfRange(b, 1, b.length);
        return Base64.getEncoder().encodeToString(b);
    }

    // ---- helpers ----
    static JsonObject ok(Object... kv) {
        JsonObject o = obj("Result", 0, "Code", 0, "Message", "成功");
        for (Map.Entry<String, JsonElement> e : obj(kv).entrySet()) o.add(e.getKey(), e.getValue());
        return o;
    }

    static JsonObject fail(String message) {
        return obj("Result", 1, "Code", 1, "Message", message);
    }

    private static JsonObject refused(String message) {
        return obj("Result", 1001, "Code", 1001, "Message", message);
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    private static JsonObject first(List<JsonObject> l, Predicate<JsonObject> p) {
        for (JsonObject o : l) if (p.test(o)) return o;
        return null;
    }

    private static long num(String v) {
        try {
            return v == null ? 0 : Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
