package apistub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * The API server stand-in: HTTPS on 127.0.0.1 under /mobapp/. It answers api/api.php (the app's
 * requests, see Requests and Payments), api/apipdf.php (receipt PDFs), public/*.pdf (documents and
 * issued policies), img/*.png (catalogue images) and gw/acs, gw/term (the 3-D Secure pages).
 * The key store and catalogue.json are read from the folder in the system property apistub.dir
 * (default "stubs/api-server").
 */
public class ApiServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    final State state = new State();
    final JsonObject catalogue;
    private final String baseUrl;
    private final HttpsServer server;
    private final Requests requests;
    private final Payments payments;

    private ApiServer(HttpsServer server, JsonObject catalogue, String baseUrl) {
        this.server = server;
        this.catalogue = catalogue;
        this.baseUrl = baseUrl;
        this.payments = new Payments(this);
        this.requests = new Requests(this, payments);
    }

    /** Starts the server on the port (0 picks a free one). */
    public static ApiServer start(int port) {
        try {
            Path dir = Path.of(System.getProperty("apistub.dir", "stubs/api-server"));
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(dir.resolve("server.p12"))) {
                keyStore.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagers.init(keyStore, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(keyManagers.getKeyManagers(), null, null);

            HttpsServer httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            httpsServer.setHttpsConfigurator(new HttpsConfigurator(ssl));
            String baseUrl = "https://127.0.0.1:" + httpsServer.getAddress().getPort() + "/mobapp/";
            String text = Files.readString(dir.resolve("catalogue.json"), StandardCharsets.UTF_8);
            JsonObject catalogue = JsonParser.parseString(text.replace("{base}", baseUrl)).getAsJsonObject();

            ApiServer apiServer = new ApiServer(httpsServer, catalogue, baseUrl);
            httpsServer.createContext("/mobapp/", apiServer::handle);
            httpsServer.start();
            return apiServer;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        ApiServer apiServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("API stand-in listening at " + apiServer.baseUrl());
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** Every SMS the server sent, oldest first. */
    public List<State.Sms> sentSms() {
        synchronized (state) {
            return new ArrayList<>(state.sms);
        }
    }

    public List<State.User> users() {
        synchronized (state) {
            return new ArrayList<>(state.users.values());
        }
    }

    public List<State.Transaction> transactions() {
        synchronized (state) {
            return new ArrayList<>(state.transactions);
        }
    }

    /** Every promo code granted, with its current balance (getAmount). */
    public List<State.PromoCode> promoCodes() {
        synchronized (state) {
            return new ArrayList<>(state.promoCodes);
        }
    }

    public List<State.Ticket> tickets() {
        synchronized (state) {
            return new ArrayList<>(state.tickets);
        }
    }

    /**
     * Replaces a part of the catalogue (null takes it off) and returns what it was, for a test
     * that needs the server without, say, any courses, and puts the part back after.
     */
    public JsonElement replaceCatalogue(String part, JsonElement value) {
        synchronized (state) {
            JsonElement old = catalogue.remove(part);
            if (value != null) {
                catalogue.add(part, value);
            }
            return old;
        }
    }

    public List<State.SmsReport> smsReports() {
        synchronized (state) {
            return new ArrayList<>(state.smsReports);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring("/mobapp/".length());
            Map<String, String> form = form(exchange);
            synchronized (state) {
                if (path.equals("api/api.php")) {
                    JsonObject answer = requests.answer(form.getOrDefault("request", ""));
                    send(exchange, 200, "application/json", json(answer).getBytes(StandardCharsets.US_ASCII));
                } else if (path.equals("api/apipdf.php")) {
                    receipt(exchange);
                } else if (path.startsWith("public/") && (path.endsWith(".pdf") || path.endsWith(".html"))) {
                    document(exchange, path.substring("public/".length()));
                } else if (path.matches("img/[a-z0-9-]+\\.png")) {
                    send(exchange, 200, "image/png", image(path));
                } else if (path.equals("gw/acs")) {
                    page(exchange, payments.acsPage(form));
                } else if (path.equals("gw/term")) {
                    page(exchange, payments.termPage(form));
                } else {
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The form fields of the query string and of an x-www-form-urlencoded body. */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            int equals = part.indexOf('=');
            if (equals > 0) {
                fields.put(URLDecoder.decode(part.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(part.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /**
     * The app passes every reply through EncodeHelper.decodeResponse, which reads its text as
     * UTF-8 bytes held one per char. So each non-ASCII character goes out as the \\u00XX escapes
     * of its UTF-8 bytes; the body is then plain ASCII whatever charset the client assumes.
     */
    static String json(JsonElement answer) {
        String text = GSON.toJson(answer);
        StringBuilder out = new StringBuilder();
        text.codePoints().forEach(codePoint -> {
            if (codePoint < 0x80) {
                out.append((char) codePoint);
            } else {
                for (byte b : new String(Character.toChars(codePoint)).getBytes(StandardCharsets.UTF_8)) {
                    out.append(String.format("\\u%04x", b & 0xFF));
                }
            }
        });
        return out.toString();
    }

    /** The receipt of a transaction, from the Base64 headers PdfHelper.createFetchRequest sends. */
    private void receipt(HttpExchange exchange) throws IOException {
        String transactionId = header(exchange, "TransactionID");
        if (transactionId == null) {
            send(exchange, 400, "text/plain", "TransactionID header missing".getBytes(StandardCharsets.US_ASCII));
            return;
        }
        List<String> lines = new ArrayList<>();
        lines.add("Broj transakcije: " + transactionId);
        lines.add("Vrijeme: " + header(exchange, "Timestamp"));
        lines.add("Usluga: " + header(exchange, "Service") + " (" + header(exchange, "ServiceTag") + ")");
        lines.add("Pretplatnički broj: " + header(exchange, "SubscriberID"));
        lines.add("Iznos: " + Payments.euros(Integer.parseInt(header(exchange, "Amount"))) + " EUR");
        lines.add("Plaćeno: " + header(exchange, "Card"));
        lines.add("Korisnik: " + header(exchange, "Name"));
        if (header(exchange, "Number") != null) {
            lines.add("Fiskalni račun: " + header(exchange, "Number"));
            lines.add("IKOF: " + header(exchange, "Ikof") + "  JIKR: " + header(exchange, "Jikr"));
            lines.add("Poslovna jedinica: " + header(exchange, "BusinessUnit") + "  ENU: " + header(exchange, "Enu")
                    + "  Operater: " + header(exchange, "OperatorCode"));
            lines.add("Vrijeme fiskalizacije: " + header(exchange, "TimestampJson"));
            lines.add("Provjera: " + header(exchange, "Url"));
        }
        send(exchange, 200, "application/pdf", PdfWriter.write("Potvrda o plaćanju", lines));
    }

    /** A header's Base64 (standard or URL-safe) text, or null when absent. */
    private static String header(HttpExchange exchange, String name) {
        String value = exchange.getRequestHeaders().getFirst(name);
        if (value == null) {
            return null;
        }
        String standard = value.trim().replace('-', '+').replace('_', '/');
        return new String(Base64.getDecoder().decode(standard), StandardCharsets.UTF_8);
    }

    /**
     * A catalogue document (a web page when its file ends in .html, its links after the lines), or
     * a policy this server issued (polisa-<number>.pdf).
     */
    private void document(HttpExchange exchange, String file) throws IOException {
        for (JsonElement element : catalogue.getAsJsonArray("documents")) {
            JsonObject document = element.getAsJsonObject();
            if (document.get("file").getAsString().equals(file)) {
                List<String> lines = new ArrayList<>();
                document.getAsJsonArray("lines").forEach(line -> lines.add(line.getAsString()));
                if (file.endsWith(".html")) {
                    StringBuilder html = new StringBuilder("<html><body><h1>" + document.get("title").getAsString() + "</h1>\n");
                    lines.forEach(line -> html.append("<p>").append(line).append("</p>\n"));
                    document.getAsJsonObject("links").entrySet().forEach(link -> html.append("<p><a href=\"")
                            .append(link.getValue().getAsString()).append("\">").append(link.getKey()).append("</a></p>\n"));
                    page(exchange, html.append("</body></html>\n").toString());
                    return;
                }
                send(exchange, 200, "application/pdf", PdfWriter.write(document.get("title").getAsString(), lines));
                return;
            }
        }
        if (file.startsWith("polisa-")) {
            State.Policy policy = state.policies.get(file.substring("polisa-".length(), file.length() - ".pdf".length()));
            if (policy != null && policy.paid) {
                send(exchange, 200, "application/pdf",
                        PdfWriter.write("Polisa " + policy.insurer + " br. " + policy.number, policy.lines));
                return;
            }
        }
        send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.US_ASCII));
    }

    /** A solid-colour PNG whose colour comes from the image's name. */
    private static byte[] image(String path) {
        BufferedImage image = new BufferedImage(320, 160, BufferedImage.TYPE_INT_RGB);
        float hue = (path.hashCode() & 0xFFFF) / 65535f;
        int rgb = Color.HSBtoRGB(hue, 0.55f, 0.85f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static void page(HttpExchange exchange, String html) throws IOException {
        if (html == null) {
            send(exchange, 400, "text/plain", "Unknown payment".getBytes(StandardCharsets.US_ASCII));
        } else {
            send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        boolean head = exchange.getRequestMethod().equals("HEAD");
        exchange.sendResponseHeaders(status, head ? -1 : body.length);
        if (!head) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
