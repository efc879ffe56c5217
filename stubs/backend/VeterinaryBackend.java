/*
 * Replacement of the app's backend, which is not on this machine: a small HTTP server answering
 * the addresses in constants.Url with the JSON the app reads ({"status", "info", "data"}).
 * Users and feedback are kept for real in JSON files of a data folder; validate codes are drawn
 * as PNG images. The WeChat order is a billing stand-in that always refuses, so no one becomes VIP.
 * Start: java -cp <classes and gson> backend.VeterinaryBackend [port] [data folder]
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.imageio.ImageIO;

public class VeterinaryBackend {
    private static final Gson GSON = new Gson();
    private final SecureRandom random = new SecureRandom();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final File usersFile;
    private final File feedbackFile;
    private final HttpServer server;

    public VeterinaryBackend(int port, File dataDir) throws IOException {
        dataDir.mkdirs();
        usersFile = new File(dataDir, "users.json");
        feedbackFile = new File(dataDir, "feedback.json");
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/api/setting", ex -> reply(ex, 1, "", Map.of("times", 100, "isLimit", 1, "isOpenShare", 0)));
        server.createContext("/api/code/image", this::codeImage);
        server.createContext("/api/code", ex -> newCode(ex));
        server.createContext("/api/user/register", ex -> register(ex, form(ex)));
        server.createContext("/api/user/password", ex -> findPassword(ex, form(ex)));
        server.createContext("/api/user/login", ex -> login(ex, form(ex)));
        server.createContext("/api/user/info", ex -> userInfo(ex, form(ex)));
        server.createContext("/api/user/wx", ex -> wxLogin(ex, form(ex)));
        server.createContext("/api/feedback", ex -> feedback(ex, form(ex)));
        server.createContext("/api/order/wx", ex -> reply(ex, 0, "支付服务未开通", null));
        server.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File dir = new File(args.length > 1 ? args[1] : "backend-data");
        new VeterinaryBackend(port, dir);
        System.out.println("backend on http://localhost:" + port + "/, data in " + dir.getAbsolutePath());
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The code drawn in the image for this uid, as the user reads it off the screen.
     */
    public String code(String uid) {
        return codes.get(uid);
    }

    public synchronized List<Map<String, String>> feedback() throws IOException {
        return read(feedbackFile, new TypeToken<List<Map<String, String>>>() {
        });
    }

    public synchronized Map<String, Map<String, Object>> users() throws IOException {
        Map<String, Map<String, Object>> users = read(usersFile, new TypeToken<LinkedHashMap<String, Map<String, Object>>>() {
        });
        return users == null ? new LinkedHashMap<>() : users;
    }

    private void newCode(HttpExchange ex) throws IOException {
        String uid = UUID.randomUUID().toString();
        codes.put(uid, String.format("%04d", random.nextInt(10000)));
        reply(ex, 1, "", Map.of("uid", uid, "path", "api/code/image?uid=" + uid));
    }

    private void codeImage(HttpExchange ex) throws IOException {
        String code = codes.get(query(ex.getRequestURI().getRawQuery()).get("uid"));
        if (code == null) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        BufferedImage image = new BufferedImage(80, 30, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 80, 30);
        g.setColor(Color.BLACK);
        g.drawString(code, 20, 20);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        ex.getResponseHeaders().add("Content-Type", "image/png");
        send(ex, png.toByteArray());
    }

    /**
     * A validate code may be used once, with the uid it was made for.
     */
    private boolean takeCode(Map<String, String> form) {
        String uid = form.getOrDefault("uid", "");
        String code = codes.get(uid);
        if (code == null || !code.equals(form.get("code"))) {
            return false;
        }
        codes.remove(uid);
        return true;
    }

    private synchronized void register(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Map<String, Object>> users = users();
        if (!takeCode(form)) {
            reply(ex, 0, "验证码错误", null);
        } else if (users.containsKey(form.get("phone"))) {
            reply(ex, 0, "该手机号已注册", null);
        } else {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("phone", form.get("phone"));
            user.put("password", form.get("password"));
            user.put("habit", form.get("habit"));
            user.put("isPay", 0);
            user.put("outOfDate", "");
            users.put(form.get("phone"), user);
            write(usersFile, users);
            reply(ex, 1, "注册成功", null);
        }
    }

    private synchronized void findPassword(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Map<String, Object>> users = users();
        Map<String, Object> user = users.get(form.get("phone"));
        if (!takeCode(form)) {
            reply(ex, 0, "验证码错误", null);
        } else if (user == null) {
            reply(ex, 0, "该手机号未注册", null);
        } else {
            user.put("password", form.get("password"));
            write(usersFile, users);
            reply(ex, 1, "密码已修改", null);
        }
    }

    private synchronized void login(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Map<String, Object>> users = users();
        Map<String, Object> user = users.get(form.get("phone"));
        if (user == null || !user.get("password").equals(form.get("password"))) {
            reply(ex, 0, "手机号或密码错误", null);
            return;
        }
        signIn(ex, users, user);
    }

    /**
     * A WeChat sign-in makes the account on first use, keyed by the WeChat union id.
     */
    private synchronized void wxLogin(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Map<String, Object>> users = users();
        Map<String, Object> user = users.computeIfAbsent(form.get("phone"), phone -> new LinkedHashMap<>(Map.of(
                "phone", phone, "password", form.get("password"), "isPay", 0, "outOfDate", "")));
        user.put("habit", form.get("habit"));
        user.put("userImg", form.get("userImg"));
        signIn(ex, users, user);
    }

    private void signIn(HttpExchange ex, Map<String, Map<String, Object>> users, Map<String, Object> user) throws IOException {
        user.put("token", UUID.randomUUID().toString());
        write(usersFile, users);
        reply(ex, 1, "登录成功", publicUser(user));
    }

    private synchronized void userInfo(HttpExchange ex, Map<String, String> form) throws IOException {
        Map<String, Object> user = users().get(form.get("phone"));
        if (user == null || !String.valueOf(user.get("token")).equals(form.get("token"))) {
            reply(ex, 0, "请重新登录", null);
        } else {
            reply(ex, 1, "", publicUser(user));
        }
    }

    private static Map<String, Object> publicUser(Map<String, Object> user) {
        Map<String, Object> shown = new LinkedHashMap<>(user);
        shown.remove("password");
        return shown;
    }

    private synchronized void feedback(HttpExchange ex, Map<String, String> form) throws IOException {
        if (form.getOrDefault("feedback", "").trim().isEmpty()) {
            reply(ex, 0, "反馈内容不能为空", null);
            return;
        }
        List<Map<String, String>> all = feedback();
        if (all == null) {
            all = new ArrayList<>();
        }
        Map<String, String> entry = new LinkedHashMap<>(form);
        entry.put("kind", ex.getRequestURI().getPath().endsWith("/error") ? "error" : "help");
        entry.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        all.add(entry);
        write(feedbackFile, all);
        reply(ex, 1, "提交成功，感谢您的反馈", null);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        return query(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }

    private static <T> T read(File file, TypeToken<T> type) throws IOException {
        return file.exists() ? GSON.fromJson(Files.readString(file.toPath()), type.getType()) : null;
    }

    private static void write(File file, Object value) throws IOException {
        Files.writeString(file.toPath(), GSON.toJson(value));
    }

    private static void reply(HttpExchange ex, int status, String info, Object data) throws IOException {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("status", status);
        body.put("info", info);
        body.put("data", data instanceof String || data == null ? data : GSON.toJson(data));
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        send(ex, GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
