import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;
import javax.swing.JTextArea;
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

	/** Clicks the button with this label on the newest pop-up that has one. */
	static void choose(String label) {
		AbstractButton chosen = null;
		for (ROPopup p : shownPopups()) {
			for (AbstractButton b : all(p, AbstractButton.class)) {
				if (label.equals(b.getText())) chosen = b;
			}
		}
		chosen.doClick();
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
