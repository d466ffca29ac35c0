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

	/**
	 * An issue for "Test Club": transfer list open, home advantage 7, two GM's auction and two
	 * transfer-list players, a home and an away league game, a cup game and another clubs' game.
	 */
	static final String ISSUE = "0#31#7#7#1\n1#D#1#4#9#2#300\n1#GM#2#5#8#3#450\n"
			+ "2#F#3#6#9#2#500#550#Quick#Tom Runner\n2#G#4#7#8#4#600#650#Keeps clean sheets#Sam Gloves\n"
			+ "3#301#Test Club#Other Town#0\n3#302#Harbour Rovers#Test Club#0\n3#303#Other Town#Hill United#0\n"
			+ "3#350#Valley Athletic#Test Club#0\n4#8018\n5#5\n";

	/** A keeper and 12 field players, all skill 5: D1 to D4, M1 to M4, F1 to F4. */
	static String squad() {
		List<String> players = new ArrayList<String>();
		players.add(player("Keeper", "G", "V", 5, 7));
		for (String n : "D1 D2 D3 D4 M1 M2 M3 M4 F1 F2 F3 F4".split(" ")) players.add(player(n, n.substring(0, 1), "V", 5, 7));
		return sheet(3, players.toArray(new String[0]));
	}

	/** The picks of a full eleven from the squad. */
	static final String[] ELEVEN = { "Keeper", "G", "D1", "D", "D2", "D", "D3", "D", "D4", "D", "M1", "M", "M2", "M",
			"M3", "M", "F1", "F", "F2", "F", "F3", "F" };

	/** A defender, a midfielder and a forward, all skill 5. */
	static final String TRIO = sheet(3, player("One", "D", "V", 5, 7), player("Two", "M", "V", 5, 7),
			player("Three", "F", "V", 5, 7));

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

	/** Opens a game's window from the status window ("Game 1" to "Game 3") and picks players. */
	static MatchSetupWindow pick(StatusWindow st, String game, String... picks) throws Exception {
		st.actionPerformed(game);
		MatchSetupWindow msw = window(MatchSetupWindow.class);
		click(msw, picks);
		return msw;
	}

	/** Clicks, for each pair of name and command (G, S, D, M, F, U), that button in the player's row. */
	static void click(MatchSetupWindow msw, String... picks) {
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
	}

	/** Fills the rough (G, S, D, M, F) and then the home (D, M, F) fields of a game's window. */
	static void fields(MatchSetupWindow msw, String... values) {
		List<ROTextField> f = all(msw, ROTextField.class);
		for (int i = 0; i < values.length; i++) f.get(i).setText(values[i]);
	}

	/** Picks the players, clicks "Validate and save orders" and then "Okay!" on "No errors found!". */
	static MatchSetupWindow lineup(StatusWindow st, String game, String... picks) throws Exception {
		MatchSetupWindow msw = pick(st, game, picks);
		msw.actionPerformed("Submit");
		choose("Okay!");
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

	/** The texts on screen: every label and text field or area showing in any window or pop-up. */
	static String screen() {
		StringBuilder text = new StringBuilder();
		for (Window w : Window.getWindows()) {
			for (Component k : all(w, Component.class)) {
				if (!k.isShowing()) continue;
				if (k instanceof JTextComponent) text.append(((JTextComponent) k).getText()).append('\n');
				if (k instanceof JLabel) text.append(((JLabel) k).getText()).append('\n');
			}
		}
		return text.toString();
	}

	/** Clicks the button with this label on every pop-up on screen that has one. */
	static void choose(String label) {
		for (Window w : Window.getWindows()) {
			for (ROPopup p : all(w, ROPopup.class)) {
				for (AbstractButton b : p.isShowing() ? all(p, AbstractButton.class) : new ArrayList<AbstractButton>()) {
					if (label.equals(b.getText())) b.doClick();
				}
			}
		}
	}

	/** The order text that "Submit orders" shows, of the program's current submission. */
	static String orders(Rosedale rosed, StatusWindow st) {
		rosed.submitOrders();
		return all(window(SubmitWindow.class), JTextArea.class).get(1).getText();
	}
}
