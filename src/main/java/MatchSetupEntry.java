/*
 * Builds, for one Player, a row of 14 by 14 icon buttons for the positions that player may take,
 * plus an undo button, and records which one was clicked. The class listens to its own buttons.
 * Each click passes its action command to actionPerformed(String), which maps it to a selection
 * code. setSelection then swaps icons so that only the chosen button shows its highlighted image.
 * getButtons decides, per match number, whether the constructor's list or a freshly built reduced
 * list is shown, and it re-applies the stored selection to any new buttons.
 */
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JButton;

/**
 * MatchSetupEntry to facilitate manual lineup creation.
 */
public class MatchSetupEntry implements ActionListener {
	private Player thePlayer;
	private Rosedale r;
	private JButton goalkeeperButton,sweeperButton,defenderButton,midfielderButton,forwardButton;
	private ArrayList<JButton> buttons;
	/**
	 * Selection code: 0 means nothing chosen, and 1 to 5 stand for G, S, D, M and F, the same
	 * codes Matchplan uses for its rough and home values.
	 */
	private int selection = 0;
		
	/**
	 * The button list is built once here from the player's positions string and skill. G and S
	 * buttons appear only when their letter is present, the undo button is always added last, and
	 * getButtons hands back this same list whenever the four-match rule does not apply.
	 */
	public MatchSetupEntry(Player p,Rosedale r) {
		this.r = r;
		Dimension dim = new Dimension(14,14);
		thePlayer = p;
		buttons = new ArrayList<JButton>();

		// The buttons themselves will be created now.
		if (thePlayer.getPositions().contains("G")) {
			goalkeeperButton = new JButton(this.r.getImageIcon("g.GIF"));
			goalkeeperButton.setMinimumSize(dim);
			goalkeeperButton.setSize(dim);
			goalkeeperButton.setMaximumSize(dim);
			goalkeeperButton.setActionCommand("G");
			goalkeeperButton.addActionListener(this);
			buttons.add(goalkeeperButton);
		}
		if (thePlayer.getPositions().contains("S")) {
			sweeperButton = new JButton(this.r.getImageIcon("s.gif"));
			sweeperButton.setMinimumSize(dim);
			sweeperButton.setMaximumSize(dim);
			sweeperButton.setActionCommand("S");
			sweeperButton.addActionListener(this);
			buttons.add(sweeperButton);
		}
		// Only a positions string that is exactly "G", in any case, is excluded, so a player with
		// positions "GD" and skill 3 gets G, D, M, F and undo buttons.
		if (thePlayer.getPositions().equalsIgnoreCase("G") == false && thePlayer.getSkill() > 0) { // No GKs now...
			defenderButton = new JButton(this.r.getImageIcon("d.gif"));
			midfielderButton = new JButton(this.r.getImageIcon("m.gif"));
			forwardButton = new JButton(this.r.getImageIcon("f.gif"));
			buttons.add(defenderButton);
			buttons.add(midfielderButton);
			buttons.add(forwardButton);
			defenderButton.setActionCommand("D");
			midfielderButton.setActionCommand("M");
			forwardButton.setActionCommand("F");
			defenderButton.setMinimumSize(dim);
			midfielderButton.setMinimumSize(dim);
			forwardButton.setMinimumSize(dim);
			defenderButton.setMaximumSize(dim);
			midfielderButton.setMaximumSize(dim);
			forwardButton.setMaximumSize(dim);
			defenderButton.addActionListener(this);
			midfielderButton.addActionListener(this);
			forwardButton.addActionListener(this);
		}
		// No options for NoSkills.
		if (thePlayer.getSkill() == 0 && thePlayer.getPositions().contains("D")) {
			// With skill 0, each of D, M and F gets a button only if its letter is in the
			// positions string. For example, positions "DM" yields D, M and undo, but no F.
			defenderButton = new JButton(this.r.getImageIcon("d.gif"));
			buttons.add(defenderButton);
			defenderButton.setActionCommand("D");
			defenderButton.setMinimumSize(dim);
			defenderButton.setMaximumSize(dim);
			defenderButton.addActionListener(this);
		}
		if (thePlayer.getSkill() == 0 && thePlayer.getPositions().contains("M")) {
			midfielderButton = new JButton(this.r.getImageIcon("m.gif"));
			buttons.add(midfielderButton);
			midfielderButton.setActionCommand("M");
			midfielderButton.setMinimumSize(dim);
			midfielderButton.setMaximumSize(dim);
			midfielderButton.addActionListener(this);
		}
		if (thePlayer.getSkill() == 0 && thePlayer.getPositions().contains("F")) {
			forwardButton = new JButton(this.r.getImageIcon("f.gif"));
			buttons.add(forwardButton);
			forwardButton.setActionCommand("F");
			forwardButton.setMinimumSize(dim);
			forwardButton.setMaximumSize(dim);
			forwardButton.addActionListener(this);
		}
		// The undo button sends "U", which clears the selection back to 0.
		JButton undoButton = new JButton(this.r.getImageIcon("x.gif")); // The x
		buttons.add(undoButton);
		undoButton.setMaximumSize(dim);
		undoButton.setMinimumSize(dim);
		undoButton.setActionCommand("U");
		undoButton.addActionListener(this);

	}
	
