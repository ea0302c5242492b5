package apiserver;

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
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the ClaimDi consumer HTTP API that com.galmeza.consumerlibrary calls (the real
 * server can't be had here). It keeps everything in memory and does the work itself: secret keys
 * it issued, accounts with passwords and profiles, uploaded images (served back under images/),
 * cars per account, accident tokens and tasks with their pictures, claim, inspection and alert
 * records, and the bike tasks of its data file. Master data comes from master-data.json beside it.
 * <p>
 * Every reply is the library's envelope {"status_code","title_message","body_message","result"}
 * with HTTP 200; "401" when the secret_key header is missing or unknown, other codes with a message
 * when a request is refused. A path it doesn't serve gets HTTP 404.
 * <p>
 * Start alone: main [port] (8089 by default); from a test: start(0), getUrl(), stop().
 */
public class ApiServer {

    private static final String OK = "200", BAD = "400", NO_KEY = "401", NOT_FOUND = "403",
            OLD_VERSION = "409", WRONG_PASSWORD = "417";
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final Gson gson = new Gson();
    private final HttpServer server;
    private final JsonObject data;
    private final String criteria;
    private final Map<String, Map<String, JsonObject>> lookups = new HashMap<>();

    private final Set<String> secretKeys = new HashSet<>();
    private final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    private final Map<String, Set<String>> pushTokens = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, JsonObject> cars = new LinkedHashMap<>();
    private final Map<String, JsonObject> tokens = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private final Map<String, JsonObject> bikeTasks = new LinkedHashMap<>();
    private final List<JsonObject> alerts = new ArrayList<>();
    private int sequence = 1000;

    private interface Handler {
        Reply handle(Call call) throws Exception;
    }

    private final Map<String, Handler> posts = new HashMap<>();
    private final Map<String, Handler> gets = new HashMap<>();

    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("API stand-in at " + server.getUrl() + " (run the app with -Dclaimdi.domain=" + server.getUrl() + ")");
    }

    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    private ApiServer(int port) throws IOException {
        try (InputStream in = ApiServer.class.getResourceAsStream("master-data.json")) {
            byte[] bytes = in.readAllBytes();
            data = new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            criteria = hex(MessageDigest.getInstance("SHA-1").digest(bytes)).substring(0, 12);
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        for (String list : new String[]{"car_brands", "car_models", "car_types", "provinces", "insurers",
                "car_policy_type", "genders", "party_at_fault", "picture_types", "languages"}) {
            Map<String, JsonObject> byId = new LinkedHashMap<>();
            for (JsonElement e : data.getAsJsonArray(list))
                byId.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            lookups.put(list, byId);
        }
        for (JsonElement e : data.getAsJsonArray("bike_tasks"))
            bikeTasks.put(str(e.getAsJsonObject(), "task_generate_code"), e.getAsJsonObject().deepCopy());
        routes();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::exchange);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    // ---- plumbing -------------------------------------------------------------------------

    /** One request: its headers, its JSON or form body as one object, files, query and path args. */
    private static final class Call {
        String secretKey, userKey, password, base;
        JsonObject body = new JsonObject();
        Map<String, byte[]> files = new HashMap<>();
        Map<String, String> query = new HashMap<>();
        List<String> args = new ArrayList<>();

        String arg(int i) {
            return i < args.size() ? args.get(i) : "";
        }
    }

    private static final class Reply {
        final String code, title, message;
        final JsonElement result;

        Reply(String code, String title, String message, JsonElement result) {
            this.code = code;
            this.title = title;
            this.message = message;
            this.result = result;
        }
    }

    private static Reply ok(String message, JsonElement result) {
        return new Reply(OK, "สำเร็จ", message, result);
    }

    private static Reply refuse(String code, String message) {
        return new Reply(code, "ขออภัย", message, null);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            boolean get = ex.getRequestMethod().equals("GET");
            if (get && path.startsWith("images/") && images.containsKey(path)) {
                send(ex, HttpURLConnection.HTTP_OK, "image/jpeg", images.get(path));
                return;
            }
            Call call = new Call();
            Handler handler = get ? match(gets, path, call) : posts.get(path);
            if (handler == null) {
                send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("No such endpoint: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            read(ex, call);
            Reply reply = path.equals("authentication/secret_key") || secretKeys.contains(call.secretKey)
                    ? handler.handle(call) : refuse(NO_KEY, "Secret key ไม่ถูกต้องหรือหมดอายุ");
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status_code", reply.code);
            envelope.addProperty("title_message", reply.title);
            envelope.addProperty("body_message", reply.message);
            if (reply.result != null)
                envelope.add("result", reply.result);
            send(ex, HttpURLConnection.HTTP_OK, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** GET routes are path prefixes; the segments after one are the call's args. */
    private static Handler match(Map<String, Handler> routes, String path, Call call) {
        String prefix = path;
        while (!routes.containsKey(prefix)) {
            int cut = prefix.lastIndexOf('/');
            if (cut < 0)
                return null;
            prefix = prefix.substring(0, cut);
        }
        for (String segment : path.substring(prefix.length()).split("/"))
            if (!segment.isEmpty())
                call.args.add(segment);
        return routes.get(prefix);
    }

    private void read(HttpExchange ex, Call call) throws IOException {
        call.secretKey = ex.getRequestHeaders().getFirst("secret_key");
        call.userKey = ex.getRequestHeaders().getFirst("user_key");
        call.password = ex.getRequestHeaders().getFirst("password");
        call.base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        String query = ex.getRequestURI().getRawQuery();
        if (query != null)
            for (String pair : query.split("&")) {
                String[] kv = pair.split("=", 2);
                call.query.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9);
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(part);
                if (split < 0 || !name.find())
                    continue;
                String content = part.substring(split + 4);
                if (content.endsWith("\r\n"))
                    content = content.substring(0, content.length() - 2);
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, split).contains("filename="))
                    call.files.put(name.group(1), bytes);
                else
                    call.body.addProperty(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        } else if (body.length > 0) {
            JsonElement json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject())
                call.body = json.getAsJsonObject();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder();
        for (byte b : bytes)
            s.append(String.format("%02x", b));
        return s.toString();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static boolean flag(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && (s.equals("true") || s.equals("1"));
    }

    private String nextId(String prefix) {
        return prefix + (++sequence);
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    private JsonObject lookup(String list, String id) {
        JsonObject o = id == null ? null : lookups.get(list).get(id);
        return o == null ? null : o.deepCopy();
    }

    private static JsonObject result(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            Object v = pairs[i + 1];
            if (v instanceof JsonElement)
                o.add((String) pairs[i], (JsonElement) v);
            else if (v instanceof Number)
                o.addProperty((String) pairs[i], (Number) v);
            else if (v instanceof Boolean)
                o.addProperty((String) pairs[i], (Boolean) v);
            else if (v != null)
                o.addProperty((String) pairs[i], v.toString());
        }
        return o;
    }

    // ---- routes ---------------------------------------------------------------------------

    private void routes() {
        gets.put("authentication/secret_key", this::secretKey);
        posts.put("master/sync_oic", this::syncMaster);
        posts.put("user/signup", this::signUp);
        posts.put("user/signin", this::signIn);
        posts.put("user/signin_by_facebook", this::signInByFacebook);
        posts.put("user/forgot_password", this::forgotPassword);
        posts.put("user/change_password", this::changePassword);
        posts.put("user/save_user_info", this::saveUserInfo);
        posts.put("user/upload_image", this::uploadProfileImage);
        posts.put("user/verify_email", this::verifyEmail);
        posts.put("user/Subscribe", this::subscribe);
        posts.put("user/signout", this::signOut);
        gets.put("user", c -> {
            JsonObject account = accounts.get(c.arg(0));
            return account == null ? refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้") : ok("", result("acc_id", c.arg(0), "user_info", profile(account)));
        });
        gets.put("carinfo/cars", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject car : cars.values())
                if (c.arg(0).equals(str(car, "acc_id")))
                    list.add(carGraph(car));
            return ok("", result("cars", list));
        });
        gets.put("carinfo/car", c -> {
            JsonObject car = ownCar(c.arg(0), c.arg(1));
            return car == null ? refuse(NOT_FOUND, "ไม่พบข้อมูลรถ") : ok("", result("car", carGraph(car)));
        });
        posts.put("carinfo/car", this::saveCar);
        posts.put("carinfo/delete_car", c -> {
            JsonObject car = ownCar(str(c.body, "acc_id"), str(c.body, "car_id"));
            if (car == null)
                return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
            cars.remove(str(car, "car_id"));
            return ok("ลบรถเรียบร้อยแล้ว", null);
        });
        posts.put("oic/request_token", c -> requestToken(c, "OIC"));
        posts.put("oic/matching", this::oicMatching);
        posts.put("oic/cancel_task", c -> cancelToken(c, "token_id"));
        posts.put("oic/update_status", c -> setTaskStatus(c, null, "sent"));
        posts.put("taskinfo/upload_image", this::uploadTaskImage);
        posts.put("taskinfo/update_flag_upload_image", c -> {
            JsonObject task = ownTask(c, str(c.body, "task_id"), null);
            if (task == null)
                return refuse(NOT_FOUND, "ไม่พบงาน");
            task.addProperty("is_uploaded", true);
            return ok("", null);
        });
        posts.put("taskinfo/tasks", this::taskList);
        k4kRoutes();
        claimRoutes();
    }

    private Reply secretKey(Call c) {
        if (empty(c.userKey) || empty(c.password))
            return refuse(BAD, "ต้องระบุ user key และรหัสผ่าน");
        String key = UUID.randomUUID().toString();
        secretKeys.add(key);
        return ok("", result("secret_key", key));
    }

    /** A client that already holds the current criterion gets no lists, only the criterion. */
    private Reply syncMaster(Call c) {
        String[] have = String.valueOf(str(c.body, "version")).split("\\.");
        String[] need = str(data, "min_version").split("\\.");
        for (int i = 0; i < need.length; i++) {
            int h = i < have.length && have[i].matches("\\d+") ? Integer.parseInt(have[i]) : 0;
            if (h != Integer.parseInt(need[i])) {
                if (h < Integer.parseInt(need[i]))
                    return refuse(OLD_VERSION, "กรุณาอัปเดตแอปพลิเคชันเป็นเวอร์ชันล่าสุด");
                break;
            }
        }
        JsonObject master = new JsonObject();
        if (!criteria.equals(str(c.body, "criteria")))
            for (String list : lookups.keySet())
                master.add(list, data.get(list));
        master.addProperty("is_display_uber_promotion_code", false);
        master.addProperty("criteria", criteria);
        return ok("", master);
    }

    // ---- accounts -------------------------------------------------------------------------

    private JsonObject accountBy(String key, String value) {
        for (JsonObject account : accounts.values())
            if (!empty(value) && value.equalsIgnoreCase(str(account, key)))
                return account;
        return null;
    }

    private JsonObject newAccount(String username, String password) {
        String id = nextId("U");
        JsonObject account = result("acc_id", id, "username", username, "password", password, "first_name", "",
                "last_name", "", "email", username != null && username.contains("@") ? username : "", "mobile_no", "",
                "gender", "", "user_image", "", "is_verify_email", false, "facebook_id", "");
        accounts.put(id, account);
        return account;
    }

    private static JsonObject profile(JsonObject account) {
        JsonObject p = account.deepCopy();
        p.remove("password");
        p.remove("username");
        return p;
    }

    private Reply signUp(Call c) {
        String username = str(c.body, "username"), password = str(c.body, "password");
        if (empty(username) || empty(password))
            return refuse(BAD, "กรุณากรอกชื่อผู้ใช้และรหัสผ่าน");
        if (accountBy("username", username) != null)
            return refuse(BAD, "ชื่อผู้ใช้นี้ถูกใช้แล้ว");
        return ok("สมัครสมาชิกเรียบร้อยแล้ว", result("acc_id", str(newAccount(username, password), "acc_id")));
    }

    /** With a facebook_id and no username, signs in to the account that id was registered with. */
    private Reply signIn(Call c) {
        String username = str(c.body, "username"), facebookId = str(c.body, "facebook_id");
        if (empty(username) && !empty(facebookId)) {
            JsonObject account = accountBy("facebook_id", facebookId);
            return account == null ? refuse(NOT_FOUND, "ไม่พบบัญชีที่ลงทะเบียนด้วย Facebook นี้")
                    : ok("เข้าสู่ระบบเรียบร้อยแล้ว", result("acc_id", str(account, "acc_id")));
        }
        JsonObject account = accountBy("username", username);
        if (account == null || str(account, "password") == null || !str(account, "password").equals(str(c.body, "password")))
            return refuse(BAD, "ชื่อผู้ใช้หรือรหัสผ่านไม่ถูกต้อง");
        return ok("เข้าสู่ระบบเรียบร้อยแล้ว", result("acc_id", str(account, "acc_id")));
    }

    private Reply signInByFacebook(Call c) {
        String facebookId = str(c.body, "facebook_id");
        if (empty(facebookId))
            return refuse(BAD, "ไม่พบ Facebook id");
        JsonObject account = accountBy("facebook_id", facebookId);
        if (account == null) {
            String email = str(c.body, "email");
            account = newAccount(empty(email) ? "fb" + facebookId : email, null);
            for (String key : new String[]{"first_name", "last_name", "email", "gender", "mobile_no", "facebook_id"})
                if (!empty(str(c.body, key)))
                    account.addProperty(key, str(c.body, key));
        }
        return ok("เข้าสู่ระบบเรียบร้อยแล้ว", result("acc_id", str(account, "acc_id")));
    }

    private Reply forgotPassword(Call c) {
        String email = str(c.body, "email");
        JsonObject account = accountBy("email", email);
        if (account == null)
            account = accountBy("username", email);
        if (account == null)
            return refuse(NOT_FOUND, "ไม่พบบัญชีที่ใช้อีเมลนี้");
        account.addProperty("password_reset_requested", today());
        return ok("ระบบได้ส่งลิงก์ตั้งรหัสผ่านใหม่ไปที่อีเมลของคุณแล้ว", null);
    }

    private Reply changePassword(Call c) {
        JsonObject account = accounts.get(str(c.body, "acc_id"));
        if (account == null)
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        if (!String.valueOf(str(c.body, "current_password")).equals(str(account, "password")))
            return refuse(WRONG_PASSWORD, "รหัสผ่านปัจจุบันไม่ถูกต้อง");
        if (empty(str(c.body, "new_password")))
            return refuse(BAD, "กรุณากรอกรหัสผ่านใหม่");
        account.addProperty("password", str(c.body, "new_password"));
        return ok("เปลี่ยนรหัสผ่านเรียบร้อยแล้ว", null);
    }

    private Reply saveUserInfo(Call c) {
        JsonObject account = accounts.get(str(c.body, "acc_id"));
        if (account == null)
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        String email = str(c.body, "email");
        if (!empty(email) && !email.equalsIgnoreCase(str(account, "email")))
            account.addProperty("is_verify_email", false);
        for (String key : new String[]{"first_name", "last_name", "email", "gender", "mobile_no", "facebook_id"})
            if (c.body.has(key))
                account.add(key, c.body.get(key));
        return ok("บันทึกข้อมูลเรียบร้อยแล้ว", null);
    }

    private Reply uploadProfileImage(Call c) {
        JsonObject account = accounts.get(str(c.body, "acc_id"));
        if (account == null)
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        byte[] image = c.files.get("image");
        if (image == null || image.length == 0)
            return refuse(BAD, "ไม่พบไฟล์รูปภาพ");
        String name = "images/" + nextId("P") + ".jpg";
        images.put(name, image);
        account.addProperty("user_image", c.base + name);
        return ok("", result("user_image", c.base + name));
    }

    /** The stand-in plays the user following the mail's link: the address counts as verified. */
    private Reply verifyEmail(Call c) {
        JsonObject account = accounts.get(str(c.body, "acc_id"));
        if (account == null)
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        if (empty(str(c.body, "email")))
            return refuse(BAD, "กรุณากรอกอีเมล");
        account.addProperty("email", str(c.body, "email"));
        account.addProperty("is_verify_email", true);
        return ok("ระบบได้ส่งอีเมลยืนยันไปที่ " + str(c.body, "email") + " แล้ว", null);
    }

    private Reply subscribe(Call c) {
        if (!accounts.containsKey(str(c.body, "acc_id")))
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        pushTokens.computeIfAbsent(str(c.body, "acc_id"), k -> new HashSet<>()).add(str(c.body, "token"));
        return ok("", null);
    }

    private Reply signOut(Call c) {
        if (!accounts.containsKey(str(c.body, "acc_id")))
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        pushTokens.getOrDefault(str(c.body, "acc_id"), new HashSet<>()).remove(str(c.body, "token"));
        return ok("ออกจากระบบเรียบร้อยแล้ว", null);
    }

    // ---- cars -----------------------------------------------------------------------------

    private JsonObject ownCar(String accountId, String carId) {
        JsonObject car = carId == null ? null : cars.get(carId);
        return car != null && str(car, "acc_id").equals(accountId) ? car : null;
    }

    private Reply saveCar(Call c) {
        String accountId = str(c.body, "acc_id");
        if (!accounts.containsKey(accountId))
            return refuse(NOT_FOUND, "ไม่พบบัญชีผู้ใช้");
        String carId = str(c.body, "car_id");
        boolean update = carId != null && !carId.equals("0");
        if (update && ownCar(accountId, carId) == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        if (empty(str(c.body, "car_regis_front")) || empty(str(c.body, "car_regis_back"))
                || lookup("provinces", str(c.body, "car_regis_province_code")) == null)
            return refuse(BAD, "กรุณากรอกทะเบียนรถและจังหวัดให้ถูกต้อง");
        JsonObject car = c.body.deepCopy();
        if (!update)
            car.addProperty("car_id", nextId(""));
        cars.put(str(car, "car_id"), car);
        return ok(update ? "แก้ไขข้อมูลรถเรียบร้อยแล้ว" : "เพิ่มรถเรียบร้อยแล้ว", null);
    }

    /** The stored car as the app reads it: ids resolved into the master data's entries. */
    private JsonObject carGraph(JsonObject car) {
        JsonObject policy = car.has("car_policy") && car.get("car_policy").isJsonObject()
                ? car.getAsJsonObject("car_policy").deepCopy() : new JsonObject();
        JsonObject insurer = lookup("insurers", str(policy, "ins_id")), type = lookup("car_policy_type", str(policy, "policy_type_id"));
        // An id the master data lacks leaves its entry out (a null would be stored as JsonNull).
        policy.remove("insurer");
        policy.remove("car_policy_type");
        if (insurer != null)
            policy.add("insurer", insurer);
        if (type != null)
            policy.add("car_policy_type", type);
        return result("car_id", Long.parseLong(str(car, "car_id")), "car_regis_front", str(car, "car_regis_front"),
                "car_regis_back", str(car, "car_regis_back"),
                "car_regis_province", lookup("provinces", str(car, "car_regis_province_code")),
                "car_brand", lookup("car_brands", str(car, "car_brand_id")),
                "car_model", lookup("car_models", str(car, "car_model_id")),
                "car_type", lookup("car_types", str(car, "car_type_id")),
                "car_model_other_desc", str(car, "car_model_other_desc"), "car_policy", policy);
    }

    // ---- accident tokens and tasks ---------------------------------------------------------

    private JsonObject ownToken(Call c, String tokenId, String kind) {
        JsonObject token = tokenId == null ? null : tokens.get(tokenId);
        return token != null && str(token, "acc_id").equals(str(c.body, "acc_id")) && str(token, "kind").equals(kind) ? token : null;
    }

    private JsonObject ownTask(Call c, String taskId, String type) {
        JsonObject task = taskId == null ? null : tasks.get(taskId);
        if (task == null || (type != null && !type.equals(str(task, "task_type_id"))))
            return null;
        String accountId = c.body.has("acc_id") ? str(c.body, "acc_id") : c.arg(0);
        return task.getAsJsonArray("owners").contains(new JsonPrimitive(accountId)) ? task : null;
    }

    private JsonObject newTask(String type, JsonObject fields, String... owners) {
        JsonObject task = fields.deepCopy();
        String id = nextId(type + "-");
        task.addProperty("task_id", id);
        task.addProperty("task_type_id", type);
        task.addProperty("status", "open");
        task.addProperty("create_date", today());
        JsonArray list = new JsonArray();
        for (String owner : owners)
            list.add(owner);
        task.add("owners", list);
        task.add("pictures", new JsonArray());
        tasks.put(id, task);
        return task;
    }

    private Reply requestToken(Call c, String kind) {
        JsonObject car = ownCar(str(c.body, "acc_id"), str(c.body, "car_id"));
        if (car == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        JsonObject token = c.body.deepCopy();
        String id = UUID.randomUUID().toString();
        token.addProperty("token_id", id);
        token.addProperty("kind", kind);
        token.addProperty("state", "open");
        token.addProperty("create_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        tokens.put(id, token);
        JsonObject result = result("my_token_id", id);
        if (kind.equals("K4K")) {
            JsonArray parties = new JsonArray();
            for (JsonObject other : tokens.values())
                if (str(other, "kind").equals(kind) && str(other, "state").equals("open")
                        && !str(other, "acc_id").equals(str(token, "acc_id")) && near(token, other))
                    parties.add(party(other));
            result.add("parties", parties);
        }
        return ok("", result);
    }

    /** Within a kilometre, when both sides sent a position. */
    private static boolean near(JsonObject a, JsonObject b) {
        try {
            double lat1 = Math.toRadians(Double.parseDouble(str(a, "latitude"))), lat2 = Math.toRadians(Double.parseDouble(str(b, "latitude")));
            double dLng = Math.toRadians(Double.parseDouble(str(b, "longitude")) - Double.parseDouble(str(a, "longitude")));
            double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h)) <= 1000;
        } catch (RuntimeException e) {
            return true;
        }
    }

    private JsonObject party(JsonObject token) {
        if (token == null)
            return null;
        JsonObject car = cars.get(str(token, "car_id"));
        return result("token_id", str(token, "token_id"), "first_name", str(token, "driver_first_name"),
                "last_name", str(token, "driver_last_name"), "car", car == null ? null : carGraph(car));
    }

    private Reply oicMatching(Call c) {
        JsonObject mine = ownToken(c, str(c.body, "owner_token_id"), "OIC");
        if (mine == null || str(mine, "state").equals("cancelled"))
            return refuse(NOT_FOUND, "ไม่พบ token ของคุณ");
        if (str(mine, "task_id") != null)
            return ok("", result("task_id", str(mine, "task_id")));
        JsonObject other = null;
        if (flag(c.body, "is_has_car_party")) {
            JsonObject carParty = c.body.getAsJsonObject("car_party");
            other = tokens.get(carParty == null ? null : str(carParty, "party_token_id"));
            if (other == null || other == mine || !str(other, "kind").equals("OIC") || str(other, "state").equals("cancelled"))
                return refuse(NOT_FOUND, "ไม่พบคู่กรณี");
            String taskId = str(other, "task_id");
            if (taskId != null) {
                if (!str(tasks.get(taskId), "tokens").contains(str(mine, "token_id")))
                    return refuse(BAD, "คู่กรณีนี้จับคู่กับผู้อื่นแล้ว");
                mine.addProperty("task_id", taskId);
                mine.addProperty("state", "matched");
                return ok("", result("task_id", taskId));
            }
        }
        JsonObject task = other == null
                ? newTask("OIC", result("car_id", str(mine, "car_id"), "tokens", str(mine, "token_id")), str(mine, "acc_id"))
                : newTask("OIC", result("car_id", str(mine, "car_id"), "tokens", str(mine, "token_id") + "," + str(other, "token_id")),
                str(mine, "acc_id"), str(other, "acc_id"));
        for (JsonObject token : other == null ? new JsonObject[]{mine} : new JsonObject[]{mine, other}) {
            token.addProperty("task_id", str(task, "task_id"));
            token.addProperty("state", "matched");
        }
        return ok("", result("task_id", str(task, "task_id")));
    }

    private Reply cancelToken(Call c, String key) {
        String id = str(c.body, key);
        JsonObject token = ownToken(c, id, "OIC");
        if (token == null)
            token = ownToken(c, id, "K4K");
        if (token == null)
            return refuse(NOT_FOUND, "ไม่พบ token");
        token.addProperty("state", "cancelled");
        JsonObject party = tokens.get(str(token, "party_token"));
        if (party != null && id.equals(str(party, "party_token"))) {
            party.remove("party_token");
            party.addProperty("state", "open");
        }
        token.remove("party_token");
        JsonObject task = tasks.get(str(token, "task_id"));
        if (task != null)
            task.addProperty("status", "cancelled");
        return ok("ยกเลิกเรียบร้อยแล้ว", null);
    }

    private Reply setTaskStatus(Call c, String type, String status) {
        JsonObject task = ownTask(c, str(c.body, "task_id"), type);
        if (task == null)
            return refuse(NOT_FOUND, "ไม่พบงาน");
        task.addProperty("status", status);
        for (String key : new String[]{"latitude", "longitude"})
            if (c.body.has(key))
                task.add(key, c.body.get(key));
        return ok("บันทึกสถานะเรียบร้อยแล้ว", null);
    }

    private Reply uploadTaskImage(Call c) {
        JsonObject task = tasks.get(str(c.body, "task_id"));
        if (task == null)
            return refuse(NOT_FOUND, "ไม่พบงาน");
        byte[] image = c.files.get("image");
        if (image == null || image.length == 0)
            return refuse(BAD, "ไม่พบไฟล์รูปภาพ");
        if (lookup("picture_types", str(c.body, "picture_type_id")) == null)
            return refuse(BAD, "ประเภทรูปภาพไม่ถูกต้อง");
        String pictureId = nextId("");
        String name = "images/" + pictureId + ".jpg";
        images.put(name, image);
        JsonObject picture = c.body.deepCopy();
        picture.addProperty("picture_id", Long.parseLong(pictureId));
        picture.addProperty("picture_path", c.base + name);
        picture.add("picture_type", lookup("picture_types", str(c.body, "picture_type_id")));
        task.getAsJsonArray("pictures").add(picture);
        return ok("อัปโหลดรูปเรียบร้อยแล้ว", result("picture_id", Long.parseLong(pictureId)));
    }

    private Reply taskList(Call c) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject task : tasks.values())
            if (ownTask(c, str(task, "task_id"), str(c.body, "task_type_id")) != null)
                mine.add(task);
        int size = Math.max(1, parse(str(c.body, "page_size"), 10)), page = Math.max(1, parse(str(c.body, "page_index"), 1));
        JsonArray list = new JsonArray();
        for (JsonObject task : mine.subList(Math.min(mine.size(), (page - 1) * size), Math.min(mine.size(), page * size)))
            list.add(result("task_id", str(task, "task_id"), "task_type_id", str(task, "task_type_id"), "create_date", str(task, "create_date")));
        return ok("", result("tasks", list, "this_page", page, "next_page", page * size < mine.size() ? page + 1 : 0,
                "previous_page", page - 1, "page_size", size, "total_record", mine.size()));
    }

    private static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // ---- K4K ------------------------------------------------------------------------------

    private void k4kRoutes() {
        posts.put("k4k/request_k4k", c -> requestToken(c, "K4K"));
        posts.put("k4k/update_matching", c -> {
            JsonObject mine = ownToken(c, str(c.body, "owner_token_id"), "K4K");
            JsonObject other = tokens.get(String.valueOf(str(c.body, "parties_token")));
            if (mine == null || other == null || other == mine || !str(other, "kind").equals("K4K")
                    || str(mine, "state").equals("cancelled") || !str(other, "state").equals("open"))
                return refuse(NOT_FOUND, "ไม่พบคู่กรณี");
            link(mine, other);
            link(other, mine);
            return ok("จับคู่เรียบร้อยแล้ว", null);
        });
        gets.put("k4k/k4k_matching", c -> {
            JsonObject mine = tokens.get(c.arg(0));
            return mine == null ? refuse(NOT_FOUND, "ไม่พบ token")
                    : ok("", result("my_info", party(mine), "parties_info", party(tokens.get(str(mine, "party_token")))));
        });
        posts.put("k4k/k4k_matching_latest", c -> {
            JsonObject latest = null;
            for (JsonObject token : tokens.values())
                if (str(token, "acc_id").equals(str(c.body, "acc_id")) && str(token, "kind").equals("K4K") && token.has("party_token"))
                    latest = token;
            return latest == null ? refuse(NOT_FOUND, "ไม่พบการจับคู่ล่าสุด")
                    : ok("", result("my_info", party(latest), "parties_info", party(tokens.get(str(latest, "party_token")))));
        });
        posts.put("k4k/update_k4k_accept", c -> {
            JsonObject mine = ownToken(c, str(c.body, "owner_token_id"), "K4K");
            JsonObject other = mine == null ? null : tokens.get(str(mine, "party_token"));
            if (other == null)
                return refuse(NOT_FOUND, "ยังไม่ได้จับคู่กับคู่กรณี");
            mine.addProperty("state", flag(c.body, "is_accept") ? "accepted" : "declined");
            if (!str(mine, "state").equals("accepted") || !str(other, "state").equals("accepted"))
                return ok("", null);
            if (str(mine, "task_id") == null) {
                JsonObject task = newTask("K4K", result("tokens", str(mine, "token_id") + "," + str(other, "token_id")),
                        str(mine, "acc_id"), str(other, "acc_id"));
                mine.addProperty("task_id", str(task, "task_id"));
                other.addProperty("task_id", str(task, "task_id"));
            }
            return ok("", result("task_id", str(mine, "task_id")));
        });
        gets.put("k4k/task_by_owner", c -> {
            JsonObject token = tokens.get(c.arg(0));
            String taskId = token != null ? str(token, "task_id") : tasks.containsKey(c.arg(0)) ? c.arg(0) : null;
            return taskId == null ? refuse(NOT_FOUND, "ไม่พบงาน") : ok("", result("task_id", taskId));
        });
        gets.put("k4k/task_k4k_detail", c -> {
            JsonObject task = ownTask(c, c.arg(1), "K4K");
            if (task == null)
                return refuse(NOT_FOUND, "ไม่พบงาน");
            JsonObject mine = null, other = null;
            for (String id : str(task, "tokens").split(","))
                if (str(tokens.get(id), "acc_id").equals(c.arg(0)) && mine == null)
                    mine = tokens.get(id);
                else
                    other = tokens.get(id);
            String created = str(mine, "create_date");
            return ok("", result("task_id", str(task, "task_id"), "my_info", party(mine), "parties_info", party(other),
                    "accident_date", created.substring(0, 10), "accident_time", created.substring(11),
                    "accident_datetime", created, "pictures", task.get("pictures")));
        });
        posts.put("k4k/validate_policy", c -> validatePolicy(c, "feature_k4k"));
        posts.put("k4k/cancel_token", c -> cancelToken(c, "my_token_id"));
        posts.put("k4k/clear_action_token", c -> {
            JsonObject mine = ownToken(c, str(c.body, "my_token_id"), "K4K");
            if (mine == null)
                return refuse(NOT_FOUND, "ไม่พบ token");
            if (!str(mine, "state").equals("cancelled"))
                mine.addProperty("state", mine.has("party_token") ? "matched" : "open");
            return ok("", str(mine, "task_id") == null ? null : result("task_id", str(mine, "task_id")));
        });
    }

    private static void link(JsonObject token, JsonObject party) {
        token.addProperty("party_token", str(party, "token_id"));
        token.addProperty("state", "matched");
    }

    /** Checks the caller's stored car: a policy with an insurer offering the service, in force today. */
    private Reply validatePolicy(Call c, String feature) {
        JsonObject car = ownCar(str(c.body, "acc_id"), str(c.body, "car_id"));
        if (car == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        JsonObject policy = carGraph(car).getAsJsonObject("car_policy");
        JsonObject insurer = policy.has("insurer") ? policy.getAsJsonObject("insurer") : null;
        String message;
        if (insurer == null)
            message = "รถคันนี้ยังไม่มีข้อมูลกรมธรรม์";
        else if (!flag(insurer, feature))
            message = str(insurer, "name") + " ยังไม่รองรับบริการนี้";
        else if (empty(str(policy, "start_date")) || empty(str(policy, "end_date"))
                || today().compareTo(str(policy, "start_date")) < 0 || today().compareTo(str(policy, "end_date")) > 0)
            message = "กรมธรรม์ไม่อยู่ในช่วงคุ้มครอง";
        else if (c.body.has("driver_first_name") && (empty(str(c.body, "driver_first_name")) || empty(str(c.body, "driver_last_name"))))
            message = "กรุณากรอกชื่อและนามสกุลผู้ขับขี่";
        else
            message = null;
        return ok("", result("result", result("success", String.valueOf(message == null),
                "message", message == null ? "กรมธรรม์ใช้งานได้" : message), "policy", policy));
    }

    // ---- claims, inspections, alerts, bike tasks --------------------------------------------

    private void claimRoutes() {
        posts.put("na/add_task_na", c -> addTask(c, "NA"));
        posts.put("na/update_task_na", c -> updateTask(c, "NA"));
        posts.put("na/update_status_wait_approve", c -> setTaskStatus(c, "NA", "wait_approve"));
        gets.put("na/task_na_detail", c -> taskDetail(c, "NA"));
        posts.put("na/validate_policy_na", c -> validatePolicy(c, "feature_dry"));
        posts.put("inspection/add_task_inspection", c -> addTask(c, "ISP"));
        posts.put("inspection/update_task_inspection", c -> updateTask(c, "ISP"));
        posts.put("inspection/update_status_wait_approve", c -> setTaskStatus(c, "ISP", "wait_approve"));
        gets.put("inspection/task_inspection_detail", c -> taskDetail(c, "ISP"));
        posts.put("ilertu/road_side", c -> alert(c, "road_side"));
        posts.put("ilertu/accident", c -> alert(c, "accident"));
        posts.put("taskbikeinfo/scan_task_qrcode", c -> {
            JsonObject task = bikeTasks.get(String.valueOf(str(c.body, "task_generate_code")));
            if (task == null)
                return refuse(NOT_FOUND, "ไม่พบงานจาก QR code นี้");
            if (task.has("acc_id") && !str(task, "acc_id").equals(str(c.body, "acc_id")))
                return refuse(BAD, "งานนี้ถูกผูกกับบัญชีอื่นแล้ว");
            task.addProperty("acc_id", str(c.body, "acc_id"));
            return ok("", result("task_id", str(task, "task_id")));
        });
        gets.put("taskbikeinfo/tasks", c -> {
            JsonArray list = new JsonArray();
            for (JsonObject task : bikeTasks.values())
                if (c.arg(0).equals(str(task, "acc_id")))
                    list.add(task);
            return ok("", result("tasks", list));
        });
        gets.put("taskbikeinfo/task", c -> {
            for (JsonObject task : bikeTasks.values())
                if (String.valueOf(c.query.get("task_id")).equals(str(task, "task_id")) && String.valueOf(c.query.get("acc_id")).equals(str(task, "acc_id")))
                    return ok("", task);
            return refuse(NOT_FOUND, "ไม่พบงาน");
        });
    }

    private static final String[] TASK_FIELDS = {"car_id", "latitude", "longitude", "description", "schedule_date", "schedule_place"};

    private Reply addTask(Call c, String type) {
        if (ownCar(str(c.body, "acc_id"), str(c.body, "car_id")) == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        JsonObject fields = new JsonObject();
        for (String key : TASK_FIELDS)
            if (c.body.has(key))
                fields.add(key, c.body.get(key));
        return ok("สร้างงานเรียบร้อยแล้ว", result("task_id", str(newTask(type, fields, str(c.body, "acc_id")), "task_id")));
    }

    private Reply updateTask(Call c, String type) {
        JsonObject task = ownTask(c, str(c.body, "task_id"), type);
        if (task == null)
            return refuse(NOT_FOUND, "ไม่พบงาน");
        if (c.body.has("car_id") && !str(c.body, "car_id").equals("0") && ownCar(str(c.body, "acc_id"), str(c.body, "car_id")) == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        for (String key : TASK_FIELDS)
            if (c.body.has(key) && !(key.equals("car_id") && str(c.body, key).equals("0")))
                task.add(key, c.body.get(key));
        return ok("แก้ไขงานเรียบร้อยแล้ว", result("task_id", str(task, "task_id")));
    }

    private Reply taskDetail(Call c, String type) {
        JsonObject task = ownTask(c, c.arg(1), type);
        if (task == null)
            return refuse(NOT_FOUND, "ไม่พบงาน");
        JsonObject detail = task.deepCopy();
        detail.remove("owners");
        return ok("", detail);
    }

    private Reply alert(Call c, String kind) {
        JsonObject car = ownCar(str(c.body, "acc_id"), str(c.body, "car_id"));
        if (car == null)
            return refuse(NOT_FOUND, "ไม่พบข้อมูลรถ");
        JsonObject insurer = carGraph(car).getAsJsonObject("car_policy").getAsJsonObject("insurer");
        if (insurer == null || !flag(insurer, kind.equals("accident") ? "feature_lert" : "feature_roadside"))
            return refuse(BAD, "บริษัทประกันของรถคันนี้ยังไม่รองรับบริการนี้");
        JsonObject record = c.body.deepCopy();
        record.addProperty("kind", kind);
        alerts.add(record);
        return kind.equals("accident") ? ok("แจ้งเหตุเรียบร้อยแล้ว", result("tel", str(insurer, "tel")))
                : ok("แจ้งขอความช่วยเหลือเรียบร้อยแล้ว", null);
    }
}
