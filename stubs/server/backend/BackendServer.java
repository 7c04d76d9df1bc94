/*
 * Stand-in for the app's backend (PHP over MySQL in real life), which can't be had here: a small
 * HTTP server on loopback that answers the app's requests from the tables of one JSON data file.
 * It tells the requests apart by their form fields and the plain path names only.
 * Run: java backend.BackendServer PORT DATA_FILE
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BackendServer {
	private final Map<String, Object> data;
	private final Gson gson = new Gson();

	private BackendServer(String dataFile) throws IOException {
		data = gson.fromJson(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8),
				new TypeToken<LinkedHashMap<String, Object>>(){}.getType());
	}

	/** Starts the stand-in on 127.0.0.1:port (0 takes a free port) over the given data file. */
	public static HttpServer start(int port, String dataFile) throws IOException {
		final BackendServer backend = new BackendServer(dataFile);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			reply(exchange, backend.answer(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), form(body)));
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), args[1]);
	}

	private static Map<String, String> form(String body) {
		Map<String, String> fields = new HashMap<>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	private static void reply(HttpExchange exchange, String text) throws IOException {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	String answer(String method, String path, Map<String, String> fields) {
		if (method.equals("GET")) {
			return "OK";
		}
		if (path.endsWith("/setup.php")) {
			return gson.toJson(data.get("setup"));
		}
		if (path.endsWith("/slider.php")) {
			return gson.toJson(data.get("slider"));
		}
		if (path.endsWith("/setting.php")) {
			return gson.toJson(data.get("setting"));
		}
		Map<String, Object> user = user(fields.get("email"), fields.get("password"));
		if (fields.containsKey("device_id")) {
			return user != null ? "Login Success" : "Wrong email or password";
		}
		if (user == null) {
			return "Wrong email or password";
		}
		if ("one".equals(fields.get("type"))) {
			Map<String, Object> row = new LinkedHashMap<>(user);
			row.remove("password");
			return gson.toJson(row);
		}
		if ("statistics".equals(fields.get("type"))) {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> joiner : table("joiners")) {
				if (user.get("email").equals(joiner.get("fcm_key"))) {
					rows.add(joiner);
				}
			}
			return gson.toJson(rows);
		}
		if (fields.containsKey("table1") && fields.containsKey("table2")) {
			Map<String, Object> tables = new LinkedHashMap<>();
			tables.put("Table 1", table(fields.get("table1")));
			tables.put("Table 2", table(fields.get("table2")));
			return gson.toJson(tables);
		}
		return "Unknown request";
	}

	private Map<String, Object> user(String email, String password) {
		for (Map<String, Object> row : table("users")) {
			if (row.get("email").equals(email) && row.get("password").equals(password)) {
				return row;
			}
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> table(String name) {
		Object rows = data.get(name);
		return rows instanceof List ? (List<Map<String, Object>>) rows : new ArrayList<>();
	}
}