	public Player getPlayer() {
		return thePlayer;
	}
	public void setPlayer(Player p) {
		thePlayer = p;
	}
	/** Get all the buttons now.  If the player has got his four matches
	 * in, just return the unique buttons for the player.
	 */
	public ArrayList<JButton> getButtons(int matchNumber) {
		Dimension dim = new Dimension(14,14);
		// When the player has his four matches, a new list is built on each call and the button
		// fields are reassigned to the new buttons. Otherwise the constructor's list is returned
		// unchanged.
		if (thePlayer.gotHisFourMatchesNow(matchNumber)) {
			// Return unique buttons
			ArrayList<JButton> temp = new ArrayList<JButton>();
			JButton undoButton;
			boolean gk = false;
			// A player whose positions contain G gets only a goalkeeper button here, with no undo
			// button, because the whole block below is skipped.
			if (thePlayer.getPositions().contains("G")) {
				goalkeeperButton = new JButton(this.r.getImageIcon("g.GIF"));
				goalkeeperButton.setMinimumSize(dim);
				goalkeeperButton.setMaximumSize(dim);
				goalkeeperButton.setActionCommand("G");
				goalkeeperButton.addActionListener(this);
				temp.add(goalkeeperButton);
				gk = true;
			}
			if (!gk) { // Unique for only one GK position.
				if (thePlayer.getPositions().contains("S")) {
					sweeperButton = new JButton(this.r.getImageIcon("s.gif"));
					sweeperButton.setMinimumSize(dim);
					sweeperButton.setMaximumSize(dim);
					sweeperButton.setActionCommand("S");
					sweeperButton.addActionListener(this);
					temp.add(sweeperButton);
				}
				// Without G, the D, M and F buttons are added whatever the skill, after an S
				// button if S is listed, and undo comes last.
				defenderButton = new JButton(this.r.getImageIcon("d.gif"));
				midfielderButton = new JButton(this.r.getImageIcon("m.gif"));
				forwardButton = new JButton(this.r.getImageIcon("f.gif"));
				temp.add(defenderButton);
				temp.add(midfielderButton);
				temp.add(forwardButton);
				defenderButton.setActionCommand("D");
				midfielderButton.setActionCommand("M");
				forwardButton.setActionCommand("F");
				defenderButton.setMinimumSize(dim);
				midfielderButton.setMinimumSize(dim);
				forwardButton.setMinimumSize(dim);
				defenderButton.setMaximumSize(dim);
				midfielderButton.setMaximumSize(dim);
				forwardButton.setMaximumSize(dim);
				defenderButton.addActionListener(this);
				midfielderButton.addActionListener(this);
				forwardButton.addActionListener(this);
				
				undoButton = new JButton(this.r.getImageIcon("x.gif"));
				temp.add(undoButton);
				undoButton.setMaximumSize(dim);
				undoButton.setMinimumSize(dim);
				undoButton.setActionCommand("U");
				undoButton.addActionListener(this);
			}
			// Fresh buttons start with plain icons, so the stored selection is applied again to
			// highlight the matching new button.
			setSelection(selection);
			return temp;
		} else { 
			// Return the other set
			return this.buttons;
		}
	}
	/**
	 * Every existing button is first reset to its plain icon, and then only the button for code p
	 * gets its highlighted image. For example, p=4 leaves G, S, D and F plain and gives M
	 * "mg.gif", while p=0 leaves all plain.
	 */
	public void setSelection(int p) {
		selection = p;
		if (goalkeeperButton != null) {
			goalkeeperButton.setIcon(r.getImageIcon("g.GIF"));
		}
		if (sweeperButton != null) {
			sweeperButton.setIcon(r.getImageIcon("s.gif"));
		}
		if (defenderButton != null) {
			defenderButton.setIcon(r.getImageIcon("d.gif"));
		}
		if (midfielderButton != null) {
			midfielderButton.setIcon(r.getImageIcon("m.gif"));
		}
		if (forwardButton != null) {
			forwardButton.setIcon(r.getImageIcon("f.gif"));
		}
		// If the chosen position has no button, the code is still stored, but no icon is
		// highlighted.
		if (p == 1 && goalkeeperButton != null) {
			goalkeeperButton.setIcon(r.getImageIcon("gg.gif"));
		}
		if (p == 2 && sweeperButton != null) {
			sweeperButton.setIcon(r.getImageIcon("sg.gif"));
		}
		if (p == 3 && defenderButton != null) {
			defenderButton.setIcon(r.getImageIcon("dg.gif"));
		}
		if (p == 4 && midfielderButton != null) {
			midfielderButton.setIcon(r.getImageIcon("mg.gif"));
		}
		if (p == 5 && forwardButton != null) {
			forwardButton.setIcon(r.getImageIcon("fg.gif"));
		}
	}
	public int getSelection() {
		return selection;
	}
	
	/**
	 * Clicks and direct calls with a command string share one path, so "G" can also be sent
	 * without a button.
	 */
	public void actionPerformed(ActionEvent e) {
		try {
			actionPerformed(e.getActionCommand());
		} catch (IOException e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Commands map as U=0, G=1, S=2, D=3, M=4, F=5. Any other string leaves the selection
	 * unchanged.
	 */
	public void actionPerformed(String actionCommand) throws IOException {
		if (actionCommand.equals("U")) {
			setSelection(0);
		}
		if (actionCommand.equals("G")) {
			setSelection(1);
		}
		if (actionCommand.equals("S")) {
			setSelection(2);
		}
		if (actionCommand.equals("D")) {
			setSelection(3);
		}
		if (actionCommand.equals("M")) {
			setSelection(4);
		}
		if (actionCommand.equals("F")) {
			setSelection(5);
		}
		
	}
	
}
