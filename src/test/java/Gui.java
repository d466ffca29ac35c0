import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Drives the program as its user does: a Rosedale made as main makes it, the team sheet imported
 * through MakeGame's "Import sheet" command, the other jobs started from the status window.
 */
class Gui {

	/** Closes every window and removes the files the program keeps in its working directory. */
	static void clean() throws Exception {
		for (Window w : Window.getWindows()) w.dispose();
		for (File f : new File(".").listFiles()) {
			String n = f.getName();
			if (n.equals("roiss.dat") || n.equals("options.rod") || n.endsWith(".rsu")) Files.delete(f.toPath());
		}
	}

	/** Writes the issue data, if any, and starts the program as main does after its download. */
	static Rosedale start(String issueData) throws Exception {
		if (issueData != null) Files.writeString(Path.of("roiss.dat"), issueData);
		Rosedale rosed = new Rosedale();
		rosed.startIt();
		return rosed;
	}

	/** Pastes the sheet (null keeps the prefilled example) and clicks "Import sheet". */
	static StatusWindow importSheet(String sheet) throws Exception {
		MakeGame mg = window(MakeGame.class);
		if (sheet != null) all(mg, JTextArea.class).get(0).setText(sheet);
		mg.actionPerformed("Legg til");
		return window(StatusWindow.class);
	}

	/** A team sheet in the layout MakeGame reads, with the given players. */
	static String sheet(int apprentices, String... players) {
		String text = "Test Club (Test Manager)\n------------------------\n10 DP / 271 kKj /   2.5 VP  / "
				+ apprentices + " apprentices discovered\n" + players.length + " players\n";
		for (String p : players) text = text.concat(p);
		return text;
	}

	/** One player's block of a team sheet; extra holds lines such as "matches as M:4". */
	static String player(String name, String positions, String age, int skill, int potential, String... extra) {
		String text = name + "   " + positions + " " + age + " " + skill + " / coachable up to " + potential
				+ " /  0 DP /   0 Goals\n";
		for (String e : extra) text = text.concat("      " + e + "\n");
		return text + "      NL Value:  100 kKj  / trade value: 100 kKj\n";
	}

	/**
	 * Opens a game's window from the status window ("Game 1" to "Game 3"), picks each player named
	 * in pairs of name and position button (G, S, D, M, F) and clicks "Validate and save orders".
	 */
	static MatchSetupWindow lineup(StatusWindow st, String game, String... picks) throws Exception {
		st.actionPerformed(game);
		MatchSetupWindow msw = window(MatchSetupWindow.class);
		for (int i = 0; i < picks.length; i += 2) {
			for (JPanel row : all(msw, JPanel.class)) {
				List<String> labels = new ArrayList<String>();
				for (Component k : row.getComponents()) {
					if (k instanceof JLabel) labels.add(((JLabel) k).getText());
				}
				for (Component k : row.getComponents()) {
					if (labels.contains(picks[i]) && k instanceof JButton
							&& ((JButton) k).getActionCommand().equals(picks[i + 1])) ((JButton) k).doClick();
				}
			}
		}
		msw.actionPerformed("Submit");
		return msw;
	}

	/** Answers the file chooser that the next command opens with this file. */
	static void answerChooser(File file) {
		answerChooser(file, c -> { });
	}

	/** The same, after handing the chooser to look while it is open. */
	static void answerChooser(File file, Consumer<JFileChooser> look) {
		new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					for (JFileChooser c : w.isShowing() ? all(w, JFileChooser.class) : new ArrayList<JFileChooser>()) {
						SwingUtilities.invokeLater(() -> {
							try { look.accept(c); } finally { c.setSelectedFile(file); c.approveSelection(); }
						});
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		}).start();
	}

	/** The newest open window of this class, or null. */
	static <T extends Window> T window(Class<T> type) {
		T found = null;
		for (Window w : Window.getWindows()) {
			if (type.isInstance(w) && w.isDisplayable()) found = type.cast(w);
		}
		return found;
	}

	/** Every component of this type inside the container, in screen order. */
	static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component k : c.getComponents()) {
			if (type.isInstance(k)) found.add(type.cast(k));
			if (k instanceof Container) found.addAll(all((Container) k, type));
		}
		return found;
	}

	/** The texts of the pop-ups on screen, each with its buttons' labels. */
	static String popups() {
		StringBuilder text = new StringBuilder();
		for (ROPopup p : shownPopups()) {
			for (Component k : p.getComponents()) {
				if (k instanceof JTextComponent) text.append(((JTextComponent) k).getText()).append('\n');
				if (k instanceof JLabel) text.append(((JLabel) k).getText()).append('\n');
			}
		}
		return text.toString();
	}

	/** Clicks the button with this label on every pop-up on screen that has one. */
	static void choose(String label) {
		for (ROPopup p : shownPopups()) {
			for (AbstractButton b : all(p, AbstractButton.class)) {
				if (label.equals(b.getText())) b.doClick();
			}
		}
	}

	private static List<ROPopup> shownPopups() {
		List<ROPopup> found = new ArrayList<ROPopup>();
		for (Window w : Window.getWindows()) {
			for (ROPopup p : all(w, ROPopup.class)) {
				if (p.isShowing()) found.add(p);
			}
		}
		return found;
	}
}
