import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LoadOldTest {

	private static final String CLUB = Gui.sheet(3, Gui.player("One", "D", "V", 5, 7),
			Gui.player("Two", "M", "V", 5, 7), Gui.player("Three", "F", "V", 5, 7));

	private Rosedale rosed;
	private StatusWindow st;

	@BeforeEach
	void clean() throws Exception {
		Gui.clean();
	}

	private void load(String fileText) throws Exception {
		File file = new File("old.rsu").getAbsoluteFile();
		Files.writeString(file.toPath(), fileText);
		Gui.answerChooser(file);
		st.actionPerformed("Load");
	}

	private static String plan(int id, String opponent) {
		return id + "#0#" + opponent + "#0#0#0#0#0#0#0#0#3#One#3#Two#4#Three#5#";
	}

	@Test
	void everyStoredPlanBidAndSaleIsFittedToThisIssue() throws Exception {
		// This issue has no cup game for the club and the transfer list is closed.
		rosed = Gui.start("0#31#7#7#0\n3#301#Test Club#Other Town#0\n3#302#Harbour Rovers#Test Club#0\n4#8018\n5#5\n");
		st = Gui.importSheet(CLUB);

		load("Rosedale Open Submission#2#0#0#3#" + plan(3, "Cup Opp") + plan(1, "Old Opp") + plan(2, "Old Opp")
				+ "0# #0#2#5#300#6#400# # #2#One#0#1#Two#0#1# #1# #31#7#");

		assertFalse(rosed.getTransferBids().hasMoreElements());
		assertFalse(rosed.getSales().hasMoreElements());
		st.actionPerformed("Game 1");
		Submission loaded = Gui.window(MatchSetupWindow.class).getSubmission();
		assertEquals("Other Town", loaded.getMatchplan(1).getOpponent());
		assertEquals(null, loaded.getMatchplan(3));
	}

	@Test
	void aFileFromAnotherIssueKeepsNoBids() throws Exception {
		rosed = Gui.start(null);
		st = Gui.importSheet(CLUB);

		load("Rosedale Open Submission#2#0#0#0#0# #1#1#Newcomer#500#1#2#600# # #0# #1# #31#6#");

		assertFalse(rosed.getGMBids().hasMoreElements());
		assertFalse(rosed.getTransferBids().hasMoreElements());
	}
}
