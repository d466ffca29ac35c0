/*
 * Checks the checks made before orders go out. Submit is refused with a red-light message until
 * coaching and both lineups are set, and then the orders text opens in its own window. A second
 * test covers an apprentice put in a new position in a crucial cup game before he has enough
 * games.
 */
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class SubmitOrdersTest extends ProgramTest {

	@Test
	void theOrdersAreShownOnceNoLightIsRed() throws Exception {
		start(null, Gui.TRIO);
		st.actionPerformed("Submit");
		assertTrue(Gui.screen().contains("Please finish all necessary sections (shows by red traffic lights) and try again."));
		// Refusal must not open the submit window at all.
		assertNull(Gui.window(SubmitWindow.class));

		coach("1", "2");
		Gui.lineup(st, "Game 1", "One", "D", "Two", "M", "Three", "F");
		Gui.lineup(st, "Game 2", "One", "D", "Two", "M", "Three", "F");
		st.actionPerformed("Submit");

		// The orders text sits in the window's second text area.
		String text = Gui.all(Gui.window(SubmitWindow.class), JTextArea.class).get(1).getText();
		assertTrue(text.startsWith("Orders for: Test Club\n(Created in offline mode)\nRosedale Submitter v0.5\n"), text);
		assertTrue(text.contains("3) I coach the following players:\nOne, Two\n\n4) Match 1: Away against \n\nD One\nM Two\nF Three\n"), text);
		assertTrue(text.contains("5) Match 2: Away against "), text);
	}

	@Test
	void theTalentOrderCheck() throws Exception {
		start(null, Gui.sheet(0, Gui.player("Tal", "D", "ap", 0, 5, "2 Matches")));
		Player tal = rosed.getClub().findPlayer("Tal");
		rosed.addTalentMatchEverywhere(new TalentMatch(tal, 1));
		TalentMatch cup = new TalentMatch(tal, 3);
		cup.setCrucial();
		rosed.addTalentMatchEverywhere(cup);
		Matchplan plan = new Matchplan(3);
		plan.addTalentMatch(cup);

		// 2 games played and 1 before the cup: not yet the 4 a new position needs.
		assertFalse(rosed.allOkay());
		assertTrue(Gui.screen().contains("An unqualified apprentice has been entered for a new position in your cup game."));
		assertTrue(rosed.detectInvalidTalentOrder(plan));
		assertTrue(plan.isInvalid());

		// A game before the cup brings him to the four needed.
		rosed.addTalentMatchEverywhere(new TalentMatch(tal, 2));
		assertTrue(rosed.allOkay());
		// The earlier check left the plan marked invalid, so it is cleared to test the new result.
		plan.setInvalid(false);
		assertFalse(rosed.detectInvalidTalentOrder(plan));
	}
}
