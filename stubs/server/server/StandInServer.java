package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's REST server (component/ApiInterface, 25 POST calls), together with the
 * SMS gateway (sendcodev2 "sends" the code by printing {@code SMS to <phone>: <code>}) and the
 * payment gateway (GET /pay/&lt;token&gt; always ends unpaid). Only this machine, 127.0.0.1.
 *
 * <p>Usage: {@code java -cp <classes>:gson-2.7.jar server.StandInServer [port] [catalogue]}
 * (defaults 8765 and stubs/server/catalogue.json), or from a test
 * {@code StandInServer s = StandInServer.start(8765); ... s.stop();}.
 *
 * <p>The catalogue comes from the data file; users, sessions, SMS codes, favourites, purchases,
 * wallets, payments, introductions and profile pictures live in memory. Every answer is computed
 * from the request and that state. Answers always carry "success"; a failure adds "error_code"
 * (2 = soft refusal or nothing found, 3 = login needed, 4 = bad or unknown request; 999 or 998 =
 * the first page refused, as the catalogue's first_page_refusal says) and "msg".
 * Besides the API it serves GET /files/&lt;token&gt; (Range "bytes=N-" gives 206; paced at 32 KiB/s),
 * GET /panel/public/&lt;name&gt; (catalogue pictures as generated PNGs, uploaded photos as stored)
 * and the payment page. Nothing on the app's path marks a payment paid: only {@link #markPaid}.
 */
public final class StandInServer {

    public static final String DEFAULT_CATALOGUE = "stubs/server/catalogue.json";

    private static final String LOGIN = "ابتدا وارد حساب کاربری خود شوید";
    private static final String NOT_FOUND = "مورد درخواستی یافت نشد";

    /** A refused request: answered as success 0 with this error_code and msg. */
    private static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    private static final class User {
        int id;
        String phone, name, family, img = "", codeReagents;
        int balance;
        final LinkedList<Map<String, Object>> wallet = new LinkedList<>();   // newest first
        final LinkedList<Integer> favourites = new LinkedList<>();           // newest first
        final Set<String> purchases = new HashSet<>();                       // "course:12"
        final Map<Integer, List<String>> introduced = new HashMap<>();       // training -> phone keys
    }

    private static final class Payment {
        String token, phone, kind;   // kind: course, training or charge
        int id, amount, price;       // price = amount after the discount
        String discount;
        boolean paid;
    }

    /** A catalogue item that can be bought: a course or a training. */
    private static final class Item {
        String kind, name;
        int id, price;
    }

    private final Catalogue cat;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Random random = new Random();
    private HttpServer http;
    private ExecutorService pool;
    private int port;

    private final Map<String, User> users = new HashMap<>();          // phone key -> user
    private final Map<String, String> sessions = new HashMap<>();     // session token -> phone key
    private final Map<String, Integer> smsCodes = new HashMap<>();    // phone key -> pending code
    private final Set<String> verified = new HashSet<>();             // phone keys without account
    private final Map<String, Payment> payments = new LinkedHashMap<>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final Map<String, byte[]> generated = new ConcurrentHashMap<>();
    private int nextUserId = 1, nextWalletId = 1, nextUpload = 1;
    /** Course files go out at this many bytes a second, as over a real line (0: at once). */
    private volatile int fileRate = 32 * 1024;

    private StandInServer(Catalogue cat) {
        this.cat = cat;
    }

    public static StandInServer start(int port) throws IOException {
        return start(port, Paths.get(DEFAULT_CATALOGUE));
    }

    public static StandInServer start(int port, Path catalogue) throws IOException {
        StandInServer s = new StandInServer(Catalogue.load(catalogue));
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.port = s.http.getAddress().getPort();
        s.pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        Path catalogue = Paths.get(args.length > 1 ? args[1] : DEFAULT_CATALOGUE);
        StandInServer s = start(port, catalogue);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + s.port + "/ (catalogue " + catalogue + ")");
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- test hooks

    /** The code last "sent" to the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        Integer code = smsCodes.get(key(phone));
        return code == null ? null : String.valueOf(code);
    }

    /** Registers a user (if new) and opens a session for it, as checkcodev2 would; returns the token. */
    public synchronized String addUser(String phone, String name, String family) {
        User u = users.get(key(phone));
        if (u == null) {
            u = newUser(phone, name, family);
        }
        return session(u);
    }

    public synchronized void setBalance(String phone, int amount) {
        user(phone).balance = amount;
    }

    public synchronized int balance(String phone) {
        return user(phone).balance;
    }

    /** type is "course" or "training". */
    public synchronized void recordPurchase(String phone, String type, int id) {
        user(phone).purchases.add(type + ":" + id);
    }

    public synchronized boolean hasPurchase(String phone, String type, int id) {
        return user(phone).purchases.contains(type + ":" + id);
    }

    /** The only way a payment becomes paid: records the purchase, or credits a wallet charge. */
    public synchronized void markPaid(String paymentToken) {
        Payment p = payments.get(paymentToken);
        if (p == null || p.paid) {
            return;
        }
        p.paid = true;
        User u = users.get(p.phone);
        if ("charge".equals(p.kind)) {
            u.balance += p.amount;
            history(u, "charge", p.amount, "شارژ کیف پول");
        } else {
            u.purchases.add(p.kind + ":" + p.id);
        }
    }

    /** The token of the phone's newest payment (pending or paid), or null. */
    public synchronized String lastPaymentToken(String phone) {
        String k = key(phone), last = null;
        for (Payment p : payments.values()) {
            if (p.phone.equals(k)) {
                last = p.token;
            }
        }
        return last;
    }

    public synchronized boolean isPaid(String paymentToken) {
        Payment p = payments.get(paymentToken);
        return p != null && p.paid;
    }

    public synchronized boolean isFavourite(String phone, int trainingId) {
        return user(phone).favourites.contains(trainingId);
    }

    /** name, family, phone and img of the phone's user, or null if it has no account. */
    public synchronized Map<String, String> profile(String phone) {
        User u = users.get(key(phone));
        if (u == null) {
            return null;
        }
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("family", u.family);
        m.put("phone", u.phone);
        m.put("img", u.img);
        return m;
    }

    /** Records that the phone's user introduced the friend for the training, as successintroducev2 would. */
    public synchronized void recordIntroduction(String phone, int trainingId, String friendPhone) {
        user(phone).introduced.computeIfAbsent(trainingId, k -> new ArrayList<>()).add(key(friendPhone));
    }

    /** Phones (as registered) that the phone's user introduced for the training. */
    public synchronized List<String> introduced(String phone, int trainingId) {
        List<String> out = new ArrayList<>();
        for (String k : user(phone).introduced.getOrDefault(trainingId, new ArrayList<>())) {
            out.add(users.get(k).phone);
        }
        return out;
    }

    /** Bytes a second for course files; 0 sends them at once. */
    public void setFileRate(int bytesPerSecond) {
        fileRate = bytesPerSecond;
    }

    private User user(String phone) {
        User u = users.get(key(phone));
        if (u == null) {
            throw new IllegalArgumentException("no user " + phone);
        }
        return u;
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/files/")) {
                serveFile(ex, path.substring(7));
            } else if (path.startsWith("/panel/public/")) {
                serveImage(ex, path.substring(14));
            } else if (path.equals("/pay/result")) {
                Wire.send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><p>پرداخت انجام نشد</p></body></html>".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/pay/")) {
                // The gateway stand-in: every payment ends unpaid, with no tracking number.
                ex.getResponseHeaders().set("Location", "http://127.0.0.1:" + port + "/pay/result?token="
                        + path.substring(5) + "&status=0&ref=-1");
                Wire.send(ex, 302, null, new byte[0]);
            } else {
                api(ex, path.substring(1));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            try {
                Wire.sendText(ex, 500, String.valueOf(t));
            } catch (IOException ignored) {
                // the client went away
            }
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String token) throws IOException {
        Catalogue.FileItem f = cat.file(token);
        if (f == null) {
            Wire.sendText(ex, 404, "no such file");
            return;
        }
        int size = Integer.parseInt(f.size);
        byte[] all = generated.computeIfAbsent("file:" + token, k -> Wire.fileBytes(token, size, f.type));
        String type = "voice".equals(f.type) ? "audio/wav" : "video/mp4";
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        String range = ex.getRequestHeaders().getFirst("Range");
        if (range == null || !range.startsWith("bytes=")) {
            sendPaced(ex, 200, type, all);
            return;
        }
        String[] r = range.substring(6).split("-", -1);
        int from = Integer.parseInt(r[0].trim());
        int to = r.length > 1 && !r[1].trim().isEmpty() ? Math.min(Integer.parseInt(r[1].trim()), size - 1) : size - 1;
        if (from >= size || from > to) {
            ex.getResponseHeaders().set("Content-Range", "bytes */" + size);
            Wire.send(ex, 416, null, new byte[0]);
            return;
        }
        byte[] part = new byte[to - from + 1];
        System.arraycopy(all, from, part, 0, part.length);
        ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + size);
        sendPaced(ex, 206, type, part);
    }

    /** Sends a course file in 4 KiB pieces at fileRate, so a download takes a while and can be stopped. */
    private void sendPaced(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            for (int at = 0; at < body.length; at += 4096) {
                out.write(body, at, Math.min(4096, body.length - at));
                out.flush();
                if (fileRate > 0) {
                    try {
                        Thread.sleep(4096 * 1000L / fileRate);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }
    }

    private void serveImage(HttpExchange ex, String name) throws IOException {
        byte[] up = uploads.get(name);
        if (up != null) {
            String n = name.toLowerCase();
            Wire.send(ex, 200, n.endsWith(".png") ? "image/png" : n.endsWith(".gif") ? "image/gif"
                    : n.endsWith(".webp") ? "image/webp" : "image/jpeg", up);
        } else if (cat.isImage(name)) {
            byte[] png = generated.get("img:" + name);
            if (png == null) {
                png = Wire.png(name);
                generated.put("img:" + name, png);
            }
            Wire.send(ex, 200, "image/png", png);
        } else if (cat.isSlideVideo(name)) {
            Wire.send(ex, 200, "video/mp4", generated.computeIfAbsent("video:" + name, k -> Wire.fileBytes(name, 65536, "video")));
        } else {
            Wire.sendText(ex, 404, "no such picture");
        }
    }

    private void api(HttpExchange ex, String name) throws IOException {
        byte[] body = Wire.readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Map<String, String> f;
        Map<String, Wire.Part> parts = null;
        if (ct != null && ct.startsWith("multipart/")) {
            parts = Wire.multipart(ct, body);
            f = new HashMap<>();
            for (Map.Entry<String, Wire.Part> e : parts.entrySet()) {
                if (e.getValue().filename == null) {
                    f.put(e.getKey(), e.getValue().text());
                }
            }
        } else {
            f = Wire.form(body);
        }
        Map<String, Object> answer;
        synchronized (this) {
            try {
                answer = call(name, f, parts);
            } catch (Refusal r) {
                answer = new LinkedHashMap<>();
                answer.put("success", 0);
                answer.put("error_code", r.code);
                answer.put("msg", r.getMessage());
            }
        }
        if (answer == null) {
            Wire.sendText(ex, 404, "no such endpoint: " + name);
            return;
        }
        Wire.send(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> call(String name, Map<String, String> f, Map<String, Wire.Part> parts) {
        User u = sessions.containsKey(nz(f.get("token"))) ? users.get(sessions.get(f.get("token"))) : null;
        int page = num(f, "page_param", 1), per = num(f, "per_param", 10);
        Map<String, Object> a = ok();
        switch (name) {
            case "firstpagev2": {
                if (cat.first_page_refusal != null) {
                    throw new Refusal(cat.first_page_refusal.error_code, cat.first_page_refusal.msg);
                }
                Map<String, String> c = cat.contact, v = cat.version;
                a.put("base_url_site", "http://127.0.0.1:" + port + "/files/");
                a.put("link_site", c.get("link_site"));
                a.put("telegram", c.get("telegram"));
                a.put("chanel_telegram", c.get("chanel_telegram"));
                a.put("instagram", c.get("instagram"));
                a.put("facebook", c.get("facebook"));
                a.put("tell1", c.get("tell1"));
                a.put("tell2", c.get("tell2"));
                a.put("email_contact", c.get("email"));
                a.put("address_contact", c.get("address"));
                a.put("about_us", c.get("about_us"));
                a.put("version_app", v.get("version_app"));
                a.put("new_version_text", v.get("new_version_text"));
                a.put("link_app", v.get("link_app"));
                a.put("user_phone", u == null ? "" : u.phone);
                a.put("is_active", 1);
                a.put("wallet", String.valueOf(u == null ? 0 : u.balance));
                a.put("sms_code", cat.sms_code);
                List<Object> slides = new ArrayList<>();
                for (Catalogue.Slide s : cat.slider) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("type", s.type);
                    m.put("action_type", s.action_type);
                    m.put("value", s.value);
                    m.put("img", s.img);
                    m.put("setting", s.setting);
                    slides.add(m);
                }
                a.put("slider", slides);
                a.put("training_all", trainings(sorted(cat.trainings), u));
                return a;
            }
            case "trainingtypesv2": {
                String type = nz(f.get("type"));
                List<Catalogue.Training> list = new ArrayList<>();
                if (type.equals("all")) {
                    list = sorted(cat.trainings);
                } else if (type.equals("selected")) {
                    for (Catalogue.Training t : sorted(cat.trainings)) {
                        if (t.selected) {
                            list.add(t);
                        }
                    }
                } else if (type.equals("favorite")) {
                    // The first page's public "favorite" tab: the trainings users mark most.
                    list = sorted(cat.trainings);
                    Map<Integer, Integer> count = new HashMap<>();
                    for (User x : users.values()) {
                        for (int id : x.favourites) {
                            count.merge(id, 1, Integer::sum);
                        }
                    }
                    list.sort(Comparator.comparing((Catalogue.Training t) -> -count.getOrDefault(t.id, 0)));
                } else if (type.equals("my")) {
                    // Trainings bought whole, or with at least one bought course.
                    need(u);
                    for (Catalogue.Training t : sorted(cat.trainings)) {
                        boolean mine = u.purchases.contains("training:" + t.id);
                        for (Catalogue.Course co : t.courses) {
                            mine |= u.purchases.contains("course:" + co.id);
                        }
                        if (mine) {
                            list.add(t);
                        }
                    }
                } else {
                    throw new Refusal(4, "نوع فهرست نامعتبر است");
                }
                a.put("list_training", trainings(page(list, page, per), u));
                return a;
            }
            case "allfovaritev2": {
                need(u);
                List<Catalogue.Training> list = new ArrayList<>();
                for (int id : u.favourites) {
                    list.add(cat.training(id));
                }
                a.put("favorites", trainings(page(list, page, per), u));
                return a;
            }
            case "trainingsearchv2": {
                String q = nz(f.get("values")).trim().toLowerCase();
                if (q.isEmpty()) {
                    throw new Refusal(2, "عبارتی برای جستجو وارد نشده است");
                }
                List<Catalogue.Training> list = new ArrayList<>();
                for (Catalogue.Training t : sorted(cat.trainings)) {
                    boolean hit = t.name.toLowerCase().contains(q) || t.description.toLowerCase().contains(q);
                    for (Catalogue.Course co : t.courses) {
                        hit |= co.name.toLowerCase().contains(q);
                    }
                    if (hit) {
                        list.add(t);
                    }
                }
                a.put("list_search_train", trainings(page(list, page, per), u));
                return a;
            }
            case "trainingsinglev2": {
                Catalogue.Training t = training(num(f, "id_training", 0));
                a.put("training_single", train(t, u));
                List<Object> courses = new ArrayList<>();
                for (Catalogue.Course co : page(t.courses, page, per)) {
                    courses.add(course(co, u));
                }
                a.put("course_list", courses);
                return a;
            }
            case "coursegsingle": {
                Catalogue.Course co = cat.course(num(f, "id_course", 0));
                if (co == null) {
                    throw new Refusal(4, NOT_FOUND);
                }
                a.put("status_pay", statusPay(co, u));
                a.put("count_discuss", 0);
                a.put("course_single", course(co, u));
                a.put("training_single", train(co.training, u));
                List<Object> files = new ArrayList<>();
                for (Catalogue.FileItem fi : page(co.files, page, per)) {
                    files.add(file(fi));
                }
                a.put("file_list", files);
                return a;
            }
            case "submitfavorite": {
                need(u);
                Catalogue.Training t = training(num(f, "id_value", 0));
                boolean now = !u.favourites.remove((Integer) t.id);
                if (now) {
                    u.favourites.addFirst(t.id);
                }
                a.put("status", now ? 1 : 0);
                return a;
            }
            case "sendcodev2": {
                String phone = nz(f.get("phone_number")).trim();
                if (!phone.matches("\\d{1,4}\\*\\d{4,15}")) {
                    throw new Refusal(2, "شماره تلفن نامعتبر است");
                }
                int code = 10000 + random.nextInt(90000);
                smsCodes.put(key(phone), code);
                System.out.println("SMS to " + phone + ": " + code);
                return a;
            }
            case "checkcodev2": {
                String phone = nz(f.get("phone_number")).trim();
                Integer code = smsCodes.get(key(phone));
                if (code == null) {
                    throw new Refusal(2, "ابتدا کد فعالسازی را درخواست کنید");
                }
                if (code != num(f, "code", -1)) {
                    throw new Refusal(2, "کد فعالسازی صحیح نیست");
                }
                smsCodes.remove(key(phone));
                User known = users.get(key(phone));
                if (known == null) {
                    verified.add(key(phone));
                    a.put("is_new", 1);
                    a.put("phone", phone);
                    return a;
                }
                a.put("is_new", 0);
                login(a, known);
                return a;
            }
            case "createuserv2": {
                String phone = nz(f.get("phone_number")).trim();
                String first = nz(f.get("name")).trim(), last = nz(f.get("family")).trim();
                if (!verified.contains(key(phone))) {
                    throw new Refusal(2, "شماره تلفن تایید نشده است");
                }
                if (first.isEmpty() || last.isEmpty()) {
                    throw new Refusal(2, "نام و نام خانوادگی را وارد نمایید");
                }
                verified.remove(key(phone));
                login(a, newUser(phone, first, last));
                return a;
            }
            case "userprofile": {
                need(u);
                a.put("user_detail", person(u));
                return a;
            }
            case "updateuser": {
                need(u);
                String first = nz(f.get("name")).trim(), last = nz(f.get("family")).trim();
                if (first.isEmpty() || last.isEmpty()) {
                    throw new Refusal(2, "نام و نام خانوادگی را وارد نمایید");
                }
                u.name = first;
                u.family = last;
                u.img = nz(f.get("img"));
                return a;
            }
            case "useruploadimg": {
                need(u);
                Wire.Part img = parts == null ? null : parts.get("img");
                if (img == null || img.filename == null || img.data.length == 0) {
                    throw new Refusal(2, "تصویری ارسال نشده است");
                }
                String fn = img.filename.toLowerCase();
                String ext = fn.matches(".*\\.(jpg|jpeg|png|gif|webp)") ? fn.substring(fn.lastIndexOf('.')) : ".jpg";
                String stored = "profile-" + u.id + "-" + (nextUpload++) + ext;
                uploads.put(stored, img.data);
                a.put("pathfile", stored);
                return a;
            }
            case "deleteimg": {
                need(u);
                u.img = "";
                a.put("img", u.img);
                return a;
            }
            case "submitpayment": {
                need(u);
                Item it = item(u, f);
                Payment p = payment(u, it.kind, it.id, it.price);
                a.put("token", p.token);
                return a;
            }
            case "submitdiscount": {
                need(u);
                Payment p = payments.get(nz(f.get("token_payment")));
                if (p == null || !p.phone.equals(key(u.phone))) {
                    throw new Refusal(4, "پرداخت یافت نشد");
                }
                if (p.paid) {
                    throw new Refusal(2, "این پرداخت قبلا انجام شده است");
                }
                if ("charge".equals(p.kind)) {
                    throw new Refusal(2, "کد تخفیف برای شارژ کیف پول قابل استفاده نیست");
                }
                Catalogue.Discount d = discount(f.get("discount_payment"));
                p.discount = d.code;
                p.price = discounted(p.amount, d);
                discountAnswer(a, d, p.price);
                return a;
            }
            case "submitwalletusedis": {
                need(u);
                a.put("price", String.valueOf(item(u, f).price));
                return a;
            }
            case "submitdiscountwallet": {
                need(u);
                Item it = item(u, f);
                Catalogue.Discount d = discount(f.get("discount_payment"));
                discountAnswer(a, d, discounted(it.price, d));
                return a;
            }
            case "submitfinallwallet":
            case "submitwalletuse": {
                // The price is the server's own, less a valid code; the client's price is not used.
                need(u);
                Item it = item(u, f);
                String code = nz(f.get("discount_payment")).trim();
                int price = code.isEmpty() ? it.price : discounted(it.price, discount(code));
                if (u.balance < price) {
                    throw new Refusal(2, "موجودی کیف پول کافی نیست");
                }
                u.balance -= price;
                u.purchases.add(it.kind + ":" + it.id);
                history(u, "buy", price, ("course".equals(it.kind) ? "خرید دوره " : "خرید آموزش ") + it.name);
                if (name.equals("submitwalletuse")) {
                    a.put("success_code", 1);
                }
                a.put("wallet", String.valueOf(u.balance));
                a.put("msg", "پرداخت انجام گردید");
                return a;
            }
            case "submitwalletcharge": {
                need(u);
                int amount = digits(f.get("price"));
                if (amount <= 0) {
                    throw new Refusal(2, "مبلغ وارد شده معتبر نیست");
                }
                a.put("token", payment(u, "charge", 0, amount).token);
                return a;
            }
            case "userwalletall": {
                need(u);
                a.put("wallet", page(u.wallet, page, per));
                return a;
            }
            case "storeintroducingv2":
            case "successintroducev2": {
                need(u);
                Catalogue.Training t = training(num(f, "id_training", 0));
                if (!u.purchases.contains("training:" + t.id) && t.is_free != 1) {
                    throw new Refusal(2, "ابتدا باید دوره را خریداری کنید");
                }
                String phone = nz(f.get("phone_number")).trim();
                User friend = users.get(key(phone));
                if (friend == null) {
                    throw new Refusal(2, "کاربری با این شماره ثبت نام نکرده است");
                }
                if (friend == u) {
                    throw new Refusal(2, "شماره خودتان را نمی توانید معرفی کنید");
                }
                List<String> done = u.introduced.computeIfAbsent(t.id, k -> new ArrayList<>());
                if (done.contains(key(phone))) {
                    throw new Refusal(2, "این شماره قبلا معرفی شده است");
                }
                if (name.equals("storeintroducingv2")) {
                    a.put("user_introducing", person(friend));
                } else if (num(f, "success", 0) == 1) {
                    done.add(key(phone));
                } else {
                    throw new Refusal(4, "درخواست نامعتبر است");
                }
                return a;
            }
            case "listintroducing": {
                need(u);
                Catalogue.Training t = training(num(f, "id_training", 0));
                List<Object> list = new ArrayList<>();
                for (String k : page(u.introduced.getOrDefault(t.id, new ArrayList<>()), page, per)) {
                    list.add(person(users.get(k)));
                }
                a.put("user_introducing", list);
                return a;
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> ok() {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("success", 1);
        return a;
    }

    private static void need(User u) {
        if (u == null) {
            throw new Refusal(3, LOGIN);
        }
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static int num(Map<String, String> f, String k, int def) {
        try {
            return Integer.parseInt(f.get(k).trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    /** Digits typed in any script (ASCII or Persian) as a number; -1 for anything else. */
    private static int digits(String s) {
        String t = nz(s).trim();
        if (t.isEmpty() || t.length() > 9) {
            return -1;
        }
        int v = 0;
        for (char c : t.toCharArray()) {
            int d = Character.digit(c, 10);
            if (d < 0) {
                return -1;
            }
            v = v * 10 + d;
        }
        return v;
    }

    /** Phones match whatever the leading zeros of the number: "98*0912…" is "98*912…". */
    private static String key(String phone) {
        String p = nz(phone).trim();
        int star = p.indexOf('*');
        return star < 0 ? p : p.substring(0, star) + "*" + p.substring(star + 1).replaceFirst("^0+", "");
    }

    private static <T> List<T> page(List<T> list, int page, int per) {
        int p = Math.max(page, 1), n = per < 1 ? 10 : per;
        long from = (long) (p - 1) * n;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + n)));
    }

    private static List<Catalogue.Training> sorted(List<Catalogue.Training> list) {
        List<Catalogue.Training> out = new ArrayList<>(list);
        out.sort(Comparator.comparingInt(t -> t.sort));
        return out;
    }

    private Catalogue.Training training(int id) {
        Catalogue.Training t = cat.training(id);
        if (t == null) {
            throw new Refusal(4, NOT_FOUND);
        }
        return t;
    }

    private User newUser(String phone, String name, String family) {
        User u = new User();
        u.id = nextUserId++;
        u.phone = phone.trim();
        u.name = name;
        u.family = family;
        u.codeReagents = "DG" + (1000 + u.id);
        users.put(key(phone), u);
        return u;
    }

    private String session(User u) {
        String token = "t-" + UUID.randomUUID();
        sessions.put(token, key(u.phone));
        return token;
    }

    private void login(Map<String, Object> a, User u) {
        a.put("token", session(u));
        a.put("name", u.name);
        a.put("family", u.family);
        a.put("phone", u.phone);
        a.put("code_reagents", u.codeReagents);
    }

    private static Map<String, Object> person(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", u.name);
        m.put("family", u.family);
        m.put("number_phone", u.phone);
        m.put("img", u.img);
        return m;
    }

    private void history(User u, String type, int price, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", nextWalletId++);
        m.put("price", String.valueOf(price));
        m.put("type", type);
        m.put("description", description);
        m.put("date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")));
        u.wallet.addFirst(m);
    }

    private Payment payment(User u, String kind, int id, int amount) {
        Payment p = new Payment();
        p.token = "p-" + UUID.randomUUID();
        p.phone = key(u.phone);
        p.kind = kind;
        p.id = id;
        p.amount = amount;
        p.price = amount;
        payments.put(p.token, p);
        return p;
    }

    /** The course or training named by id_value/type, if this user can buy it now. */
    private Item item(User u, Map<String, String> f) {
        String type = nz(f.get("type"));
        int id = num(f, "id_value", 0);
        Item it = new Item();
        it.kind = type;
        it.id = id;
        if (type.equals("course")) {
            Catalogue.Course co = cat.course(id);
            if (co == null) {
                throw new Refusal(4, NOT_FOUND);
            }
            if (co.free()) {
                throw new Refusal(2, "این دوره رایگان است");
            }
            if (statusPay(co, u) == 1) {
                throw new Refusal(2, "این دوره قبلا خریداری شده است");
            }
            it.name = co.name;
            it.price = Integer.parseInt(co.price);
        } else if (type.equals("training")) {
            Catalogue.Training t = training(id);
            if ("-1".equals(t.price)) {
                throw new Refusal(2, "این آموزش به صورت کامل فروخته نمی شود");
            }
            if (t.is_free == 1 || "0".equals(t.price)) {
                throw new Refusal(2, "این آموزش رایگان است");
            }
            if (u.purchases.contains("training:" + id)) {
                throw new Refusal(2, "این آموزش قبلا خریداری شده است");
            }
            it.name = t.name;
            it.price = Integer.parseInt(t.price);
        } else {
            throw new Refusal(4, "نوع خرید نامعتبر است");
        }
        return it;
    }

    private Catalogue.Discount discount(String code) {
        if (nz(code).trim().isEmpty()) {
            throw new Refusal(2, "کد تخفیف را وارد نمایید");
        }
        Catalogue.Discount d = cat.discount(code);
        if (d == null) {
            throw new Refusal(2, "کد تخفیف معتبر نیست");
        }
        return d;
    }

    /** type "1": value percent off; otherwise value off the amount, never below 0. */
    private static int discounted(int amount, Catalogue.Discount d) {
        int v = Integer.parseInt(d.value);
        return "1".equals(d.type) ? amount - amount * Math.min(v, 100) / 100 : Math.max(0, amount - v);
    }

    private static void discountAnswer(Map<String, Object> a, Catalogue.Discount d, int priceNew) {
        a.put("type_discount", d.type);
        a.put("value_discount", d.value);
        a.put("price_new", String.valueOf(priceNew));
    }

    private static int statusPay(Catalogue.Course co, User u) {
        return u != null && (u.purchases.contains("course:" + co.id)
                || u.purchases.contains("training:" + co.training.id)) ? 1 : 0;
    }

    private List<Object> trainings(List<Catalogue.Training> list, User u) {
        List<Object> out = new ArrayList<>();
        for (Catalogue.Training t : list) {
            out.add(train(t, u));
        }
        return out;
    }

    private Map<String, Object> train(Catalogue.Training t, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", t.id);
        m.put("name", t.name);
        m.put("description", t.description);
        m.put("price", t.price);
        m.put("img", t.img);
        m.put("count_course", t.courses.size());
        m.put("status_buy", u != null && u.purchases.contains("training:" + t.id) ? 1 : 0);
        m.put("sort", t.sort);
        m.put("is_free", t.is_free);
        m.put("favorite", u != null && u.favourites.contains(t.id) ? 1 : 0);
        m.put("type", t.type);
        return m;
    }

    private Map<String, Object> course(Catalogue.Course co, User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", co.id);
        m.put("name", co.name);
        m.put("description", co.description);
        m.put("file_count", co.files.size());
        m.put("price", co.free() ? "0" : co.price);
        m.put("training_id", co.training.id);
        m.put("is_free", co.free() ? 1 : 0);
        m.put("training_name", co.training.name);
        m.put("status_pay", statusPay(co, u));
        m.put("img", co.img);
        m.put("type_list_course", co.training.type);
        m.put("favorite", u != null && u.favourites.contains(co.training.id) ? 1 : 0);
        return m;
    }

    /** A file object; it never carries "status", which the app keeps for its own download state. */
    private Map<String, Object> file(Catalogue.FileItem fi) {
        Catalogue.Course co = fi.course;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", fi.id);
        m.put("name", fi.name);
        m.put("type", fi.type);
        m.put("time", fi.time);
        m.put("link", "http://127.0.0.1:" + port + "/files/" + fi.token);
        m.put("token", fi.token);
        m.put("is_free", fi.is_free == 1 || co.free() ? 1 : 0);
        m.put("sort", co.files.indexOf(fi) + 1);
        m.put("size", fi.size);
        m.put("training_name", co.training.name);
        m.put("training_id", co.training.id);
        m.put("training_img", co.training.img);
        m.put("course_name", co.name);
        m.put("course_id", co.id);
        m.put("course_description", co.description);
        m.put("course_img", co.img);
        m.put("status_review", 0);
        m.put("description", co.description);
        m.put("img", co.img);
        m.put("count_course_file", co.files.size());
        return m;
    }
}
