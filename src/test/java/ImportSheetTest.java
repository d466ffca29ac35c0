/*
 * Tests importing the team sheet through MakeGame and the name cleaning of
 * Rosedale.sanitizeString: the example sheet, the digits of out-of-position games, a wrong player
 * count, and the characters removed from typed names.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import org.junit.jupiter.api.Test;

class ImportSheetTest extends ProgramTest {

	@Test
	void theExampleSheetGivesTheClubAndItsPlayers() throws Exception {
		start(null, null);

		assertEquals("Example Club", rosed.getClub().getName());
		assertEquals(2, Collections.list(rosed.getClub().getPlayers()).size());
	}

	@Test
	void gamesOutOfPositionKeepEveryDigit() throws Exception {
		start(null, Gui.sheet(3, Gui.player("Xavier", "D", "V", 5, 7, "matches as M:12 F:3")));

		// Every digit of both counts is kept, and the space between the two entries is dropped.
		assertEquals("M:12F:3", rosed.getClub().findPlayer("Xavier").getExtraMatches());
	}

	@Test
	void aSheetWithTheWrongPlayerCountIsRefused() throws Exception {
		Gui.start(null);
		String sheet = Gui.TRIO.replace("3 players", "4 players");

		// importSheet returns null because no status window opened, and MakeGame stays open for
		// another try.
		assertNull(Gui.importSheet(sheet));
		assertTrue(Gui.screen().contains("Error: Wrong number of players!"));
		assertNotNull(Gui.window(MakeGame.class));
	}

	@Test
	void typedNamesLoseTheCharactersThatBreakTheOrdersAndAreCut() {
		// Double quotes, '&', '#', '<' and '>' each come out as a single quote.
		assertEquals("Big 'Bob' 'n' 'Co'", Rosedale.sanitizeString("Big \"Bob\" &n# <Co>"));
		// The 36-character input is cut to its first 29 characters.
		assertEquals("Abcdefghijklmnopqrstuvwxyzabc", Rosedale.sanitizeString("Abcdefghijklmnopqrstuvwxyzabcdefghij"));
	}
}
