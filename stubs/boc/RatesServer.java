/*
 * Every request, whatever its path or method, gets status 200 and a table rebuilt from the rates
 * file at that moment; port 0 picks a free port, which the printed line and the returned server
 * report.
 */
package boc;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the Bank of China foreign exchange rates page, which cannot be reached here. A small
 * HTTP server on the loopback address: every request, also one sent to it as an HTTP proxy (the
 * absolute URL in the request line), gets a table rendered from the rates file, read anew each
 * time. One line of the file per currency, comma separated: name, buying, cash buying, selling,
 * cash selling, BOC price (an empty field gives an empty cell); lines starting with # are skipped.
 * Each row ends with the date and time of serving.
 * Usage: java -cp CLASSES boc.RatesServer PORT RATESFILE
 */
public class RatesServer {

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]));
	}

	public static HttpServer start(int port, final File rates) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			Date now = new Date();
			String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now);
			String time = new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(now);
			StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><table>\n<tr><th>货币名称</th><th>现汇买入价</th><th>现钞买入价</th><th>现汇卖出价</th><th>现钞卖出价</th><th>中行折算价</th><th>发布日期</th><th>发布时间</th></tr>\n");
			for (String line : Files.readAllLines(rates.toPath(), StandardCharsets.UTF_8)) {
				if (line.trim().isEmpty() || line.startsWith("#")) {
					continue;
				}
				html.append("<tr>");
				for (String cell : line.split(",", -1)) {
					html.append("<td>").append(cell.trim()).append("</td>");
				}
				html.append("<td>").append(date).append("</td><td>").append(time).append("</td></tr>\n");
			}
			byte[] body = html.append("</table></body></html>").toString().getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("rates page on port " + server.getAddress().getPort());
		return server;
	}
}
