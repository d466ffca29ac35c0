/*
 * Tests saving and loading through the file chooser on the offline trio sheet. The tests cover a
 * broadcast with a line break surviving the round trip, the chooser's file view for a folder,
 * reading back the old format written by saveSubmissionOld, and the ".rsu" naming rule of
 * submissionFileChooser.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaveSubmissionTest extends ProgramTest {

	@BeforeEach
	void start() throws Exception {
		start(null, Gui.TRIO);
	}

	@Test
	void aSavedSubmissionLoadsBackWithTheLineBreaksOfItsText() throws Exception {
		write("Melding", BroadcastWindow.class, "Hello all\nSee you on Sunday");
		Gui.answerChooser(new File("round").getAbsoluteFile());
		st.actionPerformed("Save");
		// The line break is written into the file as is, inside the broadcast field.
		assertTrue(Files.readString(Path.of("round.rsu")).startsWith("Rosedale Open Submission#2#0#0#0#0#Hello all\nSee you on Sunday#"));
		// Changing the broadcast between save and load shows that the load replaced it.
		rosed.addBroadcast("changed");

		Gui.answerChooser(new File("round.rsu").getAbsoluteFile());
		st.actionPerformed("Load");

		assertEquals("Hello all\nSee you on Sunday", rosed.getBroadcast());
	}

	@Test
	void theChoosersDetailsViewDescribesAFolderAsNothing() throws Exception {
		String[] folder = { "not asked" };
		Gui.answerChooser(new File("any").getAbsoluteFile(),
				c -> folder[0] = c.getFileView().getTypeDescription(new File(".").getAbsoluteFile()));
		st.actionPerformed("Save");

		assertNull(folder[0]);
	}

	@Test
	void theOldFormatIsReadBack() throws Exception {
		Gui.lineup(st, "Game 1", "One", "D", "Two", "M", "Three", "F");
		File file = new File("old.rsu");

		// Writes format 1, and loadSubmission records which format it read.
		rosed.getSubmissionStorage().saveSubmissionOld(st.getSubmission(), file, 1);

		Submission back = rosed.getSubmissionStorage().loadSubmission(file);
		assertEquals(1, rosed.getLastLoadedSubmissionFormat());
		assertEquals(3, Collections.list(back.getMatchplan(1).getPlayers()).size());
	}

	@Test
	void theChosenNameAlwaysEndsInRsu() throws Exception {
		String[][] chosenAndUsed = { { "report", "report.rsu" }, { "report.txt", "report.rsu" },
				{ "REPORT.RSU", "REPORT.RSU" }, { "my.dir/report", "my.dir/report.rsu" } };
		for (String[] names : chosenAndUsed) {
			Gui.answerChooser(new File(names[0]).getAbsoluteFile());
			assertEquals(new File(names[1]).getAbsoluteFile(), rosed.submissionFileChooser());
		}
	}
}
