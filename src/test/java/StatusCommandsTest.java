/*
 * Checks the status window's commands by calling its action handler directly and reading the
 * result back from the screen, the options file, a fresh program instance or the orders text. Each
 * test starts from the same three-player squad, so the orders and status sections it reads are set
 * only by the command under test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.JCheckBox;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class StatusCommandsTest extends ProgramTest {

	@BeforeEach
	void start() throws Exception {
		// Null is passed for the issue, so no issue is loaded, only the three-player squad.
		start(null, Gui.TRIO);
	}

	@Test
	void helpOpensAndCloses() throws Exception {
		st.actionPerformed("Hjelp");
		assertTrue(Gui.screen().contains("1) What do I do?"));

		st.actionPerformed("Lukkhjelp");
		assertFalse(Gui.screen().contains("1) What do I do?"));
	}

	@Test
	void optionsAreKeptInOptionsRodForTheNextStart() throws Exception {
		st.actionPerformed("Options");
		OptionsWindow ow = Gui.window(OptionsWindow.class);
		// Import help, coaching cost, matches out of position, DP, age, goals, coached.
		List<JCheckBox> boxes = Gui.all(ow, JCheckBox.class);
		boxes.get(0).setSelected(false);
		boxes.get(4).setSelected(true);
		boxes.get(5).setSelected(true);
		ow.actionPerformed("Okay");

		// The written string is the whole contract with the next start, so its characters, not the
		// boxes, are checked first.
		assertEquals("1100010", Files.readString(Path.of("options.rod")));
		// A new instance reads the settings back from the file, proving that they outlive this
		// window.
		Rosedale next = new Rosedale();
		assertTrue(next.showAge() && next.showGoals() && next.showCoachShowCost());
		assertFalse(next.showImportWindowHelp() || next.showDP() || next.showCoached() || next.showExtraMatches());
	}

	@Test
	void quitAsksAndNoKeepsTheProgramOpen() throws Exception {
		st.actionPerformed("Avslutt");
		assertTrue(Gui.screen().contains("This will end the program and you will lose all your changes. Are you sure?"));

		// Answering no must close the question but leave the status window showing.
		Gui.choose("No");

		assertFalse(Gui.screen().contains("Are you sure?"));
		assertTrue(st.isShowing());
	}

	@Test
	void theBroadcastGoesIntoTheOrders() throws Exception {
		write("Melding", BroadcastWindow.class, "Good luck to all!");

		assertTrue(Gui.orders(rosed, st).contains("1) My broadcast:\nGood luck to all!\n"));
	}

	@Test
	void thePrivateTradeGoesIntoTheOrders() throws Exception {
		write("Trade", PrivateTradeWindow.class, "One to Harbour Rovers for 200 kKj");

		// Entering a trade switches section 10 to status 3, the same value the sale test expects
		// for sections it fills.
		assertEquals(3, st.showStatus(10));
		assertTrue(Gui.orders(rosed, st).contains("10) Private trades:\n\nOne to Harbour Rovers for 200 kKj"));
	}
}
