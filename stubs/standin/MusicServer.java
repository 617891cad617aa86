/*
 * Stand-in for the music service's server, which can't be had here: a small HTTP server on
 * 127.0.0.1 with a catalogue of songs (name, singer, album, album mid, singer mid).
 * GET /song?name=&singer=&album=&file= answers the XML that AlbumInfo reads (404 when no entry
 * fits), and GET /pic/<kind>/<mid>_<size>.png a size x size PNG of one colour made from the mid.
 * Run alone: java -cp target/test-classes standin.MusicServer stubs/catalogue.txt 18765
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class MusicServer {
    private static final Pattern PICTURE = Pattern.compile("/pic/(\\w+)/(\\w+)_(\\d{1,4})\\.png");
    private static MusicServer running;
    private final List<String[]> catalogue = new CopyOnWriteArrayList<>();
    /** "name|singer" of each song lookup so far. */
    public final List<String> asked = new CopyOnWriteArrayList<>();
    public final String base;

    private MusicServer(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + port;
        server.createContext("/song", this::lookup);
        server.createContext("/pic/", this::picture);
        server.start();
    }

    /** The one server of this process, started on the first call. */
    public static synchronized MusicServer start(int port) throws IOException {
        if (running == null) {
            running = new MusicServer(port);
        }
        return running;
    }

    /** Adds name, singer, album, album mid, singer mid. */
    public void add(String... entry) {
        catalogue.add(entry);
    }

    /** One entry a line, its five fields split by '|'. */
    public void load(String file) throws IOException {
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (!line.trim().isEmpty()) {
                add(line.split("\\|"));
            }
        }
    }

    private void lookup(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        String name = query.getOrDefault("name", "");
        String singer = query.getOrDefault("singer", "");
        String file = query.get("file");
        asked.add(name + "|" + singer);
        String[] found = null;
        for (String[] e : catalogue) {
            if (e[0].equalsIgnoreCase(name) && e[1].equalsIgnoreCase(singer)) {
                found = e;
                break;
            }
        }
        for (int i = 0; found == null && file != null && i < catalogue.size(); i++) {
            String[] e = catalogue.get(i);
            if (file.contains(e[0]) && file.contains(e[1])) {
                found = e;
            }
        }
        if (found == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String xml = "<result><albumMid>" + found[3] + "</albumMid><singerMid>" + found[4] + "</singerMid>"
                + "<albumUrl>" + base + "/pic/album/" + found[3] + "_300.png</albumUrl>"
                + "<singerUrlHD>" + base + "/pic/singer/" + found[4] + "_500.png</singerUrlHD>"
                + "<singerUrlMini>" + base + "/pic/singer/" + found[4] + "_150.png</singerUrlMini></result>";
        send(exchange, 200, "text/xml", xml.getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange exchange) throws IOException {
        Matcher m = PICTURE.matcher(exchange.getRequestURI().getPath());
        if (!m.matches()) {
            send(exchange, 404, "text/plain", "no picture".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int size = Math.max(1, Integer.parseInt(m.group(3)));
        BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new Color(m.group(2).hashCode() & 0xffffff));
        g.fillRect(0, 0, size, size);
        g.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        MusicServer server = start(Integer.parseInt(args[1]));
        server.load(args[0]);
        System.out.println("music server stand-in at " + server.base + " with " + server.catalogue.size() + " songs");
    }
}
