/*
 * Tests the "Copy" window, which copies a saved lineup from one game to another. Each test imports
 * a sheet, saves a lineup, clicks a copy button by its action command and then checks the
 * destination game's plan, status row or order text. The tests cover suspended players, games
 * played out of position, a home plan copied to an away game, and an issue with no cup game for
 * the club.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

class CopyLineupsTest extends ProgramTest {

	/**
	 * Lists the names of a plan's entries in the order the plan enumerates them.
	 */
	private static List<String> players(Matchplan plan) {
		List<String> names = new ArrayList<String>();
		for (MatchplanEntry e : Collections.list(plan.getPlayers())) names.add(e.getName());
		return names;
	}

	@Test
	void everyPlayerSuspendedForTheDestinationIsRemoved() throws Exception {
		start(null, Gui.sheet(3,
				Gui.player("One", "D", "V", 5, 7, "Still suspended for 2 matches!"),
				Gui.player("Two", "M", "V", 5, 7, "Still suspended for 2 matches!"),
				Gui.player("Three", "F", "V", 5, 7)));
		Gui.lineup(st, "Game 3", "One", "D", "Two", "M", "Three", "F");

		st.actionPerformed("Copy");
		// This command copies the cup lineup into Game 1, where the check below reads the plan
		// back.
		Gui.window(CopyOrdersWindow.class).actionPerformed("cuptilen");

		st.actionPerformed("Game 1");
		// One and Two carry the suspension line and are dropped; Three has none and stays.
		assertEquals(List.of("Three"), players(Gui.window(MatchSetupWindow.class).getSubmission().getMatchplan(1)));
	}

	@Test
	void outOfPositionGamesGoWithTheCopy() throws Exception {
		start(null, Gui.sheet(3, Gui.player("Xavier", "D", "V", 5, 7, "matches as M:4"),
				Gui.player("Dan", "D", "V", 5, 7), Gui.player("Fred", "F", "V", 5, 7)));
		Gui.lineup(st, "Game 1", "Dan", "D", "Xavier", "M", "Fred", "F");
		st.actionPerformed("Copy");
		// This command copies Game 1's lineup to Game 2, as the later test shows through status
		// row 4 and plan 2.
		Gui.window(CopyOrdersWindow.class).actionPerformed("entilto");

		// In the cup game Xavier has 4 + 2 games at M, so he is newly qualified there.
		Gui.lineup(st, "Game 3", "Dan", "D", "Xavier", "M", "Fred", "F");

		String text = Gui.orders(rosed, st);
		// Only the text from the cup section onward is searched, so an Initial line from an
		// earlier game cannot satisfy the check.
		assertTrue(text.substring(text.indexOf("6) Cup match")).contains("Initial: G:0 S:0 D:5 M:5 F:5"), text);
	}

	@Test
	void aHomePlanCopiedOfflineToAnAwayGameIsRefused() throws Exception {
		start(null, Gui.TRIO);
		MatchSetupWindow msw = Gui.pick(st, "Game 1", "One", "D", "Two", "M", "Three", "F");
		msw.actionPerformed("Venue");
		// Rough play is all 0 and the home fields get 3 each; with these the lineup validates, and
		// row 3 shows 3.
		Gui.fields(msw, "0", "0", "0", "0", "0", "3", "3", "3");
		msw.actionPerformed("Submit");
		Gui.choose("Okay!");
		assertEquals(3, st.showStatus(3));

		st.actionPerformed("Copy");
		Gui.window(CopyOrdersWindow.class).actionPerformed("entilto");

		// After the copy, Game 2's row shows 1 and it has no valid plan, so the home plan was
		// refused rather than stored.
		assertEquals(1, st.showStatus(4));
		assertFalse(rosed.hasValidMatchplan(2));
	}

	@Test
	void withoutACupGameNothingIsCopiedToTheCup() throws Exception {
		// Dropping the line for game 350 leaves the club without a cup game.
		start(Gui.ISSUE.replace("3#350#Valley Athletic#Test Club#0\n", ""), Gui.squad());
		Gui.lineup(st, "Game 2", Gui.ELEVEN);

		st.actionPerformed("Copy");
		List<String> offered = new ArrayList<String>();
		for (JButton b : Gui.all(Gui.window(CopyOrdersWindow.class), JButton.class)) offered.add(b.getText());

		// Only one direction between the two league games is offered, next to "Done".
		assertEquals(List.of("Match 2 --> Match 1", "Done"), offered);
		// A direct copy into game 3 also returns false and leaves no plan behind.
		assertFalse(rosed.copyMatchplan(2, 3));
		assertFalse(rosed.hasValidMatchplan(3));
	}
}
