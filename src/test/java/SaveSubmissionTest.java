import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.util.Collections;

import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SaveSubmissionTest {

	private Rosedale rosed;
	private StatusWindow st;

	@BeforeEach
	void start() throws Exception {
		Gui.clean();
		rosed = Gui.start(null);
		st = Gui.importSheet(Gui.sheet(3, Gui.player("One", "D", "V", 5, 7),
				Gui.player("Two", "M", "V", 5, 7), Gui.player("Three", "F", "V", 5, 7)));
	}

	@Test
	void aSavedSubmissionLoadsBackWithTheLineBreaksOfItsText() throws Exception {
		st.actionPerformed("Melding");
		BroadcastWindow bw = Gui.window(BroadcastWindow.class);
		Gui.all(bw, JTextArea.class).get(0).setText("Hello all\nSee you on Sunday");
		bw.actionPerformed("Done");
		Gui.answerChooser(new File("round").getAbsoluteFile());
		st.actionPerformed("Save");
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
		Gui.choose("Okay!");
		File file = new File("old.rsu");

		rosed.getSubmissionStorage().saveSubmissionOld(st.getSubmission(), file, 1);

		Submission back = rosed.getSubmissionStorage().loadSubmission(file);
		assertEquals(1, rosed.getLastLoadedSubmissionFormat());
		assertEquals(3, Collections.list(back.getMatchplan(1).getPlayers()).size());
	}
}
