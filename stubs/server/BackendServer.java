// Working in-memory stand-in for the app's backend (api.service.example, storage uploads, WeChat OAuth) on 127.0.0.1.
package server;

import cn.smssdk.SMSSDK;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public final class BackendServer {
    static final int PAGE = 10;
    static final Gson GSON = new Gson();
    static final Pattern REL_DATE = Pattern.compile("@(-?\\d+)( .+)?");
    static final String[] KINDS = {"housing", "activities", "information", "services"};
    static final List<String> SHARE_TYPES = List.of("hourse", "active", "news", "service");
    static final Comparator<JsonObject> NEWEST = Comparator.comparing((JsonObject o) -> s(o, "CreatedAt")).thenComparing(o -> i(o, "Id")).reversed();

    final HttpServer http;
    final JsonObject db;
    final Map<String, JsonObject> tokens = new HashMap<>(), wxTokens = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Random random = new Random();
    int seq = 1000;
    JsonObject me;

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getClassLoader().getResourceAsStream("server/seed.json")) {
            db = JsonParser.parseReader(new InputStreamReader(in, UTF_8)).getAsJsonObject();
        }
        dates(db);
        for (Map.Entry<String, JsonElement> f : db.remove("files").getAsJsonObject().entrySet())
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        for (String k : List.of("shares", "signins", "lotteries", "signups", "reservations")) if (!db.has(k)) db.add(k, new JsonArray());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** When the last answer went out. */
    public volatile long lastAnswer;

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Seed strings "@N" and "@N HH:mm:ss" are dates N days from today. */
    static void dates(JsonElement e) {
        if (e.isJsonArray()) e.getAsJsonArray().forEach(BackendServer::dates);
        else if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            Matcher m = x.getValue().isJsonPrimitive() ? REL_DATE.matcher(x.getValue().getAsString()) : null;
            if (m != null && m.matches())
                x.setValue(new JsonPrimitive(LocalDate.now().plusDays(Integer.parseInt(m.group(1))) + (m.group(2) == null ? "" : m.group(2))));
            else dates(x.getValue());
        }
    }

    void handle(HttpExchange ex) throws IOException {
        int code = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String p = ex.getRequestURI().getRawPath(), m = ex.getRequestMethod();
            int slash = p.indexOf('/', 1);
            String host = slash < 0 ? p.substring(1) : p.substring(1, slash), path = slash < 0 ? "/" : p.substring(slash);
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            Object r;
            synchronized (this) {
                if (host.equals("api.service.example")) r = api(m, path, q, json(body), ex.getRequestHeaders().getFirst("Token"));
                else if (host.equals("api.weixin.qq.com")) r = wechat(path, q);
                else if (m.equals("POST") && path.equals("/upload")) r = upload(body);
                else r = files.get(path.substring(1));
            }
            if (r instanceof byte[] b) {
                out = b;
                type = Objects.requireNonNullElse(URLConnection.guessContentTypeFromName(path), "application/octet-stream");
            } else if (r == null) {
                code = 404;
                out = new byte[0];
            } else out = r.toString().getBytes(UTF_8);
        } catch (RuntimeException e) {
            code = 500;
            out = String.valueOf(e).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
        lastAnswer = System.currentTimeMillis();
    }

    JsonObject api(String m, String path, Map<String, String> q, JsonObject b, String token) {
        String k = m + " " + path;
        switch (k) {
            case "POST /api/v1/account/signin": return signIn(b);
            case "POST /api/v1/account/password/reset": {
                JsonObject acc = find("accounts", "AccountId", s(b, "AccountId"));
                if (acc == null) return err(2, "no such account");
                if (!SMSSDK.checkCode(s(b, "AccountId"), s(b, "VerifyCode"))) return err(3, "wrong code");
                acc.addProperty("Password", s(b, "Password"));
                return ok(null);
            }
            case "GET /api/v1/ref/version": return one(db.get("version"));
        }
        JsonObject acc = token == null ? null : tokens.get(token);
        if (acc == null) return err(1, "invalid token");
        me = byId("profiles", i(acc, "ProfileId"));
        int my = i(me, "Id"), off = qi(q, "Offset"), id = qi(q, "Id");
        String key = q.getOrDefault("Key", "");
        switch (k) {
            case "POST /api/v1/account/password/modify":
                if (!s(acc, "Password").equals(s(b, "CurPassword"))) return err(4, "wrong password");
                acc.addProperty("Password", s(b, "NewPassword"));
                return ok(null);
            case "POST /api/v1/account/bind": {
                String u = s(b, "AccountId");
                if (all("profiles").anyMatch(p -> p != me && !u.isEmpty() && s(p, "WeixinId").equals(u))) return err(5, "WeChat bound to another account");
                me.addProperty("WeixinId", u);
                me.add("WechatNickname", b.get("Nickname"));
                me.add("WechatAvatar", b.get("AvatarUrl"));
                return ok(null);
            }
            case "GET /api/v1/account/unbind":
                for (String f : List.of("WeixinId", "WechatNickname", "WechatAvatar")) me.remove(f);
                return ok(null);
            case "GET /api/v1/profile": return ok(profile(me));
            case "PATCH /api/v1/profile":
                for (String f : List.of("Avatar", "QRCode", "Email", "IsVisblePosition")) if (b.has(f)) me.add(f, b.get(f));
                return ok(null);
            case "GET /api/v1/ref/settings": return ok(db.get("settings"));
            case "GET /api/v1/ref/regions": return ok(db.get("regions"));
            case "GET /api/v1/ref/infor_category": return ok(db.get("inforCategories"));
            case "GET /api/v1/ref/poster_category": return ok(db.get("posterCategories"));
            case "GET /api/v1/ref/gift": return ok(db.get("gift"));
            case "GET /api/v1/ref/visible_range": {
                int v = qi(q, "VisibleRange");
                JsonObject n = v == 0 ? byId("ranges", i(me, "VisibleRangeId")) : v == -1 ? find("ranges", "ParentId", 0) : byId("ranges", v);
                if (n == null) return err(2, "no such range");
                return ok(obj("Parent", n, "Child", list(all("ranges").filter(r -> i(r, "ParentId") == i(n, "Id")))));
            }
            case "GET /api/v1/ad/popup": case "GET /api/v1/ad/pulldown": case "GET /api/v1/ad/housing":
                return one(db.getAsJsonObject("ads").get(path.substring(path.lastIndexOf('/') + 1)));
            case "GET /api/v1/banner": return one(db.get("banners"));
            case "GET /api/v1/bulletin": return one(db.get("bulletin"));
            case "GET /api/v1/information": {
                int c = qi(q, "Category");
                return ok(page(all("information").filter(o -> c == 0 || i(o(o, "Category"), "Id") == c).sorted(NEWEST), off));
            }
            case "GET /api/v1/information/morning": return one(all("information").filter(o -> i(o, "IsMorningPost") == 1).sorted(NEWEST).findFirst().orElse(null));
            case "GET /api/v1/information/detail": return one(byId("information", id));
            case "GET /api/v1/profile/visit": {
                int limit = q.containsKey("Limit") ? qi(q, "Limit") : PAGE;
                return ok(list(visits(v -> i(v, "ProfileId") == my).stream().skip(off).limit(limit).map(v -> {
                    JsonObject c = content(i(v, "Type"), i(v, "ContentId")), r = visit(v);
                    r.add("Profile", profile(me));
                    r.add("Customer", byId("customers", i(v, "CustomerId")));
                    r.add("Content", c == null ? null : obj("Id", i(c, "Id"), "Name", s(c, "Name"), "CoverUrl", c.has("CoverUrl") ? s(c, "CoverUrl") : s(c, "ImageUrl")));
                    return r;
                })));
            }
            case "GET /api/v1/profile/service": return ok(page(all("reservations").filter(o -> i(o, "ProfileId") == my).sorted(NEWEST).map(o -> with(o, "Service", byId("services", i(o, "ServiceId")))), off));
            case "GET /api/v1/profile/activity": return ok(page(all("signups").filter(o -> i(o, "ProfileId") == my).sorted(NEWEST).map(o -> with(o, "Activity", byId("activities", i(o, "ActivityId")))), off));

            case "GET /api/v1/customer/potential": return ok(page(myCustomers(key).map(c -> {
                JsonObject v = customer(c, visits(x -> i(x, "CustomerId") == i(c, "Id")));
                v.add("CustomerCommunication", all("communications").filter(x -> i(x, "CustomerId") == i(c, "Id")).sorted(NEWEST).findFirst().orElse(null));
                return v;
            }), off));
            case "GET /api/v1/customer/potential/key":
                return ok(list(myCustomers(key).flatMap(c -> Stream.of(s(c, "Nickname"), s(c, "Mobile"))).filter(x -> x.contains(key)).distinct().map(JsonPrimitive::new)));
            case "POST /api/v1/customer/potential": {
                String mobile = s(b, "Mobile");
                if (all("customers").anyMatch(c -> i(c, "ProfileId") == my && s(c, "Mobile").equals(mobile))) return err(20, "mobile already added");
                add("customers", obj("ProfileId", my, "Nickname", s(b, "Nickname"), "Mobile", mobile, "From", i(b, "From"), "Sex", 0,
                        "Detail", obj("Name", s(b, "Nickname"), "Mobile", mobile, "From", i(b, "From")), "CustomerTrustRate", obj("Score", 0)));
                return ok(null);
            }
            case "POST /api/v1/customer/potential/detail": {
                JsonObject c = myCustomer(i(b, "Id"));
                if (c == null) return err(2, "no such customer");
                for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!e.getKey().equals("Id")) o(c, "Detail").add(e.getKey(), e.getValue());
                c.addProperty("From", i(b, "From"));
                c.addProperty("UpdatedAt", now());
                return ok(null);
            }
            case "GET /api/v1/customer/potential/communication":
                return ok(page(all("communications").filter(x -> i(x, "CustomerId") == id && i(x, "ProfileId") == my).sorted(NEWEST), off));
            case "POST /api/v1/customer/potential/communication":
                if (myCustomer(i(b, "Id")) == null) return err(2, "no such customer");
                add("communications", obj("CustomerId", i(b, "Id"), "ProfileId", my, "Type", i(b, "Type"), "Body", s(b, "Body")));
                return ok(null);
            case "GET /api/v1/customer/potential/visit": {
                int days = qi(q, "Limit");
                String from = LocalDate.now().minusDays(days - 1).toString();
                return ok(page(visits(v -> i(v, "CustomerId") == id && (days == 0 || s(v, "CreatedAt").compareTo(from) >= 0)).stream()
                        .map(v -> with(visit(v), "Content", content(i(v, "Type"), i(v, "ContentId")))), off));
            }

            case "GET /api/v1/housing/mine": return ok(page(all("housing").filter(h -> i(h, "ProfileId") == my && i(h, "State") == 0).sorted(NEWEST).map(this::housing), off));
            case "GET /api/v1/housing/list": {
                int region = qi(q, "RegionId");
                return ok(page(all("housing").filter(h -> i(h, "State") == 0 && (i(h, "IsPrivate") == 0 || i(h, "ProfileId") == my)
                        && (region == 0 || i(h, "RegionId") == region)).sorted(NEWEST).map(this::housing), off));
            }
            case "GET /api/v1/housing/detail": {
                JsonObject h = byId("housing", id);
                return one(h == null ? null : housing(h));
            }
            case "POST /api/v1/housing/mine": case "PUT /api/v1/housing/mine": {
                JsonObject h = m.equals("POST") ? add("housing", obj("ProfileId", my, "ReadCount", 0, "Images", new JsonArray())) : myHousing(i(b, "Id"));
                if (h == null) return err(2, "no such listing");
                for (String f : List.of("Name", "Intro", "Description", "Price", "CoverUrl", "VideoUrl", "AddSolution", "RegionId", "VisibleRangeId", "State"))
                    if (b.has(f)) h.add(f, b.get(f));
                h.addProperty("IsPrivate", i(b, "IsShare"));
                h.addProperty("UpdatedAt", now());
                if (b.has("Images")) {
                    JsonArray images = new JsonArray();
                    b.getAsJsonArray("Images").forEach(u -> images.add(obj("Id", ++seq, "ImageUrl", u)));
                    h.add("Images", images);
                }
                return ok(null);
            }
            case "DELETE /api/v1/housing/mine": {
                JsonObject h = myHousing(id);
                if (h == null) return err(2, "no such listing");
                h.addProperty("State", 1);
                return ok(null);
            }
            case "GET /api/v1/housing/home":
                return ok(page(all("homes").filter(o -> i(o, "ProfileId") == my).sorted(NEWEST).map(o -> byId("housing", i(o, "HousingId")))
                        .filter(h -> i(h, "State") == 0).map(h -> obj("HousingResource", housing(h))), off));
            case "POST /api/v1/housing/home": {
                JsonObject h = byId("housing", i(b, "Id"));
                if (h == null) return err(2, "no such listing");
                if (home(i(h, "Id")) == null) add("homes", obj("ProfileId", my, "HousingId", i(h, "Id")));
                return ok(housing(h));
            }
            case "DELETE /api/v1/housing/home":
                db.getAsJsonArray("homes").remove(home(id));
                return ok(null);
            case "POST /api/v1/housing/forward":
                if (byId("housing", id) == null) return err(2, "no such listing");
                add("forwards", obj("HousingId", id, "ProfileId", my, "ForwardDate", LocalDate.now().toString()));
                return ok(null);
            case "GET /api/v1/housing/forward":
                return ok(page(forwards(key).map(f -> obj("Id", i(f, "Id"), "ForwardDate", s(f, "ForwardDate"), "CreatedAt", s(f, "CreatedAt"),
                        "Profile", profile(byId("profiles", i(f, "ProfileId"))), "HousingResource", housing(byId("housing", i(f, "HousingId"))))), off));
            case "GET /api/v1/housing/forward/key":
                return ok(list(forwards(key).flatMap(f -> Stream.of(s(byId("housing", i(f, "HousingId")), "Name"), s(byId("profiles", i(f, "ProfileId")), "Name")))
                        .filter(x -> x.contains(key)).distinct().map(JsonPrimitive::new)));

            case "GET /api/v1/poster": {
                int c = qi(q, "Category");
                return ok(page(all("posters").filter(o -> c == 0 || i(o(o, "Category"), "Id") == c), off));
            }
            case "GET /api/v1/gift/signin": {
                JsonObject l = lastLottery();
                return ok(obj("Signin", list(cycle().stream()), "Lottery", l != null && s(l, "RewardDate").equals(LocalDate.now().toString()) ? l : null));
            }
            case "POST /api/v1/gift/signin": {
                List<JsonObject> c = cycle();
                if (c.size() >= 7 || c.stream().anyMatch(x -> s(x, "SigninDate").equals(LocalDate.now().toString()))) return err(6, "already signed in");
                add("signins", obj("ProfileId", my, "SigninDate", LocalDate.now().toString()));
                return ok(null);
            }
            case "PUT /api/v1/gift/signin": {
                List<JsonObject> c = cycle();
                Set<String> signed = c.stream().map(x -> s(x, "SigninDate")).collect(Collectors.toSet());
                LocalDate d = c.isEmpty() ? LocalDate.now() : LocalDate.parse(s(c.get(0), "SigninDate"));
                while (d.isBefore(LocalDate.now()) && signed.contains(d.toString())) d = d.plusDays(1);
                if (c.size() >= 7 || !d.isBefore(LocalDate.now())) return err(6, "no missed day");
                add("signins", obj("ProfileId", my, "SigninDate", d.toString()));
                return ok(null);
            }
            case "POST /api/v1/gift/lottery": {
                if (cycle().size() < 7) return err(6, "sign in for 7 days first");
                List<JsonObject> items = StreamSupport.stream(o(db, "gift").getAsJsonArray("Items").spliterator(), false).map(JsonElement::getAsJsonObject).toList();
                int n = random.nextInt(Math.max(1, items.stream().mapToInt(x -> i(x, "Rate")).sum()));
                JsonObject prize = items.get(items.size() - 1);
                for (JsonObject x : items) if ((n -= i(x, "Rate")) < 0) { prize = x; break; }
                return ok(add("lotteries", obj("ProfileId", my, "RewardDate", LocalDate.now().toString(), "State", 2, "Bonus", i(b, "Bonus"), "Reward", prize)));
            }
            case "POST /api/v1/share": {
                String st = s(b, "shareType");
                int t = b.has("Type") ? i(b, "Type") : st.matches("\\d+") ? Integer.parseInt(st) : Math.max(0, SHARE_TYPES.indexOf(st));
                JsonObject c = t >= 0 && t < 4 ? byId(KINDS[t], i(b, "Id")) : null;
                if (c == null) return err(2, "no such content");
                c.addProperty("ShareCount", i(c, "ShareCount") + 1);
                add("shares", obj("ProfileId", my, "Type", t, "ContentId", i(b, "Id")));
                return ok(null);
            }
            case "GET /api/v1/share/visit/summary": {
                int vr = qi(q, "VisibleRange");
                String today = LocalDate.now().toString(), week = LocalDate.now().with(DayOfWeek.MONDAY).toString();
                List<JsonObject> vs = visits(v -> inRange(i(v, "ProfileId"), vr)), sh = all("shares").filter(x -> inRange(i(x, "ProfileId"), vr)).toList(),
                        fw = all("forwards").filter(f -> inRange(i(byId("housing", i(f, "HousingId")), "ProfileId"), vr)).toList();
                return ok(obj("TodayShareCount", since(sh, today), "TotalShareCount", sh.size(), "TodayForwardCount", since(fw, today), "TotalForwardCount", fw.size(),
                        "TodayVisitCount", since(vs, today), "TotalVisitCount", vs.size(), "ThisWeekVisitCount", since(vs, week)));
            }
            case "GET /api/v1/share/visit": case "GET /api/v1/share/visit/search": return ok(page(records(qi(q, "VisibleRange"), key), off));
            case "GET /api/v1/share/visit/search/key":
                return ok(list(records(qi(q, "VisibleRange"), key).map(r -> s(o(r, "Content"), "Name")).distinct().map(JsonPrimitive::new)));
            case "GET /api/v1/share/visit/customer": {
                Map<Integer, List<JsonObject>> byCustomer = visits(ofContent(q)).stream().collect(Collectors.groupingBy(v -> i(v, "CustomerId"), LinkedHashMap::new, Collectors.toList()));
                return ok(page(byCustomer.values().stream().map(l -> {
                    JsonObject c = customer(byId("customers", i(l.get(0), "CustomerId")), l);
                    for (String f : List.of("ProfileId", "Type", "ContentId")) c.add(f, l.get(0).get(f));
                    c.add("Visit", list(l.stream().map(this::visit)));
                    return c;
                }), off));
            }
            case "GET /api/v1/share/visit/customer/summary": {
                int t = qi(q, "Type"), cid = qi(q, "ContentId"), pid = qi(q, "ProfileId");
                List<JsonObject> vs = visits(ofContent(q));
                JsonObject p = pid == 0 ? me : byId("profiles", pid);
                return ok(obj("Summary", obj("ProfileId", i(p, "Id"), "Type", t, "ContentId", cid, "VisitCount", vs.size(),
                        "AccessTime", vs.stream().mapToInt(v -> i(v, "AccessTime")).sum(), "Content", content(t, cid)), "Profile", p == null ? null : profile(p)));
            }
            case "GET /api/v1/share/visit/customer/link": return ok(page(visits(ofContent(q)).stream().map(v -> {
                JsonObject c = customer(byId("customers", i(v, "CustomerId")), visits(x -> i(x, "CustomerId") == i(v, "CustomerId") && i(x, "Type") == i(v, "Type") && i(x, "ContentId") == i(v, "ContentId")));
                List<JsonObject> chain = new ArrayList<>();
                for (JsonObject x = v; x != null; x = byId("visits", i(x, "ParentId"))) {
                    JsonObject at = x;
                    chain.add(0, obj("Id", String.valueOf(i(x, "Id")), "CreatedAt", s(x, "CreatedAt"), "Parent", with(visit(x), "Customer", byId("customers", i(x, "CustomerId"))),
                            "VisitCount", all("visits").filter(y -> i(y, "CustomerId") == i(at, "CustomerId") && i(y, "Type") == i(at, "Type") && i(y, "ContentId") == i(at, "ContentId")).count()));
                }
                c.add("LInks", list(chain.stream()));
                c.add("Visit", list(Stream.of(visit(v))));
                return c;
            }), off));
            case "GET /api/v1/share/visit/rank": {
                int vr = qi(q, "VisibleRange");
                Set<Integer> ranges = vr == -1 ? null : subtree(vr == 0 ? i(me, "VisibleRangeId") : vr);
                String today = LocalDate.now().toString();
                Map<Integer, Long> n = all("visits").filter(v -> s(v, "CreatedAt").startsWith(today)).collect(Collectors.groupingBy(v -> i(v, "ProfileId"), Collectors.counting()));
                List<JsonObject> ps = all("profiles").filter(p -> ranges == null || ranges.contains(i(p, "VisibleRangeId")))
                        .sorted(Comparator.comparing((JsonObject p) -> n.getOrDefault(i(p, "Id"), 0L)).reversed()).toList();
                int rank = ps.indexOf(me) + 1;
                long mine = n.getOrDefault(my, 0L);
                return ok(obj("MyRank", rank, "VisitCount", mine, "NeedVisitCount", rank > 1 ? n.getOrDefault(i(ps.get(rank - 2), "Id"), 0L) - mine + 1 : 0, "Profile", profile(me),
                        "Rank", page(ps.stream().map(p -> obj("Id", i(p, "Id"), "VisitCount", n.getOrDefault(i(p, "Id"), 0L), "RankDate", today, "Profile", profile(p))), off)));
            }

            case "GET /api/v1/activity": return one(byId("activities", id));
            case "POST /api/v1/activity/app": {
                JsonObject a = byId("activities", i(b, "ActivityId"));
                String mobile = s(b, "Mobile");
                if (a == null) return err(10, "no such activity");
                if (isStaff(mobile)) return err(19, "staff mobile");
                if (all("signups").anyMatch(x -> i(x, "ActivityId") == i(a, "Id") && s(x, "Mobile").equals(mobile))) return err(12, "already signed up");
                if (i(a, "SignupCount") >= i(a, "Limit")) return err(11, "activity full");
                a.addProperty("SignupCount", i(a, "SignupCount") + 1);
                add("signups", obj("ActivityId", i(a, "Id"), "ProfileId", my, "Mobile", mobile, "Comment", s(b, "Comment"), "FromType", 1));
                return ok(null);
            }
            case "GET /api/v1/service": {
                int c = qi(q, "Category");
                return ok(page(all("services").filter(x -> i(x, "Category") == c), off));
            }
            case "GET /api/v1/service/recommend": return ok(page(all("services").filter(x -> i(x, "IsRecommend") == 1), off));
            case "GET /api/v1/service/recommend/housing": return ok(list(all("services").filter(x -> i(x, "IsHousingResourceRecommend") == 1)));
            case "GET /api/v1/service/detail": return one(byId("services", id));
            case "POST /api/v1/service/reservation": {
                JsonObject sv = byId("services", i(b, "Id"));
                String mobile = s(b, "Mobile");
                if (sv == null) return err(2, "no such service");
                if (isStaff(mobile)) return err(17, "staff mobile");
                if (all("reservations").anyMatch(x -> i(x, "ServiceId") == i(sv, "Id") && s(x, "Mobile").equals(mobile))) return err(18, "already reserved");
                add("reservations", obj("ServiceId", i(sv, "Id"), "ProfileId", my, "Mobile", mobile, "Comment", s(b, "Comment"), "Name", s(b, "Name"), "IdCard", s(b, "IdCard")));
                return ok(sv);
            }
        }
        return null;
    }

    JsonObject signIn(JsonObject b) {
        JsonObject acc = find("accounts", "AccountId", s(b, "AccountId"));
        if (acc == null) return err(2, "no such account");
        boolean sms = i(b, "IsSms") == 1;
        if (sms ? !SMSSDK.checkCode(s(b, "AccountId"), s(b, "Password")) : !s(acc, "Password").equals(s(b, "Password")))
            return err(sms ? 3 : 4, sms ? "wrong code" : "wrong password");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, acc);
        me = byId("profiles", i(acc, "ProfileId"));
        if (b.has("DeviceToken")) me.add("DeviceToken", b.get("DeviceToken"));
        return ok(obj("Id", i(acc, "Id"), "Type", "mobile", "AccountId", s(acc, "AccountId"), "Token", token, "LoginDate", now(), "Profile", profile(me)));
    }

    JsonObject wechat(String path, Map<String, String> q) {
        // Any non-empty code is accepted, and appid, secret and grant_type are not read. WeChat's
        // access_token endpoint checks those and lets each code be used only once.
        if (path.equals("/sns/oauth2/access_token")) {
            String code = q.getOrDefault("code", "");
            if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
            String token = UUID.randomUUID().toString().replace("-", "");
            JsonObject u = obj("openid", "o_" + code, "unionid", "u_" + code, "nickname", "微信用户" + code, "sex", 1, "province", "广东", "city", "深圳",
                    "country", "CN", "headimgurl", "https://storage.example/seed/pic.png", "privilege", new JsonArray());
            // Tokens kept here never expire, even though expires_in gives 7200 seconds. WeChat's
            // own access tokens stop working after that time.
            wxTokens.put(token, u);
            return obj("access_token", token, "expires_in", 7200, "refresh_token", "r_" + token, "openid", s(u, "openid"), "scope", "snsapi_userinfo", "unionid", s(u, "unionid"));
        }
        if (path.equals("/sns/userinfo")) {
            JsonObject u = wxTokens.get(q.get("access_token"));
            return u != null && s(u, "openid").equals(q.get("openid")) ? u : obj("errcode", 40001, "errmsg", "invalid credential");
        }
        // Other WeChat paths, such as refreshing a token, get null here and so a 404. WeChat
        // itself serves a token-refresh endpoint under /sns/oauth2.
        return null;
    }

    /** Multipart upload: the part named "file" is kept and its relative path returned. */
    JsonObject upload(byte[] body) {
        String text = new String(body, ISO_8859_1);
        int eol = text.indexOf("\r\n");
        if (eol > 0) for (String part : text.split(Pattern.quote(text.substring(0, eol)))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            Matcher name = Pattern.compile("filename=\"[^\"]*?(\\.\\w+)?\"").matcher(part.substring(0, h));
            String path = "upload/" + (++seq) + (name.find() && name.group(1) != null ? name.group(1) : "");
            files.put(path, part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1));
            return ok(path);
        }
        return err(2, "no file part");
    }

    JsonObject profile(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.add("Company", db.get("company"));
        v.add("VisibleRange", byId("ranges", i(p, "VisibleRangeId")));
        return v;
    }

    JsonObject housing(JsonObject h) {
        JsonObject v = h.deepCopy();
        v.add("Region", byId("regions", i(h, "RegionId")));
        v.add("Profile", profile(byId("profiles", i(h, "ProfileId"))));
        v.addProperty("IsAddHome", home(i(h, "Id")) == null ? 0 : 1);
        return v;
    }

    JsonObject content(int type, int id) {
        JsonObject c = type >= 0 && type < 4 ? byId(KINDS[type], id) : null;
        return c != null && type == 0 ? housing(c) : c;
    }

    JsonObject visit(JsonObject v) {
        return with(v, "VisitDate", s(v, "CreatedAt").substring(0, 10));
    }

    JsonObject customer(JsonObject c, List<JsonObject> vs) {
        JsonObject v = c.deepCopy();
        String week = LocalDate.now().minusDays(6).toString(), lastWeek = LocalDate.now().minusDays(13).toString();
        v.addProperty("VisitCount", vs.size());
        v.addProperty("AccessTime", vs.stream().mapToInt(x -> i(x, "AccessTime")).sum());
        v.addProperty("ForwardCount", vs.stream().mapToInt(x -> i(x, "ForwardCount")).sum());
        v.addProperty("DiffLastWeek", 2 * since(vs, week) - since(vs, lastWeek));
        return v;
    }

    Stream<JsonObject> myCustomers(String key) {
        return all("customers").filter(c -> i(c, "ProfileId") == i(me, "Id")
                && (s(c, "Nickname").contains(key) || s(c, "Mobile").contains(key) || s(o(c, "Detail"), "Name").contains(key))).sorted(NEWEST);
    }

    JsonObject myCustomer(int id) {
        JsonObject c = byId("customers", id);
        return c != null && i(c, "ProfileId") == i(me, "Id") ? c : null;
    }

    JsonObject myHousing(int id) {
        JsonObject h = byId("housing", id);
        return h != null && i(h, "ProfileId") == i(me, "Id") && i(h, "State") == 0 ? h : null;
    }

    JsonObject home(int housingId) {
        return all("homes").filter(o -> i(o, "ProfileId") == i(me, "Id") && i(o, "HousingId") == housingId).findFirst().orElse(null);
    }

    /** Forwards of the caller's listings by other agents, matched by listing or agent name. */
    Stream<JsonObject> forwards(String key) {
        return all("forwards").filter(f -> {
            JsonObject h = byId("housing", i(f, "HousingId"));
            return i(h, "ProfileId") == i(me, "Id") && i(f, "ProfileId") != i(me, "Id") && i(h, "State") == 0
                    && (s(h, "Name").contains(key) || s(byId("profiles", i(f, "ProfileId")), "Name").contains(key));
        }).sorted(NEWEST);
    }

    /** Visits grouped by agent and content, newest first, whose content name holds key. */
    Stream<JsonObject> records(int range, String key) {
        Map<String, JsonObject> g = new LinkedHashMap<>();
        for (JsonObject v : visits(v -> inRange(i(v, "ProfileId"), range))) {
            JsonObject r = g.computeIfAbsent(i(v, "ProfileId") + "/" + i(v, "Type") + "/" + i(v, "ContentId"), x -> obj("ProfileId", i(v, "ProfileId"),
                    "Type", i(v, "Type"), "ContentId", i(v, "ContentId"), "AccessTime", 0, "VisitCount", 0, "Content", content(i(v, "Type"), i(v, "ContentId"))));
            r.addProperty("AccessTime", i(r, "AccessTime") + i(v, "AccessTime"));
            r.addProperty("VisitCount", i(r, "VisitCount") + 1);
        }
        return g.values().stream().filter(r -> s(o(r, "Content"), "Name").contains(key));
    }

    Predicate<JsonObject> ofContent(Map<String, String> q) {
        int t = qi(q, "Type"), cid = qi(q, "ContentId"), pid = qi(q, "ProfileId"), cust = qi(q, "CustomerId");
        return v -> i(v, "Type") == t && i(v, "ContentId") == cid && (pid == 0 || i(v, "ProfileId") == pid) && (cust == 0 || i(v, "CustomerId") == cust);
    }

    List<JsonObject> visits(Predicate<JsonObject> f) {
        return all("visits").filter(f).sorted(NEWEST).toList();
    }

    /** Range 0 is the caller alone, -1 everyone, otherwise the agents of that range and those below it. */
    boolean inRange(int profileId, int range) {
        return range == 0 ? profileId == i(me, "Id") : range == -1 || subtree(range).contains(i(byId("profiles", profileId), "VisibleRangeId"));
    }

    Set<Integer> subtree(int root) {
        Set<Integer> s = new HashSet<>(List.of(root));
        for (boolean grew = true; grew; ) {
            grew = false;
            for (JsonObject r : all("ranges").toList()) grew |= s.contains(i(r, "ParentId")) && s.add(i(r, "Id"));
        }
        return s;
    }

    /** The caller's current run of sign-ins: after the last draw, within seven days of its first day. */
    List<JsonObject> cycle() {
        JsonObject l = lastLottery();
        List<JsonObject> c = new ArrayList<>();
        for (JsonObject x : all("signins").filter(x -> i(x, "ProfileId") == i(me, "Id") && i(x, "Id") > i(l, "Id")).sorted(Comparator.comparing(x -> s(x, "SigninDate"))).toList()) {
            if (!c.isEmpty() && LocalDate.parse(s(x, "SigninDate")).isAfter(LocalDate.parse(s(c.get(0), "SigninDate")).plusDays(6))) c.clear();
            c.add(x);
        }
        if (!c.isEmpty() && c.size() < 7 && LocalDate.now().isAfter(LocalDate.parse(s(c.get(0), "SigninDate")).plusDays(6))) c.clear();
        return c;
    }

    JsonObject lastLottery() {
        return all("lotteries").filter(x -> i(x, "ProfileId") == i(me, "Id")).max(Comparator.comparing(x -> i(x, "Id"))).orElse(null);
    }

    boolean isStaff(String mobile) {
        return all("profiles").anyMatch(p -> s(p, "Mobile").equals(mobile));
    }

    Stream<JsonObject> all(String k) {
        return StreamSupport.stream(db.getAsJsonArray(k).spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    JsonObject find(String k, String field, Object value) {
        return all(k).filter(o -> s(o, field).equals(String.valueOf(value))).findFirst().orElse(null);
    }

    JsonObject byId(String k, int id) {
        return find(k, "Id", id);
    }

    JsonObject add(String k, JsonObject o) {
        o.addProperty("Id", ++seq);
        o.addProperty("CreatedAt", now());
        o.addProperty("UpdatedAt", now());
        db.getAsJsonArray(k).add(o);
        return o;
    }

    static JsonObject ok(Object result) {
        return obj("Err", 0, "ErrMsg", "", "Result", result);
    }

    static JsonObject err(int code, String msg) {
        return obj("Err", code, "ErrMsg", msg, "Result", null);
    }

    static JsonObject one(JsonElement e) {
        return e == null || e.isJsonNull() || e.isJsonArray() && e.getAsJsonArray().size() == 0 ? err(2, "no data") : ok(e);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], kv[n + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    static JsonObject with(JsonObject o, String k, Object v) {
        JsonObject c = o.deepCopy();
        c.add(k, obj("v", v).get("v"));
        return c;
    }

    static JsonArray list(Stream<? extends JsonElement> s) {
        JsonArray a = new JsonArray();
        s.forEach(a::add);
        return a;
    }

    static JsonArray page(Stream<? extends JsonElement> s, int offset) {
        return list(s.skip(offset).limit(PAGE));
    }

    static long since(List<JsonObject> l, String day) {
        return l.stream().filter(o -> s(o, "CreatedAt").compareTo(day) >= 0).count();
    }

    static JsonObject o(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int qi(Map<String, String> q, String k) {
        return Integer.parseInt(q.getOrDefault(k, "0"));
    }

    static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    static JsonObject json(byte[] body) {
        JsonElement e = body.length == 0 ? null : JsonParser.parseString(new String(body, UTF_8));
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(kv.substring(0, eq), UTF_8), URLDecoder.decode(kv.substring(eq + 1), UTF_8));
        }
        return q;
    }
}
