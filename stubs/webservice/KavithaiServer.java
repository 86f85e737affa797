// Small replacement for the app's own web service (the PHP pages under AppUrls and the images under
// AppUrls.imagesUrl), which can't be had here. It answers from the data files beside it:
// data/news/<id>.json, one kavithai each; data/images/<category id>/<image name>; and
// data/categories.json, each category's id. Run alone: java -cp target/classes webservice.KavithaiServer [port]
package webservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KavithaiServer {
    private static final Pattern CATEGORY = Pattern.compile("(?:^|&)category_id=(\\d+)");
    private final File data;
    private final HttpServer server;

    public KavithaiServer(File data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app here through the settings that the remote config stand-in fetches. */
    public void pointAppHere() {
        System.setProperty("app_webservice_url", url());
        System.setProperty("today_kavithai_url", url());
        System.setProperty("app_image_url", url() + "images/");
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals("/get_news.php")) {
            body = news().getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/get_images.php")) {
            body = images(exchange.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/get_images_data_by_level.php")) {
            body = Files.readAllBytes(new File(data, "categories.json").toPath());
        } else {
            for (File image : imageFiles(null)) {
                if (path.equals("/images/" + image.getName())) {
                    body = Files.readAllBytes(image.toPath());
                }
            }
        }
        exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
        if (body != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** All kavithai, newest (highest id) first. */
    private String news() throws IOException {
        File[] files = new File(data, "news").listFiles();
        Arrays.sort(files, Comparator.comparingInt(
                (File f) -> Integer.parseInt(f.getName().replace(".json", ""))).reversed());
        List<String> items = new ArrayList<>();
        for (File file : files) {
            items.add(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        }
        return "{\"news\":[" + String.join(",", items) + "],\"status\":true}";
    }

    private String images(String query) {
        Matcher category = CATEGORY.matcher(query == null ? "" : query);
        List<String> items = new ArrayList<>();
        for (File image : imageFiles(category.find() ? category.group(1) : null)) {
            items.add("{\"image_name\":\"" + image.getName() + "\"}");
        }
        return "{\"data\":[" + String.join(",", items) + "],\"count\":" + items.size()
                + ",\"message\":\"success\",\"status\":true}";
    }

    /** The images of one category, or of all when categoryId is null. */
    private List<File> imageFiles(String categoryId) {
        List<File> images = new ArrayList<>();
        File[] categories = new File(data, "images").listFiles();
        Arrays.sort(categories);
        for (File category : categories) {
            File[] files = category.listFiles();
            if (files != null && (categoryId == null || category.getName().equals(categoryId))) {
                Arrays.sort(files);
                images.addAll(Arrays.asList(files));
            }
        }
        return images;
    }

    public static void main(String[] args) throws IOException {
        KavithaiServer server = new KavithaiServer(new File("stubs/webservice/data"),
                args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Serving " + server.url());
    }
}
