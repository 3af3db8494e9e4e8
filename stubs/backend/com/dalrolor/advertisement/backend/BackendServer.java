/*
 * Stands in for the app's backend API, which can't be had. A small working server on 127.0.0.1
 * (the JDK's HttpServer): every path the app posts to under /api/, answered as the app's models
 * read them (Api holds the data and the endpoints); the media it gives out under /media/ (files in
 * stubs/backend/media); and the S3 bucket the app uploads to (path-style PUT and GET of
 * /BUCKET/KEY, kept in memory). Data is seeded from stubs/backend/seed.json at every start.
 * Run alone: java -cp ... com.dalrolor.advertisement.backend.BackendServer [port]
 */
package com.dalrolor.advertisement.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final File dir;
    private final Api api;
    /** S3 objects by path ("/BUCKET/KEY"): body and content type. */
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> objectTypes = new HashMap<>();

    private BackendServer(int port) throws IOException {
        dir = dataDir();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        try (Reader r = new InputStreamReader(new java.io.FileInputStream(new File(dir, "seed.json")), StandardCharsets.UTF_8)) {
            api = new Api(GSON.fromJson(r, JsonObject.class), rootUrl() + "/");
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool(task -> {
            Thread t = new Thread(task, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    /** Starts the server on the given port, 0 for a free one. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The API's base URL, for the api.base.url setting: http://127.0.0.1:PORT/api/ */
    public String baseUrl() {
        return rootUrl() + "/api/";
    }

    /** The server's root, for the s3.endpoint setting: http://127.0.0.1:PORT */
    public String rootUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The last OTP "sent" to this mobile number, or null. */
    public String lastOtp(String mobile) {
        synchronized (api) {
            return api.outbox.get(mobile.trim());
        }
    }

    /** The enquiries stored by addContactUs, oldest first. */
    public List<JsonObject> enquiries() {
        synchronized (api) {
            return new java.util.ArrayList<>(api.enquiries);
        }
    }

    /** Sets one key of the config getConfig answers (android_app_version, android_force_update, ...). */
    public void setConfig(String key, Object value) {
        synchronized (api) {
            api.config.add(key, GSON.toJsonTree(value));
        }
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in running at " + s.baseUrl());
    }

    /** stubs/backend: found from the working directory or from where this class was loaded. */
    private static File dataDir() {
        String given = System.getProperty("backend.dir");
        if (given != null) return new File(given);
        File[] starts = {new File("").getAbsoluteFile(), null};
        try {
            starts[1] = new File(BackendServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        } catch (Exception ignored) {
            // no code source: the working directory must do
        }
        for (File start : starts) {
            for (File d = start; d != null; d = d.getParentFile()) {
                File candidate = new File(d, "stubs/backend");
                if (new File(candidate, "seed.json").isFile()) return candidate;
            }
        }
        throw new IllegalStateException("stubs/backend/seed.json not found; set -Dbackend.dir");
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            boolean get = method.equals("GET") || method.equals("HEAD");
            if (path.startsWith("/api/") && method.equals("POST")) {
                answerApi(ex, path.substring(5));
            } else if (path.startsWith("/media/") && get) {
                String name = path.substring(7);
                File f = new File(dir, "media/" + name);
                if (name.contains("/") || name.startsWith(".") || !f.isFile()) {
                    sendJson(ex, 404, Api.no("Not found"));
                } else {
                    send(ex, 200, name.endsWith(".mp4") ? "video/mp4" : "image/png", Files.readAllBytes(f.toPath()));
                }
            } else if (method.equals("PUT") && path.indexOf('/', 1) > 1) {
                putObject(ex, path);
            } else if (get && objects.containsKey(path)) {
                byte[] body;
                String type;
                synchronized (objects) {
                    body = objects.get(path);
                    type = objectTypes.get(path);
                }
                ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
                send(ex, 200, type, body);
            } else {
                sendJson(ex, 404, Api.no("Not found"));
            }
        } finally {
            ex.close();
        }
    }

    private void answerApi(HttpExchange ex, String name) throws IOException {
        JsonObject answer;
        int code = 200;
        try {
            JsonObject in;
            try {
                in = GSON.fromJson(new String(read(ex.getRequestBody()), StandardCharsets.UTF_8), JsonObject.class);
            } catch (RuntimeException e) {
                throw new Api.Refusal(400, "Invalid request");
            }
            synchronized (api) {
                answer = api.call(name, in == null ? new JsonObject() : in, ex.getRequestHeaders().getFirst("authorization"));
            }
        } catch (Api.Refusal r) {
            code = r.code;
            answer = Api.no(r.getMessage());
        }
        sendJson(ex, code, answer);
    }

    /**
     * An S3 PutObject. The AWS SDK signs uploads with a streaming signature, which wraps the body
     * in aws-chunked framing ("SIZE;chunk-signature=...\r\nDATA\r\n", ending with a 0 chunk); the
     * object is the unwrapped data. The SDK checks the ETag against the MD5 of what it sent.
     */
    private void putObject(HttpExchange ex, String path) throws IOException {
        byte[] body = read(ex.getRequestBody());
        String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256");
        String encoding = ex.getRequestHeaders().getFirst("Content-Encoding");
        if ((sha != null && sha.startsWith("STREAMING-")) || (encoding != null && encoding.contains("aws-chunked"))) {
            body = dechunk(body);
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        synchronized (objects) {
            objects.put(path, body);
            objectTypes.put(path, type == null ? "application/octet-stream" : type);
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
        ex.sendResponseHeaders(200, -1);
    }

    private static byte[] dechunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int p = 0;
        while (p < in.length) {
            int eol = p;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            String head = new String(in, p, eol - p, StandardCharsets.US_ASCII);
            int size = Integer.parseInt(head.split(";")[0].trim(), 16);
            p = eol + 2;
            if (size == 0) break;
            out.write(in, p, size);
            p += size + 2;
        }
        return out.toByteArray();
    }

    private static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange ex, int code, JsonObject body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
