import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CopyLineupsTest {

	private Rosedale rosed;
	private StatusWindow st;

	@BeforeEach
	void clean() throws Exception {
		Gui.clean();
	}

	private static List<String> players(Matchplan plan) {
		List<String> names = new ArrayList<String>();
		for (MatchplanEntry e : Collections.list(plan.getPlayers())) names.add(e.getName());
		return names;
	}

	@Test
	void everyPlayerSuspendedForTheDestinationIsRemoved() throws Exception {
		rosed = Gui.start(null);
		st = Gui.importSheet(Gui.sheet(3,
				Gui.player("One", "D", "V", 5, 7, "Still suspended for 2 matches!"),
				Gui.player("Two", "M", "V", 5, 7, "Still suspended for 2 matches!"),
				Gui.player("Three", "F", "V", 5, 7)));
		Gui.lineup(st, "Game 3", "One", "D", "Two", "M", "Three", "F");
		Gui.choose("Okay!");

		st.actionPerformed("Copy");
		Gui.window(CopyOrdersWindow.class).actionPerformed("cuptilen");

		st.actionPerformed("Game 1");
		assertEquals(List.of("Three"), players(Gui.window(MatchSetupWindow.class).getSubmission().getMatchplan(1)));
	}

	@Test
	void outOfPositionGamesGoWithTheCopy() throws Exception {
		rosed = Gui.start(null);
		st = Gui.importSheet(Gui.sheet(3, Gui.player("Xavier", "D", "V", 5, 7, "matches as M:4"),
				Gui.player("Dan", "D", "V", 5, 7), Gui.player("Fred", "F", "V", 5, 7)));
		Gui.lineup(st, "Game 1", "Dan", "D", "Xavier", "M", "Fred", "F");
		Gui.choose("Okay!");
		st.actionPerformed("Copy");
		Gui.window(CopyOrdersWindow.class).actionPerformed("entilto");

		// In the cup game Xavier has 4 + 2 games at M, so he is newly qualified there.
		Gui.lineup(st, "Game 3", "Dan", "D", "Xavier", "M", "Fred", "F");
		Gui.choose("Okay!");

		String text = new WriteOutSubmission(st.getSubmission(), rosed).getWholeText();
		assertTrue(text.substring(text.indexOf("6) Cup match")).contains("Initial: G:0 S:0 D:5 M:5 F:5"), text);
	}
}
