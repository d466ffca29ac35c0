/*
 * Tests the coaching and default-coaching windows offline on the three-player sheet. Each test
 * drives a window through coach or priorities, then reads the submission, status row 2 or the
 * order text. The tests cover the VP limit, the order text of coaching and of priorities, saving
 * and loading priorities through files, and a refusal when the same player is picked twice.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CoachingTest extends ProgramTest {

	@BeforeEach
	void start() throws Exception {
		start(null, Gui.TRIO); // 2.5 VP; each player costs 1 VP a level
	}

	private List<String> coached() {
		List<String> names = new ArrayList<String>();
		// getCoach gives an Enumeration; Collections.list keeps the submission's order, which the
		// exact list comparisons rely on.
		for (Player p : Collections.list(st.getSubmission().getCoach())) names.add(p.getName());
		return names;
	}

	@Test
	void coachedPlayersGoIntoTheOrders() throws Exception {
		coach("1", "2");

		assertEquals(List.of("One", "Two"), coached());
		assertEquals(3, st.showStatus(2));
		assertTrue(Gui.orders(rosed, st).contains("3) I coach the following players:\nOne, Two\n"));
	}

	@Test
	void usingTooManyVpIsRefused() throws Exception {
		// Three players at 1 VP each need 3 VP, more than the 2.5 the sheet gives, while two
		// players (2 VP) fit.
		coach("1", "2", "3");

		assertTrue(Gui.screen().contains("You have used too many VPs. Remove some coaching and try again."));
		assertEquals(List.of(), coached());
		// Row 2 stays at 1 after a refusal, against 3 after the saved coaching in the test above.
		assertEquals(1, st.showStatus(2));
	}

	/** Opens "Default coaching", picks players by their place in the club for the first rows. */
	private void priorities(int... picks) throws Exception {
		st.actionPerformed("Defaults");
		DefaultCoachingWindow dw = Gui.window(DefaultCoachingWindow.class);
		List<JComboBox> rows = Gui.all(dw, JComboBox.class);
		for (int i = 0; i < picks.length; i++) rows.get(i).setSelectedIndex(picks[i]);
		dw.actionPerformed("Done");
	}

	@Test
	void defaultPrioritiesGoIntoTheOrders() throws Exception {
		// Index 0 leaves the second row empty, and the orders show only Three and then One,
		// numbered 1 and 2, so an empty row is skipped and later rows close the gap.
		priorities(3, 0, 1);

		assertTrue(Gui.orders(rosed, st).contains("New default coaching priorities:\n1. Three\n2. One\n"));
	}

	@Test
	void loadOldBringsBackTheSavedPrioritiesOrNone() throws Exception {
		// The chooser gets names without an extension, and the loads below open them with ".rsu".
		// The first file holds no priorities and the second holds the ones set in between.
		Gui.answerChooser(new File("none").getAbsoluteFile());
		st.actionPerformed("Save");
		priorities(3, 0, 1);
		Gui.answerChooser(new File("some").getAbsoluteFile());
		st.actionPerformed("Save");

		Gui.answerChooser(new File("none.rsu").getAbsoluteFile());
		st.actionPerformed("Load");
		// Loading the file saved before any priorities removes the current ones from the orders
		// rather than keeping them.
		assertFalse(Gui.orders(rosed, st).contains("New default coaching priorities"));

		Gui.answerChooser(new File("some.rsu").getAbsoluteFile());
		st.actionPerformed("Load");
		assertTrue(Gui.orders(rosed, st).endsWith("New default coaching priorities:\n1. Three\n2. One\n"));
		st.actionPerformed("Defaults");
		// The reopened window shows the loaded priority already selected in its first row.
		assertEquals("Three", Gui.all(Gui.window(DefaultCoachingWindow.class), JComboBox.class).get(0).getSelectedItem());
	}

	@Test
	void aPlayerChosenTwiceIsRefused() throws Exception {
		// Index 1 (One) is picked in both the first and the third row.
		priorities(1, 2, 1);

		assertTrue(Gui.screen().contains("You have selected one or more players multiple times."));
		assertFalse(rosed.hasNewDefaultOrders());
	}
}
