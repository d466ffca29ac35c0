/*
 * Tests the "Buy" window from end to end on the shared issue and the three-player sheet. The bid
 * helper fills the window and saves it, and each test then reads the status rows and the order
 * text. The first test shows that valid bids and the purchase note reach the orders. The second
 * shows that bad bids are each reported and that none are stored.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BuyPlayersTest extends ProgramTest {

	@BeforeEach
	void start() throws Exception {
		start(Gui.ISSUE, Gui.TRIO);
	}

	/**
	 * Opens the window from the GM's auction light and fills its fields: the name and bid of each
	 * GM's auction player, then the bid of each transfer-list player; then "Save my bids".
	 */
	private void bid(String conditions, String... fields) throws Exception {
		st.actionPerformed("Buy");
		BuyPlayersWindow bw = Gui.window(BuyPlayersWindow.class);
		List<JTextField> f = Gui.all(bw, JTextField.class);
		// The values go to the text fields in the order Gui.all finds them, so that order decides
		// which value lands in a name field and which in a bid field.
		for (int i = 0; i < fields.length; i++) f.get(i).setText(fields[i]);
		Gui.all(bw, JTextArea.class).get(0).setText(conditions);
		bw.actionPerformed("done");
	}

	@Test
	void bidsGoIntoTheOrders() throws Exception {
		bid("Only one of the keepers", "Young Dee", "300", "Gus Emm", "1200", "550", "700");

		// Status rows 6 and 7 read 3 once bids are saved; the next test shows they stay at 2 when
		// nothing is stored.
		assertEquals(List.of(3, 3), List.of(st.showStatus(6), st.showStatus(7)));
		String text = Gui.orders(rosed, st);
		assertTrue(text.contains("GM's Auction:\n\n1) -->  300: Young Dee\n2) --> 1200: Gus Emm\n"), text);
		assertTrue(text.contains("Transfer list:\n\n1) Tom Runner -->  550\n2) Sam Gloves -->  700\n"), text);
		assertTrue(text.contains("Note concerning purchases: Only one of the keepers"), text);
	}

	@Test
	void badBidsAreNamedAndNotStored() throws Exception {
		// Each bad entry trips one message: "lots" is not a number, "500" has no name, and 549 is
		// one below the 550 accepted for the same field above.
		bid("", "Young Dee", "lots", "", "500", "549", "");

		String shown = Gui.screen();
		assertTrue(shown.contains("You have one or more bids which are not numbers."), shown);
		assertTrue(shown.contains("You have one or more bids for players you haven't named."), shown);
		assertTrue(shown.contains("You have one or more bids which are lower than the minimum possible bid."), shown);
		// Neither bid list holds anything, so one bad entry keeps out every bid of the click,
		// including the valid 300 for Young Dee.
		assertFalse(rosed.getGMBids().hasMoreElements() || rosed.getTransferBids().hasMoreElements());
		assertEquals(List.of(2, 2), List.of(st.showStatus(6), st.showStatus(7)));
	}
}
