// Stand-in for the exam portal's web API, which this machine lacks: answers GET /Api/GetAllNotice?noticeType=...
// from the notices in a tab-separated file (id, type, subject, text), stubs/notices.tsv unless one is named.
// Run from the project's root: java stubs/ExamPortal.java [port] [notices file]
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExamPortal
{
    public static void main(String[] args) throws IOException
    {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path notices = Path.of(args.length > 1 ? args[1] : "stubs/notices.tsv");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            URI uri = exchange.getRequestURI();
            boolean found = exchange.getRequestMethod().equals("GET") && uri.getPath().equals("/Api/GetAllNotice");
            Matcher type = Pattern.compile("(?:^|&)noticeType=([^&]*)").matcher(String.valueOf(uri.getQuery()));
            String wanted = type.find() ? type.group(1) : "";
            StringJoiner data = new StringJoiner(",", "[", "]");
            for (String line : Files.readAllLines(notices)) {
                String[] notice = line.split("\t", 4);
                if (found && notice.length == 4 && notice[1].equals(wanted)) {
                    data.add("{\"n_id\":" + json(notice[0]) + ",\"notice_subject\":" + json(notice[2])
                            + ",\"notice\":" + json(notice[3]) + "}");
                }
            }
            String body = !found ? "{\"status\":\"error\",\"message\":\"Not found\"}"
                    : data.length() > 2 ? "{\"status\":\"success\",\"message\":\"Notices found\",\"data\":" + data + "}"
                    : "{\"status\":\"failure\",\"message\":" + json("No notice of type " + wanted) + "}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(found ? 200 : 404, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        System.out.println("Exam portal stand-in on 127.0.0.1:" + port);
    }

    private static String json(String text)
    {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
