// Stands for the form sender's post task: POSTs the keys and values as an URL-encoded form; a failure leaves success FALSE. The stubs.web setting routes it (webstub.WebRoute).
package forms;

import feedback.FormSender;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import webstub.WebRoute;

public class FormPostTask implements Runnable {
    final FormSender sender;
    final List keys;
    final List values;
    final String url;

    public FormPostTask(FormSender sender, List keys, List values, String url) {
        this.sender = sender;
        this.keys = keys;
        this.values = values;
        this.url = url;
    }

    @Override
    public void run() {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keys.size(); i++) {
            if (i > 0) body.append('&');
            body.append(URLEncoder.encode(String.valueOf(keys.get(i)), StandardCharsets.UTF_8)).append('=')
                    .append(URLEncoder.encode(String.valueOf(values.get(i)), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(WebRoute.route(url)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            if (code >= 400) sender.success = Boolean.FALSE;
        } catch (Exception e) {
            sender.success = Boolean.FALSE;
        }
    }
}
