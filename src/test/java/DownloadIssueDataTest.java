/*
 * Tests the issue download that Rosedale.main does at start by pointing the JVM's HTTP proxy at a
 * local port. That port holds either a one-handler HttpServer returning Gui.ISSUE or nothing at
 * all. The tests then check roiss.dat, the screen and the cup row of the status window. The last
 * test instead feeds issue data with a newer version number and a message.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.sun.net.httpserver.HttpServer;

class DownloadIssueDataTest extends ProgramTest {

	/**
	 * Clearing both properties keeps a later test from sending its requests to a port that is no
	 * longer open.
	 */
	@AfterEach
	void noProxy() {
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	/** Points the JVM's proxy at this port of this machine, where the issue server would be. */
	private static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", Integer.toString(port));
	}

	@Test
	void theIssueDataIsDownloadedAtStart() throws Exception {
		// Port 0 lets the system choose a free port; binding to loopback keeps the server on this
		// machine.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		// Every path gets the same body, so the test does not depend on the URL the program asks
		// for.
		server.createContext("/", exchange -> {
			byte[] body = Gui.ISSUE.getBytes();
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) { out.write(body); }
		});
		server.start();
		try {
			proxy(server.getAddress().getPort());
			Rosedale.main(new String[0]);
		} finally {
			// The server stops even when main throws.
			server.stop(0);
		}
		assertEquals(Gui.ISSUE, Files.readString(Path.of("roiss.dat")));

		st = Gui.importSheet(Gui.squad());
		assertFalse(Gui.screen().contains("Error downloading"));
		assertEquals(1, st.showStatus(5)); // the cup game of the issue data
	}

	@Test
	void withoutTheServerTheProgramSaysSoAndRunsOffline() throws Exception {
		int closed;
		// The socket is closed on leaving the block, so nothing listens on that port and the
		// connection fails.
		try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) { closed = s.getLocalPort(); }
		proxy(closed);
		Rosedale.main(new String[0]);
		st = Gui.importSheet(null);

		assertTrue(Gui.screen().contains("Error downloading issue data from webpage."));
		// After a failed download roiss.dat still exists but is empty.
		assertEquals("", Files.readString(Path.of("roiss.dat")));
		assertEquals(2, st.showStatus(5));
	}

	@Test
	void aNewerReleaseShowsTheVersionWarning() throws Exception {
		// Raising the number after "5#" and adding a "6#" line makes the warning appear, and the
		// "$" in the message shows as a line break.
		start(Gui.ISSUE.replace("5#5\n", "5#6\n6#Version 0.6 is out.$Ask the GM for it.\n"), Gui.squad());

		assertTrue(Gui.screen().contains("Version 0.6 is out.\nAsk the GM for it."));
	}
}
