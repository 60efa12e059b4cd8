// Stand-in for the game's recharge server behind BaseSDK.PayUrl, on 127.0.0.1: it answers the form
// that doPay posts with {"code":0,"data":{"order":…,"other":{…}}}, the order made from the request,
// and with code 1 when the request lacks what an order needs.
package recharge;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class RechargeServer {
    private static final String[] NEEDED = {"gameid", "pid", "amount", "cp_order", "sdkuid"};
    private final HttpServer server;
    private int orders;

    public RechargeServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/recharge", this::answer);
        server.start();
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/recharge";
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] keyValue = pair.split("=", 2);
            form.put(URLDecoder.decode(keyValue[0], "UTF-8"), keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : "");
        }
        JSONObject answer = new JSONObject();
        try {
            answer.put("code", 1);
            for (String key : NEEDED) {
                if (form.getOrDefault(key, "").isEmpty()) {
                    answer.put("msg", "missing " + key);
                }
            }
            if (!answer.has("msg")) {
                String order = form.get("gameid") + "-" + form.get("cp_order") + "-" + (++orders);
                JSONObject other = new JSONObject().put("pid", form.get("pid")).put("amount", form.get("amount"));
                answer.put("code", 0).put("data", new JSONObject().put("order", order).put("other", other));
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
