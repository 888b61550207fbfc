// Stands in for the calendar-data host the almanac asks for a month (it cannot be had here):
// GET <any host>/calendar/huangli/YYYY_MM.json answers every day of that month, computed with
// cn.6tail:lunar, as the JSON list HuangLiActivity parses. Point the app at it as an HTTP proxy
// (http.proxyHost / http.proxyPort), or run: java calendarserver.CalendarDataServer <port>
package calendarserver;

import com.google.gson.Gson;
import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.nlf.calendar.SolarMonth;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CalendarDataServer {

    private static final Pattern MONTH_PATH = Pattern.compile("/calendar/huangli/(\\d{4})_(\\d{2})\\.json");

    private final ServerSocket serverSocket;

    /** Listens on 127.0.0.1:port (0 picks a free port) and answers on a background thread. */
    public CalendarDataServer(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "calendar-data-server");
        thread.setDaemon(true);
        thread.start();
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    public static void main(String[] args) throws Exception {
        CalendarDataServer server = new CalendarDataServer(Integer.parseInt(args[0]));
        System.out.println("calendar data server on 127.0.0.1:" + server.getPort());
        Thread.currentThread().join();
    }

    /** Every day of the month, keyed as the app reads them; the date is unpadded ("2024-3-5"). */
    public static List<Map<String, String>> monthData(int year, int month) {
        List<Map<String, String>> days = new ArrayList<>();
        for (Solar solar : SolarMonth.fromYm(year, month).getDays()) {
            Lunar lunar = solar.getLunar();
            Map<String, String> day = new LinkedHashMap<>();
            day.put("date", solar.getYear() + "-" + solar.getMonth() + "-" + solar.getDay());
            day.put("suit", String.join(" ", lunar.getDayYi()));
            day.put("avoid", String.join(" ", lunar.getDayJi()));
            day.put("chong", "冲" + lunar.getDayChongDesc() + " 煞" + lunar.getDaySha());
            day.put("jsyq", String.join(" ", lunar.getDayJiShen()));
            day.put("tszf", lunar.getDayPositionTai());
            day.put("wuxing", lunar.getDayNaYin());
            day.put("xsyj", String.join(" ", lunar.getDayXiongSha()));
            day.put("zrxs", lunar.getDayTianShen() + "(" + lunar.getDayTianShenType() + ")");
            days.add(day);
        }
        return days;
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                answer(socket);
            } catch (IOException e) {
                if (!serverSocket.isClosed()) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static void answer(Socket socket) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
        String requestLine = reader.readLine();
        // The headers are not needed: read up to the blank line that ends them.
        String line;
        do {
            line = reader.readLine();
        } while (line != null && !line.isEmpty());
        // "GET http://host/calendar/huangli/2024_03.json HTTP/1.1" through a proxy, or a bare path.
        Matcher matcher = requestLine == null ? null : MONTH_PATH.matcher(requestLine);
        String status;
        String body;
        if (matcher != null && requestLine.startsWith("GET ") && matcher.find()) {
            status = "200 OK";
            body = new Gson().toJson(monthData(Integer.parseInt(matcher.group(1)), Integer.parseInt(matcher.group(2))));
        } else {
            status = "404 Not Found";
            body = "[]";
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        out.write(bytes);
        out.flush();
    }
}
