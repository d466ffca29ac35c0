import java.awt.event.ActionEvent;

import javax.swing.JTextArea;

import org.junit.jupiter.api.BeforeEach;

/** A test of the program as its user runs it, from a clean working directory and no windows. */
abstract class ProgramTest {

	protected Rosedale rosed;
	protected StatusWindow st;

	@BeforeEach
	void clean() throws Exception {
		Gui.clean();
	}

	/** Starts the program on this issue data (null: offline) and imports the sheet (null: the example). */
	void start(String issueData, String sheet) throws Exception {
		rosed = Gui.start(issueData);
		st = Gui.importSheet(sheet);
	}

	/** Opens "Coaching players", clicks the coaching button of each player, by his ID, then "Save coaching". */
	void coach(String... ids) throws Exception {
		st.actionPerformed("Trene");
		CoachingWindow cw = Gui.window(CoachingWindow.class);
		for (String id : ids) cw.actionPerformed(id);
		cw.actionPerformed("Coach");
	}

	/** Opens the window of this status command, types the text into its text area and clicks "Done". */
	void write(String command, Class<? extends ROFrame> type, String text) throws Exception {
		st.actionPerformed(command);
		ROFrame window = Gui.window(type);
		Gui.all(window, JTextArea.class).get(0).setText(text);
		window.actionPerformed(new ActionEvent(window, 0, "Done"));
	}
}
