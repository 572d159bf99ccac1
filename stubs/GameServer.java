/*
 * Stand-in for the game's web and score server, not the real one. It serves the applet's files
 * from its codebase (the JNLP, the jar and the sounds) and answers cgi/addScoreAF2.cgi with the
 * rank of the score among those sent to it so far: the place (1, 2, ...), which is above 300 when
 * the score falls outside the list of 300, or 0 when that name already holds a better score.
 *
 * Run from the project folder: java stubs/GameServer.java [port [dir ...]]
 * (default port 8765, the JNLP's codebase, and the folders src/main/web and target).
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GameServer {
    private static final String CGI_SCORE = "/cgi/addScoreAF2.cgi";

    private final Map<String, Integer> best = new HashMap<>();
    private final String[] dirs;

    private GameServer(String[] dirs) {
        this.dirs = dirs;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        String[] dirs = args.length > 1 ? Arrays.copyOfRange(args, 1, args.length)
                : new String[] {"src/main/web", "target"};
        start(port, dirs);
        System.out.println("GameServer: http://127.0.0.1:" + port + "/");
    }

    /**
     * Listens on 127.0.0.1 at port (0 for any free one).
     */
    static HttpServer start(int port, String... dirs) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new GameServer(dirs)::serve);
        server.start();
        return server;
    }

    /**
     * The name's place among the best score of each name, after this score is counted.
     */
    synchronized int addScore(String name, int score) {
        Integer old = best.get(name);
        if (old != null && old >= score) return 0;
        best.put(name, score);
        int rank = 1;
        for (int s : best.values()) {
            if (s > score) rank++;
        }
        return rank;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        if (path.equals(CGI_SCORE)) {
            Map<String, String> q = new HashMap<>();
            for (String kv : ex.getRequestURI().getRawQuery().split("&")) {
                String[] p = kv.split("=", 2);
                q.put(p[0], p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8) : "");
            }
            body = (addScore(q.get("name"), Integer.parseInt(q.get("score"))) + "\n").getBytes(StandardCharsets.US_ASCII);
            ex.getResponseHeaders().set("Content-Type", "text/plain");
        } else if (!path.contains("..")) {
            for (String dir : dirs) {
                File f = new File(dir, path);
                if (f.isFile()) {
                    body = Files.readAllBytes(f.toPath());
                    ex.getResponseHeaders().set("Content-Type", path.endsWith(".jnlp") ? "application/x-java-jnlp-file"
                            : path.endsWith(".au") ? "audio/basic" : "application/java-archive");
                    break;
                }
            }
        }
        if (body == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.sendResponseHeaders(200, body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
        ex.close();
    }
}
