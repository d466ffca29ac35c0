/*
 * Stand-in for the game's issue server, which can't be reached from here. It is not the game's
 * server: it answers every request with the bytes of one file, such as stubs/roiss.dat.
 *
 * Run: java stubs/IssueServer.java FILE PORT
 * The program reaches it through the JVM's proxy settings:
 * java -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=PORT -jar target/rosedale-submitter-0.5.jar
 */
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

public class IssueServer {

	public static void main(String[] args) throws Exception {
		Path file = Path.of(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[1])), 0);
		server.createContext("/", exchange -> {
			byte[] body = Files.readAllBytes(file);
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		System.out.println("Issue server stand-in: serving " + file + " on 127.0.0.1:" + args[1]);
	}
}
