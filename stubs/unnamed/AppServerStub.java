/*
 * Stand-in for the app's server (which can't be had), on this machine only: POST /task/report
 * records each task report (form fields task, userId, udid) and answers
 * {"code":0,"msg":"ok","data":{"task":...,"count":n}}, n being how often that user has reported that
 * task. The user is the userId, or the udid when no userId is sent.
 * Run: java -cp target/classes unnamed.AppServerStub [port]   (8686 by default)
 */
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppServerStub {
    public HttpServer server;
    /** Every report in arrival order, as "user/task". */
    public final List<String> reports = new ArrayList<String>();
    public final Map<String, Integer> counts = new HashMap<String, Integer>();

    /** Starts on 127.0.0.1; port 0 picks a free one. */
    public static AppServerStub start(int port) throws Exception {
        final AppServerStub stub = new AppServerStub();
        stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stub.server.createContext("/task/report", stub::report);
        stub.server.start();
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized int count(String user, String task) {
        Integer n = counts.get(user + "/" + task);
        return n == null ? 0 : n;
    }

    public void report(HttpExchange exchange) throws java.io.IOException {
        int status = 200;
        String answer;
        if (!"POST".equals(exchange.getRequestMethod())) {
            status = 405;
            answer = "{\"code\":1,\"msg\":\"POST only\"}";
        } else {
            Map<String, String> form = new HashMap<String, String>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String task = form.getOrDefault("task", "");
            String user = form.getOrDefault("userId", "");
            if (user.isEmpty()) {
                user = form.getOrDefault("udid", "");
            }
            if (task.isEmpty() || user.isEmpty()) {
                answer = "{\"code\":1,\"msg\":\"task and user required\"}";
            } else {
                int count;
                synchronized (this) {
                    reports.add(user + "/" + task);
                    count = count(user, task) + 1;
                    counts.put(user + "/" + task, count);
                }
                answer = "{\"code\":0,\"msg\":\"ok\",\"data\":{\"task\":\"" + task.replace("\\", "\\\\").replace("\"", "\\\"")
                        + "\",\"count\":" + count + "}}";
            }
        }
        byte[] bytes = answer.getBytes("UTF-8");
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    public static void main(String[] args) throws Exception {
        AppServerStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8686);
        System.out.println("App server stub at " + stub.url());
    }
}
