// Stand-in for the app's server, which can't be had: answers the calls of ApiInterface and the
// video files on this machine, from a data file (data.json beside this one). It serves every
// client's domain too, so it answers a client's domain at its own port.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {
    public final JSONObject data;
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer http;

    public StandInServer(String dataFile) throws IOException, JSONException {
        data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile))));
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::answer);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        requests.add(path);
        String form = new String(exchange.getRequestBody().readAllBytes()) + "&" + exchange.getRequestURI().getQuery();
        String reply;
        try {
            reply = reply(path, form);
        } catch (JSONException e) {
            reply = null;
        }
        exchange.sendResponseHeaders(reply == null ? 404 : 200, reply == null ? -1 : reply.getBytes().length);
        if (reply != null) exchange.getResponseBody().write(reply.getBytes());
        exchange.close();
    }

    private String reply(String path, String form) throws JSONException {
        switch (path) {
            case "/api/v1/android/generic_handler":
                String domain = data.getJSONObject("domains").optString(field(form, "client_id"), null);
                boolean known = domain != null && field(form, "action").equals("get_client_domain_with_id");
                return envelope(known, known ? "http://" + domain + ":" + port() + "/" : "unknown client");
            case "/api/v1/android/get_subscribe":
                Object topics = data.getJSONObject("topics").opt(field(form, "l2_id"));
                return envelope(topics != null, topics != null ? topics : "no topics for this exam");
            case "/api/v1/android/app_update_version":
                return envelope(true, data.get("update"));
            case "/api/v1/android/social":
                return envelope(true, data.get("social"));
            case "/api/v1/android/languages":
                return data.get("languages").toString();
        }
        return path.startsWith("/videos/") ? "video file " + path : null;
    }

    private static String envelope(boolean status, Object data) throws JSONException {
        return new JSONObject().put("status", status).put("msg", status ? "ok" : data)
                .put("result", new JSONObject().put("data", data)).toString();
    }

    /** A value of a multipart form or a query string. */
    private static String field(String form, String name) {
        Matcher m = Pattern.compile("(name=\"" + name + "\"\r\n(.+\r\n)*\r\n|\\b" + name + "=)([^\r\n&]*)").matcher(form);
        return m.find() ? m.group(3) : "";
    }
}
