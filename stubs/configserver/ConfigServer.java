// Stand-in for the app's config server (the remote server that net.ApiService and
// ApiClient.getAdPositionUrl address, not reachable here). It listens on 127.0.0.1 only and
// answers the three GET requests from the JSON documents it is given, wrapped as the app's
// net/response classes read them: {"code":200,"msg":..,"count":..,"data"|"datas":document}.
// Point the app at it with the system property "coach.server" (read by net.ApiClient), set to url().
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class ConfigServer {

    private final HttpServer server;

    /**
     * Binds 127.0.0.1 on the given port (0 picks a free one). updateConfig is a net.bean.UpdateConfig
     * object, adsConfig a net.bean.AdsConfig object and adPositions an array of net.bean.AdInfo.
     */
    public ConfigServer(int port, String updateConfig, String adsConfig, String adPositions) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/api/manabsmaster/upgrad", answer(updateConfig, "data"));
        server.createContext("/api/manabsmaster/pontenelle", answer(adsConfig, "data"));
        server.createContext("/ad_position/manabsmaster", answer(adPositions, "datas"));
    }

    private static HttpHandler answer(String document, String field) {
        JsonElement data = new JsonParser().parse(document);
        JsonObject response = new JsonObject();
        response.addProperty("code", 200);
        response.addProperty("msg", "success");
        response.addProperty("count", data.isJsonArray() ? data.getAsJsonArray().size() : 1);
        response.add(field, data);
        final byte[] body = response.toString().getBytes(StandardCharsets.UTF_8);
        return new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                exchange.close();
            }
        };
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The address to give "coach.server", e.g. http://127.0.0.1:8080.
     */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }
}
