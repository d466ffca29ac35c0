/*
 * Tests each game's lineup window on the full squad and the shared issue. Players are picked
 * through Gui, the lineup is saved, and the test reads the status rows, the order text or the
 * messages of checkLegality. The tests cover all three games in the orders, a refused lineup, a
 * derby, a club without a cup game, and the lineup rules one at a time.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class MatchOrdersTest extends ProgramTest {

	@Test
	void theLineupsOfAllThreeGamesGoIntoTheOrders() throws Exception {
		start(Gui.ISSUE, Gui.squad());
		MatchSetupWindow home = Gui.pick(st, "Game 1", Gui.ELEVEN);
		// Rough play is all 0, and the home points D3, M2 and F2 add up to the issue's home
		// advantage of 7.
		Gui.fields(home, "0", "0", "0", "0", "0", "3", "2", "2");
		home.actionPerformed("Submit");
		Gui.choose("Okay!");
		Gui.lineup(st, "Game 2", Gui.ELEVEN);
		Gui.lineup(st, "Game 3", Gui.ELEVEN);

		assertEquals(List.of(3, 3, 3), List.of(st.showStatus(3), st.showStatus(4), st.showStatus(5)));
		String text = Gui.orders(rosed, st);
		assertTrue(text.contains("4) League match 301: Test Club vs. Other Town\n\nG Keeper\nD D1\n"), text);
		// The totals add home points to skill: D:23 is four defenders at 5 plus 3, M:17 and F:17
		// are three players at 5 plus 2, and G:5 is the keeper.
		assertTrue(text.contains("Home: D:3 M:2 F:2\nTotal: G:5 S:0 D:23 M:17 F:17\n"), text);
		assertTrue(text.contains("5) League match 302: Harbour Rovers vs. Test Club\n"), text);
		assertTrue(text.contains("6) Cup match 350: Valley Athletic vs. Test Club\n"), text);
	}

	@Test
	void anInvalidLineupIsNotSaved() throws Exception {
		start(Gui.ISSUE, Gui.squad());
		MatchSetupWindow msw = Gui.pick(st, "Game 2", Gui.ELEVEN);
		// Moving F3 to U leaves ten players.
		Gui.click(msw, "F3", "U");
		msw.actionPerformed("Submit");

		assertTrue(Gui.screen().contains("Less than 11 players selected. You have to field 11 players if you can."));
		// The refused lineup is not stored, and row 4 stays at 1.
		assertNull(msw.getSubmission().getMatchplan(2));
		assertEquals(1, st.showStatus(4));
	}

	@Test
	void aDerbyHasNoOrdersToGive() throws Exception {
		// Setting the last field of game 302 to 1 turns it into the derby that the message below
		// reports, and its row already reads 3.
		start(Gui.ISSUE.replace("3#302#Harbour Rovers#Test Club#0", "3#302#Harbour Rovers#Test Club#1"), Gui.squad());
		assertEquals(3, st.showStatus(4));

		st.actionPerformed("Game 2");

		assertTrue(Gui.screen().contains("This game is a matchup against yourself, a 'derby'."));
		assertNull(Gui.window(MatchSetupWindow.class));
	}

	@Test
	void withoutACupGameTheCupIsDoneAndCannotBeOpened() throws Exception {
		start(Gui.ISSUE.replace("3#350#Valley Athletic#Test Club#0\n", ""), Gui.squad());
		// With no cup game, row 5 counts as done from the start.
		assertEquals(3, st.showStatus(5));

		st.actionPerformed("Game 3");

		assertTrue(Gui.screen().contains("No cup match found."));
		assertNull(Gui.window(MatchSetupWindow.class));
	}

	@Test
	void theLineupRules() throws Exception {
		start(Gui.ISSUE, Gui.squad());
		MatchSetupWindow msw = Gui.pick(st, "Game 1", Gui.ELEVEN);
		Gui.fields(msw, "0", "0", "0", "0", "0", "3", "2", "2");
		// An empty list means the lineup is legal.
		assertEquals(List.of(), msw.checkLegality());

		Gui.click(msw, "Keeper", "U");
		// Each error gets its own line, and a count line ends the list.
		assertEquals(List.of("No goalkeeper selected.", "Less than 11 players selected. You have to field 11 players if you can.",
				"2 errors found."), msw.checkLegality());
		// The keeper returns and M4 joins, giving eleven field players.
		Gui.click(msw, "Keeper", "G", "M4", "M");
		assertTrue(msw.checkLegality().contains("More than ten field players selected. You can only have ten field players."));

		// M1 to M3 join the four defenders, making seven, and M4 leaves, so no midfielder is left.
		Gui.click(msw, "M1", "D", "M2", "D", "M3", "D", "M4", "U");
		assertEquals(List.of("More than six defenders selected. You can have at most six defenders.",
				"No midfielders selected. You must have at least one midfielder.", "2 errors found."), msw.checkLegality());
		Gui.click(msw, "M1", "M", "M2", "M", "M3", "M");

		// Rough play 0+0+4+4+3 makes 11, over 10, and home points 3+2+1 make 6, short of the 7
		// required.
		Gui.fields(msw, "0", "0", "4", "4", "3", "3", "2", "1");
		assertEquals(List.of("This is a home game, and your total home advantage is 7. Currently you have 6 points distributed.",
				"You have added more than 10 rough play points. At most 10 rough play points can be used in a match.",
				"2 errors found."), msw.checkLegality());
	}
}
