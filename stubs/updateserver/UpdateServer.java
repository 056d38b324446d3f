/*
 * Stand-in for the app's update service (its server is not to be had): a small HTTP server that
 * answers POST api/v1/weather/latestversion from its own release data and serves that release's
 * APK under /download/.
 *
 * Release data is a properties file: pkg_name, version_code, version_name, min_version_name,
 * release_note, apk (the APK file, relative to the properties file).
 * Start: java -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.5/gson-2.8.5.jar \
 *        updateserver.UpdateServer 80 stubs/updateserver/release.properties
 */
package updateserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Properties;

public class UpdateServer {

    private final HttpServer server;
    private final Properties release;

    public UpdateServer(int port, Properties release) throws IOException {
        this.release = release;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/api/v1/weather/latestversion", this::latestVersion);
        server.createContext("/download/", this::download);
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private File apk() {
        return new File(release.getProperty("apk"));
    }

    /**
     * The release of the asked package, or error_code "1" when this service has none for it.
     */
    private void latestVersion(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            send(exchange, 405, "text/plain", "POST only".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String pkgName = "";
        try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
            JsonElement pkg = new JsonParser().parse(reader).getAsJsonObject().get("pkg_name");
            if (pkg != null) {
                pkgName = pkg.getAsString();
            }
        } catch (RuntimeException e) {
            send(exchange, 400, "text/plain", "request is not a JSON object".getBytes(StandardCharsets.UTF_8));
            return;
        }
        JsonObject answer = new JsonObject();
        if (!pkgName.equals(release.getProperty("pkg_name"))) {
            answer.addProperty("error_code", "1");
            answer.addProperty("error_msg", "没有该应用的版本信息：" + pkgName);
        } else {
            answer.addProperty("error_code", "0");
            answer.addProperty("version_code", Integer.parseInt(release.getProperty("version_code")));
            answer.addProperty("version_name", release.getProperty("version_name"));
            answer.addProperty("min_version_name", release.getProperty("min_version_name"));
            answer.addProperty("release_note", release.getProperty("release_note"));
            answer.addProperty("url", "http://" + exchange.getRequestHeaders().getFirst("Host")
                    + "/download/" + apk().getName());
        }
        send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(HttpExchange exchange) throws IOException {
        File apk = apk();
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        if (!name.equals(apk.getName()) || !apk.isFile()) {
            send(exchange, 404, "text/plain", ("no such file: " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        send(exchange, 200, "application/vnd.android.package-archive", Files.readAllBytes(apk.toPath()));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
        File file = new File(args.length > 1 ? args[1] : "stubs/updateserver/release.properties");
        Properties release = new Properties();
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            release.load(reader);
        }
        release.setProperty("apk", new File(file.getAbsoluteFile().getParentFile(), release.getProperty("apk")).getPath());
        new UpdateServer(port, release).start();
        System.out.println("update service on port " + port + ", release " + release.getProperty("version_name"));
    }
}
