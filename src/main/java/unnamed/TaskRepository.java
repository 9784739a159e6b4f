/*
 * Sends a finished task to the app server as a form POST and turns the outcome into a TaskResult
 * instead of throwing. reportTask reads the user id and udid from AppConfigManager, URL-encodes
 * all three fields with encode, posts them to serverUrl plus /task/report, and parses the body
 * that read returns as JSON. Every failure, from a non-200 status to a parse error, becomes a
 * TaskResult with an error and null data. The connection is disconnected on every path.
 */
package unnamed;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Reports finished tasks of the stored user to the app's server.
 */
public class TaskRepository {
    /**
     * Created lazily by getInstance; volatile so the double-checked locking there never hands out
     * a half-built object.
     */
    public static volatile TaskRepository instance = null;
    /** The app server's address; the system property "app.server.url" sets it, this machine by default. */
    public String serverUrl = System.getProperty("app.server.url", "http://127.0.0.1:8686");

    public static TaskRepository getInstance() {
        if (instance == null) {
            synchronized (TaskRepository.class) {
                if (instance == null) {
                    instance = new TaskRepository();
                }
            }
        }
        return instance;
    }

    /**
     * POSTs the task with the stored user id and udid to /task/report. Gives the "data" of the
     * server's answer, or an error when the request fails or the answer's code is not 0.
     */
    public TaskResult reportTask(String task) {
        HttpURLConnection conn = null;
        try {
            AppConfigManager config = AppConfigManager.getInstance();
            String body = "task=" + encode(task) + "&userId=" + encode(config.getUserId())
                    + "&udid=" + encode(config.getUdid());
            conn = (HttpURLConnection) new URL(serverUrl + "/task/report").openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = conn.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            int status = conn.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                return new TaskResult("HTTP " + status, null);
            }
            JSONObject answer = new JSONObject(read(conn.getInputStream()));
            // A missing code reads as -1, so an answer without one fails too; the error is msg, or
            // text such as "code -1" when msg is absent.
            if (answer.optInt("code", -1) != 0) {
                return new TaskResult(answer.optString("msg", "code " + answer.optInt("code", -1)), null);
            }
            // Success is marked by a null error; data itself may still be null when the answer has
            // no data field.
            return new TaskResult(null, answer.opt("data"));
        } catch (Exception e) {
            return new TaskResult(e.toString(), null);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    public static String encode(String value) throws Exception {
        return value == null ? "" : URLEncoder.encode(value, "UTF-8");
    }

    public static String read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toString("UTF-8");
    }
}
