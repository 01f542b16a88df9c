/*
 * Stand-in for the service's HTTP API server (the app's "SocialFireService"), for runs and tests on
 * this machine: no part of the app. It listens on 127.0.0.1 and speaks the app's protocol, read from
 * ApiAccess and HttpEngine: a POST (form fields, JSON, or multipart with files) to
 * /<project>[/<role service prefix>]/<module>/<method>[/<id>], the fields encrypted by the app's own
 * EncryptSpec and SimpleEncryptProxy (used here by class path), the answer the ApiResponse JSON
 * {"flag","msg","obj","records"} with obj encrypted the same way. Records are seeded at start from
 * stubs/api-server/seed.json, the photos they name from stubs/api-server/files/; Api holds the rules
 * that answer each module/method from them. Uploaded and seeded files are served back under /files/,
 * the pages records (help pages, reports, articles) under /pages/.
 */
package apiserver;

import base.ixnomex.com.business.login.EncryptSpec;
import base.ixnomex.com.business.login.SimpleEncryptProxy;
import base.ixnomex.com.common.utils.EncryptUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class ApiServer {

    /** The session cookie; HttpEngine's cookie jar sends a cookie whose name holds "SESSION" on every path. */
    static final String SESSION_COOKIE = "JSESSIONID";

    /** The keys handed out in every session's apiEncryptKeys (EncryptSpec picks one per call by encryptInfo). */
    static final String KEY1 = EncryptUtil.makeMD5("api-stand-in key1");
    static final String KEY2 = EncryptUtil.makeMD5("api-stand-in key2");
    static final String KEY3 = EncryptUtil.makeMD5("api-stand-in key3");

    private static final Gson GSON = new Gson();

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final Api mApi;
    private final Store mStore;
    private final File mFileDir;
    /** session id -> the logged-in user's record id */
    private final Map<String, Long> mSessions = new ConcurrentHashMap<>();

    private ApiServer(HttpServer server, ExecutorService executor, Api api, Store store, File fileDir) {
        mServer = server;
        mExecutor = executor;
        mApi = api;
        mStore = store;
        mFileDir = fileDir;
    }

    /** Binds 127.0.0.1 at the port (0 = a free one), seeds the records and starts serving. */
    public static ApiServer start(int port) throws IOException {
        // EncryptSpec keeps its keys in statics; the app sets the same ones from the session it gets
        EncryptSpec.setApiEncryptKeys(KEY1, KEY2, KEY3);
        File seed = seedFile();
        Store store = Store.load(seed);
        File fileDir = Files.createTempDirectory("api-stand-in-files").toFile();
        fileDir.deleteOnExit();
        writeCaptcha(new File(fileDir, Api.CAPTCHA));
        // the photos the seeded records name (files/ beside seed.json) are served with the uploads
        File[] seeded = new File(seed.getParentFile(), "files").listFiles();
        for (File photo : seeded == null ? new File[0] : seeded) {
            File served = new File(fileDir, photo.getName());
            Files.copy(photo.toPath(), served.toPath());
            served.deleteOnExit();
        }
        for (JsonObject version : store.list("versions")) {
            writePackage(fileDir, version);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        ApiServer api = new ApiServer(server, executor, new Api(store, fileDir), store, fileDir);
        server.createContext("/", api::handle);
        server.setExecutor(executor);
        server.start();
        return api;
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    /** The code user/getVerificationCode last issued for the mobile number (it is also printed). */
    public String issuedCode(String mobile) {
        return mApi.issuedCode(mobile);
    }

    /**
     * For tests: adds a record to a collection, as seed.json holds them (a record with the id of one
     * there replaces its fields); a version's package is served with the uploads. Returns the stored record.
     */
    public JsonObject addRecord(String collection, JsonObject record) throws IOException {
        if (collection.equals("versions")) {
            writePackage(mFileDir, record);
        }
        return mStore.save(collection, record.deepCopy());
    }

    /** For tests: removes the record with that id from the collection. */
    public void removeRecord(String collection, long id) {
        mStore.delete(collection, java.util.Collections.singletonList(String.valueOf(id)));
    }

    /** A stand-in for the published package of a version, for the app's download. */
    private static void writePackage(File fileDir, JsonObject version) throws IOException {
        String name = new File(Api.text(version.get("file"))).getName();
        if (name.isEmpty()) {
            return;
        }
        File file = new File(fileDir, name);
        Files.write(file.toPath(), ("package of version " + Api.text(version.get("version"))).getBytes(StandardCharsets.UTF_8));
        file.deleteOnExit();
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
    }

    /**
     * stubs/api-server/seed.json from the working directory (the project root under Maven) or a
     * folder above it, else from above the compiled classes (target/test-classes).
     */
    private static File seedFile() {
        List<File> starts = new java.util.ArrayList<>();
        starts.add(new File("").getAbsoluteFile());
        try {
            starts.add(new File(ApiServer.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (Exception e) {
            // no code source: the working directory alone
        }
        for (File dir : starts) {
            for (; dir != null; dir = dir.getParentFile()) {
                File seed = new File(dir, "stubs/api-server/seed.json");
                if (seed.isFile()) {
                    return seed;
                }
            }
        }
        throw new IllegalStateException("stubs/api-server/seed.json not found from " + new File("").getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith(Api.FILES_PATH)) {
                serveFile(ex, path.substring(Api.FILES_PATH.length()));
                return;
            }
            if (path.startsWith(Api.PAGES_PATH)) {
                servePage(ex, path.substring(Api.PAGES_PATH.length()));
                return;
            }
            Api.Call call = new Api.Call();
            call.host = ex.getRequestHeaders().getFirst("Host");
            Map<String, String> fields = new LinkedHashMap<>();
            if (ex.getRequestURI().getRawQuery() != null) {
                parseForm(ex.getRequestURI().getRawQuery(), fields);
            }
            readBody(ex, fields, call);
            if (!mApi.route(path, call)) {
                send(ex, 404, "no such method".getBytes(StandardCharsets.UTF_8), "text/plain");
                System.out.println(ex.getRequestMethod() + " " + path + " 404");
                return;
            }

            // the encryption of SimpleEncryptProxy: "1" = before login, keyed by decryptSeed
            String info = fields.get(SimpleEncryptProxy.KEY_EI);
            String seed = null;
            int encryptInfo = 0;
            String clear;
            if (info == null) {
                clear = GSON.toJson(fields);
            } else if (SimpleEncryptProxy.LOGIN_VALUE.equals(info)) {
                seed = EncryptSpec.decryptLoginInfo(nonNull(fields.get(SimpleEncryptProxy.KEY_DS)));
                clear = EncryptSpec.decryptLoginInfo(nonNull(fields.get(SimpleEncryptProxy.KEY_PA)));
            } else {
                encryptInfo = Integer.parseInt(info);
                clear = EncryptSpec.decryptParams(nonNull(fields.get(SimpleEncryptProxy.KEY_PA)), encryptInfo);
            }

            Api.Answer answer;
            if (clear.isEmpty()) {
                answer = Api.Answer.fail(-103, "The request could not be decrypted");
            } else {
                call.params = JsonParser.parseString(clear).getAsJsonObject();
                String sessionId = cookie(ex, SESSION_COOKIE);
                call.userId = sessionId == null ? null : mSessions.get(sessionId);
                if (call.userId == null && seed == null && !mApi.isPublic(call)) {
                    answer = Api.Answer.fail(-10, "The session has lapsed, please log in again");
                } else {
                    answer = mApi.answer(call);
                    if (answer.sessionUserId != null) {
                        String id = UUID.randomUUID().toString().replace("-", "");
                        mSessions.put(id, answer.sessionUserId);
                        ex.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
                    } else if (answer.endSession && sessionId != null) {
                        mSessions.remove(sessionId);
                    }
                }
            }

            JsonObject json = new JsonObject();
            json.addProperty("flag", answer.flag);
            json.addProperty("msg", answer.msg);
            if (answer.flag == 0) {
                String text = GSON.toJson(answer.obj);
                if (info == null) {
                    json.add("obj", answer.obj);
                } else if (seed != null) {
                    json.addProperty("obj", EncryptSpec.encryptLoginResult(seed, text));
                } else {
                    json.addProperty("obj", EncryptSpec.encryptResult(text, encryptInfo));
                }
            }
            json.addProperty("records", answer.records);
            send(ex, 200, GSON.toJson(json).getBytes(StandardCharsets.UTF_8), "application/json;charset=utf-8");
            System.out.println(ex.getRequestMethod() + " " + path + " " + answer.flag);
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
            System.out.println(ex.getRequestMethod() + " " + path + " 500 " + e);
        }
    }

    /** A plain striped picture for the swipe check (login/image). */
    private static void writeCaptcha(File file) throws IOException {
        BufferedImage image = new BufferedImage(300, 150, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, ((x / 20 + y / 20) % 2 == 0) ? 0x4a7fb5 : 0xd9e4f0);
            }
        }
        ImageIO.write(image, "png", file);
        file.deleteOnExit();
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    private void serveFile(HttpExchange ex, String name) throws IOException {
        File file = new File(mFileDir, new File(URLDecoder.decode(name, "UTF-8")).getName());
        if (!file.isFile()) {
            send(ex, 404, new byte[0], "text/plain");
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 404");
            return;
        }
        String type = Files.probeContentType(file.toPath());
        send(ex, 200, Files.readAllBytes(file.toPath()), type == null ? "application/octet-stream" : type);
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 200");
    }

    /** A page of the pages records (help pages, reports, articles): its title and text. */
    private void servePage(HttpExchange ex, String name) throws IOException {
        JsonObject page = mStore.find("pages", URLDecoder.decode(name, "UTF-8"));
        if (page == null) {
            send(ex, 404, new byte[0], "text/plain");
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 404");
            return;
        }
        String html = "<html><head><meta charset=\"utf-8\"><title>" + escape(Api.text(page.get("title"))) + "</title></head>"
                + "<body><h3>" + escape(Api.text(page.get("title"))) + "</h3><p>" + escape(Api.text(page.get("text")))
                + "</p></body></html>";
        send(ex, 200, html.getBytes(StandardCharsets.UTF_8), "text/html;charset=utf-8");
        System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " 200");
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange ex, int code, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String cookie(HttpExchange ex, String name) {
        List<String> headers = ex.getRequestHeaders().get("Cookie");
        if (headers != null) {
            for (String header : headers) {
                for (String pair : header.split(";")) {
                    String[] kv = pair.trim().split("=", 2);
                    if (kv.length == 2 && kv[0].equals(name)) {
                        return kv[1];
                    }
                }
            }
        }
        return null;
    }

    /** Form, JSON or multipart (fields into fields, files into the call's uploads). */
    private void readBody(HttpExchange ex, Map<String, String> fields, Api.Call call) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            parseMultipart(body, boundary, fields, call);
        } else if (type.contains("json")) {
            JsonObject json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                fields.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
            }
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), fields);
        }
    }

    private static void parseForm(String text, Map<String, String> fields) throws IOException {
        for (String pair : text.split("&")) {
            if (!pair.isEmpty()) {
                String[] kv = pair.split("=", 2);
                fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, Map<String, String> fields, Api.Call call) throws IOException {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delimiter, headerEnd);
            if (headerEnd < 0 || next < 0) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int dataStart = headerEnd + 4;
            int dataEnd = next - 2; // CRLF before the delimiter
            String name = headerValue(headers, "name");
            String filename = headerValue(headers, "filename");
            if (filename != null) {
                String stored = System.nanoTime() + "_" + new File(filename).getName().replaceAll("[^\\w.-]", "_");
                File file = new File(mFileDir, stored);
                Files.write(file.toPath(), java.util.Arrays.copyOfRange(body, dataStart, dataEnd));
                file.deleteOnExit();
                call.uploads.put(name, stored);
            } else if (name != null) {
                fields.put(name, new String(body, dataStart, dataEnd - dataStart, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String headers, String key) {
        int i = headers.indexOf(key + "=\"");
        if (i < 0 || (i > 0 && Character.isLetter(headers.charAt(i - 1)))) {
            i = headers.indexOf(" " + key + "=\"");
            if (i < 0) {
                return null;
            }
            i++;
        }
        int start = i + key.length() + 2;
        return headers.substring(start, headers.indexOf('"', start));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ApiServer server = start(port);
        System.out.println("API stand-in on 127.0.0.1:" + server.getPort() + " (stubs/api-server/seed.json)");
    }
}
