/*
 * Tests loading a saved submission through "Load". The load helper writes old.rsu and answers the
 * chooser with it, and plan builds one match plan in the file's layout. The tests show that stored
 * plans, bids and sales are fitted to the current issue, that an unknown file leaves the current
 * submission in place, that a loaded sale still opens the sell window, and that bids from another
 * issue are dropped.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class LoadOldTest extends ProgramTest {

	private void load(String fileText) throws Exception {
		File file = new File("old.rsu").getAbsoluteFile();
		Files.writeString(file.toPath(), fileText);
		Gui.answerChooser(file);
		st.actionPerformed("Load");
	}

	private static String plan(int id, String opponent) {
		// The opponent is the third field; One, Two and Three follow, each after a number.
		return id + "#0#" + opponent + "#0#0#0#0#0#0#0#0#3#One#3#Two#4#Three#5#";
	}

	@Test
	void everyStoredPlanBidAndSaleIsFittedToThisIssue() throws Exception {
		// This issue has no cup game for the club, and its transfer list is closed with one
		// player left on it.
		start("0#31#7#7#0\n2#F#3#6#9#2#500#550#Quick#Tom Runner\n3#301#Test Club#Other Town#0\n"
				+ "3#302#Harbour Rovers#Test Club#0\n4#8018\n5#5\n", Gui.TRIO);

		// Plans are stored for games 3, 1 and 2 with opponents that this issue does not have.
		load("Rosedale Open Submission#2#0#0#3#" + plan(3, "Cup Opp") + plan(1, "Old Opp") + plan(2, "Old Opp")
				+ "0# #0#3#5#300#6#400#1#560# # #3#One#0#1#Two#0#1#Three#1#2# #1# #31#7#");

		List<PlayerBid> bids = Collections.list(rosed.getTransferBids());
		// Only Tom Runner's bid survives, as he is the one player left on this issue's transfer
		// list.
		assertEquals(1, bids.size());
		assertEquals("Tom Runner", bids.get(0).getName());
		List<PlayerSale> sales = Collections.list(rosed.getSales());
		assertEquals(1, sales.size());
		assertEquals("Three", sales.get(0).getPlayer().getName());
		st.actionPerformed("Game 1");
		Submission loaded = Gui.window(MatchSetupWindow.class).getSubmission();
		// The loaded plan takes its opponent from this issue instead of the stored "Old Opp".
		assertEquals("Other Town", loaded.getMatchplan(1).getOpponent());
		// The cup plan is dropped because this issue has no cup game for the club.
		assertNull(loaded.getMatchplan(3));
	}

	@Test
	void anUnknownFileIsReportedAndTheSubmissionWeHadStays() throws Exception {
		start(null, Gui.TRIO);
		coach("1", "2");
		String before = Gui.orders(rosed, st);

		load("not a submission at all#");

		assertTrue(Gui.screen().contains("File format unknown or file corrupt."));
		st.actionPerformed("Melding");
		assertTrue(Gui.window(BroadcastWindow.class).isShowing());
		// The order text is identical before and after the failed load.
		assertEquals(before, Gui.orders(rosed, st));
		assertTrue(before.contains("3) I coach the following players:\nOne, Two\n"));
	}

	@Test
	void aLoadedSaleThatCannotBeListedNowStillOpensTheSellWindow() throws Exception {
		// Offline the transfer list counts as closed, so One's list holds three choices, not five.
		start(null, Gui.TRIO);
		load("Rosedale Open Submission#2#0#0#0#0# #0#0# # #1#One#0#3# #1# #31#7#");

		st.actionPerformed("Sell");

		assertTrue(Gui.window(SellPlayersWindow.class).isShowing());
	}

	@Test
	void aFileFromAnotherIssueKeepsNoBids() throws Exception {
		start(null, Gui.TRIO);

		// Unlike the other files here, this one ends with 6 after 31 instead of 7, which the test
		// treats as another issue.
		load("Rosedale Open Submission#2#0#0#0#0# #1#1#Newcomer#500#1#2#600# # #0# #1# #31#6#");

		assertFalse(rosed.getGMBids().hasMoreElements());
		assertFalse(rosed.getTransferBids().hasMoreElements());
	}
}
