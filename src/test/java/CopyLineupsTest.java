import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
